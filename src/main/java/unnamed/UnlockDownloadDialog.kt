package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sentineldev.dogtranslator.R

/** Offers the two ways to unlock a locked sound. */
class UnlockDownloadDialog : DialogFragment() {

    interface Listener {
        fun onSubscribeClick(dialog: UnlockDownloadDialog)

        fun onWatchAdClick(dialog: UnlockDownloadDialog)
    }

    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_unlock_download, container, false)
        // A dialog the system recreates has lost its listener: it is then the fragment that shows it.
        val listener = listener ?: parentFragment as Listener
        view.findViewById<View>(R.id.btnSubscribe).setOnClickListener { listener.onSubscribeClick(this) }
        view.findViewById<View>(R.id.btnWatchAd).setOnClickListener { listener.onWatchAdClick(this) }
        return view
    }

    companion object {
        fun newInstance(listener: Listener) = UnlockDownloadDialog().also { it.listener = listener }
    }
}
