package com.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Training(
    val id: String,
    val name: String,
    val image: String,
    val description: String,
    val examInstructions: String?,
    val videoExamples: List<String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Written in the order createFromParcel reads them.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
        out.writeString(description)
        out.writeString(examInstructions)
        out.writeStringList(videoExamples)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Training> {
            override fun createFromParcel(parcel: Parcel) = Training(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Training>(size)
        }
    }
}
