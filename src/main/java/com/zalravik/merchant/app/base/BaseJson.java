/*
 * Gson fills the four outer fields, and the getters route through plain(), which decrypts once and
 * caches the result in transient fields. The first getter call pays for the decryption, and every
 * later call on any getter reuses it. The NOAES getters and isNOAESSuccess skip plain() entirely.
 */
package com.zalravik.merchant.app.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import config.ApiConfig;
import navigation.PasswordUtils;

/**
 * Answer of every service call, as Gson reads it from the body.
 * <p>
 * The server sends {@code {"code":..,"rtnInfo":..,"data":"<AES text>"}}: the outer {@code data}
 * is the Base64 AES ciphertext (key {@link ApiConfig#AES_KEY}) of the real answer
 * {@code {"code":..,"rtnInfo":..,"data":..,"expandData":..}}. {@link #getCode()},
 * {@link #getRtnInfo()}, {@link #getData()}, {@link #getExpandData()} and {@link #isSuccess()}
 * decrypt it on first use and read the real answer; when the outer {@code data} is not such a
 * ciphertext they read the outer fields as they are. The NOAES getters always read the outer
 * fields: the unencrypted answer of the {@code upload_base64} request.
 * <p>
 * Decrypted values keep Gson's plain shapes (numbers as Double, objects as maps, arrays as lists);
 * a map or list prints itself as JSON, so {@code new JSONObject(getData().toString())} works.
 */
public class BaseJson {

    /** The code of a successful answer. */
    public static final int SUCCESS_CODE = 1;

    /**
     * serializeNulls keeps null entries when JsonMap and JsonList print, so {"a":null} prints as
     * {"a":null} rather than {}.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private int code;
    private String rtnInfo;
    private Object data;
    private Object expandData;

    /** The decrypted answer, or null when the outer data is not encrypted. */
    private transient Map<String, Object> plain;
    /**
     * Set before decryption is tried, so a result that failed or was not JSON is not retried on
     * the next call.
     */
    private transient boolean decoded;

    private Map<String, Object> plain() {
        if (!decoded) {
            decoded = true;
            // Only a String outer data is treated as ciphertext; an object or array in data leaves
            // plain null.
            if (data instanceof String) {
                String text = PasswordUtils.decrypt((String) data, ApiConfig.AES_KEY).trim();
                // Only a JSON object can become plain; decrypted text that is an array or a bare
                // value falls back to the outer fields.
                if (text.startsWith("{")) {
                    try {
                        Object parsed = wrap(GSON.fromJson(text, Object.class));
                        if (parsed instanceof Map) {
                            //noinspection unchecked
                            plain = (Map<String, Object>) parsed;
                        }
                    } catch (RuntimeException ignored) {
                        // not JSON: keep the outer fields
                    }
                }
            }
        }
        return plain;
    }

    public boolean isSuccess() {
        return getCode() == SUCCESS_CODE;
    }

    /**
     * Gson gives numbers as Double, so a decrypted "code":1 arrives as 1.0 and intValue yields 1.
     * A code sent as the string "1" is not a Number, so the outer code is used instead.
     */
    public int getCode() {
        Map<String, Object> p = plain();
        if (p != null) {
            Object c = p.get("code");
            return c instanceof Number ? ((Number) c).intValue() : code;
        }
        return code;
    }

    public String getRtnInfo() {
        Map<String, Object> p = plain();
        if (p != null) {
            Object info = p.get("rtnInfo");
            // A non-string rtnInfo is turned into text, so a number 0 reads as "0.0" because Gson
            // made it a Double.
            return info == null ? rtnInfo : info.toString();
        }
        return rtnInfo;
    }

    public Object getData() {
        Map<String, Object> p = plain();
        // The decrypted map is built once, so its data is the same object on every call. An outer
        // map or list is copied by wrap on each call, so edits to that result are not kept.
        return p != null ? p.get("data") : wrap(data);
    }

    public Object getExpandData() {
        Map<String, Object> p = plain();
        return p != null ? p.get("expandData") : wrap(expandData);
    }

    /** Success of the unencrypted answer (outer code). */
    public boolean isNOAESSuccess() {
        return code == SUCCESS_CODE;
    }

    /** The outer data of the unencrypted answer. */
    public Object getNoAESData() {
        // Returned without wrap, so a map here prints with its own toString, not as JSON.
        return data;
    }

    /** The outer message of the unencrypted answer. */
    public String getNOAESRtnInfo() {
        return rtnInfo;
    }

    @Override
    public String toString() {
        // Calls the decrypting getters, so printing an instance decrypts it.
        return "BaseJson{code=" + getCode() + ", rtnInfo=" + getRtnInfo() + ", data=" + getData()
                + ", expandData=" + getExpandData() + "}";
    }

    /**
     * Copies Gson's maps and lists into ones whose toString() is their JSON text.
     */
    private static Object wrap(Object value) {
        // A value that is already a JsonMap or JsonList is returned as it is, since its contents
        // were wrapped when it was built.
        if (value instanceof Map && !(value instanceof JsonMap)) {
            JsonMap map = new JsonMap();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null". Values are wrapped
                // recursively, converting nested maps and lists at any depth.
                map.put(String.valueOf(e.getKey()), wrap(e.getValue()));
            }
            return map;
        }
        if (value instanceof List && !(value instanceof JsonList)) {
            JsonList list = new JsonList();
            for (Object o : (List<?>) value) {
                list.add(wrap(o));
            }
            return list;
        }
        // Strings, Doubles, Booleans and null are returned unchanged.
        return value;
    }

    /** A JSON object of the answer; prints as JSON. */
    public static class JsonMap extends LinkedHashMap<String, Object> {
        /**
         * LinkedHashMap keeps keys in insertion order, so the printed JSON lists them in the order
         * wrap copied them.
         */
        @Override
        public String toString() {
            return GSON.toJson(this);
        }
    }

    /** A JSON array of the answer; prints as JSON. */
    public static class JsonList extends ArrayList<Object> {
        @Override
        public String toString() {
            return GSON.toJson(this);
        }
    }
}
