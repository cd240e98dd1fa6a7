// Stand-in for CloudWalk's Base64Util: Base64 text of bytes.
package cn.cloudwalk.util;

import java.util.Base64;

/** Base64 helpers. */
public class Base64Util {

    private Base64Util() {
    }

    /** Standard Base64 without line breaks; "" for null. */
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return data == null ? new byte[0] : Base64.getDecoder().decode(data);
    }
}
