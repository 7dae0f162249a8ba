/*
 * Shows one article passed in the fragment arguments under "articleViewData", or an error dialog
 * when it is absent. setupViews first wires the back button and the banner ad, then reads the
 * argument and either fills the title and body text or opens the dialog, whose OK button navigates
 * back.
 */
package com.talnetra.dog.presentation.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talnetra.dog.base.BaseFragment
import com.sentineldev.dogtranslator.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.ArticleBinding
import unnamed.ArticleViewModel
import unnamed.RemoteConfigManager
import unnamed.navigateBack
import unnamed.onClick

class ArticleFragment: BaseFragment<ArticleBinding>(), KoinComponent {
    private val viewModel: ArticleViewModel by viewModel()
    
    private val remoteConfigManager: RemoteConfigManager by inject()
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ArticleBinding.inflate(inflater)
    
    override fun setupViews(savedInstanceState: Bundle?) {
        initView()
        initState()

        // getParcelable yields null when the arguments or the key are missing, which sends control
        // to the error dialog instead of leaving the text views empty.
        val articleData = arguments?.getParcelable<ArticleViewData>("articleViewData")

        if (articleData != null){
            showArticle(articleData)
        } else {
            showErrorDialog()
        }
    }
    
    private fun showArticle(data: ArticleViewData) =
        binding.run {
            titleText.text = data.title
            articleText.text = data.article
        }
    
    private fun initView() {
        binding.run {
            // Back press on this button leaves the screen through the same navigateBack used by
            // the error dialog.
            btnBack.onClick {
                navigateBack()
            }
            loadBannerAd(adViewContainer)
        }
    }

    private fun initState() {
        
    }

    private fun showErrorDialog(){
        // The dialog needs an attached context, so it is built only from setupViews while the
        // fragment is on screen.
        MaterialAlertDialogBuilder(requireAttachedContext())
            .setTitle(resources.getString(R.string.an_error_occurred))
            .setMessage(resources.getString(R.string.no_article))
            .setPositiveButton(resources.getString(R.string.ok)){  dialog, which ->
                navigateBack()
            }
            .show()
    }

}
