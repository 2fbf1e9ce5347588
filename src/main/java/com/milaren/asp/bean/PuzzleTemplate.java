/*
 * Holds an ordered list of PuzzleTemplateItem entries and can travel between components as a
 * Parcelable. Both constructors leave list non-null: the no-argument one passes a fresh empty
 * ArrayList and the other rejects null. equals and hashCode defer entirely to the list, so two
 * templates with the same items in the same order are equal.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class PuzzleTemplate implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PuzzleTemplate> CREATOR = new PuzzleTemplateCreator();
    private ArrayList<PuzzleTemplateItem> list;

    @Override
    public final String toString() {
        return "PuzzleTemplate(list=" + this.list + ')';
    }

    public PuzzleTemplate() {
        // Each instance gets its own new list, so templates built this way never share one.
        this(new ArrayList<PuzzleTemplateItem>());
    }

    public final ArrayList<PuzzleTemplateItem> getList() {
        return this.list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PuzzleTemplate)) {
            return false;
        }
        PuzzleTemplate other = (PuzzleTemplate) o;
        if (!Intrinsics.areEqual(this.list, other.list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty template hashes to 1, the hash of an empty list.
        return this.list.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<PuzzleTemplateItem> arrayList = this.list;
        // The wire format is the item count followed by each item's own parcel data; two items
        // write 2 and then both records.
        out.writeInt(arrayList.size());
        Iterator<PuzzleTemplateItem> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, i);
        }
    }

    public static final class PuzzleTemplateCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the count first, then exactly that many items in the order they were written.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(PuzzleTemplateItem.CREATOR.createFromParcel(parcel));
            }
            return new PuzzleTemplate(arrayList);
        }

        @Override
        public final Object[] newArray(int i) {
            return new PuzzleTemplate[i];
        }
    }

    public PuzzleTemplate(ArrayList<PuzzleTemplateItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }
}
