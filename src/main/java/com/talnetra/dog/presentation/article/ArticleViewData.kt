/*
 * Carries an article's title and body between screens as a Parcelable, written by writeToParcel
 * and rebuilt through the CREATOR field.
 */
package com.talnetra.dog.presentation.article

import android.os.Parcel
import android.os.Parcelable

data class ArticleViewData(
    val title: String,
    val article: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title is written before article, and createFromParcel reads them in that same order, so both
     * methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(title)
            writeString(article)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleViewData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ArticleViewData> {
        /**
         * The non-null assertions throw if either string read back from the parcel is null.
         */
        override fun createFromParcel(parcel: Parcel) = ArticleViewData(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ArticleViewData>(size)
    }
}
