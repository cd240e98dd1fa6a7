/*
 * Supplies the splash view for a uni-app mini program container. It inflates the loading-GIF
 * layout, plays the GIF in a loop, and on close removes that view from the given parent.
 * getSplashView stores the view in a field for onCloseSplash to find, so it must run first.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalravik.merchant.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingSplashView implements IDCUniMPAppSplashView {
    /**
     * Holds the view from the latest getSplashView call, and each call replaces it.
     */
    View splashView;
    @Override
    public View getSplashView(Context context, String s, String s1, String s2) {
        splashView = LayoutInflater.from(context).inflate(R.layout.dialog_loading_gif, null);
        ImageView gifImageView = (GifImageView) splashView.findViewById(R.id.iv_dialog_loading_gif);
        //从drawable资源中得到gif动画
        try {
            GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.drawable.loading);
            //加载次数
            gifDrawable.setLoopCount(0);
            //开始动画
            gifImageView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        // A null parent is ignored, so nothing is removed.
        if (viewGroup != null) {
            viewGroup.removeView(splashView);
        }

    }
}
