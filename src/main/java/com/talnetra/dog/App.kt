/*
 * Sets up the app's shared services once at process start and acts as the delegate that the
 * billing and ads libraries call back into. onCreate stores the singleton first, then starts
 * Firebase, preferences, Koin, consent and billing, preloads interstitial, rewarded and native
 * ads, and starts app-open ads and tracking. The delegate methods hand those libraries the product
 * catalog, ad constants and an ads-enabled check. BaseFragment sets interstitialShowing around
 * each interstitial, and isAdsEnabled reads it.
 */
package com.talnetra.dog

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.FirebaseApp
import com.talnetra.profit.ads.AdsManager
import com.talnetra.profit.ads.AppOpenAdUtils
import com.talnetra.profit.billing.BillingRepository
import com.talnetra.profit.billing.model.IAPProductType
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import unnamed.AdsConstants
import unnamed.AdsConstantsProvider
import unnamed.AdsManagerDelegate
import unnamed.AppModules
import unnamed.BillingDelegate
import unnamed.ProductItem
import unnamed.ConsentManager
import unnamed.Entitlements
import unnamed.Logger
import unnamed.ProductCatalog
import unnamed.SkuTypeMapper
import unnamed.Tracker

class App : Application(), BillingDelegate, AdsManagerDelegate {

    companion object {
        private var instance: App? = null
        fun getInstance(): App {
            // Throws until onCreate has assigned instance, so any call made before that point
            // fails.
            return instance ?: throw UninitializedPropertyAccessException("instance")
        }
    }

    /**
     * Set to true while an interstitial is on screen. Until it is cleared, isAdsEnabled returns
     * false.
     */
    var interstitialShowing: Boolean = false

    override fun onPurchased(product: ProductItem) {
        val skuPurchased: String? = product.skuDetails?.sku
        var priceInMicros: Long? = product.skuDetails?.priceAmountMicros
        // InApp products get "inapp" directly. Every other type is mapped from the SKU details'
        // type, which is null when skuDetails is absent.
        val skuType: String =
            if (product.type == IAPProductType.InApp) "inapp" else SkuTypeMapper.map(
                product.skuDetails?.type
            )
        // Only logs. Each value prints as "null" when skuDetails is missing.
        Logger.log("AFInAppEventParameterName.PRICE: $priceInMicros")
        Logger.log("AFInAppEventParameterName.CONTENT_TYPE: $skuType")
        Logger.log("AFInAppEventParameterName.CONTENT_ID: $skuPurchased")
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned before any other initializer, so code they run can already reach getInstance.
        instance = this
        FirebaseApp.initializeApp(this)
        Kotpref.init(this)
        // Start Koin
        startKoin {
            androidLogger(Level.NONE)
            // Use context
            androidContext(this@App)

            //Modules
            modules(AppModules.modules())
        }

        ConsentManager.init(this)

        BillingRepository.getInstance().apply {
            startDataSourceConnection(this@App)
            setBillingDelegate(this@App)
        }

        // Initialize Facebook Audience Network
        AudienceNetworkAds.initialize(this)
        // The delegate is set before initialize and the three preload calls run.
        AdsManager.getInstance().apply {
            setDelegate(this@App)
            initialize(this@App)
            loadInterstitialAd(this@App)
            loadRewardedAd(this@App)
            loadNativeAd(this@App)
        }

        AppOpenAdUtils.getSharedInstance().apply {
            adsManagerDelegate = this@App
            init(this@App)
        }

        Tracker.init(this)
    }

    override fun products(): List<ProductItem> {
        return ProductCatalog.products()
    }

    override fun subscriptions(): List<ProductItem> {
        return ProductCatalog.subscriptions()
    }

    override fun adsConstants(): AdsConstants {
        return AdsConstantsProvider
    }

    override fun isAdsEnabled(): Boolean {
        // Example: if entitlements allow ads but an interstitial is showing, the result is false.
        return Entitlements.isAdsEnabled() && !interstitialShowing
    }
}
