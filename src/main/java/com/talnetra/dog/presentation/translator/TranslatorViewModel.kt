/*
 * Exposes two trigger-driven streams: a translation direction that flips on action triggers, and a
 * sound picked at random from the repository on sound triggers. Both start only when first
 * collected and run in viewModelScope.
 */
package com.talnetra.dog.presentation.translator

import androidx.lifecycle.viewModelScope
import com.domain.models.Sound
import com.talnetra.dog.base.BaseViewModel
import com.talnetra.dog.extensions.flow.emitOnTrigger
import com.talnetra.dog.extensions.flow.triggerFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import unnamed.SoundsRepository
import com.talnetra.dog.extensions.flow.Trigger

class TranslatorViewModel(
    private val soundsRepository: SoundsRepository,
) : BaseViewModel() {

    private val soundTrigger = Trigger()
    private val actionTrigger = Trigger()

    /**
     * Starts at DOG_TO_HUMAN and toggles on each trigger, so two triggers give HUMAN_TO_DOG and
     * then DOG_TO_HUMAN.
     */
    val translatorActionState: StateFlow<TranslatorAction> =
        emitOnTrigger(actionTrigger)
            .runningFold(TranslatorAction.DOG_TO_HUMAN) { currentAction, _ ->
                if (currentAction == TranslatorAction.DOG_TO_HUMAN) {
                    TranslatorAction.HUMAN_TO_DOG
                } else {
                    TranslatorAction.DOG_TO_HUMAN
                }
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, TranslatorAction.DOG_TO_HUMAN)

    /**
     * On a repository error the fallback empty list maps to null and is dropped, so nothing is
     * emitted. Drawing the same sound twice in a row also emits nothing, and a late collector
     * misses earlier sounds.
     */
    val sounds: SharedFlow<Sound> =
        triggerFlow(soundTrigger) {
            soundsRepository.getSounds()
                .catch { emit(emptyList()) }
                .mapNotNull { sounds -> sounds.randomOrNull() }
        }.distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Lazily)

    fun triggerSound() {
        soundTrigger.trigger()
    }

    fun triggerAction() {
        actionTrigger.trigger()
    }

}
