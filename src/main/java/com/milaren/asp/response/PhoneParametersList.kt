/*
 * Wraps a list of PhoneParameters so the whole list can be passed as one Parcelable. The list is
 * written as a count followed by each element.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

data class PhoneParametersList(
    val list: ArrayList<PhoneParameters>,
): Parcelable{

    constructor() : this(arrayListOf<PhoneParameters>())

    companion object CREATOR : Parcelable.Creator<PhoneParametersList> {
        override fun createFromParcel(parcel: Parcel): PhoneParametersList {
            val list = ArrayList<PhoneParameters>()
            // The leading int tells how many elements follow, and zero yields an empty list. Each
            // element is read by the PhoneParameters creator in the order writeToParcel wrote
            // them.
            repeat(parcel.readInt()){
                PhoneParameters.CREATOR.createFromParcel(parcel).let {
                    list.add(it)
                }
            }
            return PhoneParametersList(list)
        }

        override fun newArray(size: Int): Array<PhoneParametersList?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}
