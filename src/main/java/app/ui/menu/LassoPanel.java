package app.ui.menu;

import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.LayoutAdjustPanelLassoBinding;

import app.clicks.ClickDispatcher;
import app.photo.adjust.ClickHandler;
import app.ui.effect.VipFragment;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.MultiActionClickListener;

/**
 * Lasso tool panel of the photo editor: picks the lasso shape (free, polygon, circle, square,
 * triangle) and the side it keeps (inside / outside), and hands save / cancel to its listener.
 */
public final class LassoPanel extends VipFragment<LayoutAdjustPanelLassoBinding> {

    /** Shape the lasso draws. */
    public enum Shape { normal, polygon, circle, square, triangle }

    /** Which side of the lasso the edit applies to. */
    public enum LassoMode { inside, outside }

    /** Receives the panel's choices and its save / cancel. */
    public interface LassoModeListener {
        void apply();

        void close();

        void onLassoType(Shape shape);

        void onLassoSideType(LassoMode lassoMode);
    }

    public Shape shape = Shape.normal;
    public LassoMode lassoMode = LassoMode.inside;
    public LassoModeListener listener;

    @Override
    public void init() {
        super.init();
        LayoutAdjustPanelLassoBinding b = getBinding();
        b.tvLassoNormal.setOnClickListener(new ViewClickListener(this, 0));
        b.tvAdjustSave.setOnClickListener(new ViewClickListener(this, 1));
        b.tvAdjustCancel.setOnClickListener(new ClickHandler(8, this));
        b.tvLassoPolygon.setOnClickListener(new app.ui.listeners.ClickDispatcher(14, this));
        b.tvLassoCircle.setOnClickListener(new ClickDispatcher(14, this));
        b.tvLassoSquare.setOnClickListener(new MultiActionClickListener(11, this));
        b.tvLassoTriangle.setOnClickListener(new DispatchClickListener(17, this));
        b.tvLassoInside.setOnClickListener(new ClickDispatcher2(16, this));
        b.tvLassoOutside.setOnClickListener(v -> {
            if (lassoMode != LassoMode.outside) {
                lassoMode = LassoMode.outside;
                refreshSide();
            }
        });
        refreshShape();
        refreshSide();
    }

    /** Marks the button of the current shape and tells the listener. */
    public final void refreshShape() {
        LayoutAdjustPanelLassoBinding b = getBinding();
        mark(b.tvLassoNormal, shape == Shape.normal);
        mark(b.tvLassoPolygon, shape == Shape.polygon);
        mark(b.tvLassoCircle, shape == Shape.circle);
        mark(b.tvLassoSquare, shape == Shape.square);
        mark(b.tvLassoTriangle, shape == Shape.triangle);
        if (listener != null) {
            listener.onLassoType(shape);
        }
    }

    /** Marks the button of the current side and tells the listener. */
    public final void refreshSide() {
        LayoutAdjustPanelLassoBinding b = getBinding();
        mark(b.tvLassoInside, lassoMode == LassoMode.inside);
        mark(b.tvLassoOutside, lassoMode == LassoMode.outside);
        if (listener != null) {
            listener.onLassoSideType(lassoMode);
        }
    }

    private static void mark(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.picmatting_snippet_selected : 0);
    }
}
