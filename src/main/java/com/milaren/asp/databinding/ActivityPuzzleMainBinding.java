/*
 * Gives typed, non-null access to the views of the activity_puzzle_main layout, whose root is a
 * LinearLayout. inflate builds the view tree without attaching it, adds it to the parent if asked
 * and passes it to bind. bind looks up each required view by id in a fixed order, then either
 * returns a binding that holds all of them or throws on the first one it cannot find. The
 * include_fail view is wrapped in its own LayoutLoadMoreFailBinding rather than stored as a plain
 * view. The constructor is private and only stores references, and bind calls it only after every
 * lookup has succeeded.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPuzzleMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final FrameLayout flPuzzleCancel;

    @NonNull
    public final FrameLayout flPuzzleContent;

    @NonNull
    public final FrameLayout flPuzzleSave;

    /**
     * A nested binding for the included layout, giving typed access to the views inside it rather
     * than only to its root.
     */
    @NonNull
    public final LayoutLoadMoreFailBinding includeFail;

    @NonNull
    public final LinearLayout llPuzzleFree;

    @NonNull
    public final LinearLayout llPuzzleFunction;

    @NonNull
    public final LinearLayout llPuzzleItem;

    @NonNull
    public final LinearLayout llPuzzleLayout;

    @NonNull
    public final LinearLayout llPuzzlePoster;

    @NonNull
    public final LinearLayout llPuzzleViewPager;

    @NonNull
    public final TabLayout tbPuzzleFreeTitle;

    @NonNull
    public final TabLayout tbPuzzleLayoutTitle;

    @NonNull
    public final TabLayout tbPuzzlePosterTitle;

    @NonNull
    public final ViewPager2 vpPuzzleFreeViewPager;

    @NonNull
    public final ViewPager2 vpPuzzleLayoutViewPager;

    @NonNull
    public final ViewPager2 vpPuzzlePosterViewPager;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private ActivityPuzzleMainBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flFragment, @NonNull FrameLayout flPuzzleCancel,
            @NonNull FrameLayout flPuzzleContent, @NonNull FrameLayout flPuzzleSave,
            @NonNull LayoutLoadMoreFailBinding includeFail, @NonNull LinearLayout llPuzzleFree,
            @NonNull LinearLayout llPuzzleFunction, @NonNull LinearLayout llPuzzleItem,
            @NonNull LinearLayout llPuzzleLayout, @NonNull LinearLayout llPuzzlePoster,
            @NonNull LinearLayout llPuzzleViewPager, @NonNull TabLayout tbPuzzleFreeTitle,
            @NonNull TabLayout tbPuzzleLayoutTitle, @NonNull TabLayout tbPuzzlePosterTitle,
            @NonNull ViewPager2 vpPuzzleFreeViewPager, @NonNull ViewPager2 vpPuzzleLayoutViewPager,
            @NonNull ViewPager2 vpPuzzlePosterViewPager) {
        this.rootView = rootView;
        this.flFragment = flFragment;
        this.flPuzzleCancel = flPuzzleCancel;
        this.flPuzzleContent = flPuzzleContent;
        this.flPuzzleSave = flPuzzleSave;
        this.includeFail = includeFail;
        this.llPuzzleFree = llPuzzleFree;
        this.llPuzzleFunction = llPuzzleFunction;
        this.llPuzzleItem = llPuzzleItem;
        this.llPuzzleLayout = llPuzzleLayout;
        this.llPuzzlePoster = llPuzzlePoster;
        this.llPuzzleViewPager = llPuzzleViewPager;
        this.tbPuzzleFreeTitle = tbPuzzleFreeTitle;
        this.tbPuzzleLayoutTitle = tbPuzzleLayoutTitle;
        this.tbPuzzlePosterTitle = tbPuzzlePosterTitle;
        this.vpPuzzleFreeViewPager = vpPuzzleFreeViewPager;
        this.vpPuzzleLayoutViewPager = vpPuzzleLayoutViewPager;
        this.vpPuzzlePosterViewPager = vpPuzzlePosterViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not applied; use the
        // three-argument form when the target parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are created for it. attachToRoot is
        // false, so the view is added only below, and only on request.
        View root = inflater.inflate(R.layout.activity_puzzle_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        // bind does the lookups, so a layout that lacks a required id throws even when called
        // through inflate.
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The block ends in a return, so control reaches the code after it only through a break,
        // with id holding the id that was not found.
        missingId: {
            id = R.id.fl_fragment;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none has the id.
            FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
            if (flFragment == null) {
                break missingId;
            }

            id = R.id.fl_puzzle_cancel;
            FrameLayout flPuzzleCancel = ViewBindings.findChildViewById(rootView, id);
            if (flPuzzleCancel == null) {
                break missingId;
            }

            id = R.id.fl_puzzle_content;
            FrameLayout flPuzzleContent = ViewBindings.findChildViewById(rootView, id);
            if (flPuzzleContent == null) {
                break missingId;
            }

            id = R.id.fl_puzzle_save;
            FrameLayout flPuzzleSave = ViewBindings.findChildViewById(rootView, id);
            if (flPuzzleSave == null) {
                break missingId;
            }

            // Looked up as a plain View because it is the root of an included layout;
            // LayoutLoadMoreFailBinding.bind then wraps it.
            id = R.id.include_fail;
            View includeFail = ViewBindings.findChildViewById(rootView, id);
            if (includeFail == null) {
                break missingId;
            }
            LayoutLoadMoreFailBinding binding_includeFail = LayoutLoadMoreFailBinding.bind(includeFail);

            id = R.id.ll_puzzle_free;
            LinearLayout llPuzzleFree = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzleFree == null) {
                break missingId;
            }

            id = R.id.ll_puzzle_function;
            LinearLayout llPuzzleFunction = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzleFunction == null) {
                break missingId;
            }

            id = R.id.ll_puzzle_item;
            LinearLayout llPuzzleItem = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzleItem == null) {
                break missingId;
            }

            id = R.id.ll_puzzle_layout;
            LinearLayout llPuzzleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzleLayout == null) {
                break missingId;
            }

            id = R.id.ll_puzzle_poster;
            LinearLayout llPuzzlePoster = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzlePoster == null) {
                break missingId;
            }

            id = R.id.ll_puzzle_view_pager;
            LinearLayout llPuzzleViewPager = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzleViewPager == null) {
                break missingId;
            }

            id = R.id.tb_puzzle_free_title;
            TabLayout tbPuzzleFreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbPuzzleFreeTitle == null) {
                break missingId;
            }

            id = R.id.tb_puzzle_layout_title;
            TabLayout tbPuzzleLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbPuzzleLayoutTitle == null) {
                break missingId;
            }

            id = R.id.tb_puzzle_poster_title;
            TabLayout tbPuzzlePosterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbPuzzlePosterTitle == null) {
                break missingId;
            }

            id = R.id.vp_puzzle_free_view_pager;
            ViewPager2 vpPuzzleFreeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPuzzleFreeViewPager == null) {
                break missingId;
            }

            id = R.id.vp_puzzle_layout_view_pager;
            ViewPager2 vpPuzzleLayoutViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPuzzleLayoutViewPager == null) {
                break missingId;
            }

            id = R.id.vp_puzzle_poster_view_pager;
            ViewPager2 vpPuzzlePosterViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPuzzlePosterViewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPuzzleMainBinding((LinearLayout) rootView, flFragment,
                    flPuzzleCancel, flPuzzleContent, flPuzzleSave, binding_includeFail, llPuzzleFree,
                    llPuzzleFunction, llPuzzleItem, llPuzzleLayout, llPuzzlePoster, llPuzzleViewPager,
                    tbPuzzleFreeTitle, tbPuzzleLayoutTitle, tbPuzzlePosterTitle, vpPuzzleFreeViewPager,
                    vpPuzzleLayoutViewPager, vpPuzzlePosterViewPager);
        }
        // getResourceName gives the full name, so the message reads like "Missing required view
        // with ID: com.milaren.asp:id/fl_fragment".
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, with the failing resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
