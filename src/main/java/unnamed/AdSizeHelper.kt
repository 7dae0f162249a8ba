package unnamed

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdSize

object AdSizeHelper {
    /** The anchored adaptive banner size for the container's width (the screen's while it is not laid out yet). */
    fun getAdaptiveBannerSize(container: View, activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        val widthPixels = if (container.width > 0) container.width else metrics.widthPixels
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (widthPixels / metrics.density).toInt())
    }
}
