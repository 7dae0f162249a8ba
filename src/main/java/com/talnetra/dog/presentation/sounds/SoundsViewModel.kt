/*
 * Builds the sounds screen list by combining repository sounds, the stored set of unlocked sound
 * names and the purchase state, then marking each sound unlocked and interleaving native ads.
 * Sounds passed to offerSound go through a shared flow whose collector, started in init, records
 * their raw names in PrefManager.
 */
package com.talnetra.dog.presentation.sounds

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import unnamed.KotprefLiveDataKt.asLiveData
import com.domain.models.Sound
import com.google.android.gms.ads.nativead.NativeAd
import com.talnetra.dog.base.BaseViewModel
import com.talnetra.dog.util.prefManager.PrefManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.ListItem
import unnamed.SoundsRepository
import unnamed.insertNativeAds

class SoundsViewModel(
    soundsRepository: SoundsRepository
) : BaseViewModel() {

    private val soundsLiveData: LiveData<List<ListItem<Sound>>>

    /**
     * The 64 extra slots let tryEmit in offerSound succeed without suspending until the buffer is
     * full.
     */
    val soundEvents = MutableSharedFlow<Sound>(extraBufferCapacity = 64)

    init {
        // Fall back to an empty list when loading the sounds fails
        val soundsData = soundsRepository.getSounds().catch { emit(emptyList()) }

        val unlockedSoundNamesLiveData = asLiveData(PrefManager, PrefManager::unlockedSoundNames)
        val unlockedSoundNamesFlow = unlockedSoundNamesLiveData.asFlow()

        val soundsWithUnlockedData = combine(
            soundsData,
            unlockedSoundNamesFlow,
            hasPurchased
        ) { sounds: List<Sound>, unlockedSoundNames: Set<String>, purchased: Boolean ->
            sounds.map {
                it.apply {
                    // A purchase unlocks every sound; otherwise a sound is unlocked only if its
                    // rawName is in the stored set. apply changes the Sound objects in place.
                    isUnlocked = purchased || unlockedSoundNames.contains(it.rawName)
                }
            }
        }

        // Copies each sound, so every emission carries new objects rather than the ones changed in
        // place above.
        val soundFlow = soundsWithUnlockedData
            .map { sounds ->
                sounds.map { it.copy() }
            }

        // Rebuilds the list whenever either the sounds or the ads list emits.
        soundsLiveData = soundFlow
            .combine(nativeAds) { sounds: List<Sound>, nativeAds: List<NativeAd> ->
                sounds.insertNativeAds(
                    nativeAds = nativeAds,
                    itemsInterval = 6,
                    nativeAdInitialInterval = 6,
                    nativeAdInterval = 3
                )
            }
            .asLiveData()

        soundEvents
            .onEach {
                // Adding the raw name here is what later marks that sound unlocked.
                PrefManager.unlockedSoundNames.add(it.rawName)
            }
            .launchIn(viewModelScope)
    }

    fun getSoundsLiveData(): LiveData<List<ListItem<Sound>>> {
        return soundsLiveData
    }

    /**
     * Returns false, dropping the sound, when the buffer is full.
     */
    fun offerSound(sound: Sound): Boolean {
        return soundEvents.tryEmit(sound)
    }

}
