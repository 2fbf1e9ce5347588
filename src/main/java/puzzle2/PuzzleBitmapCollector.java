/*
 * Gathers separately loaded piece bitmaps into one map keyed by piece index, with one collector
 * per load, each holding its own index and all sharing the map. When the map holds as many entries
 * as the layout has file paths, it adds the bitmaps to the puzzle view in index order. It then
 * applies the layout's margin, radius, padding and background color, and clears the map.
 */
package puzzle2;

import android.graphics.Bitmap;

import app.image.ImageLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class PuzzleBitmapCollector implements ImageLoader.LoadCallback {
    public final int index;
    /**
     * Shared by every collector of one round; loads can finish in any order, which is why entries
     * are sorted before use.
     */
    public final Map<Integer, Bitmap> pieceBitmaps;
    public final PuzzleLayoutEditFragment fragment;

    public PuzzleBitmapCollector(LinkedHashMap<Integer, Bitmap> map, int index, PuzzleLayoutEditFragment puzzleLayoutEditFragment) {
        this.index = index;
        this.pieceBitmaps = map;
        this.fragment = puzzleLayoutEditFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A repeat load for the same index overwrites its entry and does not raise the count.
        this.pieceBitmaps.put(this.index, bitmap);
        // once every piece's bitmap has arrived, add them to the view in index order
        if(pieceBitmaps.size() == fragment.getLayoutConfig().getFilePathList().size()) {
            Iterable from = CollectionsKt.sortedWith(pieceBitmaps.entrySet(),new EntryKeyComparator());
            for(Map.Entry<Integer,Bitmap> entry: (Iterable<Map.Entry<Integer,Bitmap>>)from){
                fragment.getBinding().puzzleView.addPiece(entry.getValue(), fragment.getLayoutConfig().getFilePathList().get(entry.getKey()));
                // Settings apply once the view's piece count reaches the path count, normally on
                // the last entry of the loop.
                if(fragment.getBinding().puzzleView.getPuzzlePieces().size() == fragment.getLayoutConfig().getFilePathList().size()) {
                    int pieceMargin = fragment.getLayoutConfig().getPieceMargin();
                    fragment.getBinding().puzzleView.setPieceMargin(pieceMargin);
                    // Each setting is read from the layout config, applied to the view, then
                    // written back with the same value.
                    fragment.getLayoutConfig().setPieceMargin(pieceMargin);

                    int pieceRadian = fragment.getLayoutConfig().getPieceRadian();
                    fragment.getBinding().puzzleView.setPieceRadian(pieceRadian);
                    fragment.getLayoutConfig().setPieceRadian(pieceRadian);

                    int viewPadding = fragment.getLayoutConfig().getViewPadding();
                    fragment.getBinding().puzzleView.setViewPadding(viewPadding);
                    fragment.getLayoutConfig().setViewPadding(viewPadding);

                    String backgroundColor = fragment.getLayoutConfig().getBgColor();
                    fragment.applyBackgroundColor(backgroundColor);
                }
            }
            // Clearing lets the same map collect a fresh set of pieces.
            this.pieceBitmaps.clear();
        }

    }

    @Override
    public void onLoadFailed() {
    }
}
