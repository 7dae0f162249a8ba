/*
 * Builds one list holding every SoundConstant entry, copying its name, raw name, person text and
 * premium flag into a SoundEntity, and passes each entity through SoundMapper to get a Sound; the
 * mapping runs again for each collector.
 */
package com.data.repository

import com.data.constants.SoundConstant
import com.data.entities.SoundEntity
import com.data.mappers.SoundMapper
import com.data.dispatchers.DispatcherProvider
import com.domain.models.Sound
import unnamed.SoundsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Provides the built-in sounds as domain models.
 */
class SoundsRepositoryImpl(
    private val mapper: SoundMapper,
    private val dispatchers: DispatcherProvider,
) : SoundsRepository {

    /**
     * The list keeps enum declaration order, and flowOn moves both map steps onto dispatchers.io
     * while collectors receive the result in their own context.
     */
    override fun getSounds(): Flow<List<Sound>> {
        // Emits the whole list of constants once, converted to entities and then to domain models
        return flowOf(SoundConstant.values().toList())
            .map { constants ->
                constants.map { sound ->
                    SoundEntity(
                        sound.soundName,
                        sound.rawName,
                        sound.personText,
                        sound.isPremium,
                    )
                }
            }
            .map { entities ->
                entities.map { entity ->
                    mapper.map(entity)
                }
            }
            .flowOn(dispatchers.io)
    }
}
