/*
 * Builds the settings screen: a banner ad area, a premium row, a privacy-policy row and an
 * app-review row. The ad container is hidden when the view model's purchase flow reports a
 * purchase. The premium row checks the entitlement only at click time.
 */
package com.talnetra.dog.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.asLiveData
import com.google.android.gms.ads.AdSize
import com.talnetra.dog.base.BaseFragment
import com.talnetra.profit.ads.AdsManager
import com.sentineldev.dogtranslator.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import unnamed.Entitlements
import unnamed.FragmentSettingBinding
import unnamed.SettingsViewModel
import unnamed.gone
import unnamed.onClick
import unnamed.openPrivacyPolicy
import unnamed.rate

class SettingFragment : BaseFragment<FragmentSettingBinding>(), KoinComponent {

    val viewModel: SettingsViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding =
        FragmentSettingBinding.inflate(inflater)

    override fun setupViews(bundle: Bundle?) {
        loadBannerAd(binding.adViewContainer)
        AdsManager.getInstance().showBannerAd(binding.adViewContainer, AdSize.MEDIUM_RECTANGLE, requireContext())
        // The ad container is hidden once the user has purchased
        viewModel.hasPurchased.asLiveData().observe(viewLifecycleOwner) { isPurchased ->
            if (isPurchased) {
                // A false value never shows the container again, so once it is hidden it stays
                // hidden for this view. Observing with viewLifecycleOwner stops these updates when
                // the view is torn down.
                binding.adViewContainer.gone()
            }
        }

        binding.clPremium.onClick {
            // If the purchase is already held, the click does nothing; otherwise the subscription
            // screen opens.
            if (!Entitlements.isPurchased())
                openSubscription()
        }

        binding.clPolicy.onClick {
            // The lambda handed to openPrivacyPolicy shows a short toast with the
            // an_error_occurred string.
            requireContext().openPrivacyPolicy {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.an_error_occurred),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.clReviewApp.onClick {
            requireContext().rate()
        }
    }
}
