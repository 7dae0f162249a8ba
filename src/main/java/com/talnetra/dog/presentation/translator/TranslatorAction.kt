package com.talnetra.dog.presentation.translator

enum class TranslatorAction {
    DOG_TO_HUMAN,
    HUMAN_TO_DOG,
}
