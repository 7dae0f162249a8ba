/*
 * Shows one food category (safe, harmful or careful) as a list inside a tab. The category is put
 * into the arguments bundle by newInstance and read back in setupViews, before the list is wired
 * up and the state is collected. Each state the view model emits holds all three categories, and
 * showFoods passes only this tab's list to the adapter. Tapping an item opens the article screen
 * with that food's title and article text.
 */
package com.talnetra.dog.presentation.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.domain.models.Food
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.presentation.article.ArticleViewData
import com.sentineldev.dogtranslator.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FoodTabBinding
import unnamed.FoodViewTypeData

class FoodTabFragment : BaseFragment<FoodTabBinding>() {

    private val viewModel by viewModel<FoodViewModel>()

    /**
     * Assigned in setupViews before bindViewModel starts collecting, so showFoods always sees it
     * set; reading it earlier throws.
     */
    private lateinit var foodViewType: FoodViewType

    /**
     * Lazy, so requireAttachedContext runs on first use in setupRecyclerView, when the fragment is
     * attached, and not at construction.
     */
    private val foodAdapter by lazy {
        FoodAdapter(requireAttachedContext(), Glide.with(this), ::handleFoodItemClick)
    }

    companion object Factory {
        fun newInstance(foodViewType: FoodViewType) = FoodTabFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in setupViews.
                putSerializable("EXTRA_FOOD_VIEW_TYPE_KEY", foodViewType)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FoodTabBinding.inflate(inflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        // Requires the fragment to be built with newInstance, because the cast to a non-null
        // FoodViewType fails if the argument is absent.
        foodViewType = arguments?.getSerializable("EXTRA_FOOD_VIEW_TYPE_KEY") as FoodViewType
        setupRecyclerView()
        bindViewModel()
    }

    // Collects the food state while the view lifecycle is at least STARTED.
    private fun bindViewModel() {
        val owner = viewLifecycleOwner
        // Tied to the view lifecycle, so collection ends when the view is destroyed even if the
        // fragment instance survives.
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, and the replayed last
            // state then redraws the list at once.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    showFoods(state)
                }
            }
        }
    }

    private fun handleFoodItemClick(food: Food) =
        findNavController().navigate(
            R.id.action_foodFragment_to_articleFragment,
            bundleOf("articleViewData" to ArticleViewData(food.title, food.article))
        )

    private fun showFoods(foodViewTypeData: FoodViewTypeData) {
        when (foodViewType) {
            FoodViewType.SAFE -> foodAdapter.submitList(foodViewTypeData.safeItems)
            FoodViewType.HARMFUL -> foodAdapter.submitList(foodViewTypeData.harmfulItems)
            FoodViewType.CAREFUL -> foodAdapter.submitList(foodViewTypeData.carefulItems)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = foodAdapter
    }
}
