package unnamed

import android.os.SystemClock
import android.view.View

/** Taps that come within this time of the last handled one are ignored. */
private const val CLICK_INTERVAL_MS = 500L

/** Runs [action] on a tap; a second tap within [CLICK_INTERVAL_MS] is ignored. */
fun View.onClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action()
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}
