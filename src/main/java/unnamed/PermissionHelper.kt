package unnamed

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.talnetra.dog.presentation.whistle.PermissionCallback

object PermissionHelper {
    /**
     * Asks the Play Store for an in-app review. A finished review flow is a grant, a flow that
     * could not run a denial; without a Play Store that answers, the request itself fails
     * (ReviewException) and ends in onFailure. The callbacks run on the main thread.
     */
    fun request(activity: Activity, callback: PermissionCallback) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow()
            .addOnSuccessListener { reviewInfo ->
                manager.launchReviewFlow(activity, reviewInfo)
                    .addOnSuccessListener { callback.onGranted() }
                    .addOnFailureListener { callback.onDenied() }
            }
            .addOnFailureListener { callback.onFailure(it) }
    }
}
