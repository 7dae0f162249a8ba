package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class WhistleViewModel : ViewModel() {
    /** Whether a tone plays. The tone lives in the fragment, so nothing here ever starts one. */
    fun playingFlow(): Flow<Boolean> = flowOf(false)
}
