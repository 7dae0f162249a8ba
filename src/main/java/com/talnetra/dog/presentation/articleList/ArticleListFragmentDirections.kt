package com.talnetra.dog.presentation.articleList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.presentation.article.ArticleViewData

class ArticleListFragmentDirections private constructor() {
    private data class ActionToArticle(val articleViewData: ArticleViewData) : NavDirections {
        override fun getActionId() = R.id.action_to_article
        override fun getArguments() = Bundle().apply { putParcelable("articleViewData", articleViewData) }
    }

    companion object {
        fun actionToArticle(articleViewData: ArticleViewData): NavDirections = ActionToArticle(articleViewData)
    }
}
