/*
 * Keeps the server addresses in static fields that callers read directly. Loading the class fills
 * them once through refresh. A later change of the domain reaches them only when refresh is called
 * again.
 */
package config;

import com.zalravik.merchant.app.base.UserEntity;

import okhttp3.HttpUrl;

/**
 * Addresses and keys of the app's server. No address is fixed here: both base URLs are taken
 * from the domain setting {@link UserEntity#getAppDomain()} when this class is first used, and
 * again on {@link #refresh()} (call it after changing the setting).
 */
public class ApiConfig {

    /** AES key of the encrypted request body and of the encrypted answer data (a placeholder). */
    public static final String AES_KEY = "YOUR_AES_KEY";

    /** Base of signed image links (BitmapUtils.buildSignedUrl): the API domain itself. */
    public static String BASE_URL;

    /**
     * Root ("scheme://host:port/") of the API domain, the host that the RetrofitUrlManager domain
     * "IMAGE" sends the uploads to; the request path stays as the service declares it.
     */
    public static String imageBaseUrl;

    static {
        // Runs when the class is first initialized, so the fields are set before any reader can
        // see them.
        refresh();
    }

    private ApiConfig() {
    }

    /**
     * Re-reads the domain setting into {@link #BASE_URL} and {@link #imageBaseUrl}.
     */
    public static void refresh() {
        String domain = UserEntity.getAppDomain();
        BASE_URL = domain;
        // A null domain leaves both fields null.
        HttpUrl url = domain == null ? null : HttpUrl.parse(domain);
        // A domain that cannot be parsed is copied unchanged into both fields. Otherwise only the
        // scheme, host and port remain, with the path reduced to "/" and the query dropped.
        // Example: a domain with path /v1/ and a query keeps its origin with path /.
        imageBaseUrl = url == null ? domain : url.newBuilder().encodedPath("/").query(null).build().toString();
    }
}
