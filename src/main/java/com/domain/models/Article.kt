package com.domain.models

data class Article(
    val title: String,
    val content: String,
)
