/*
 * Gives each screen's view model a purchase state and a native-ad list that follow billing events.
 * hasPurchased first emits the current entitlement, then re-reads it on each purchase event and
 * drops repeats. Native ads from AdsManager are passed through only while ads are enabled, and an
 * empty list is emitted otherwise.
 */
package com.talnetra.dog.base

import com.google.android.gms.ads.nativead.NativeAd
import com.talnetra.profit.ads.AdsManager
import com.talnetra.profit.billing.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.ViewModel
import unnamed.Entitlements

abstract class BaseViewModel : ViewModel() {
    // In-App Purchases
    val hasPurchased: Flow<Boolean> = BillingRepository.getInstance()
        .purchasesFlow.map { Entitlements.isPurchased() }
        .onStart { emit(Entitlements.isPurchased()) }
        .distinctUntilChanged()

    /**
     * Re-reads Entitlements.isAdsEnabled() each time hasPurchased emits. Combine produces nothing
     * until both flows have emitted once.
     */
    private val subscribed = hasPurchased.map { Entitlements.isAdsEnabled() }

    // State of the Native ads
    val nativeAds = combine(
        AdsManager.getInstance().nativeAdsFlow,
        subscribed
    ) { nativeAds: List<NativeAd>, subscribed: Boolean ->
        if (subscribed) nativeAds else emptyList()
    }
}
