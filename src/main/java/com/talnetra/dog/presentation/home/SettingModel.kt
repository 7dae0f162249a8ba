/*
 * Holds a settings row's icon and title resource ids plus its type, and makes the row parcelable
 * by hand. It writes the two ints and then the type's enum name, and CREATOR must read them back
 * in that same order.
 */
package com.talnetra.dog.presentation.home

import android.os.Parcel
import android.os.Parcelable

data class SettingModel(
    val icon: Int,
    val title: Int,
    val type: SettingModelType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeInt(title)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<SettingModel> {
        override fun createFromParcel(parcel: Parcel): SettingModel {
            return SettingModel(
                parcel.readInt(),
                parcel.readInt(),
                SettingModelType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SettingModel?> {
            return arrayOfNulls(size)
        }
    }
}
