package tasks;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.view.BaseGraphicItem;
import com.milaren.asp.view.GraphicItem;
import com.milaren.asp.view.MyDrawView;

/**
 * Posted work chosen by index; index 6 shows the focus mark of a touch on the pat filter preview
 * at the touched point. The touch position is read at construction, since the event is recycled
 * before the runnable runs.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final float x;
    public final float y;

    public IndexedRunnable(Object target, int index, MotionEvent event) {
        this.target = target;
        this.index = index;
        this.x = event.getX();
        this.y = event.getY();
    }

    @Override
    public void run() {
        switch (index) {
            case 6: {
                MyDrawView drawView = ((BasePatFilterActivity<?>) target).drawView;
                if (drawView == null) {
                    return;
                }
                int halfWidth = drawView.mainBitmap == null ? 0 : drawView.mainBitmap.getWidth() / 2;
                int halfHeight = drawView.mainBitmap == null ? 0 : drawView.mainBitmap.getHeight() / 2;
                final Rect hitRect = new Rect((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
                BaseGraphicItem focusMark = new BaseGraphicItem() {
                    @Override
                    public Rect getHitRect() {
                        return hitRect;
                    }
                };
                focusMark.type = GraphicItem.GraphicType.Bitmap;
                focusMark.x = x;
                focusMark.y = y;
                drawView.setDrawBean(focusMark);
                return;
            }
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
