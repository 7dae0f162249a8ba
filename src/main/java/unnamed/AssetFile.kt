package unnamed

import android.content.Context
import java.io.IOException

/** The text of an asset file, or null when it can't be read. */
fun readAssetFile(context: Context, path: String): String? = try {
    context.assets.open(path).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}
