// Stand-in for AndroidUtilCode's FileUtils: the MD5 of a file as hex.
package com.blankj.utilcode.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** File helpers. */
public final class FileUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private FileUtils() {
    }

    /** Upper-case hex MD5 of the file at {@code filePath}, or "" when it cannot be read. */
    public static String getFileMD5ToString(String filePath) {
        if (StringUtils.isSpace(filePath)) {
            return "";
        }
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            byte[] digest = md.digest();
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[2 * i] = HEX[(digest[i] >> 4) & 0xF];
                out[2 * i + 1] = HEX[digest[i] & 0xF];
            }
            return new String(out);
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
