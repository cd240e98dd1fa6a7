// Stand-in for android-gif-drawable's GifDrawable: decodes the GIF resource (first frame) and counts its loops.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * A drawable made from a GIF resource. It draws the first frame; the loop count (0 = forever)
 * and the running state are kept as the library keeps them.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int loopCount;
    private boolean running;

    /** Reads the resource; an unreadable or undecodable one throws IOException. */
    public GifDrawable(Resources res, int id) throws IOException {
        // Only the first frame is decoded, and a missing resource becomes IOException, whereas the
        // library's constructor lets Resources.NotFoundException through.
        try (InputStream in = res.openRawResource(id)) {
            frame = BitmapFactory.decodeStream(in);
        } catch (Resources.NotFoundException e) {
            throw new IOException("GIF resource not found: " + id, e);
        }
        if (frame == null) {
            throw new IOException("Resource is not a decodable image: " + id);
        }
    }

    /** How many times the animation plays (0 = forever). */
    public void setLoopCount(int loopCount) {
        if (loopCount < 0 || loopCount > 0xFFFF) {
            throw new IllegalArgumentException("Loop count of range <0, 65535>");
        }
        this.loopCount = loopCount;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // This only sets the flag and frames never advance, unlike the library, whose start()
        // plays the animation.
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
