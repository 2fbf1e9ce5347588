package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation/value plate of a colour picker: for the current hue, saturation grows from left to
 * right and brightness falls from top to bottom.
 */
public class ColorPlateView extends View {
    private final Paint paint = new Paint();
    private final float[] hsv = {0f, 1f, 1f};

    public ColorPlateView(Context context) {
        this(context, null);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setHue(float hue) {
        hsv[0] = hue;
        invalidate();
    }

    public float getHue() {
        return hsv[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Shader value = new LinearGradient(0f, 0f, 0f, height, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        int hueColor = Color.HSVToColor(hsv);
        Shader saturation = new LinearGradient(0f, 0f, width, 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0f, 0f, width, height, paint);
    }
}
