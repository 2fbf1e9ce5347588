/*
 * Carries one phone model's parameters, including a macro camera id, as a Parcelable of five
 * strings whose write order and read order must match.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

data class PhoneParameters(
    val id: String,
    val phoneManufacturers: String,
    val phoneModel: String,
    val macroCameraId: String,
    val phoneModelId: String
) :Parcelable{

    companion object CREATOR : Parcelable.Creator<PhoneParameters> {
        /**
         * Strings are read in declaration order. The !! assertions throw a NullPointerException if
         * the Parcel yields null at any position.
         */
        override fun createFromParcel(parcel: Parcel): PhoneParameters {
            return PhoneParameters(
                parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneParameters?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(phoneManufacturers)
        dest.writeString(phoneModel)
        dest.writeString(macroCameraId)
        dest.writeString(phoneModelId)

    }
}
