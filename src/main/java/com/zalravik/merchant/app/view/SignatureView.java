/*
 * Signature pad that records finger strokes into an off-screen bitmap. While a finger is down, the
 * stroke lives in path and is drawn live over the bitmap. On lift it is committed to bufferBitmap
 * through bufferCanvas and the path is reset. The buffer is created for the view's size in
 * onSizeChanged, so drawing and export need the view to be laid out first. touched tells callers
 * whether any movement happened since the last reset.
 */
package com.zalravik.merchant.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.LogUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.util.BmpEncoder;

import java.io.IOException;

/**
 * 签名画板
 */

public class SignatureView extends View {

    /**
     * Holds every finished stroke over the background colour. A size change replaces it with a new
     * buffer, which drops earlier strokes.
     */
    private Bitmap bufferBitmap;
    private Canvas bufferCanvas;
    private final Paint paint = new Paint();
    private final Path path = new Path();

    private float lastX;
    private float lastY;
    private int penWidth = 10;
    private int penColor = Color.BLACK;
    private int backColor = Color.TRANSPARENT;
    private boolean touched = false;

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by position in the R.styleable.SignatureView array: 1 is the pen colour,
        // 0 the background and 2 the pen width, with the same defaults as the fields.
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignatureView);
        //获取xml中配置的值
        penColor = typedArray.getColor(1, Color.BLACK);
        backColor = typedArray.getColor(0, Color.TRANSPARENT);
        penWidth = typedArray.getInt(2, 10);
        //回收
        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(penWidth);
        paint.setColor(penColor);
    }

    //重置画板
    public void clear() {
        if (bufferCanvas != null) {
            touched = false;
            // CLEAR first wipes the pixels to fully transparent, so a translucent background is
            // not blended over the old strokes.
            bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bufferCanvas.drawColor(backColor);
            invalidate();
        }
    }

    public String exportBase64(boolean matchScreenSize, int quality) throws IOException {
        Bitmap newBitmap = bufferBitmap;

        // 缩放到 128x64 的白底图片
        Bitmap outputImage = Bitmap.createBitmap(128, 64, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(outputImage);

        Rect mSrcRect = new Rect(0, 0, 128, 64);

        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(newBitmap, null, mSrcRect, null);
        newBitmap = outputImage;

        // Produces BMP bytes, then Base64 without padding and with newlines removed, giving one
        // unbroken line.
        String base64 = Base64.encodeToString(BmpEncoder.toBmpBytes(newBitmap), Base64.NO_PADDING).replace("\n", "");
        LogUtils.d("base64------>" + base64);
        return base64;
    }

    public Bitmap getBitmap() {
        // The cache bitmap is copied before the cache is disabled, because disabling may release
        // it. The copy is immutable, and null is returned when no cache was built.
        this.setDrawingCacheEnabled(true);//启用DrawingCache并创建位图

        this.buildDrawingCache();

        Bitmap cache = this.getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(cache.getConfig(), false);

        this.setDrawingCacheEnabled(false);

        return bitmap;
    }

    public boolean getTouched() {
        return touched;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bufferBitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
        bufferCanvas.drawColor(backColor);
        touched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //使parentview不再拦截TouchEvent事件
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                path.moveTo(lastX, lastY);
                // Returning true for the down event makes the view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                //touch成功
                touched = true;

                float currentX = event.getX();
                float currentY = event.getY();
                float dx = Math.abs(currentX - lastX);
                float dy = Math.abs(currentY - lastY);

                // Moves under 3 px on both axes are skipped and lastX/lastY stay put, so small
                // jitter accumulates until it crosses the threshold. Each segment curves through
                // the previous point and ends at the midpoint: going from (10,10) to (14,11) adds
                // quadTo((10,10),(12,10.5)), which smooths the joins.
                if (dx >= 3 || dy >= 3) {
                    float cX = (currentX + lastX) / 2;
                    float cY = (currentY + lastY) / 2;
                    //二阶贝塞尔曲线
                    path.quadTo(lastX, lastY, cX, cY);
                    lastX = currentX;
                    lastY = currentY;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                //把路径画到缓冲画布上
                bufferCanvas.drawPath(path, paint);
                // Resetting after the commit keeps onDraw from drawing the stroke a second time.
                path.reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    //背景颜色
    public void setBackColor(@ColorInt int backGround) {
        // Only clear and onSizeChanged read this value, so a new background shows after the next
        // clear or resize.
        backColor = backGround;
    }

    //画笔颜色
    public void setPenColor(@ColorInt int color) {
        penColor = color;
    }

    public void setPentWidth(int width) {
        penWidth = width;
    }
}
