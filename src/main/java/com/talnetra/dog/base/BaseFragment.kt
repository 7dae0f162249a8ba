package com.talnetra.dog.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.talnetra.dog.App
import com.talnetra.dog.presentation.subscription.SubscriptionActivity
import com.talnetra.profit.ads.AdsManager
import unnamed.ViewBindingHost

abstract class BaseFragment<ViewBindingType : ViewBinding> : Fragment(),
    ViewBindingHost<ViewBindingType> {

    private val viewBindingHolder = ViewBindingHolderImpl<ViewBindingType>()
    /**
     * Holds the context only between onAttach and onDetach, and is null outside that window.
     */
    private var context: Context? = null

    val binding: ViewBindingType
        get() = bind()

    fun requireAttachedContext(): Context {
        // Throws IllegalArgumentException if called while the fragment is detached.
        return requireNotNull(context)
    }


    @Suppress("FunctionName")
    override fun bind(binder: ViewBindingType.() -> Unit): ViewBindingType {
        return viewBindingHolder.bind(binder)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    @CallSuper
    override fun onDetach() {
        this.context = null
        super.onDetach()
    }

    /**
     * Creates the [ViewBindingType] that backs [onCreateView].
     *
     * Individual subclasses just have to implement this function in order to inflate their layout.
     */
    @NonNull
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBindingType

    /**
     * Called once [onCreateView] has been constructed.
     *
     * Subclasses should set their content (listeners, views, etc.) in this function.
     */
    abstract fun setupViews(savedInstanceState: Bundle?)

    @CallSuper
    @NonNull
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding: ViewBindingType = createBinding(inflater, container)
        // The binding is tied to the view lifecycle rather than the fragment's, so it follows the
        // lifetime of the view.
        return bindView(
            newBinding,
            viewLifecycleOwner.lifecycle,
            this@BaseFragment::class.simpleName,
            null
        )
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after the view exists, so subclasses can use binding inside it.
        setupViews(savedInstanceState)
    }

    @CallSuper
    open fun bindView(
        binding: ViewBindingType,
        lifecycle: Lifecycle,
        simpleTag: String?,
        binder: (ViewBindingType.() -> Unit)?
    ): View {
        return viewBindingHolder.bindView(binding, lifecycle, simpleTag, binder)
    }


    /**
     * Function to load the Ad Banner into the given frame layout
     */
    fun loadBannerAd(adView: FrameLayout) =
        activity?.let { AdsManager.getInstance().showAdaptiveBannerAd(adView, it) }

    /**
     * Function to open subscription view
     */
    fun openSubscription() {
        // Throws if the fragment is detached.
        val intent = Intent(requireAttachedContext(), SubscriptionActivity::class.java)
        startActivity(intent)
    }

    /**
     * Intersticial Ad
     */
    fun showInterstitialAd(callback: () -> Unit) {
        // The first lambda sets the flag, which makes App.isAdsEnabled false. The second clears
        // the flag and then runs callback. The third runs callback when no ad is shown because the
        // last one was too recent, so the caller still goes on.
        AdsManager.getInstance().showInterstitialAd(activity, {
            App.getInstance().interstitialShowing = true
        }, {
            App.getInstance().interstitialShowing = false
            callback()
        }, { callback() })
    }
}
