package com.domain.models

data class TrainingResponse(
    val success: Boolean,
    val data: List<Training>,
)
