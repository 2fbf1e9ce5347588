/*
 * Draws an overlay for the items in drawBeans. setDrawBean leaves exactly one item in the list,
 * starts a 200 ms scale-down animation on it and hands redraw and clear callbacks to a Handler the
 * item creates. onDraw picks a drawing routine from each item's type. The bracket-frame routine
 * reads the shared bounds and size fields, and the animation updates those fields on every frame.
 * Pinch gestures do not change the view; their scale events are only forwarded to an optional
 * ScaleListener.
 */
package com.milaren.asp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.milaren.asp.R;
import java.util.ArrayList;
import java.util.List;

public class MyDrawView extends View {

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }
    /**
     * Optional; each forwarding callback checks it for null first.
     */
    public ScaleListener scaleListener;
    public interface ScaleListener {
        void onScale2(float factor);
        void onScaleBegin2();
        void onScaleEnd2();
    }

    public final ScaleGestureDetector scaleDetector;


    public Paint paint ;
    public final ArrayList<GraphicItem> drawBeans = new ArrayList<>();

    //用于缩放动画
    public ValueAnimator animator= ValueAnimator.ofFloat(1.05f,1.0f);

    //主图
    public Rect bounds = null;
    /**
     * Half the width of the gap left in the middle of each side of the bracket frame. It follows
     * the item's scale during the animation.
     */
    public float size = 0;
    /**
     * Field initializers run after the View constructor's super call, so getResources() is already
     * usable here.
     */
    public final Bitmap mainBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_photo_focus);
    //副图
    public Bitmap viceBitmap = null;



    public final void clearDrawBeans() {
        drawBeans.clear();
        // Redraws so the cleared list shows at once; onDraw returns early on an empty list.
        invalidate();
    }

    public int getDrawBeanCount() {
        return drawBeans.size();
    }

    public List<GraphicItem> getDrawBeanList() {
        // Returns the live list, so changes made through it show on the next draw.
        return drawBeans;
    }


    /**
     * Handler from the current item's createHandler. It is kept so the next setDrawBean can drop
     * its pending message 1.
     */
    public Handler handler;

    public MyDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector.OnScaleGestureListener osgl = new ScaleGestureDetector.OnScaleGestureListener(){
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleListener!=null)
                    scaleListener.onScale2(detector.getScaleFactor());
                // Returning false leaves the event unconsumed, so getScaleFactor keeps measuring
                // from the last consumed point, here the start of the gesture, rather than from
                // the previous event.
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (scaleListener!=null)
                    scaleListener.onScaleBegin2();
                // Returning true lets the detector keep reporting this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scaleListener!=null)
                    scaleListener.onScaleEnd2();

            }
        };

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.WHITE);

        scaleDetector = new ScaleGestureDetector(context, osgl );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBeans==null||drawBeans.size()<1)
            return;
        for (GraphicItem bean : drawBeans) {
            // applyPaint may set up or replace the shared paint for each item, and the result is
            // kept for the items that follow.
            paint = bean.applyPaint(paint);
            // 按类型的序号选择绘制方式
            switch (bean.getType().ordinal()){
                case 2:
                    Path path = bean.getPath();
                    canvas.drawPath(path,paint);
                    break;

                // Needs bounds to be set, which setDrawBean does. With left 0, right 100 and size
                // 20, the top edge is drawn from 0 to 30 and from 70 to 100, leaving a 40 px gap
                // around centerX 50.
                case 4:
                    //绘制8条线组成高亮框
                    canvas.drawLine(this.bounds.left, this.bounds.top, this.bounds.centerX() -size, this.bounds.top, paint ); // 左上角的横线
                    canvas.drawLine(this.bounds.left, this.bounds.top, this.bounds.left, this.bounds.centerY() -size, paint ); // 左上角的竖线

                    canvas.drawLine(this.bounds.centerX() +size, this.bounds.top, this.bounds.right, this.bounds.top, paint ); // 右上角的横线
                    canvas.drawLine(this.bounds.right, this.bounds.top, this.bounds.right, this.bounds.centerY() -size, paint ); // 右上角的竖线

                    canvas.drawLine(this.bounds.left, this.bounds.bottom, this.bounds.centerX() -size, this.bounds.bottom, paint ); // 左下角的横线
                    canvas.drawLine(this.bounds.left, this.bounds.centerY() +size, this.bounds.left, this.bounds.bottom, paint ); // 左下角的竖线

                    canvas.drawLine(this.bounds.centerX() +size, this.bounds.bottom, this.bounds.right, this.bounds.bottom, paint ); // 右下角的横线
                    canvas.drawLine(this.bounds.right, this.bounds.centerY() +size, this.bounds.right, this.bounds.bottom, paint ); // 右下角的竖线
                    break;
                // Both types draw the main bitmap through the item's matrix. An item with non-null
                // bounds also draws the second bitmap through the same matrix.
                case 1:
                case 3:
                    Matrix matrix = bean.getMatrix();
                    Paint bitmapPaint = new Paint();
                    canvas.drawBitmap(mainBitmap,matrix,bitmapPaint);

                    if (bean.getBounds()!=null){
                        if (viceBitmap==null){
                            viceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.diy_design_guanbi);
                        }
                        canvas.drawBitmap(viceBitmap,bean.getMatrix(),new Paint());
                    }
                    break;

            }
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // The detector sees every event first, then normal View handling decides the return value.
        scaleDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    public void setDrawBean(GraphicItem bean) {
        paint.setColor(Color.WHITE);
        drawBeans.clear();
        drawBeans.add(bean);
        // Cancelling the animator and dropping its listeners stops a running animation from
        // writing the previous item's matrix, bounds and size.
        animator.cancel();
        animator.removeAllUpdateListeners();
        size = bean.getScale();
        bounds = bean.getHitRect();
        // A bitmap item gets a fresh 1.3 to 1.0 animator with a reset matrix. Other items reuse
        // the current animator: the initial 1.05 to 1.0 one, or the 1.3 one if a bitmap item came
        // earlier.
        if (bean.getType() == GraphicItem.GraphicType.Bitmap){

            bean.getMatrix().reset();
            animator =  ValueAnimator.ofFloat(1.3f,1.0f);
        }

        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float scale = (float) animation.getAnimatedValue();
                float[] values = new float[9];
                GraphicItem gi = bean;
                gi.getMatrix().getValues(values);  // 获取Matrix中的数值
                // The matrix is rebuilt from scratch each frame, scaled first and then moved so
                // the unscaled bitmap would be centred on the item's point.
                gi.getMatrix().reset();
                gi.getMatrix().postScale(scale,scale);  // 设置缩放比例
                gi.getMatrix().postTranslate(gi.getX()  - mainBitmap.getWidth()/2,gi.getY() - mainBitmap.getHeight()/2);

                // Top and left shrink by the scale while right and bottom grow, so the frame
                // widens on both sides: at scale 1.3 a hit rect from 100 to 200 becomes 76 to 260.
                bounds.top = (int) (gi.getHitRect().top/scale);
                bounds.left= (int) (gi.getHitRect().left/scale);

                bounds.right= (int) (gi.getHitRect().right*scale);
                bounds.bottom= (int) (gi.getHitRect().bottom*scale);


                if (gi !=null)
                    size =  scale*gi.getScale();
                invalidate();
            }
        });
        animator.start();

        if (handler!=null){
            // Drops the pending message 1 on the previous item's handler before that handler is
            // replaced.
            handler.removeMessages(1);
        }



        invalidate();
        // onShow redraws and onHide empties the list, so the item's handler controls how long the
        // overlay stays.
        handler = bean.createHandler(new GraphicItem.GraphicItemListener() {
            @Override
            public void onShow() {
                invalidate();
            }

            @Override
            public void onHide() {
                clearDrawBeans();
            }
        });
        handler.sendEmptyMessage(0);
    }

}
