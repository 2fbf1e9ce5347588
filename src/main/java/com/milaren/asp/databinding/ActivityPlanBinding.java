/*
 * Wraps the plan screen's inflated view tree so its twenty named child views, three of them
 * included sub-layouts, can be reached as typed final fields instead of repeated lookups. A caller
 * either inflates `R.layout.activity_plan` through one of the `inflate` overloads or hands an
 * existing tree to `bind`. `inflate` always ends by calling `bind`. `bind` looks every view up in
 * a fixed order and only then calls the private constructor, which stores the results. If any
 * lookup comes back empty, no binding object is created and the missing ID is reported by name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable after construction: each field is assigned once, and the only way to get
 * an instance is through `bind` or the `inflate` overloads that call it.
 */
public final class ActivityPlanBinding implements ViewBinding {
    /**
     * The view `bind` received, cast to `LinearLayout`; it is the tree all other fields were found
     * in and is kept separately because `findChildViewById` does not return it.
     */
    private final LinearLayout rootView;

    public final CheckBox cbRefinement;
    public final CheckBox cbScene;
    public final CheckBox cbWhiteBg;
    public final FrameLayout flPlanContent;
    /**
     * These three fields hold bindings for the included panel layouts rather than raw views; each
     * was built by that layout's own `bind` from the view found under the matching `in_panel_*`
     * ID.
     */
    public final LayoutPlanPanelRefinementBinding inPanelRefinement;
    public final LayoutPlanPanelSceneBinding inPanelScene;
    public final LayoutPlanPanelWhiteBgBinding inPanelWhiteBg;
    public final FrameLayout layoutRefinement;
    public final BLLinearLayout layoutRefinementContent;
    public final FrameLayout layoutScene;
    public final BLLinearLayout layoutSceneContent;
    public final FrameLayout layoutWhiteBg;
    public final BLLinearLayout layoutWhiteBgContent;
    public final BLLinearLayout llPlanTips;
    public final TextView tvPlanOutputBase;
    public final TextView tvPlanOutputRefinement;
    public final TextView tvPlanOutputScene;
    public final TextView tvPlanOutputWhiteBg;
    public final TextView tvPlanPanelTitle;
    public final TextView tvPlanTipTitle;

    /**
     * Private so that no instance can exist with a null field; `bind` passes non-null values for
     * all arguments because it has already checked each one.
     */
    private ActivityPlanBinding(LinearLayout rootView, CheckBox cbRefinement, CheckBox cbScene, CheckBox cbWhiteBg, FrameLayout flPlanContent, LayoutPlanPanelRefinementBinding inPanelRefinement, LayoutPlanPanelSceneBinding inPanelScene, LayoutPlanPanelWhiteBgBinding inPanelWhiteBg, FrameLayout layoutRefinement, BLLinearLayout layoutRefinementContent, FrameLayout layoutScene, BLLinearLayout layoutSceneContent, FrameLayout layoutWhiteBg, BLLinearLayout layoutWhiteBgContent, BLLinearLayout llPlanTips, TextView tvPlanOutputBase, TextView tvPlanOutputRefinement, TextView tvPlanOutputScene, TextView tvPlanOutputWhiteBg, TextView tvPlanPanelTitle, TextView tvPlanTipTitle) {
        this.rootView = rootView;


        this.cbRefinement = cbRefinement;


        this.cbScene = cbScene;


        this.cbWhiteBg = cbWhiteBg;


        this.flPlanContent = flPlanContent;


        this.inPanelRefinement = inPanelRefinement;


        this.inPanelScene = inPanelScene;


        this.inPanelWhiteBg = inPanelWhiteBg;


        this.layoutRefinement = layoutRefinement;


        this.layoutRefinementContent = layoutRefinementContent;


        this.layoutScene = layoutScene;


        this.layoutSceneContent = layoutSceneContent;


        this.layoutWhiteBg = layoutWhiteBg;


        this.layoutWhiteBgContent = layoutWhiteBgContent;


        this.llPlanTips = llPlanTips;


        this.tvPlanOutputBase = tvPlanOutputBase;


        this.tvPlanOutputRefinement = tvPlanOutputRefinement;


        this.tvPlanOutputScene = tvPlanOutputScene;


        this.tvPlanOutputWhiteBg = tvPlanOutputWhiteBg;


        this.tvPlanPanelTitle = tvPlanPanelTitle;


        this.tvPlanTipTitle = tvPlanTipTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each required ID is searched for with `ViewBindings.findChildViewById` beneath `view`, one
     * after another in nested `if` blocks. Reaching the constructor call therefore proves that all
     * twenty lookups succeeded, and the first failure skips every later lookup and falls through
     * to the exception. The order of the blocks decides which ID is reported when several views
     * are absent.
     */
    public static ActivityPlanBinding bind(View view) {
        View inPanelRefinementView;
        // `id` always holds the ID of the lookup currently being attempted, so when a check fails
        // the throw below can name exactly that view.
        int id = R.id.cbRefinement;
        CheckBox cbRefinement = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbRefinement);
        if (cbRefinement != null) {

            id = R.id.cbScene;
            CheckBox cbScene = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbScene);
            if (cbScene != null) {

                id = R.id.cbWhiteBg;
                CheckBox cbWhiteBg = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbWhiteBg);
                if (cbWhiteBg != null) {

                    id = R.id.fl_PlanContent;
                    FrameLayout flPlanContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_PlanContent);
                    // The included refinement panel's ID is assigned inside the condition, after
                    // `&&`. If `flPlanContent` is null, short-circuiting skips that assignment, so
                    // `id` still equals `R.id.fl_PlanContent` and the error names the frame rather
                    // than the panel.
                    if (flPlanContent != null && (inPanelRefinementView = ViewBindings.findChildViewById(view, (id = R.id.in_panel_refinement))) != null) {
                        // The child binding's own `bind` checks the included layout's views in the
                        // same way, so a view missing inside the panel fails here with that
                        // binding's exception before any later lookup in this method runs.
                        LayoutPlanPanelRefinementBinding inPanelRefinement = LayoutPlanPanelRefinementBinding.bind(inPanelRefinementView);
                        id = R.id.in_panel_scene;
                        View inPanelSceneView = ViewBindings.findChildViewById(view, R.id.in_panel_scene);
                        if (inPanelSceneView != null) {
                            LayoutPlanPanelSceneBinding inPanelScene = LayoutPlanPanelSceneBinding.bind(inPanelSceneView);
                            id = R.id.in_panel_white_bg;
                            View inPanelWhiteBgView = ViewBindings.findChildViewById(view, R.id.in_panel_white_bg);
                            if (inPanelWhiteBgView != null) {
                                LayoutPlanPanelWhiteBgBinding inPanelWhiteBg = LayoutPlanPanelWhiteBgBinding.bind(inPanelWhiteBgView);
                                id = R.id.layoutRefinement;
                                FrameLayout layoutRefinement = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutRefinement);
                                if (layoutRefinement != null) {

                                    id = R.id.layoutRefinementContent;
                                    BLLinearLayout layoutRefinementContent = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.layoutRefinementContent);
                                    if (layoutRefinementContent != null) {

                                        id = R.id.layoutScene;
                                        FrameLayout layoutScene = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutScene);
                                        if (layoutScene != null) {

                                            id = R.id.layoutSceneContent;
                                            BLLinearLayout layoutSceneContent = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.layoutSceneContent);
                                            if (layoutSceneContent != null) {

                                                id = R.id.layoutWhiteBg;
                                                FrameLayout layoutWhiteBg = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutWhiteBg);
                                                if (layoutWhiteBg != null) {

                                                    id = R.id.layoutWhiteBgContent;
                                                    BLLinearLayout layoutWhiteBgContent = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.layoutWhiteBgContent);
                                                    if (layoutWhiteBgContent != null) {

                                                        id = R.id.llPlanTips;
                                                        BLLinearLayout llPlanTips = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.llPlanTips);
                                                        if (llPlanTips != null) {

                                                            id = R.id.tvPlanOutputBase;
                                                            TextView tvPlanOutputBase = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlanOutputBase);
                                                            if (tvPlanOutputBase != null) {

                                                                id = R.id.tvPlanOutputRefinement;
                                                                TextView tvPlanOutputRefinement = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlanOutputRefinement);
                                                                if (tvPlanOutputRefinement != null) {

                                                                    id = R.id.tvPlanOutputScene;
                                                                    TextView tvPlanOutputScene = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlanOutputScene);
                                                                    if (tvPlanOutputScene != null) {

                                                                        id = R.id.tvPlanOutputWhiteBg;
                                                                        TextView tvPlanOutputWhiteBg = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlanOutputWhiteBg);
                                                                        if (tvPlanOutputWhiteBg != null) {

                                                                            id = R.id.tvPlanPanelTitle;
                                                                            TextView tvPlanPanelTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlanPanelTitle);
                                                                            if (tvPlanPanelTitle != null) {
                                                                                id = R.id.tvPlanTipTitle;
                                                                                TextView tvPlanTipTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlanTipTitle);
                                                                                if (tvPlanTipTitle != null) {
                                                                                    // The root cast assumes the layout's top element is
                                                                                    // a `LinearLayout`; a tree with any other root type
                                                                                    // would fail here with `ClassCastException` even
                                                                                    // though all child lookups passed.
                                                                                    return new ActivityPlanBinding((LinearLayout) view, cbRefinement, cbScene, cbWhiteBg, flPlanContent, inPanelRefinement, inPanelScene, inPanelWhiteBg, layoutRefinement, layoutRefinementContent, layoutScene, layoutSceneContent, layoutWhiteBg, layoutWhiteBgContent, llPlanTips, tvPlanOutputBase, tvPlanOutputRefinement, tvPlanOutputScene, tvPlanOutputWhiteBg, tvPlanPanelTitle, tvPlanTipTitle);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. `getResourceName` turns the stored ID into its
        // full `package:type/entry` form, so a missing `cbScene` is reported as something like
        // `com.milaren.asp:id/cbScene`.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Creates a detached tree with no parent, so the root gets no layout parameters from a
     * container.
     */
    public static ActivityPlanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityPlanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with `attachToRoot` set to false even when attaching, so the parent can still
        // supply layout parameters while `bind` receives the layout's own root rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.activity_plan, viewGroup, false);
        // When `attachToParent` is true, `viewGroup` must be non-null, because `addView` is called
        // on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
