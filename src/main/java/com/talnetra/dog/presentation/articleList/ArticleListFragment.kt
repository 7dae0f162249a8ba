/*
 * Displays the article list screen by wiring ArticleAdapter into a RecyclerView and filling it
 * from the view model's articles. setupViews first attaches the adapter in initView and then
 * starts observing. Both observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed. Tapping a row turns the article's title and content into an ArticleViewData and
 * navigates to the article screen with it.
 */
package com.talnetra.dog.presentation.articleList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.domain.models.Article
import com.talnetra.dog.base.BaseFragment
import unnamed.ArticleListBinding
import com.talnetra.dog.presentation.article.ArticleViewData
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ListItem
import unnamed.onClick

class ArticleListFragment : BaseFragment<ArticleListBinding>() {
    private val viewModel: ArticleListViewModel by viewModel()
    /**
     * lazy delays requireContext until initView first reads the adapter, when the fragment is
     * attached.
     */
    private val articleAdapter by lazy { ArticleAdapter(requireContext(), ::handleArticleItemClick) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ArticleListBinding {
        return ArticleListBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        initView()
        observeViewModel()
    }

    private fun observeViewModel() = with(viewModel) {
        // Each emission replaces the adapter's list, and ListAdapter diffs it against the previous
        // one with DiffCallback.
        articles.observe(viewLifecycleOwner, ::submitArticles)
        // hasPurchased is a Flow turned into LiveData here so it follows the same view lifecycle
        // as articles.
        hasPurchased.asLiveData().observe(viewLifecycleOwner, ::showAdContainer)
    }

    private fun openArticle(article: Article) {
        val data = ArticleViewData(
            title = article.title,
            article = article.content
        )
        findNavController()
            .navigate(ArticleListFragmentDirections.actionToArticle(data))
    }

    private fun initView() = with(binding) {
        btnBack.onClick { findNavController().navigateUp() }
        // Tells RecyclerView that content changes don't change its own size, so item updates need
        // not lay out the whole view again.
        rvArticles.setHasFixedSize(true)
        rvArticles.adapter = articleAdapter
    }

    private fun handleArticleItemClick(article: Article) {
        openArticle(article)
    }

    private fun submitArticles(list: List<ListItem<Article>>) =
        articleAdapter.submitList(list)

    private fun showAdContainer(show: Boolean) {
        loadBannerAd(binding.adViewContainer)
    }
}
