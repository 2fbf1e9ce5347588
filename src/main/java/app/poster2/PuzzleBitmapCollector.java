/*
 * Collects bitmaps that load asynchronously for a poster's files and adds them to the puzzle view
 * in file order. Each instance records its bitmap under its own index in the map it was given. The
 * callback that fills the map to the length of the config's path list sorts the entries by index,
 * adds each bitmap with its matching path, then empties the map.
 */
package app.poster2;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import com.milaren.asp.bean.PuzzlePosterConfig;
import com.milaren.asp.databinding.FragmentPuzzlePosterEditBinding;
import com.milaren.asp.puzzlelibrary.PuzzleView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PuzzleBitmapCollector implements ImageLoader.LoadCallback {
    /**
     * Keyed by position in the config's file path list. The map passed in may also be held by
     * other collectors.
     */
    public final Map<Integer, Bitmap> bitmapsByIndex;
    public final int index;
    public final PosterEditFragment fragment;

    public PuzzleBitmapCollector(LinkedHashMap linkedHashMap, int i, PosterEditFragment posterEditFragment) {
        this.bitmapsByIndex = linkedHashMap;
        this.index = i;
        this.fragment = posterEditFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Map<Integer, Bitmap> map = this.bitmapsByIndex;
        Integer index = this.index;
        map.put(index, bitmap);
        // Completion is judged by map size, so a repeated index overwrites its entry instead of
        // counting twice. Example: three paths whose bitmaps arrive in order 2, 0, 1 reach size 3
        // only on the last arrival, and are then added as 0, 1, 2.
        int size = this.bitmapsByIndex.size();
        PuzzlePosterConfig config = this.fragment.config;
        if (config == null) {
            // A null config raises the uninitialized-property exception named after mConfig.
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        // add the pieces in index order once every bitmap has arrived
        if (size == config.getFilePathList().size()) {
            Iterable entries = this.bitmapsByIndex.entrySet();
            List bitmapEntries = CollectionsKt.sortedWith(entries, new KeyOrderComparator<>());

            for (Map.Entry entry : (Iterable<? extends Map.Entry>) bitmapEntries) {
                PuzzleView puzzleView = ((FragmentPuzzlePosterEditBinding) this.fragment.getBinding()).puzzleView;
                Bitmap value = (Bitmap) entry.getValue();
                PuzzlePosterConfig config1 = this.fragment.config;
                if (config1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                int keyInt = ((Number) entry.getKey()).intValue();
                String filePath = (String) config1.getFilePathList().get(keyInt);
                puzzleView.addPiece(value, filePath);
            }
            // Clearing returns the map to size zero, so later puts start a new count.
            this.bitmapsByIndex.clear();
        }
    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * Orders map entries by their Integer keys using Kotlin's compareValues.
     */
    public static final class KeyOrderComparator<T> implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
        }
    }
}
