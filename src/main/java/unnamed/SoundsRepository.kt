/*
 * Declares where the sound list comes from, as a flow.
 */
package unnamed

import com.domain.models.Sound
import kotlinx.coroutines.flow.Flow

interface SoundsRepository {
    fun getSounds(): Flow<List<Sound>>
}
