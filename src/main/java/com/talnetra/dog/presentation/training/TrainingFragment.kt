/*
 * Shows a list of training entries in one of two modes, chosen by the fragment arguments. With an
 * ID_CATEGORY argument it shows a titled category screen: the view model loads trainings as
 * Loading, Success or Error states, and pull-to-refresh reloads them. Without that argument it
 * shows the fixed TrainingConstant menu from the view model. Every adapter click waits for the
 * interstitial ad. It then opens another TrainingFragment with a category, a food or article
 * screen, an article built from the stored ArticleData, or a training detail.
 */
package com.talnetra.dog.presentation.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.data.constants.TrainingConstant
import com.domain.models.ArticleData
import com.domain.models.Training
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.presentation.article.ArticleViewData
import com.sentineldev.dogtranslator.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentTrainingBinding
import unnamed.ListItem
import unnamed.ViewState
import unnamed.hide
import unnamed.navigateBack
import unnamed.onClick
import unnamed.show

class TrainingFragment : BaseFragment<FragmentTrainingBinding>() {
    private val viewModel: TrainingViewModel by viewModel()

    /**
     * Stays null until the view model's articleData emits. Until then, article clicks resolve to
     * null text and do not navigate.
     */
    private var articleData: ArticleData? = null

    /**
     * Lazy, so the context and Glide are obtained on first access in setupRecyclerView, not when
     * the fragment is constructed and has no context yet.
     */
    private val adapter by lazy {
        TrainingAdapter(
            context = requireAttachedContext(),
            glide = Glide.with(this@TrainingFragment),
            this::handleTrainingItemClick
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        bindViewModel()
    }

    private fun setupRecyclerView() {
        binding.rvTraining.adapter = adapter
    }

    private fun bindViewModel() {
        // The presence of this key picks the mode. Any id other than tricks or games falls to the
        // else branches, so "id_skills" or an unknown string both show the skills title and
        // description.
        val idCategory = arguments?.getString(ID_CATEGORY)

        if (idCategory != null) {
            binding.appBarLayout.show()
            binding.tvTitle.text = when (idCategory) {
                ID_TRICK -> TrainingConstant.tricks.title
                ID_GAMES -> TrainingConstant.games.title
                else -> TrainingConstant.skills.title
            }

            binding.tvDescription.text = when (idCategory) {
                ID_TRICK -> TrainingConstant.tricks.description
                ID_GAMES -> TrainingConstant.games.description
                else -> TrainingConstant.skills.description
            }
            binding.btnBack.onClick { navigateBack() }
            loadBannerAd(binding.adViewContainer)
            // Requesting before observing loses nothing, because LiveData hands its latest value
            // to a new active observer.
            viewModel.getListTraining(idCategory)
            viewModel.trainingListState.observe(viewLifecycleOwner) { viewState ->
                handleViewState(viewState)
            }

            binding.swipeRefreshLayout.setOnRefreshListener {
                viewModel.getListTraining(idCategory)
            }
        } else {
            // Menu mode never observes trainingListState, and the list is fixed, so onItemsLoaded
            // turns pull-to-refresh off.
            viewModel.trainingConstants.observe(viewLifecycleOwner) {
                onItemsLoaded(it)
            }
        }

        viewModel.articleData.observe(viewLifecycleOwner) {
            storeArticleData(it)
        }
    }

    /**
     * Kept in a field because clicks arrive later and read it asynchronously, not at emission
     * time.
     */
    private fun storeArticleData(data: ArticleData) {
        articleData = data
    }


    private fun onItemsLoaded(list: List<ListItem<Any>>) {
        adapter.submitList(list)
        binding.swipeRefreshLayout.isEnabled = false
    }

    private fun handleViewState(viewState: ViewState<List<ListItem<Any>>>) {
        when (viewState) {
            is ViewState.Loading -> {
                binding.pbLoad.show()
                binding.tvError.hide()
                binding.rvTraining.hide()
                // Loading stops the swipe spinner, since pbLoad shows progress instead; otherwise
                // two indicators would run at once.
                binding.swipeRefreshLayout.isRefreshing = false
            }

            is ViewState.Success -> {
                adapter.submitList(viewState.data)
                binding.pbLoad.hide()
                binding.tvError.hide()
                binding.rvTraining.show()
            }

            is ViewState.Error -> {
                // On error the adapter keeps its previous list, only hidden, and the message is
                // also shown as a long toast.
                binding.tvError.show()
                binding.pbLoad.hide()
                binding.rvTraining.hide()
                Toast.makeText(requireContext(), viewState.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Item is Any because the adapter mixes TrainingConstant menu entries and Training rows. Any
     * other type is ignored.
     */
    private fun handleTrainingItemClick(item: Any) {
        showInterstitialAd {
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so the 100 ms wait and the navigation are
                // cancelled if the fragment is destroyed first.
                delay(100)
                if (item is TrainingConstant) {
                    // Matches by equality against the TrainingConstant instances. Games, tricks
                    // and skills reopen this fragment with a category id, and unmatched constants
                    // do nothing.
                    when (item) {
                        TrainingConstant.games -> {
                            findNavController().navigate(
                                R.id.action_homeFragment_to_trainingFragment,
                                bundleOf(ID_CATEGORY to ID_GAMES)
                            )
                        }

                        TrainingConstant.tricks -> {
                            findNavController().navigate(
                                R.id.action_homeFragment_to_trainingFragment,
                                bundleOf(ID_CATEGORY to ID_TRICK)
                            )
                        }

                        TrainingConstant.skills -> {
                            findNavController().navigate(
                                R.id.action_homeFragment_to_trainingFragment,
                                bundleOf(ID_CATEGORY to ID_SKILLS)
                            )
                        }

                        TrainingConstant.food -> {
                            findNavController().navigate(R.id.action_homeFragment_to_foodFragment)
                        }

                        TrainingConstant.article -> {
                            findNavController().navigate(R.id.action_homeFragment_to_articleListFragment)
                        }

                        TrainingConstant.bitting -> {
                            // The three article entries differ only in which ArticleData text they
                            // pass. The text is null while articleData has not arrived.
                            navigateToArticle(item, articleData?.bitingTextArticle)
                        }

                        TrainingConstant.obedience -> {
                            navigateToArticle(item, articleData?.obedienceTextArticle)
                        }

                        TrainingConstant.barking -> {
                            navigateToArticle(item, articleData?.barkingTextArticle)
                        }

                        else -> Unit
                    }
                } else if (item is Training) {
                    // The Training object travels whole in the bundle; bundleOf accepts it only if
                    // it is a type a Bundle can hold.
                    findNavController().navigate(
                        R.id.action_trainingFragment_to_detailTrainingFragment,
                        bundleOf(DETAIL_TRAINING to item)
                    )
                }
            }
        }
    }

    /**
     * The title comes from the clicked constant and the body from the given text. A null text
     * makes this a silent no-op.
     */
    private fun navigateToArticle(item: TrainingConstant, articleText: String?) {
        articleText?.let {
            findNavController().navigate(
                R.id.action_homeFragment_to_articleFragment,
                bundleOf(
                    ARTICLE_VIEW_DATA to ArticleViewData(
                        title = item.title, article = articleText
                    )
                )
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTrainingBinding = FragmentTrainingBinding.inflate(inflater)

    companion object {
        // ID_CATEGORY is the argument key. The three id_ values are its only meaningful values,
        // written by the click handler and read back in bindViewModel.
        private const val ID_CATEGORY = "ID_CATEGORY"
        private const val ID_TRICK = "id_tricks"
        private const val ID_SKILLS = "id_skills"
        private const val ID_GAMES = "id_games"
        // Bundle keys that the detail and article destinations must read with the same strings.
        private const val DETAIL_TRAINING = "detailTraining"
        private const val ARTICLE_VIEW_DATA = "articleViewData"
    }
}
