/*
 * Shows the onboarding welcome screen, whose one button clears the first-time flag in PrefManager
 * and then goes to the home screen. BaseFragment gets the layout from createBinding and calls
 * setupViews to wire the button.
 */
package com.talnetra.dog.presentation.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.util.prefManager.PrefManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentWelcomeBinding
import unnamed.WelcomeFragmentDirections
import unnamed.OnboardingViewModel
import unnamed.navigate
import unnamed.onClick

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>() {
    private val viewModel by viewModel<OnboardingViewModel>()

    override fun setupViews(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.btnGetStarted.onClick {
            // Cleared before navigating, so the flag is already false once the home screen is
            // shown.
            PrefManager.isFirstTime = false
            navigate(WelcomeFragmentDirections.actionWelcomeFragmentToHomeFragment())
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.inflate(inflater)
    }
}
