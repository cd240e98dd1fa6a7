// Stand-in for DCloud uni-MP's DCUniMPSDK: a plain host that unpacks released mini-program packages and records what it is asked to open.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * No mini-program runtime runs here. Initialising succeeds; releasing a wgt package unzips it
 * under {@code files/unimp/<appid>/www}; opening an app that was released records the request
 * (see {@link #getOpenRequests()}) and returns a handle. {@link #sendUniMPEvent} plays the part
 * of a mini program sending an event to the host.
 */
public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OpenRequest> openRequests = Collections.synchronizedList(new ArrayList<>());
    private Context appContext;
    private volatile boolean initialized;
    private IOnUniMPEventCallBack eventCallBack;

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialize() {
        return initialized;
    }

    /** Initialises and reports success on the main thread. */
    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        // The config is ignored and no mini-program runtime is started here, unlike the real SDK,
        // which applies the settings while it initialises.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.initialized = true;
        if (callback != null) {
            mainHandler.post(() -> callback.onInitFinished(true));
        }
    }

    /**
     * Unzips the wgt package into the app's run path; the callback gets 1 on success, or -1 and
     * the reason on failure.
     */
    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        int code;
        Object data;
        try {
            if (appContext == null) {
                throw new IOException("SDK not initialised");
            }
            File wgt = new File(wgtPath);
            if (!wgt.isFile()) {
                throw new IOException("wgt not found: " + wgtPath);
            }
            File runPath = getAppRunPath(appid);
            unzip(wgt, runPath);
            code = 1;
            data = runPath.getAbsolutePath();
        } catch (IOException e) {
            code = -1;
            data = e.getMessage();
        }
        if (callBack != null) {
            callBack.onCallBack(code, data);
        }
    }

    /** Whether a package was released for this app. */
    public boolean isExistsApp(String appid) {
        return appContext != null && appid != null && !appid.isEmpty() && getAppRunPath(appid).isDirectory();
    }

    /** Records the open request and returns its handle; fails when not initialised or not released. */
    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (!initialized) {
            throw new IllegalStateException("DCUniMPSDK is not initialized");
        }
        if (!isExistsApp(appid)) {
            throw new IllegalStateException("uni-app not found: " + appid);
        }
        OpenRequest request = new OpenRequest(appid, configuration);
        openRequests.add(request);
        return request;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    /** Delivers an event from a mini program to the host's callback; false when none is set. */
    public boolean sendUniMPEvent(String appid, String event, Object data, DCUniMPJSCallback callback) {
        IOnUniMPEventCallBack target = eventCallBack;
        if (target == null) {
            return false;
        }
        target.onUniMPEventReceive(appid, event, data, callback);
        return true;
    }

    /** The open requests received, oldest first. */
    public List<OpenRequest> getOpenRequests() {
        synchronized (openRequests) {
            return new ArrayList<>(openRequests);
        }
    }

    private File getAppRunPath(String appid) {
        return new File(new File(new File(appContext.getFilesDir(), "unimp"), appid), "www");
    }

    private static void unzip(File zip, File target) throws IOException {
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("cannot create " + target);
        }
        String root = target.getCanonicalPath() + File.separator;
        boolean any = false;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                any = true;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os, buffer);
                }
            }
        }
        if (!any) {
            throw new IOException("not a wgt package: " + zip);
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /** One request to open a mini program, and its handle. */
    public static class OpenRequest implements IUniMP {
        private final String appid;
        private final UniMPOpenConfiguration configuration;
        private volatile boolean running = true;

        OpenRequest(String appid, UniMPOpenConfiguration configuration) {
            this.appid = appid;
            this.configuration = configuration;
        }

        @Override
        public String getAppid() {
            return appid;
        }

        public UniMPOpenConfiguration getConfiguration() {
            return configuration;
        }

        @Override
        public boolean closeUniMP() {
            // Only clears a flag, since this stub never started a mini program; the real handle
            // closes the running one.
            boolean was = running;
            running = false;
            return was;
        }
    }
}
