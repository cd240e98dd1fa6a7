/*
 * Builds a modal Dialog that shows a looping GIF from a drawable resource, through a small
 * builder. Builder2 holds the cancel flags, and build() inflates the layout, attaches the GIF and
 * applies the flags to a new LoadingDialog styled with MyDialogStyle.
 */
package com.zalravik.merchant.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalravik.merchant.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder2 {
        private final Context context;
        /**
         * Both flags start false, so unless changed the dialog can't be dismissed by the back key
         * or by a touch outside it.
         */
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;

        public Builder2(Context context) {
            this.context = context;
        }

        public LoadingDialog build() {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading_gif, null);
            // The cast needs the view with this id to be a GifImageView, or a ClassCastException
            // is thrown.
            ImageView gifImageView = (GifImageView) contentView.findViewById(R.id.iv_dialog_loading_gif);
            //从drawable资源中得到gif动画
            try {
                // If the resource can't be read, the IOException is printed and the dialog is
                // still built, only without the animation. A loop count of 0 makes the GIF repeat
                // without end.
                GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.drawable.loading);
                //加载次数
                gifDrawable.setLoopCount(0);
                //开始动画
                gifImageView.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
            loadingDialog.setContentView(contentView);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return loadingDialog;
        }

        public Builder2 setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Returns the same builder so calls can be chained before build().
            return Builder2.this;
        }

        public Builder2 setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            return Builder2.this;
        }

    }
}
