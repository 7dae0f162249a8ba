package com.talnetra.dog.presentation.home

enum class SettingModelType {
    RATING,
    SHARE_APP,
    TERM_OF_USE,
    PRIVACY_POLICY,
}
