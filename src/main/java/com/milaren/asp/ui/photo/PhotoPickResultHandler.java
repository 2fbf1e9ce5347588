package com.milaren.asp.ui.photo;

import android.content.Intent;

import geo.c1_2;

/**
 * Handles the picker result and, on success with a usable path, decodes the picked image with its
 * type.
 */
public final class PhotoPickResultHandler extends kq.m_2 implements jq.l_2 {

    public final PhotoAdjustActivity activity;

    public PhotoPickResultHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object P(Object obj) {
        f.a_2 activityResult = (f.a_2) obj;
        // -1 is the success result code; cancelled or failed picks are ignored.
        if (activityResult.a == -1) {
            Intent intent = activityResult.b;
            String stringExtra = intent != null ? intent.getStringExtra("path") : null;
            String stringExtra2 = intent != null ? intent.getStringExtra("type") : null;
            // Null, empty or whitespace paths are dropped; the type may still be null.
            if ((stringExtra == null || sq.h_2.O0(stringExtra)) == false) {
                PhotoAdjustActivity photoAdjustActivity = this.activity;
                al.a_2.q0(c1_2.t(photoAdjustActivity), null, 0, new PhotoAdjustDecodeTask(photoAdjustActivity, stringExtra2, stringExtra, null), 3);
            }
        }
        return wp.n_2.a;
    }
}
