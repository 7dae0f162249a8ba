/*
 * Supplies training data as cold flows: food and article data are decoded from bundled JSON
 * assets, while training lists come from the remote API. Each entity is then converted by its
 * mapper, and flowOn runs reading, decoding and mapping on the io dispatcher. Nothing is read
 * until a collector starts, and each collection reads again.
 */
package com.data.repository

import android.content.Context
import com.data.entities.ArticleDataEntity
import com.data.entities.FoodDataEntity
import com.data.remote.TrainingApi
import com.domain.models.ArticleData
import com.domain.models.TrainingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import unnamed.ArticleDataMapper
import com.data.dispatchers.DispatcherProvider
import unnamed.FoodData
import unnamed.FoodDataMapper
import unnamed.TrainingRepository
import unnamed.TrainingResponseMapper
import unnamed.readAssetFile

class TrainingRepositoryImpl(
    private val context: Context,
    private val foodDataMapper: FoodDataMapper,
    private val articleDataMapper: ArticleDataMapper,
    private val dispatchers: DispatcherProvider,
    private val trainingResponseMapper: TrainingResponseMapper,
    private val trainingApi: TrainingApi
) : TrainingRepository {
    override fun getFoodData(): Flow<FoodData> = flow {
        // If the asset yields null, the flow fails with NullPointerException; malformed JSON fails
        // in decoding instead.
        readAssetFile(context, "json/foods.json")?.let {
            emit(Json.decodeFromString<FoodDataEntity>(it))
        } ?: throw NullPointerException("getFoodData null value")
    }.map {
        foodDataMapper.map(it)
    }.flowOn(dispatchers.io)

    /**
     * Each collection makes a new API call with idCategory as given.
     */
    override fun getListTraining(idCategory: String): Flow<TrainingResponse> = flow {
        emit(
            trainingApi.getListTraining(idCategory)
        )
    }.catch {
        // Errors from the API are passed on unchanged
        throw it
    }.map {
        trainingResponseMapper.map(it)
    }.flowOn(dispatchers.io)

    override fun getArticleData(): Flow<ArticleData> = flow {
        // Works like getFoodData, but reads the articles asset.
        readAssetFile(context, "json/articles.json")?.let {
            emit(Json.decodeFromString<ArticleDataEntity>(it))
        } ?: throw NullPointerException("getArticleData null value")
    }.map {
        articleDataMapper.map(it)
    }.flowOn(dispatchers.io)

}
