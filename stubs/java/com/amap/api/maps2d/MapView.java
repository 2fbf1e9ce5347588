package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

/**
 * Stand-in for the map vendor's 2D map view (com.amap.api.maps2d.MapView), which is not served: a
 * plain view without map tiles that draws its AMap's markers where they fall around the camera centre
 * (Web Mercator at the camera's zoom), as coloured pins in their icon's hue. The lifecycle calls the
 * vendor asks for are accepted; only onDestroy has an effect (the markers are dropped).
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(242, 239, 233));
        double worldSize = 256.0 * Math.pow(2.0, map.zoom);
        double cx = mercatorX(map.target.longitude, worldSize);
        double cy = mercatorY(map.target.latitude, worldSize);
        float radius = 8.0F * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + mercatorX(p.longitude, worldSize) - cx);
            float y = (float) (getHeight() / 2.0 + mercatorY(p.latitude, worldSize) - cy);
            BitmapDescriptor icon = marker.getOptions().getIcon();
            if (icon != null && icon.getBitmap() != null) {
                canvas.drawBitmap(icon.getBitmap(), x - icon.getBitmap().getWidth() / 2.0F,
                        y - icon.getBitmap().getHeight(), null);
            } else {
                paint.setColor(Color.HSVToColor(new float[]{icon == null ? 0.0F : icon.getHue(), 0.85F, 0.9F}));
                canvas.drawCircle(x, y - radius, radius, paint);
                canvas.drawLine(x, y - radius, x, y, paint);
            }
        }
    }

    private static double mercatorX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double mercatorY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
