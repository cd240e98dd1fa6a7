// Stand-in for RetrofitUrlManager: an OkHttp interceptor that sends a request carrying "Domain-Name: <name>" to the base URL put under that name.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Keeps named base URLs. {@link #with(OkHttpClient.Builder)} adds the interceptor; a request
 * with the {@link #DOMAIN_NAME} header gets the scheme, host, port and leading path of the URL
 * put under that name (the header itself is removed).
 */
public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domainNameHub = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));
    /**
     * Nothing here ever sets this to false, so rewriting is always on; the real class has setRun
     * to turn it off.
     */
    private volatile boolean isRun = true;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the URL-rewriting interceptor to the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Puts a base URL under a domain name. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainUrl == null) {
            throw new NullPointerException("domainName and domainUrl may not be null");
        }
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Not a valid URL: " + domainUrl);
        }
        domainNameHub.put(domainName, url);
    }

    /** The request as it is sent: rewritten when it names a known domain. */
    public Request processRequest(Request request) {
        if (request == null) {
            return null;
        }
        String domainName = request.header(DOMAIN_NAME);
        // Requests without the header go out unchanged; this stub has no global domain, which the
        // real manager can apply to such requests.
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domainNameHub.get(domainName);
        if (!isRun || domain == null) {
            return builder.build();
        }
        HttpUrl old = request.url();
        HttpUrl.Builder urlBuilder = old.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        String basePath = domain.encodedPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        if (!basePath.isEmpty()) {
            urlBuilder.encodedPath(basePath + old.encodedPath());
        }
        return builder.url(urlBuilder.build()).build();
    }
}
