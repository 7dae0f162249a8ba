/*
 * Loads trainings for a category and exposes them as LiveData view states, with native ads merged
 * into the list. It also exposes the fixed training constants, likewise mixed with ads, and the
 * article data. Each getListTraining call posts Loading and cancels the previous load. On success
 * it starts a child collector that posts a new Success whenever nativeAds emits.
 */
package com.talnetra.dog.presentation.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.data.constants.TrainingConstant
import com.domain.models.ArticleData
import com.domain.models.Training
import com.talnetra.dog.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import unnamed.ListItem
import unnamed.ViewState
import unnamed.TrainingRepository
import unnamed.insertNativeAds

/**
 * trainingRepository is used only for article data; list loads go through remoteRepository.
 */
class TrainingViewModel(
    trainingRepository: TrainingRepository,
    private val remoteRepository: TrainingRepository,
) : BaseViewModel() {

    val trainingListState: MutableLiveData<ViewState<List<ListItem<Training>>>> =
        MutableLiveData()

    // Mixes the loaded native ads into the list of items
    val trainingConstants: LiveData<List<ListItem<TrainingConstant>>> = flowOf(TrainingConstant.values()
        .toList())
        .combine(nativeAds) { constants, ads ->
            constants.insertNativeAds(ads, 3, 3, 2)
        }
        .asLiveData()

    /**
     * Collection starts only once this LiveData has an active observer.
     */
    val articleData: LiveData<ArticleData> = trainingRepository.getArticleData().asLiveData()

    // The latest load; a new one cancels it, with the ads collector it started.
    private var trainingJob: Job? = null

    fun getListTraining(idCategory: String) {
        trainingListState.postValue(ViewState.Loading)
        // Without this cancel, an older load and its ads collector could keep posting Success
        // after a newer request.
        trainingJob?.cancel()
        trainingJob = remoteRepository.getListTraining(idCategory)
            .onEach {
                // A non-success result posts an error, while an exception from the repository flow
                // or this block reaches catch below with its own message.
                if (it.success) {
                    // Each new ads emission merges the same trainings again and publishes a fresh
                    // Success, until the next load or the view model's end.
                    flowOf(it.data)
                        .combine(nativeAds) { trainings, ads ->
                            trainings.insertNativeAds(ads, 3, 3, 2)
                        }
                        .onEach { data ->
                            trainingListState.postValue(ViewState.Success(data))
                        }.launchIn(CoroutineScope(currentCoroutineContext() + Dispatchers.Main))
                } else {
                    trainingListState.postValue(ViewState.Error("Please check your connection!!"))
                }
            }.catch {
                trainingListState.postValue(ViewState.Error("Error, Please check your connection!!"))
            }.launchIn(viewModelScope + Dispatchers.IO)
    }
}
