package com.domain.models

data class ArticleData(
    val articles: List<Article>,
    val bitingTextArticle: String,
    val obedienceTextArticle: String,
    val barkingTextArticle: String,
)
