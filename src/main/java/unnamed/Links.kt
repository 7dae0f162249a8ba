package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.view.WindowCompat
import com.sentineldev.dogtranslator.R

private fun Context.storeLink() = "https://play.google.com/store/apps/details?id=$packageName"

/** Opens this app's store page in the store app, or on the web when no store app answers. */
fun Context.rate() = openUrl("market://details?id=$packageName") {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())))
}

/** Shares a text with this app's store link through a chooser. */
fun Context.share() {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, storeLink()))
    startActivity(Intent.createChooser(send, getString(R.string.share_app)))
}

private fun Context.openUrl(url: String, onError: () -> Unit) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        onError()
    }
}

fun Context.openTermsOfService(onError: () -> Unit) = openUrl(getString(R.string.terms_of_use_url), onError)

fun Context.openPrivacyPolicy(onError: () -> Unit) = openUrl(getString(R.string.privacy_policy_url), onError)

/** Lets the content draw behind the system bars; the screen applies the insets itself. */
fun Activity.enableEdgeToEdge() = WindowCompat.setDecorFitsSystemWindows(window, false)
