/*
 * Draws the map scale bar: a text label above a horizontal line with short end ticks, placed from
 * the watermark view's anchor point. Nothing is drawn unless the map's scale controls are enabled
 * and both text and scaleWidth have been set on the public fields. The bar width is capped at a
 * fifth of the map width. Both paints are built once in the constructor and sized by screen
 * density.
 */
package app.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import common.ViewBindings;

public final class ScaleBarView extends View {

	public final MapDelegateImpl mapView;
	public Paint linePaint;
	public Paint textPaint;
	public Rect textBounds;
	public String text = "";
	public int scaleWidth = 0;

	@Override
	public final void onDraw(Canvas canvas) {
		if (!this.mapView.uiSettings.scaleControlsEnabled) {
			return;
		}

		if (this.text.equals("")) {
			return;
		}
		int scaleWidth = this.scaleWidth;
		if (scaleWidth == 0) {
			return;
		}

		// the bar never takes more than a fifth of the map width
		try {
			if (scaleWidth > this.mapView.getWidth() / 5) {
				scaleWidth = this.mapView.getWidth() / 5;
			}
		} catch (Exception e) {
			ByteWriter.recordException("ScaleView", "onDraw", e);
		}


		WaterMarkerView watermarkerView = this.mapView.waterMarkerView;
		Point markerPoint = new Point(watermarkerView.anchorX, watermarkerView.anchorY - 2);
		Paint paint = this.textPaint;
		String str = this.text;
		paint.getTextBounds(str, 0, str.length(), this.textBounds);
		int textX;
		// If the bar would end within 10 px of the right edge, the label is centred over a bar
		// that ends 10 px from the edge. For example, a map width of 1080, a bar of 200 and text
		// 80 wide give textX = 1070 - 140 = 930. Otherwise the bar starts at the watermark's x and
		// the label is centred over it.
		if (markerPoint.x + scaleWidth > this.mapView.getWidth() - 10) {
			textX = this.mapView.getWidth() - 10 - (this.textBounds.width() + scaleWidth) / 2;
		} else {
			textX = markerPoint.x + (scaleWidth - this.textBounds.width()) / 2;
		}

		int textY = markerPoint.y - this.textBounds.height() + 5;
		canvas.drawText(this.text, textX, textY, this.textPaint);

		// Undoes the centring offset to find the bar's left end. In the example above this gives
		// 930 - 60 = 870, and the bar ends at 1070.
		int startX = textX - (scaleWidth - this.textBounds.width()) / 2;
		// This works out to markerPoint.y, two pixels above the watermark anchor, because the text
		// height and the 5 px cancel out.
		int y = textY + this.textBounds.height() - 5;

		// Each end tick spans 2 px above and below the bar line.
		float leftY = y - 2;
		float leftBottomY = y + 2;
		canvas.drawLine(startX, leftY, startX, leftBottomY, this.linePaint);

		float lineY = y;
		float endX = startX + scaleWidth;
		canvas.drawLine(startX, lineY, endX, lineY, this.linePaint);

		float rightY = y - 2;
		float rightBottomY = y + 2;
		canvas.drawLine(endX, rightY, endX, rightBottomY, this.linePaint);
	}

	public ScaleBarView(Context context, MapDelegateImpl mapDelegate) {
		super(context);
		this.mapView = mapDelegate;
		this.linePaint = new Paint();
		this.textBounds = new Rect();
		this.linePaint.setAntiAlias(true);
		this.linePaint.setColor(-16777216);
		this.linePaint.setStrokeWidth(2.0F * ViewBindings.density);
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setColor(-16777216);
		this.textPaint.setTextSize(20.0F * ViewBindings.density);
	}
}
