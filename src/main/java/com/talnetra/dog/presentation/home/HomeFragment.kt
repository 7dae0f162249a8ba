/*
 * Runs the main screen: a five-page pager that only the bottom navigation moves, a settings list
 * that acts on each item's type, and a premium button. setupViews wires the views first, then
 * attaches the settings adapter and observes the view model's purchase state. Each purchase-state
 * emission shows or hides the premium button and loads the banner ad. For a non-premium user it
 * also opens the subscription screen after a short delay, once per fragment instance.
 */
package com.talnetra.dog.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.presentation.settings.SettingFragment
import com.talnetra.dog.presentation.sounds.SoundsFragment
import com.talnetra.dog.presentation.training.TrainingFragment
import com.talnetra.dog.presentation.translator.TranslatorFragment
import com.talnetra.dog.presentation.whistle.WhistleFragment
import com.sentineldev.dogtranslator.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentHomeBinding
import unnamed.HomePagerAdapter
import unnamed.HomeViewModel
import unnamed.SettingAdapter
import unnamed.openPrivacyPolicy
import unnamed.openTermsOfService
import unnamed.rate
import unnamed.share

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private val viewModel: HomeViewModel by viewModel()

    /**
     * Built on first access in observeViewModel; each row tap is routed to handleSettingItemClick.
     */
    private val settingAdapter by lazy {
        SettingAdapter(context) { settingModel ->
            handleSettingItemClick(settingModel)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        binding.rvSettings.adapter = settingAdapter
        settingAdapter.submitList(viewModel.settings())
        // The purchase flow becomes LiveData observed with the view's lifecycle, so updates stop
        // once the view is destroyed.
        viewModel.hasPurchased.asLiveData().observe(viewLifecycleOwner) { isPremium ->
            updatePremiumState(isPremium)
        }
    }

    private fun updatePremiumState(isPremium: Boolean) = with(binding) {
        contentMain.btnPremium.visibility = if (isPremium) View.GONE else View.VISIBLE
        loadBannerAd(contentMain.adViewContainer)
        // The flag is set right after the launch is scheduled, so a second emission during the 300
        // ms delay does not queue another prompt.
        if (!premiumPromptShown && !isPremium) {
            lifecycleScope.launch {
                delay(300)
                openSubscription()
            }
            premiumPromptShown = true
        }
    }

    /**
     * A plain field that is not saved to a bundle, so a new fragment instance starts with it
     * false.
     */
    private var premiumPromptShown = false

    /**
     * The error toast lambdas go to the legal-page openers; any type not listed here does nothing.
     */
    private fun handleSettingItemClick(settingModel: SettingModel) {
        when(settingModel.type) {
            SettingModelType.RATING -> {
                activity?.rate()
            }
            SettingModelType.SHARE_APP -> {
                activity?.share()
            }
            SettingModelType.TERM_OF_USE -> {
                activity?.openTermsOfService {
                    Toast.makeText(context, resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show()
                }
            }
            SettingModelType.PRIVACY_POLICY -> {
                activity?.openPrivacyPolicy {
                    Toast.makeText(context, resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {} // no-op
        }
    }

    private fun initViews() = with(binding.contentMain) {
        btnPremium.setOnClickListener {
            openSubscription()
        }
        bottomNav.setOnItemSelectedListener { item ->
            val position = when(item.itemId) {
                R.id.tab_sounds -> 0
                R.id.tab_translator -> 1
                R.id.tab_training -> 2
                R.id.tab_whistle -> 3
                R.id.tab_settings -> 4
                else -> -1
            }
            if (viewPager.currentItem != position && position != -1) {
                viewPager.currentItem = position
            }
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
        val pages = listOf(
            SoundsFragment(),
            TranslatorFragment(),
            TrainingFragment(),
            WhistleFragment(),
            SettingFragment()
        )
        viewPager.apply {
            // Swiping is off, so the bottom navigation is the only way to change page.
            isUserInputEnabled = false
            // The limit equals the page count (5), so pages are kept alive offscreen instead of
            // being destroyed on a tab switch.
            offscreenPageLimit = pages.size
            adapter = HomePagerAdapter(childFragmentManager, lifecycle, pages)
        }
    }
}
