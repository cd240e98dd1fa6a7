// Stand-in for MVPArms' RequestInterceptor: the OkHttp interceptor that hands requests and answers
// to the GlobalHttpHandler, plus its static body helpers.
package com.jess.arms.http.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Passes each request through {@link GlobalHttpHandler#onHttpRequestBefore} and each answer,
 * with its body text, through {@link GlobalHttpHandler#onHttpResultResponse}.
 */
public class RequestInterceptor implements Interceptor {
    @Nullable
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response originalResponse = chain.proceed(request);
        if (mHandler == null) {
            return originalResponse;
        }
        ResponseBody body = originalResponse.body();
        String bodyString = null;
        // The body bytes are read as text with no gzip or zlib Content-Encoding undone first, and
        // nothing is logged; MVPArms' interceptor decompresses by encoding and prints both request
        // and answer.
        if (body != null && isParseable(body.contentType())) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // Reads a copy, so the body stays readable for the caller.
            bodyString = source.getBuffer().clone().readString(charset);
        }
        return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
    }

    /**
     * Returns the request body as text (URL-decoded when it was form-encoded), "" without a body.
     */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        try {
            RequestBody body = request.newBuilder().build().body();
            if (body == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String text = buffer.readString(charset);
            if (text.matches("(?s).*%[0-9a-fA-F]{2}.*")) {
                text = URLDecoder.decode(text, charset.name());
            }
            // The text is returned as it is, with only the empty case mapped; MVPArms passes it
            // through its JSON formatter, which also indents JSON.
            return text.isEmpty() ? "Empty/Null json content" : text;
        } catch (IOException e) {
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /** Whether the body is text that can be read and shown. */
    public static boolean isParseable(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        return isText(mediaType) || isPlain(mediaType) || isJson(mediaType) || isForm(mediaType)
                || isHtml(mediaType) || isXml(mediaType);
    }

    public static boolean isText(@Nullable MediaType mediaType) {
        return mediaType != null && "text".equals(mediaType.type());
    }

    public static boolean isPlain(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("plain");
    }

    public static boolean isJson(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }

    public static boolean isXml(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("xml");
    }

    public static boolean isHtml(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("html");
    }

    public static boolean isForm(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
    }
}
