// Stand-in for Huawei Scan Kit's RemoteView: a plain view with no camera; frames handed to it are decoded with ZXing and reported while it is resumed.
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
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Stands where the camera preview would be. {@link #onFrame(Bitmap)} gives it a camera frame:
 * while resumed, a code of the configured format found in it goes to the result callback. The
 * light is reported available when the device declares a flash.
 */
public class RemoteView extends FrameLayout {

    private int format = HmsScan.ALL_SCAN_TYPE;
    private Rect boundingBox;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallBack;
    private boolean resumed;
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

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callBack) {
        this.lightVisibleCallBack = callBack;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (lightVisibleCallBack != null) {
            boolean hasFlash = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            lightVisibleCallBack.onVisibleChanged(hasFlash);
        }
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        resultCallback = null;
        lightVisibleCallBack = null;
    }

    public void pauseContinuouslyScan() {
        resumed = false;
    }

    public void resumeContinuouslyScan() {
        resumed = true;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** A camera frame: decodes it (inside the bounding box when set) and reports a code found. */
    public boolean onFrame(Bitmap frame) {
        if (!resumed || frame == null || resultCallback == null) {
            return false;
        }
        Bitmap area = frame;
        if (boundingBox != null && !boundingBox.isEmpty()) {
            Rect r = new Rect(boundingBox);
            if (r.intersect(0, 0, frame.getWidth(), frame.getHeight())) {
                area = Bitmap.createBitmap(frame, r.left, r.top, r.width(), r.height());
            }
        }
        HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), area,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(format).create());
        if (result.length == 0) {
            return false;
        }
        resultCallback.onResult(result);
        return true;
    }

    /** Builder of the view. */
    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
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
            view.boundingBox = boundingBox;
            return view;
        }
    }
}
