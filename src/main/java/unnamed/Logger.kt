/*
 * Writes app messages to the Android log under one tag, at info or debug level.
 */
package unnamed

import android.util.Log

object Logger {
    private const val TAG = "DogApp"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }
}
