package unnamed

import com.domain.models.ArticleData
import com.domain.models.TrainingResponse
import kotlinx.coroutines.flow.Flow

/** Food and article texts from the assets, trainings of a category from the training server. */
interface TrainingRepository {
    fun getFoodData(): Flow<FoodData>

    fun getListTraining(idCategory: String): Flow<TrainingResponse>

    fun getArticleData(): Flow<ArticleData>
}
