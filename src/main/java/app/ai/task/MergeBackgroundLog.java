/*
 * Formats the log line for the background-merge step of the white-background flow, giving the
 * colour string and the merged bitmap's size.
 */
package app.ai.task;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MergeBackgroundLog extends Lambda<Object> implements Function0<Object> {
    public final String color;
    public final Bitmap resultBitmap;

    public MergeBackgroundLog(Bitmap bitmap, String color) {
        super(0);
        this.color = color;
        this.resultBitmap = bitmap;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        // For example, color #FFFFFF and an 800 by 600 bitmap give runWhiteBgFlow merge_background
        // color=#FFFFFF result=800x600.
        return "runWhiteBgFlow merge_background color=" + this.color + " result=" + this.resultBitmap.getWidth() + "x" + this.resultBitmap.getHeight();
    }
}
