package unnamed

import android.content.Context

/** Event tracking: the events themselves are written through Logger. */
object Tracker {
    fun init(context: Context) {
        Logger.log("Tracker started for ${context.packageName}")
    }
}
