// Stand-in for Huawei Scan Kit's ScanUtil: decodes a Bitmap's pixels with ZXing core (1D codes such as CODE128, and QR).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Bitmap decoding through ZXing. */
public class ScanUtil {

    private static final int[][] FORMATS = {
            {HmsScan.QRCODE_SCAN_TYPE, BarcodeFormat.QR_CODE.ordinal()},
            {HmsScan.AZTEC_SCAN_TYPE, BarcodeFormat.AZTEC.ordinal()},
            {HmsScan.DATAMATRIX_SCAN_TYPE, BarcodeFormat.DATA_MATRIX.ordinal()},
            {HmsScan.PDF417_SCAN_TYPE, BarcodeFormat.PDF_417.ordinal()},
            {HmsScan.CODE39_SCAN_TYPE, BarcodeFormat.CODE_39.ordinal()},
            {HmsScan.CODE93_SCAN_TYPE, BarcodeFormat.CODE_93.ordinal()},
            {HmsScan.CODE128_SCAN_TYPE, BarcodeFormat.CODE_128.ordinal()},
            {HmsScan.EAN13_SCAN_TYPE, BarcodeFormat.EAN_13.ordinal()},
            {HmsScan.EAN8_SCAN_TYPE, BarcodeFormat.EAN_8.ordinal()},
            {HmsScan.ITF14_SCAN_TYPE, BarcodeFormat.ITF.ordinal()},
            {HmsScan.UPCCODE_A_SCAN_TYPE, BarcodeFormat.UPC_A.ordinal()},
            {HmsScan.UPCCODE_E_SCAN_TYPE, BarcodeFormat.UPC_E.ordinal()},
            {HmsScan.CODABAR_SCAN_TYPE, BarcodeFormat.CODABAR.ordinal()},
    };

    private ScanUtil() {
    }

    /**
     * Decodes the bitmap; returns the codes found (one at most here), or an empty array when
     * there is none or the bitmap is null.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        // Only options.mode is used here, and the context and photoMode are ignored. The kit uses
        // photoMode to decode a still picture differently from a camera frame.
        return decode(bitmap, options != null ? options.mode : HmsScan.ALL_SCAN_TYPE);
    }

    /** Decodes the bitmap for the kit's format mask; the codes found, or an empty array. */
    static HmsScan[] decode(Bitmap bitmap, int mode) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        HmsScan scan = decode(pixels, width, height, mode);
        return scan == null ? new HmsScan[0] : new HmsScan[]{scan};
    }

    /** Decodes ARGB pixels for the kit's format mask (0 = all formats); null when nothing is found. */
    static HmsScan decode(int[] pixels, int width, int height, int mode) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int[] pair : FORMATS) {
            if (mode == HmsScan.ALL_SCAN_TYPE || (mode & pair[0]) != 0) {
                formats.add(BarcodeFormat.values()[pair[1]]);
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e2) {
                return null;
            }
        } finally {
            reader.reset();
        }
        return new HmsScan(result.getText(), toScanType(result.getBarcodeFormat()));
    }

    private static int toScanType(BarcodeFormat format) {
        for (int[] pair : FORMATS) {
            if (pair[1] == format.ordinal()) {
                return pair[0];
            }
        }
        return HmsScan.ALL_SCAN_TYPE;
    }
}
