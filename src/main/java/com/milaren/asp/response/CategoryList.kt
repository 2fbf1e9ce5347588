/*
 * Holds one category record and moves it between Android components as a Parcelable. writeToParcel
 * emits five fields in a fixed order, and the creator reads them back in that same order. getLabel
 * returns the category name.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

data class CategoryList(
    val categoryName: String,
    val id: String,
    val numberingRule: String,
    val showProduct: Boolean,
    val serialNumber: String,
) : Parcelable {
    // The wheel picker's item text (Android-PickerView's IPickerViewData.getPickerViewText).
    fun getLabel(): String {
        return categoryName
    }

companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryList> {
            override fun createFromParcel(parcel: Parcel): CategoryList {
                return CategoryList(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt() != 0, parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CategoryList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(id)
        parcel.writeString(numberingRule)
        // The boolean travels as 1 or 0, and createFromParcel maps any nonzero int back to true.
        parcel.writeInt(if (showProduct) 1 else 0)
        parcel.writeString(serialNumber)
    }
}
