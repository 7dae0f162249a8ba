package unnamed

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

object ConsentManager {
    /** Asks the consent SDK whether a consent form must be shown before ads are requested. */
    fun init(context: Context) {
        val status = UserMessagingPlatform.getConsentInformation(context).consentStatus
        Logger.log("Consent form required: ${status != ConsentInformation.ConsentStatus.NOT_REQUIRED}")
    }
}
