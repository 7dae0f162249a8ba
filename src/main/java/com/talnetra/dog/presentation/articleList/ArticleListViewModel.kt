/*
 * Builds the list for the article list screen by merging the repository's articles with the native
 * ads stream into one list of ListItems.
 */
package com.talnetra.dog.presentation.articleList

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.domain.models.Article
import com.talnetra.dog.base.BaseViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import unnamed.ListItem
import unnamed.insertNativeAds
import unnamed.TrainingRepository

class ArticleListViewModel(
    trainingRepository: TrainingRepository,
) : BaseViewModel() {

    /**
     * combine runs the lambda again when either flow emits, once both have emitted, so the list
     * always uses the latest articles and ads; asLiveData collects only while observed.
     */
    val articles: LiveData<List<ListItem<Article>>> =
        combine(
            trainingRepository.getArticleData().map { it.articles },
            nativeAds
        ) { articles, ads ->
            articles.insertNativeAds(
                ads,
                3,
                3,
                3
            )
        }.asLiveData()

}
