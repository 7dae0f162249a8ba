/*
 * Groups foods into three lists: safe, harmful, and to treat carefully.
 */
package unnamed

import com.domain.models.Food

data class FoodData(
    val safeFoods: List<Food>,
    val harmfulFoods: List<Food>,
    val carefulFoods: List<Food>,
)
