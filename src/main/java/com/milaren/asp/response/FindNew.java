/*
 * Carries two lists of WatermarkInfo and moves them across Android Parcels. writeToParcel writes
 * each list as a count followed by its elements, the watermark list first. The nested Creator
 * reads them back in that same order and hands each element to WatermarkInfo's own parcel code.
 * equals and hashCode compare both lists by content.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FindNew implements Parcelable {
    /**
     * Creator instance that the Android framework looks up by the name CREATOR when unparcelling,
     * so it has to stay a public static field.
     */
    public static final Parcelable.Creator<FindNew> CREATOR = new Creater_FindNew_From_Parcel();
    private ArrayList<WatermarkInfo> settingList;
    private ArrayList<WatermarkInfo> waterMarkList;

    public FindNew(ArrayList<WatermarkInfo> waterMarkList, ArrayList<WatermarkInfo> settingList) {
        this.waterMarkList = waterMarkList;
        this.settingList = settingList;
    }

    public final ArrayList<WatermarkInfo> getSettingList() {
        return this.settingList;
    }

    public final ArrayList<WatermarkInfo> getWaterMarkList() {
        return this.waterMarkList;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FindNew(waterMarkList=");
        sb.append(this.waterMarkList);
        sb.append(", settingList=");
        return sb.append(this.settingList).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindNew)) {
            return false;
        }
        FindNew findNew = (FindNew) obj;
        if (!Intrinsics.areEqual(this.waterMarkList, findNew.waterMarkList) || !Intrinsics.areEqual(this.settingList, findNew.settingList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The watermark list carries weight 31. Because an empty List hashes to 1, two empty lists
        // give 1 + 31 * 1 = 32.
        return this.settingList.hashCode() + (this.waterMarkList.hashCode() * 31);
    }

    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        ArrayList waterMarkList = this.waterMarkList;
        // The layout is size, then elements, for each list in turn. createFromParcel must read in
        // exactly this order or every later value shifts.
        parcel.writeInt(waterMarkList.size());
        Iterator waterMarkIterator = waterMarkList.iterator();
        // The parcel flags are passed through unchanged to each element, and reading relies on
        // WatermarkInfo.CREATOR consuming exactly what its writeToParcel produced.
        while (waterMarkIterator.hasNext()) {
            ((WatermarkInfo) waterMarkIterator.next()).writeToParcel(parcel, i);
        }
        ArrayList settingList = this.settingList;
        parcel.writeInt(settingList.size());
        Iterator settingIterator = settingList.iterator();
        while (settingIterator.hasNext()) {
            ((WatermarkInfo) settingIterator.next()).writeToParcel(parcel, i);
        }
    }

    public static final class Creater_FindNew_From_Parcel implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int waterMarkCount = parcel.readInt();
            // The count becomes the initial capacity. A negative value makes the ArrayList
            // constructor throw before the loop runs, and zero yields an empty list with the loop
            // skipped.
            ArrayList waterMarkList = new ArrayList<>(waterMarkCount);
            for (int i = 0; i != waterMarkCount; i++) {
                waterMarkList.add(WatermarkInfo.CREATOR.createFromParcel(parcel));
            }
            int settingCount = parcel.readInt();
            ArrayList settingList = new ArrayList<>(settingCount);
            for (int i = 0; i != settingCount; i++) {
                settingList.add(WatermarkInfo.CREATOR.createFromParcel(parcel));
            }
            return new FindNew(waterMarkList, settingList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FindNew[size];
        }
    }
}
