package com.domain.models

/** A dog sound; [isUnlocked] is set from the purchase and the sounds the user has unlocked. */
data class Sound(
    val name: String,
    val rawName: String,
    val personText: String,
    val isPremium: Boolean,
    var isUnlocked: Boolean = !isPremium,
)
