package navigation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests and ciphers of the app's request protocol.
 * <ul>
 * <li>{@link #encrypt(String)} / {@link #md5(String)}: lower-case hex MD5 (passwords, upload signature).</li>
 * <li>{@link #sign(String)}: MD5 of the parameter string followed by {@link #SIGN_SALT}.</li>
 * <li>{@link #encrypt(String, String)} / {@link #decrypt(String, String)}: AES/ECB/PKCS5Padding with
 * Base64 text; the key is the UTF-8 bytes of the key string, zero-padded (or cut) to 16, 24 or 32 bytes.</li>
 * </ul>
 * Pure JVM code (no android.*), so the same class can serve a server that speaks the protocol.
 */
public class PasswordUtils {

    /** Salt of {@link #sign(String)}; a placeholder, like the one the upload signature uses. */
    public static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private static final String AES_MODE = "AES/ECB/PKCS5Padding";

    private PasswordUtils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of {@code text}; a null text is digested as "".
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One-way digest of a password or signature text: the same as {@link #md5(String)}.
     */
    public static String encrypt(String text) {
        return md5(text);
    }

    /**
     * Signature of a parameter string such as "timestamp=1700&clientVersion=2.0&token=t&a=1".
     */
    public static String sign(String params) {
        return md5((params == null ? "" : params) + SIGN_SALT);
    }

    /**
     * Splits "a=1&b=2" into an ordered map. Only the first "=" of a pair separates name and value,
     * so Base64 padding stays in the value; a pair without "=" gets "", a later pair with the same
     * name replaces the earlier value, and empty names are skipped.
     */
    public static Map<String, String> parseParams(String params) {
        Map<String, String> map = new LinkedHashMap<>();
        if (params == null) {
            return map;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!name.isEmpty()) {
                map.put(name, value);
            }
        }
        return map;
    }

    /**
     * AES-encrypts {@code plain} (UTF-8) with {@code key}; returns Base64 text, or null when the
     * plain text is null.
     */
    public static String encrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /**
     * Reverses {@link #encrypt(String, String)}. Text that is not such a ciphertext (null, not
     * Base64, wrong key or padding) gives "" instead of an exception.
     */
    public static String decrypt(String cipherText, String key) {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.getDecoder().decode(cipherText.trim());
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(cipher.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A password is strong enough with 6 to 20 characters, at least one letter and at least one
     * digit.
     */
    public static boolean isStrongPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            }
        }
        return letter && digit;
    }

    /**
     * Same rule as {@link #isStrongPassword(String)}.
     */
    public static boolean isStrong(String password) {
        return isStrongPassword(password);
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] raw = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        int size = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(raw, size), "AES");
    }
}
