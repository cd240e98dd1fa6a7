/*
 * Static helpers that turn a Bitmap into a JPEG Base64 string and back, build a request URL
 * carrying a timestamp and a signature, and render a ScrollView's whole content into a Bitmap. The
 * methods share no state and can be called in any order.
 */
package com.zalravik.merchant.app.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import config.ApiConfig;
import navigation.PasswordUtils;

public class BitmapUtils {
    //    将bitMap转换为base64格式
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        // Stays null when bitmap is null or compression throws, so callers must be ready for a
        // null result.
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);   //以80的质量压缩为JPEG，把压缩后的数据存放到baos中
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // NO_WRAP keeps the Base64 text on one line with no line breaks, so it can be sent
                // as a single string value.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    //将base64转换为bitMap
    public static Bitmap decodeBase64ToBitmap(String imgBase64){
        Bitmap bitmap = null;
        try {
            // A malformed string makes Base64.decode throw IllegalArgumentException, which is
            // caught below, and bytes that are not an image make decodeByteArray return null, so
            // both failures give null.
            byte[] imgBytes = Base64.decode(imgBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imgBytes, 0 , imgBytes.length);
        }catch (Exception e){
            bitmap = null;
        }
        return bitmap;

    }
    public static String buildSignedUrl(String url) {
        // An empty path gives back an empty string instead of a URL.
        if (url.equals("")) {
            return "";
        }
        // The same millisecond timestamp goes into both the signed text and the query string, so
        // the two always match.
        String timestamp = String.valueOf(System.currentTimeMillis());

        // The signature is encrypt applied to the query text, then encrypt again on that result
        // with the literal suffix appended, so the query built below must stay identical to the
        // signed text.
        String sgin = PasswordUtils.encrypt(PasswordUtils.encrypt("timestamp=" + timestamp + "&clientFlag=android") + "SIGN_SALT");

        return ApiConfig.BASE_URL + url + "?timestamp=" + timestamp + "&clientFlag=android&sign=" + sgin;
    }


    public static Bitmap captureScrollView(ScrollView scrollView) {
        // The height is the sum of the children's measured heights, so the bitmap covers the full
        // scrollable content and not only the visible part. The view must already be measured and
        // laid out, because createBitmap throws on a zero width or height.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getMeasuredHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
