// Stand-in for Huawei Scan Kit's RemoteView: a plain view with no camera; a frame handed to takeFrame is decoded with ZXing (as ScanUtil does) and found codes go to the result callback.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stands where the camera preview would be. The light is reported available when the device
 * declares a flash.
 */
public class RemoteView extends FrameLayout {

    private OnLightVisibleCallBack lightVisibleCallBack;
    private OnResultCallback resultCallback;
    private int format = HmsScan.ALL_SCAN_TYPE;
    private boolean lightOn;

    public RemoteView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RemoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Stands where the camera hands over a preview frame: the codes of the view's formats found
     * in it go to the result callback; a frame with no code calls nothing.
     */
    public void takeFrame(Bitmap frame) {
        HmsScan[] found = ScanUtil.decode(frame, format);
        if (found.length > 0 && resultCallback != null) {
            resultCallback.onResult(found);
        }
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callBack) {
        this.lightVisibleCallBack = callBack;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (lightVisibleCallBack != null) {
            boolean hasFlash = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            lightVisibleCallBack.onVisibleChanged(hasFlash);
        }
    }

    /**
     * In the kit, onStart, onResume, onPause, onStop and onDestroy drive the camera preview. Here
     * the first four do nothing, because this view has no camera.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        lightVisibleCallBack = null;
        resultCallback = null;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /**
     * Only flips the flag in this stub, whereas the kit's switchLight turns the camera flashlight
     * on or off.
     */
    public void switchLight() {
        lightOn = !lightOn;
    }

    /** Builder of the view. */
    public static class Builder {
        private Activity activity;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The rectangle is ignored in this stub, so the whole frame is decoded. The kit limits
         * scanning to this box.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            this.format = format;
            for (int more : moreFormats) {
                this.format |= more;
            }
            return this;
        }

        public RemoteView build() {
            RemoteView view = new RemoteView(activity);
            view.format = format;
            return view;
        }
    }
}
