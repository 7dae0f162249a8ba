/*
 * Turns a stored training entity into the domain Training by copying its six fields in constructor
 * order.
 */
package unnamed

import com.data.entities.TrainingEntity
import com.domain.models.Training

class TrainingEntityMapper {
    fun map(entity: TrainingEntity): Training = Training(
        entity.id,
        entity.name,
        entity.image,
        entity.description,
        entity.examInstructions,
        entity.videoExamples,
    )
}
