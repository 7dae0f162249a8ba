/*
 * Builds the food screen's state by combining the repository's food groups with the loaded native
 * ads, inserting ads into each of the three category lists. A new emission from either source
 * rebuilds all three lists. The result is shared eagerly in viewModelScope with a replay of one.
 * Work therefore starts at construction, and a collector that subscribes later, such as a tab
 * returning to the foreground, gets the latest lists immediately.
 */
package com.talnetra.dog.presentation.food

import androidx.lifecycle.viewModelScope
import com.domain.models.Food
import com.google.android.gms.ads.nativead.NativeAd
import com.talnetra.dog.base.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import unnamed.ListItem
import unnamed.FoodViewTypeData
import unnamed.TrainingRepository
import unnamed.insertNativeAds

private const val FOOD_COUNT_REGULAR_LIST = 6
private const val FOOD_COUNT_FIRST_INSERTION_INDEX = 6
private const val FOOD_COUNT_BETWEEN_INSERTIONS = 3

class FoodViewModel(trainingRepository: TrainingRepository) : BaseViewModel() {

    /**
     * combine emits nothing until both the food data and the ads flow have produced at least one
     * value.
     */
    val state = combine(
        trainingRepository.getFoodData(),
        nativeAds
    ) { foodGroups, ads ->
        val safeItems =
            buildFoodItems(
                foodGroups.safeFoods,
                ads
            )

        val harmfulItems =
            buildFoodItems(
                foodGroups.harmfulFoods,
                ads
            )

        val carefulItems =
            buildFoodItems(
                foodGroups.carefulFoods,
                ads
            )

        FoodViewTypeData(
            safeItems,
            harmfulItems,
            carefulItems,
        )
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly, replay = 1
    )

    /**
     * The same ads list and spacing constants are used for every category, so the three lists
     * share one ad layout.
     */
    private fun buildFoodItems(
        foodItems: List<Food>,
        nativeAds: List<NativeAd>,
    ): List<ListItem<Food>> {
        return foodItems.insertNativeAds(
            nativeAds,
            FOOD_COUNT_REGULAR_LIST,
            FOOD_COUNT_FIRST_INSERTION_INDEX,
            FOOD_COUNT_BETWEEN_INSERTIONS
        )
    }
}
