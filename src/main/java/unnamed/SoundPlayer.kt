package unnamed

import android.content.Context
import android.media.MediaPlayer

/** Plays sounds from the app's assets, one at a time. */
class SoundPlayer(private val context: Context) {
    private var player: MediaPlayer? = null

    /** Plays the asset at [assetPath] (e.g. "dog_sounds/dog_hi_fence.m4a"), ending the one that plays. */
    fun play(assetPath: String) {
        player?.release()
        player = MediaPlayer().apply {
            context.assets.openFd(assetPath).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            prepare()
            start()
        }
    }
}
