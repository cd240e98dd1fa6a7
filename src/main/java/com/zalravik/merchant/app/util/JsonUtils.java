/*
 * Holds two shared Gson instances built once in the static initializer: one writes null fields and
 * one leaves them out. It also has org.json helpers that pull the data, code and rtnInfo fields
 * out of a response string. All parsing into beans and lists uses the null-writing instance.
 * toJson and toJsonString(Object) write nulls, while toJsonWithoutNulls omits them.
 */
package com.zalravik.merchant.app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final Gson gson;
    private static final Gson gsonWithNulls;

    static {
        gsonWithNulls = createGson(true);
        gson = createGson(false);
    }

    private static Gson createGson(boolean nulls) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (nulls) {
            gsonBuilder.serializeNulls();
        }
        return gsonBuilder.create();
    }
    /**
     * json 转换成 javaBean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        // Gson returns null for an empty or null input string rather than throwing, so callers
        // must check the result.
        T t = gsonWithNulls.fromJson(gsonString, cls);
        return t;
    }

    /**
     * 获取返回的data数据
     */
    public static String getData(String response) throws JSONException {
        // Returns an empty string when "data" is absent. getJSONObject throws if "data" holds
        // something other than an object, such as an array.
        String data = "";
        JSONObject jsStr = new JSONObject(response);
        if (jsStr.has("data")) {
            data = jsStr.getJSONObject("data").toString();
        }
        return data;
    }

    /**
     * 获取返回的code
     */
    public static int getCode(String response) throws JSONException {
        // Defaults to 1 when "code" is absent. A response that is not a JSON object throws
        // JSONException instead.
        int code =1;
        JSONObject jsStr = new JSONObject(response);
        if (jsStr.has("code")) {
            code = jsStr.getInt("code");
        }
        return code;
    }

    public static String getRtnInfo(String response) throws JSONException {
        // This default text is returned when the response has no "rtnInfo" field.
        String rtnInfo = "Json解析错误";
        JSONObject jsStr = new JSONObject(response);
        if (jsStr.has("rtnInfo")) {
            rtnInfo = jsStr.getString("rtnInfo");
        }
        return rtnInfo;
    }

    /**
     * 从assets读取字符串
     */
    public static String readAssetText(Context ctx, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = ctx.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next;
            // readLine strips line terminators, so the joined text has no newlines. On
            // IOException, whatever was read so far is returned.
            while (null != (next = br.readLine())) {
                sb.append(next);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static <T> List<T> parseList(String str, TypeToken clazz) throws JSONException {
        List<T> result = null;
        if (str != null) {
            // Building a JSONArray first throws JSONException if the string is not a JSON array,
            // before Gson parses it. A null string returns null.
            String datas = new JSONArray(str).toString();
            return fromJsonList(datas, clazz);
        }
        return result;
    }

    // cls 为列表类型的 TypeToken
    public static <T> List<T> fromJsonList(String jsonData, TypeToken cls) {
        List<T> result = null;
        if (gsonWithNulls != null) {
            // The TypeToken must carry the full list type, for example a TypeToken of List of the
            // element class, or Gson cannot build the right element objects.
            Type type = cls.getType();
            result = gsonWithNulls.fromJson(jsonData, type);
        }
        return result;
    }


    /**
     * 对象转化成JSON
     */
    public static String toJson(Object object) {
        return toJsonString(object, true);
    }

    public static String toJsonString(Object object, boolean addNulls) {
        return (addNulls ? gsonWithNulls : gson).toJson(object);
    }

    /**
     * 对象转化成JSON, null fields left out.
     */
    public static String toJsonWithoutNulls(Object object) {
        return toJsonString(object, false);
    }

    /**
     * 对象转化成JSON, null fields written, like {@link #toJson(Object)}.
     */
    public static String toJsonString(Object object) {
        return toJsonString(object, true);
    }
}
