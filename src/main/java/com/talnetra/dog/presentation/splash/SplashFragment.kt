package com.talnetra.dog.presentation.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.extensions.flow.emitOnTrigger
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.profit.ads.AppOpenAdUtils
import com.sentineldev.dogtranslator.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SplashBinding
import unnamed.SplashFragmentDirections
import unnamed.SplashViewModel
import com.talnetra.dog.extensions.flow.Trigger
import unnamed.navigate

class SplashFragment : BaseFragment<SplashBinding>() {
    private val viewModel by viewModel<SplashViewModel>()

    private val appOpenAdController = Trigger()

    override fun setupViews(savedInstanceState: Bundle?) {
        // Once the app open ad flow is done, wait briefly and move on
        emitOnTrigger(appOpenAdController).onEach {
            delay(500)
            // Navigation happens only after a trigger, 500 ms later, and is cancelled with
            // lifecycleScope.
            navigateNext()
        }.launchIn(lifecycleScope)
        setVersionText()

        // Runs after the collector is launched, so it is already listening when the listener
        // calls trigger().
        showAppOpenAds()
    }
    @SuppressLint("SetTextI18n")
    private fun setVersionText() {
        binding.tvVersion.text = resources.getString(R.string.version) + ": 1.1 "
    }

    private fun navigateNext() {
        // When isFirstTime is true, the user goes to the welcome screen. Otherwise they go
        // straight to home.
        if (PrefManager.isFirstTime) {
            navigate(SplashFragmentDirections.actionSplashFragmentToWelcomeFragment())
        } else {
            navigate(SplashFragmentDirections.actionSplashFragmentToHomeFragment())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding = SplashBinding.inflate(inflater)
    private fun showAppOpenAds() {
        // The listener is the only place shown that calls trigger(), so leaving the splash
        // depends on it running.
        AppOpenAdUtils.getSharedInstance().showAppOpenAd(
            listener = { appOpenAdController.trigger() },
        )
    }
}
