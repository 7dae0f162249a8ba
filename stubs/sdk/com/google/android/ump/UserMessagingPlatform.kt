// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump), not served here: it answers
// that no consent form is needed.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context) = ConsentInformation()
}

class ConsentInformation {
    val consentStatus = ConsentStatus.NOT_REQUIRED

    object ConsentStatus {
        const val NOT_REQUIRED = 1
    }
}
