/*
 * compressToFile drives the work, and compressToBitmap produces the picture it writes.
 * compressToBitmap first reads only the picture's size and picks an inSampleSize. It then decodes
 * at that reduced size and applies one matrix that both scales to the exact target and rotates by
 * the EXIF tag. All settings are copied from the Builder at build time, so one instance can be
 * reused for many files. Read, decode and write failures lead to null or to the original file
 * rather than to an exception.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a photo before it is sent: scales it down to fit a maximum width and height (keeping
 * its proportions), turns it upright by its EXIF orientation, and writes it again at the chosen
 * quality. Built like the Compressor library's 1.x API:
 * {@code new ImageCompressor.Builder(context).setQuality(90).setMaxWidth(1080f)
 * .setMaxHeight(1920f).build().compressToFile(file)}.
 */
public class ImageCompressor {

    /**
     * Maximum size in pixels. The ratio is capped at 1, so smaller pictures are never enlarged.
     */
    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;
    private final String destinationDirectoryPath;

    private ImageCompressor(Builder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.quality = builder.quality;
        this.compressFormat = builder.compressFormat;
        this.destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    /**
     * Writes the compressed copy of {@code imageFile} into the destination folder (by default
     * {@code <cache>/images}) under the same name and returns it. When the file is not a readable
     * picture, or the copy cannot be written, the original file is returned.
     */
    public File compressToFile(File imageFile) {
        Bitmap bitmap = compressToBitmap(imageFile);
        if (bitmap == null) {
            return imageFile;
        }
        File dir = new File(destinationDirectoryPath);
        // An existing folder is used as it is. When the folder cannot be created, the original
        // file is returned.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return imageFile;
        }
        File out = new File(dir, imageFile.getName());
        // Keeps the output from overwriting the source when the source already sits in the
        // destination folder. Example: <cache>/images/a.jpg is written as
        // <cache>/images/compressed_a.jpg.
        if (out.getAbsolutePath().equals(imageFile.getAbsolutePath())) {
            out = new File(dir, "compressed_" + imageFile.getName());
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(compressFormat, quality, stream)) {
                throw new IOException("cannot encode " + imageFile);
            }
        } catch (IOException e) {
            // Removes a half-written output so that it cannot be taken for a result.
            out.delete();
            return imageFile;
        } finally {
            // The bitmap belongs to this call only, so it is recycled whether or not writing
            // succeeded.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * The picture scaled to fit the maximum size and turned upright, or null when the file is
     * not a readable picture.
     */
    public Bitmap compressToBitmap(File imageFile) {
        if (imageFile == null || !imageFile.isFile()) {
            return null;
        }
        String path = imageFile.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixels
        // are decoded.
        decode(imageFile, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        // A file that is not a picture, or that cannot be opened, leaves no positive size here.
        if (width <= 0 || height <= 0) {
            return null;
        }

        // Largest power-of-two reduction that still leaves the picture at least as big as the
        // target, then an exact scale below.
        float ratio = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        // Catches a ratio that is zero, negative or NaN, such as one from a maximum set to 0. In
        // that case the picture keeps its size.
        if (!(ratio > 0f)) {
            ratio = 1f;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example with the defaults 612 x 816 and a 4000 x 3000 picture: ratio = min(0.153, 0.272)
        // = 0.153, so the target is 612 x 459. Halving gives widths 2000, then 1000, then 500, and
        // 500 < 612 stops the loop at inSampleSize 4 (1000 x 750).
        while (width / (options.inSampleSize * 2) >= width * ratio
                && height / (options.inSampleSize * 2) >= height * ratio) {
            options.inSampleSize *= 2;
        }
        // inSampleSize is already a power of two here, so the decoded size is about width /
        // inSampleSize.
        Bitmap decoded = decode(imageFile, options);
        if (decoded == null) {
            return null;
        }

        // Rounded, and kept at least 1 because createBitmap needs a positive size. Example: a 5000
        // x 2 strip at ratio 0.1224 would otherwise get a height of 0.
        int targetWidth = Math.max(1, Math.round(width * ratio));
        int targetHeight = Math.max(1, Math.round(height * ratio));
        Matrix matrix = new Matrix();
        // Scales from the size actually decoded, not the size expected, so rounding in the decoder
        // cannot change the final size. Example: 1000 x 750 to 612 x 459 scales by 0.612 in both
        // directions.
        matrix.postScale((float) targetWidth / decoded.getWidth(), (float) targetHeight / decoded.getHeight());
        int rotation = exifRotation(path);
        if (rotation != 0) {
            // Scaling comes first and rotation second, so the target size applies to the stored,
            // unrotated picture. A rotation of 90 or 270 swaps the result's width and height.
            matrix.postRotate(rotation);
        }
        // When neither scale nor rotation changes anything, the decoded bitmap itself is returned
        // and no copy is made.
        if (matrix.isIdentity()) {
            return decoded;
        }
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        // createBitmap can return its source unchanged, and recycling the source then would
        // destroy the result.
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static int exifRotation(String path) {
        try {
            // A missing tag counts as normal. Flipped orientations also fall to the default, so
            // they are not rotated.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // Any failure while reading the EXIF data leaves the picture unrotated.
            return 0;
        }
    }

    /**
     * Settings of an {@link ImageCompressor}. Defaults: at most 612 x 816, quality 80, JPEG, into
     * {@code <cache>/images}.
     */
    public static class Builder {
        private float maxWidth = 612f;
        private float maxHeight = 816f;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            // The Context is needed only for this default folder, which
            // setDestinationDirectoryPath replaces.
            destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /**
         * No range check is made here. Bitmap.compress takes 0 to 100 and ignores the value for
         * PNG.
         */
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        /**
         * No value is checked. The builder's current values are copied into final fields, so
         * setter calls made afterwards do not change a compressor that is already built.
         */
        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
