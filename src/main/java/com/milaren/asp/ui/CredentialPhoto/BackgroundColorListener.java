/*
 * Connects the color picker dialog to the background of the credential image on
 * CredentialMakingActivity. Every color change repaints the background at once as a preview.
 * Confirming stores the color string in the activity's title field, and cancelling repaints with
 * that stored value, so title holds the last confirmed color.
 */
package com.milaren.asp.ui.CredentialPhoto;

import android.graphics.Color;

import com.milaren.asp.databinding.ActivityCredentialMakingBinding;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.ColorPickerDialog;

public final class BackgroundColorListener implements ColorPickerDialog.ColorPickerListener {
    public final CredentialMakingActivity activity;

    @Override
    public final void onColorChanged(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        ((ActivityCredentialMakingBinding) this.activity.getBinding()).ivCredential.setImgBackGround(Color.parseColor(myColor));
    }

    @Override
    public final void onColorConfirmed(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        ((ActivityCredentialMakingBinding) this.activity.getBinding()).ivCredential.setImgBackGround(Color.parseColor(myColor));
        // This is the value onColorCancelled reverts to.
        this.activity.title = myColor;
    }

    @Override
    public final void onColorCancelled() {
        ((ActivityCredentialMakingBinding) this.activity.getBinding()).ivCredential.setImgBackGround(Color.parseColor(this.activity.title));
    }

    public BackgroundColorListener(CredentialMakingActivity activity) {
        this.activity = activity;
    }
}
