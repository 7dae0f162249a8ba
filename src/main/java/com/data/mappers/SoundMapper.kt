package com.data.mappers

import com.data.entities.SoundEntity
import com.domain.models.Sound

class SoundMapper {
    fun map(entity: SoundEntity): Sound =
        Sound(entity.name, entity.rawName, entity.personText, entity.isNeedUnlock)
}
