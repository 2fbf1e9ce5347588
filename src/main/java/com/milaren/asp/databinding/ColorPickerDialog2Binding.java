/*
 * Wraps the color_picker_dialog2 layout: twelve child views found by id plus the RelativeLayout
 * root. The root also serves as the container field. inflate creates the tree and calls bind. bind
 * performs the lookups one after another and aborts on the first absent id with a
 * NullPointerException carrying that id's resource name. The fields are final and set only through
 * the private constructor, so a returned instance never holds a missing view.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.ColorPlateView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ColorPickerDialog2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView colorArrow;

    @NonNull
    public final ColorPlateView colorPlate;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView hueCursor;

    @NonNull
    public final ImageView imgHue;

    @NonNull
    public final LinearLayout llAlpha;

    @NonNull
    public final LinearLayout llColorPlate;

    @NonNull
    public final ImageView plateCursor;

    @NonNull
    public final SeekBar seekAlpha;

    @NonNull
    public final TextView tvAlpha;

    @NonNull
    public final TextView tvColorS;

    @NonNull
    public final View viewNewColor;

    @NonNull
    public final View viewOldColor;

    /**
     * The first argument and container receive the same RelativeLayout from bind, so getRoot() and
     * container are one object.
     */
    private ColorPickerDialog2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView colorArrow, @NonNull ColorPlateView colorPlate,
            @NonNull RelativeLayout container, @NonNull ImageView hueCursor,
            @NonNull ImageView imgHue, @NonNull LinearLayout llAlpha,
            @NonNull LinearLayout llColorPlate, @NonNull ImageView plateCursor,
            @NonNull SeekBar seekAlpha, @NonNull TextView tvAlpha, @NonNull TextView tvColorS,
            @NonNull View viewNewColor, @NonNull View viewOldColor) {
        this.rootView = rootView;
        this.colorArrow = colorArrow;
        this.colorPlate = colorPlate;
        this.container = container;
        this.hueCursor = hueCursor;
        this.imgHue = imgHue;
        this.llAlpha = llAlpha;
        this.llColorPlate = llColorPlate;
        this.plateCursor = plateCursor;
        this.seekAlpha = seekAlpha;
        this.tvAlpha = tvAlpha;
        this.tvColorS = tvColorS;
        this.viewNewColor = viewNewColor;
        this.viewOldColor = viewOldColor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerDialog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attachToRoot is false. Attaching is done
        // by addView below, only when attachToParent is true. In that case a null parent causes a
        // NullPointerException.
        View root = inflater.inflate(R.layout.color_picker_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerDialog2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // Every failed lookup jumps to the code after this block, where id still names the view
        // that was absent.
        missingId: {
            id = R.id.color_arrow;
            ImageView colorArrow = ViewBindings.findChildViewById(rootView, id);
            if (colorArrow == null) {
                break missingId;
            }

            id = R.id.color_plate;
            // The lookup result is cast to the declared type at this assignment. If the view with
            // color_plate is not a ColorPlateView, a ClassCastException is thrown instead of the
            // missing-id error.
            ColorPlateView colorPlate = ViewBindings.findChildViewById(rootView, id);
            if (colorPlate == null) {
                break missingId;
            }

            // The container is the root itself, not a looked-up child. This cast runs after only
            // two lookups, so a root that is not a RelativeLayout fails here, before hue_cursor
            // and the later ids are checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.hue_cursor;
            ImageView hueCursor = ViewBindings.findChildViewById(rootView, id);
            if (hueCursor == null) {
                break missingId;
            }

            id = R.id.img_hue;
            ImageView imgHue = ViewBindings.findChildViewById(rootView, id);
            if (imgHue == null) {
                break missingId;
            }

            id = R.id.ll_alpha;
            LinearLayout llAlpha = ViewBindings.findChildViewById(rootView, id);
            if (llAlpha == null) {
                break missingId;
            }

            id = R.id.ll_color_plate;
            LinearLayout llColorPlate = ViewBindings.findChildViewById(rootView, id);
            if (llColorPlate == null) {
                break missingId;
            }

            id = R.id.plate_cursor;
            ImageView plateCursor = ViewBindings.findChildViewById(rootView, id);
            if (plateCursor == null) {
                break missingId;
            }

            id = R.id.seek_alpha;
            SeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
            if (seekAlpha == null) {
                break missingId;
            }

            id = R.id.tv_alpha;
            TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
            if (tvAlpha == null) {
                break missingId;
            }

            id = R.id.tv_color_s;
            TextView tvColorS = ViewBindings.findChildViewById(rootView, id);
            if (tvColorS == null) {
                break missingId;
            }

            id = R.id.view_new_color;
            View viewNewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewNewColor == null) {
                break missingId;
            }

            id = R.id.view_old_color;
            View viewOldColor = ViewBindings.findChildViewById(rootView, id);
            if (viewOldColor == null) {
                break missingId;
            }

            // The root is cast again for the constructor's first argument. It is the same object
            // already held as container.
            return new ColorPickerDialog2Binding((RelativeLayout) rootView, colorArrow, colorPlate,
                    container, hueCursor, imgHue, llAlpha, llColorPlate, plateCursor, seekAlpha,
                    tvAlpha, tvColorS, viewNewColor, viewOldColor);
        }
        // Resolves the numeric id back to its name, in the package:type/entry form, so the message
        // identifies the exact view. For example, with hue_cursor and tv_alpha both absent, only
        // hue_cursor is reported, because it comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
