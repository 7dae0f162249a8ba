package com.domain.models

data class Food(
    val title: String,
    val image: String,
    val article: String,
)
