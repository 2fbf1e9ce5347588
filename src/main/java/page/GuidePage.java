package page;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide overlay: the views it highlights, the layout shown over the mask, the ids
 * of the views in that layout that close the page, and the mask colour and animations.
 */
public final class GuidePage {

    /** A highlighted view: the hole cut into the mask around it. */
    public static final class HighLight {
        public final View view;
        /** Shape of the hole (as the caller passes it, e.g. 4 for a rounded rectangle). */
        public final int shape;
        /** Corner radius of a rounded hole, in px. */
        public final int round;
        /** Space added around the view on every side, in px. */
        public final int padding;

        public HighLight(View view, int shape, int round, int padding) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
        }
    }

    /** Called once the page's layout is inflated over the mask. */
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view);
    }

    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes;
    public int[] clickIds;
    public boolean cancelable = true;
    public int backgroundColor;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public OnLayoutInflatedListener actionListener;

    /** Adds a highlighted view; a null view (nothing to point at) is left out. */
    public GuidePage addHighlight(View view, int shape, int round, int padding) {
        if (view != null) {
            highLights.add(new HighLight(view, shape, round, padding));
        }
        return this;
    }
}
