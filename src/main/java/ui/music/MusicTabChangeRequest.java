/*
 * Handles the server reply to a favorite toggle on one background-music row. On success it writes
 * the new state into the captured item, refreshes that adapter row, then keeps the dialog's cached
 * musicList in step with the selected tab. On tab 0 the item leaves the adapter and the first
 * category, and every copy with the same id in all categories gets the new state. On any other tab
 * the first category gains the item when the state is 1, unless an entry with its id exists, and
 * loses every entry with its id otherwise. The caller captures the item, state and row index in
 * shared ref holders.
 */
package ui.music;

import com.milaren.asp.bean.BgmItem;
import com.milaren.asp.bean.VideoMusicItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.gson.JsonElement;

public final class MusicTabChangeRequest extends NetCallback<JsonElement> {
    /**
     * Adapter row of the toggled item; only used to redraw that row.
     */
    public final int $index;
    /**
     * New favorite value; on tabs other than 0, a value of 1 adds the item to the first category
     * and any other value removes it.
     */
    public final IntRef $state;
    public final ObjectRef<BgmItem> $tempItem;
    public final MusicDialog this$0;

    public MusicTabChangeRequest(MusicDialog musicDialog, ObjectRef<BgmItem> objectRef, IntRef intRef, int index) {
        super(musicDialog);
        this.this$0 = musicDialog;
        this.$tempItem = objectRef;
        this.$state = intRef;
        this.$index = index;
    }

    @Override
    public final void onSuccess(JsonElement data) {
        // The state is written before notifyItemChanged so that the redrawn row binds the new
        // value.
        this.$tempItem.element.setFavorite(this.$state.element);
        this.this$0.adapter4.notifyItemChanged(this.$index);
        int selectedTabPosition = this.this$0.getBinding().tbLayout.getSelectedTabPosition();
        boolean alreadyListed = false;
        // With no tab selected the position is -1, and only the row refresh above takes effect.
        if (selectedTabPosition > -1) {
            if (selectedTabPosition == 0) {
                // On tab 0 the item leaves the displayed list whatever the new state is.
                this.this$0.adapter4.remove(this.$tempItem.element);
                ArrayList<VideoMusicItem> arrayList = this.this$0.musicList;
                if (arrayList != null) {
                    // get(0) throws on an empty musicList; the null checks cover only a null
                    // element or a null array.
                    VideoMusicItem videoMusicItem = arrayList.get(0);
                    if (videoMusicItem != null) {
                        ArrayList<BgmItem> bgmArray = videoMusicItem.getBgmArray();
                        if (bgmArray != null) {
                            // Removal here matches by equals on the held object, whereas the loop
                            // below matches by id.
                            bgmArray.remove(this.$tempItem.element);
                        }
                    }
                }
                ArrayList<VideoMusicItem> arrayList2 = this.this$0.musicList;
                if (arrayList2 != null) {
                    // Every category is scanned by id, so copies of the item held as other objects
                    // also get the new state.
                    Iterator<VideoMusicItem> it = arrayList2.iterator();
                    while (it.hasNext()) {
                        for (BgmItem next : it.next().getBgmArray()) {
                            if (Intrinsics.areEqual((Object) next.getId(), (Object) this.$tempItem.element.getId())) {
                                next.setFavorite(this.$state.element);
                            }
                        }
                    }
                }
            } else if (this.$state.element == 1) {
                ArrayList<VideoMusicItem> arrayList3 = this.this$0.musicList;
                if (arrayList3 != null) {
                    VideoMusicItem videoMusicItem2 = arrayList3.get(0);
                    if (videoMusicItem2 != null) {
                        ArrayList<BgmItem> bgmArray2 = videoMusicItem2.getBgmArray();
                        if (bgmArray2 != null) {
                            Iterator<BgmItem> it2 = bgmArray2.iterator();
                            // Linear scan of the first category that stops at the first entry
                            // whose id matches.
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (Intrinsics.areEqual((Object) it2.next().getId(), (Object) this.$tempItem.element.getId())) {
                                    alreadyListed = true;
                                    break;
                                }
                            }
                            // Appending only when no id matches keeps a repeated success from
                            // listing the item twice.
                            if (!alreadyListed) {
                                ArrayList<VideoMusicItem> arrayList4 = this.this$0.musicList;
                                if (arrayList4 != null) {
                                    VideoMusicItem videoMusicItem3 = arrayList4.get(0);
                                    if (videoMusicItem3 != null) {
                                        ArrayList<BgmItem> bgmArray3 = videoMusicItem3.getBgmArray();
                                        if (bgmArray3 != null) {
                                            bgmArray3.add(this.$tempItem.element);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Any state other than 1 removes every entry with a matching id; iterator.remove
                // avoids a ConcurrentModificationException during the scan.
                ArrayList<VideoMusicItem> arrayList5 = this.this$0.musicList;
                if (arrayList5 != null) {
                    VideoMusicItem videoMusicItem4 = arrayList5.get(0);
                    if (videoMusicItem4 != null) {
                        ArrayList<BgmItem> bgmArray4 = videoMusicItem4.getBgmArray();
                        if (bgmArray4 != null) {
                            Iterator<BgmItem> it3 = bgmArray4.iterator();
                            while (it3.hasNext()) {
                                if (Intrinsics.areEqual((Object) it3.next().getId(), (Object) this.$tempItem.element.getId())) {
                                    it3.remove();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        // Only the message is shown; the item, the row and the cached lists keep their previous
        // values.
        showMessage(message);
    }
}
