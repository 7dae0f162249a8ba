// Stand-in for Meta Audience Network (com.facebook.ads), not served here: the app only initialises it, so this does
// nothing.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
