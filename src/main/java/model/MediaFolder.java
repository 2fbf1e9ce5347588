/*
 * Groups VideoItem entries under a title and an int type. It holds plain mutable state and is not
 * parcelable.
 */
package model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaFolder {

    public static final int $stable = 8;

    @NonNull
    private String title;

    @NonNull
    private List<VideoItem> mutableList;

    private int type;

    public MediaFolder() {
        this.title = "";
        this.mutableList = new ArrayList<VideoItem>();
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NonNull String paramString) {
        Intrinsics.checkNotNullParameter(paramString, "<set-?>");
        this.title = paramString;
    }

    @NonNull
    public final List<VideoItem> getMutableList() {
        // Returns the live list made in the constructor, so callers add items through it; the
        // class has no setter for the list.
        return this.mutableList;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int paramInt) {
        this.type = paramInt;
    }
}
