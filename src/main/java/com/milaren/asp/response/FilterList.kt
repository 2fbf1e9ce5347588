/*
 * Represents a tree of filter entries, each with its own child entries and a list of PhotoLensDto
 * records, and flattens that tree into a Parcel depth-first. writeToParcel emits twelve scalar
 * fields, then a count and each child, then a count and each PhotoLensDto. createFromParcel must
 * read them in exactly that sequence, recursing into itself for the children. The class also
 * serves as a list-adapter item through MultiItemEntity.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FilterList(
    val id: String,
    var categoryName: String,
    val categoryEname: String,
    val categoryCode: String,
    val scene: String,
    val materialId: String,
    var materialCode: String,
    val materialName: String,
    val sort: Int,
    val parentId: String,
    val nameDisplay: String,
    val nameDisplay0201: String,
    val children: ArrayList<FilterList>,
    var photoLensDtos: ArrayList<PhotoLensDto>,

    ) : Parcelable, MultiItemEntity {
    /**
     * Every instance reports item type 1, so a multi-type adapter renders all entries with the
     * same layout.
     */
    override val itemType: Int
        get() = 1

    /**
     * Empty placeholder: every string is empty except categoryCode, which is set to "system". sort
     * is 0 and both lists start empty.
     */
    constructor() : this(
        "",
        "",
        "",
        "system",
        "",
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        arrayListOf<FilterList>(),
        arrayListOf<PhotoLensDto>()
    )

    companion object CREATOR : Parcelable.Creator<FilterList> {
        override fun createFromParcel(parcel: Parcel): FilterList {
            return FilterList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<FilterList>().apply {
                    // Reads the child count that writeToParcel wrote, then rebuilds each child
                    // recursively. For example, a child with two children of its own consumes its
                    // fields, a count of 2 and both nested children before the next sibling is
                    // read.
                    repeat(parcel.readInt()) {
                        add(createFromParcel(parcel))
                    }
                },
                arrayListOf<PhotoLensDto>().apply {
                    repeat(parcel.readInt()) {
                        add(PhotoLensDto.CREATOR.createFromParcel(parcel))
                    }
                }

            )
        }

        override fun newArray(size: Int): Array<FilterList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(categoryName)
            writeString(categoryEname)
            writeString(categoryCode)
            writeString(scene)
            writeString(materialId)
            writeString(materialCode)
            writeString(materialName)
            writeInt(sort)
            writeString(parentId)
            writeString(nameDisplay)
            writeString(nameDisplay0201)
            writeInt(children.size)
            children.forEach {
                // Inside run, this is the destination Parcel, so each child appends its whole
                // subtree here.
                it.writeToParcel(this, flags)
            }
            writeInt(photoLensDtos.size)
            photoLensDtos.forEach {
                it.writeToParcel(this, flags)
            }
        }

    }

}
