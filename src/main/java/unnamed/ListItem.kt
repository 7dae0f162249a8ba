package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** A row of a list that mixes content with native ads; [viewType] is 1 for content, 2 for an ad. */
sealed class ListItem<out T>(val viewType: Int) {
    data class Content<T>(val value: T) : ListItem<T>(1)
    data class Ad(val value: NativeAd) : ListItem<Nothing>(2)
}

/**
 * Wraps the items as rows and puts the ads between them: a list shorter than [itemsInterval]
 * gets no ads; otherwise the first ad follows the first [nativeAdInitialInterval] items and each
 * further one the next [nativeAdInterval] items. Each ad is used once and none ends the list.
 */
fun <T> List<T>.insertNativeAds(
    nativeAds: List<NativeAd>,
    itemsInterval: Int,
    nativeAdInitialInterval: Int,
    nativeAdInterval: Int,
): List<ListItem<T>> {
    val rows = ArrayList<ListItem<T>>(size + nativeAds.size)
    val ads = if (size < itemsInterval) emptyList<NativeAd>().iterator() else nativeAds.iterator()
    var nextAdAt = nativeAdInitialInterval
    forEachIndexed { index, item ->
        if (index == nextAdAt && ads.hasNext()) {
            rows.add(ListItem.Ad(ads.next()))
            nextAdAt += nativeAdInterval
        }
        rows.add(ListItem.Content(item))
    }
    return rows
}
