/*
 * Hosts three food tabs in a ViewPager2 kept in step with a bottom bar both ways: picking a tab
 * moves the pager, and swiping the pager selects the tab. It also observes the purchase state from
 * FoodViewModel and loads a banner ad into adViewContainer.
 */
package com.talnetra.dog.presentation.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import com.talnetra.dog.base.BaseFragment
import com.sentineldev.dogtranslator.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FoodBinding
import unnamed.HomePagerAdapter
import unnamed.navigateBack
import unnamed.onClick

class FoodFragment : BaseFragment<FoodBinding>() {
    private val viewModel: FoodViewModel by viewModel()
    override fun setupViews(savedInstanceState: Bundle?) {
        initView()
        observeAdState()
    }
    private fun initView() {
        binding.btnBack.onClick { navigateBack() }
        binding.bottomBar.onTabSelected = { tab ->
            val targetIndex = when (tab.id) {
                R.id.tab_safe -> 0
                R.id.tab_harmful -> 1
                R.id.tab_careful -> 2
                else -> -1
            }
            if (binding.viewPager.currentItem != targetIndex && targetIndex != -1) {
                binding.viewPager.currentItem = targetIndex
            }
        }
        val fragments = FoodTabFragment.run { listOf(newInstance(FoodViewType.SAFE), newInstance(FoodViewType.HARMFUL), newInstance(FoodViewType.CAREFUL)) }
        binding.viewPager.apply {
            isUserInputEnabled = true
            // A limit equal to the page count keeps all three tab fragments alive once created.
            offscreenPageLimit = fragments.size
            adapter = HomePagerAdapter(childFragmentManager, lifecycle, fragments)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.bottomBar.selectTabAt(position, true)
                }
            })
        }
    }
    private fun observeAdState() {
        // asLiveData turns the flow into LiveData observed through viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        viewModel.hasPurchased.asLiveData().observe(viewLifecycleOwner) { showAdContainer(it) }
    }
    private fun showAdContainer(purchased: Boolean) {
        loadBannerAd(binding.adViewContainer)
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FoodBinding = FoodBinding.inflate(inflater)
}
