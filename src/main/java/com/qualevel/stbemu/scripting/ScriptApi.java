/*
 * Base for objects exposed to page JavaScript. Its constructor asks the host controller's request
 * handler to inject services into its fields, so subclasses can use them as soon as super returns.
 * A static block reads a shared API template once; getMethodNames lists the method names a script
 * bridge can reach, and stub helpers log placeholder calls with the caller's file, line and
 * method. deactivate ends an object's use by calling destroy, which subclasses may override.
 */
package com.qualevel.stbemu.scripting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.PlayerSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.media.MountManager;
import com.qualevel.stbemu.cache.bindings.PreferenceStore;
import com.qualevel.stbemu.cache.bindings.SettingsAccessor;
import com.qualevel.stbemu.cache.bindings.SettingsSource;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.webview.RequestHandlerHolder;
import com.tvge.iptvstore.com.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class ScriptApi {
    /**
     * Set once in the static block; it falls back to an empty string if the resource cannot be
     * read, so it is never null.
     */
    protected static final String apiTemplate;

    static {
        String tmpl;
        try {
            tmpl = ActionHelper.readToString(App.getInstance().getResources().openRawResource(R.raw.mag250api_template));
        } catch (IOException exception) {
            tmpl = "";
            Timber.e(exception);
        }
        apiTemplate = tmpl;
    }


    protected HostContext context;

    /**
     * These fields are filled by injection; ScriptApiFactory shows which provider sets each one,
     * since several field names do not match their types.
     */
    protected Activity activity;
    protected DeviceProfile screenState;
    protected Profile database;
    protected DatabaseSession audioSettings;
    protected RequestHandlerHolder settingsStore;
    /**
     * Package-private, unlike its neighbours, so code in this package such as ScriptApiFactory can
     * set it.
     */
    SettingsManager settingsManager;
    protected PlayerRegistry captureSettings;
    protected MountManager deviceSettings;
    protected SettingsSource componentFactory;

    protected PlayerSettings networkSettings;

    public ScriptApi(HostContext context) {
        this.context = context;
        ((RequestHandlerHolder) context.getController()).getRequestHandler().inject(this);
    }

    protected Player getCaptureSettings() {
        return this.captureSettings.getCurrent();
    }

    protected static List<String> getMethodNames(ScriptApi scriptApi) {
        List<String> methodNames = new ArrayList<>();
        for (Method method : scriptApi.getClass().getMethods()) {
            // From API 17 only methods annotated @JavascriptInterface can be reached from
            // JavaScript, so only those are listed; older versions list every public method,
            // including those inherited from Object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String name = getJsName(method);
                if (name != null) {
                    methodNames.add(name);
                }
            } else {
                methodNames.add(method.getName());
            }
        }
        return methodNames;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static String getJsName(Method method) {
        try {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return method.getName();
            }
            return null;
        } catch (NoClassDefFoundError e) {
            // If the annotation class cannot be loaded, the method is listed as if it were
            // annotated.
            return method.getName();
        } catch (Exception e2) {
            // Any other failure is logged and the method is left out.
            Timber.e(e2);
            return null;
        }
    }

    /**
     * The default template is empty; ScreenApi overrides this with its own.
     */
    public String getTemplate() {
        return "";
    }

    /**
     * Callable from JavaScript: logs the object and method name at the highest level and returns
     * methodName unchanged.
     */
    @JavascriptInterface
    public String __noSuchMethod__(String viaObject, String methodName) {
        Timber.wtf("__noSuchMethod__(%1$s, %2$s)", viaObject, methodName);
        return methodName;
    }

    public void deactivate() {
        Timber.d("Deactivated %s", this);
        destroy();
    }

    /**
     * Returns value unchanged; the params are never read.
     */
    protected <T> T passThrough(T value, Object... params) {
        return value;
    }

    /**
     * Takes its arguments and does nothing with them.
     */
    protected void ignore(Object... params) {
        return;
    }

    protected <T> T logStubReturn(T value, Object... params) {
        // The frame comes from a fixed index into the current stack, so the method it names
        // depends on how many calls sit between the stub's caller and here; the tag is that
        // frame's file name without .java, and the params go with ", " to a helper for the
        // message.
        StackTraceElement source = Thread.currentThread().getStackTrace()[3];
        timber.log.Timber.tag(fileBaseName(source)).d("[STUB:%d]: %s(%s) -> %s", source.getLineNumber(), source.getMethodName(), org.a.a.c.e_2.a(params, ", "), value);
        return value;
    }

    protected void logStubCall(Object... params) {
        StackTraceElement source = Thread.currentThread().getStackTrace()[3];
        timber.log.Timber.tag(fileBaseName(source)).d("[STUB:%d]: %s(%s)", source.getLineNumber(), source.getMethodName(), org.a.a.c.e_2.a(params, ", "));
    }

    private static String fileBaseName(StackTraceElement source) {
        // A file name of CookieApi.java gives the tag CookieApi.
        return source.getFileName().replace(".java", "");
    }

    protected PreferenceStore getDeviceComponent() {
        // Each store getter casts componentFactory to SettingsAccessor and returns one store,
        // paired as device to general, network to network, media to display, playback to device
        // and storage to language.
        return ((SettingsAccessor) componentFactory).getGeneral();
    }

    protected PreferenceStore getNetworkComponent() {
        return ((SettingsAccessor) componentFactory).getNetwork();
    }

    protected PreferenceStore getMediaComponent() {
        return ((SettingsAccessor) componentFactory).getDisplay();
    }

    protected PreferenceStore getPlaybackComponent() {
        return ((SettingsAccessor) componentFactory).getDevice();
    }

    protected PreferenceStore getStorageComponent() {
        return ((SettingsAccessor) componentFactory).getLanguage();
    }

    protected Context getActivityContext() {
        return activity;
    }

    protected Context getContext() {
        return getActivityContext();
    }

    /** Called by deactivate: releases what the object holds. */
    public void destroy() {
    }

    protected <T> T logStubCallWithResult(T value, Object... params) {
        // Adds one stack frame before logStubReturn reads its fixed stack index.
        return logStubReturn(value, params);
    }

    protected android.os.Handler getHandler() {
        // Builds a new Handler on the main looper on each call, so work posted to it runs on the
        // UI thread.
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
