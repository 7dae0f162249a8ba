/*
 * Converts a FoodDataEntity into FoodData by running each of its three entity lists through
 * FoodParser.
 */
package unnamed

import com.data.entities.FoodDataEntity
import com.data.entities.FoodEntity
import com.domain.models.Food

class FoodParser {
    fun parse(entity: FoodEntity): Food = Food(entity.title, entity.image, entity.article)
}

class FoodDataMapper(private val foodParser: FoodParser) {
    /**
     * Order within each list is kept, because map preserves it.
     */
    fun map(entity: FoodDataEntity): FoodData = FoodData(
        entity.safeItems.map(foodParser::parse),
        entity.harmfulItems.map(foodParser::parse),
        entity.carefulItems.map(foodParser::parse),
    )
}
