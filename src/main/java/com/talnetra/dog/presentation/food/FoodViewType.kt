package com.talnetra.dog.presentation.food

/** The three lists of the food screen, one tab each. */
enum class FoodViewType {
    SAFE,
    HARMFUL,
    CAREFUL,
}
