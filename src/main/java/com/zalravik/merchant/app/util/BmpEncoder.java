/*
 * Encodes an Android Bitmap as an uncompressed 24-bit BMP byte array. The array holds a 14-byte
 * file header and a 40-byte info header (54 bytes in all), then the pixel rows written bottom-up
 * in blue, green, red order, each row padded to a multiple of 4 bytes. The helper methods write
 * ints and shorts little-endian, as every header field needs. A null bitmap gives an empty array.
 */
package com.zalravik.merchant.app.util;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

// 这个类的作用是将给定的Bitmap编码为一个字节型数组
public class BmpEncoder {
    public static byte[] toBmpBytes(Bitmap bmp) throws IOException {
        System.currentTimeMillis();

        if (bmp == null) return new byte[0];

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int size = width * height; // 像素数量
        int bmpRemainder = 0;
        byte[] rgbPadding = null;
        // Each pixel takes 3 bytes, so a row needs padding when its byte count is not a multiple
        // of 4. Example: width 5 gives 15 bytes, 15 % 4 = 3, so 1 padding byte; width 4 gives 12
        // bytes and no padding.
        if (width * 3 % 4 > 0) {
            bmpRemainder = 4 - width * 3 % 4;
            rgbPadding = new byte[bmpRemainder];
            for (int i = 0; i < rgbPadding.length; i++) {
                rgbPadding[i] = (byte) 0xff;
            }
        }

        int[] pixels = new int[size];//像素数组
        // The file size is the 54 header bytes plus the padded row length times the height.
        // Example: width 5, height 2 gives 54 + 16 * 2 = 86.
        int bfSize = 54 + (width * 3 + (rgbPadding == null ? 0 : rgbPadding.length)) * height;
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = ByteBuffer.allocate(bfSize);

        //==Bitmap文件头
        //bfType;
        buffer.put((byte) 'B');
        buffer.put((byte) 'M');
        //long bfSize;
        buffer.put(intToLeBytes(bfSize));
        //bfReserved1;
        buffer.put(shortToLeBytes((short) 0));
        //bfReserved2;
        buffer.put(shortToLeBytes((short) 0));
        //bfOffBits;
        buffer.put(intToLeBytes(54));

        //==bitmap infoheader
        //biSize;
        buffer.put(intToLeBytes(40));
        //biWidth;
        buffer.put(intToLeBytes(width + ((rgbPadding != null && rgbPadding.length == 3) ? 1 : 0)));
        //biHeight;
        buffer.put(intToLeBytes(height));
        //biPlanes;
        buffer.put(shortToLeBytes((short) 1));
        //biBitCount
        buffer.put(shortToLeBytes((short) 24));
        //biCompression;
        buffer.put(intToLeBytes(0));
        //biSizeImage;
        buffer.put(intToLeBytes(bfSize - 54));
        //biXPelsPerMeter;
        buffer.put(intToLeBytes(0));
        //biYPelsPerMeter;
        buffer.put(intToLeBytes(0));
        //biClrUsed;
        buffer.put(intToLeBytes(0));
        //biClrImportant;
        buffer.put(intToLeBytes(0));

        //从最后一行开始写入，每一行为4 byte 的倍数，如果不足，需要补齐
        for (int i = size, row = (height - 1) * width; height > 0; row -= width) {
            for (int j = row; j < i; j++) {
                // Only the low three bytes of each ARGB pixel are written, blue first, so alpha is
                // dropped.
                buffer.put((byte) (pixels[j] & 0x000000ff));
                buffer.put((byte) ((pixels[j] & 0x0000ff00) >> 8));
                buffer.put((byte) ((pixels[j] & 0x00ff0000) >> (4 * 4)));
            }

            if (rgbPadding != null) {
                buffer.put(rgbPadding);
            }
            i = row;
            height--;
        }
        return buffer.array();
    }

    private static byte[] intToLeBytes(int i) throws IOException {
        byte[] b = new byte[4];
        b[0] = (byte) (i & 0x000000ff);
        b[1] = (byte) ((i & 0x0000ff00) >> 8);
        b[2] = (byte) ((i & 0x00ff0000) >> (4 * 4));
        // The cast to byte keeps only the low 8 bits, so the sign extension of the arithmetic
        // shift does not change the result.
        b[3] = (byte) ((i & 0xff000000) >> (6 * 4));
        return b;
    }

    private static byte[] shortToLeBytes(short s) throws IOException {
        byte[] b = new byte[2];
        b[0] = (byte) (s & 0x000000ff);
        b[1] = (byte) ((s & 0x0000ff00) >> 8);
        return b;
    }

}
