/*
 * Inspects the start of a loaded page and pushes proxy settings into the old WebView engine.
 * peekHeader reads up to 20 bytes from a pushback stream and unreads them, so a caller can test
 * them with isHtml and still pass on the whole stream. detectCharset scans HTML text for a meta
 * charset value and falls back to a given default. updateProxySettings follows private fields of
 * the platform WebView classes by reflection to reach a bridge object and call its updateProxy
 * method, and logs every reflection failure without rethrowing it.
 */
package com.qualevel.stbemu.webview;

import android.os.Build;
import android.webkit.WebView;

import com.qualevel.stbemu.actions2.ActionHelper;

import timber.log.Timber;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlDetector {
    // Case-insensitive match of the HTML start; the dot also matches line breaks:
    private static final Pattern htmlStartPattern =
            Pattern.compile("^\\s*<(?:!doctype|html|head|script).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Group 1 spans the whole charset= attribute and group 2 holds the bare value between optional
     * quotes or spaces; that value needs at least three characters, since it is built from a first
     * character, a middle run and a last character.
     */
    static final Pattern charsetPattern =
            Pattern.compile("(?:.*?<meta[ ]+(?:[^>]*|)(charset=['\" ]*([^'\"> ][^'\">]+[^'\"> ])['\" ]*|charset=[ ]*(?:[^'\"> ][^'\">]+[^'\"> ]))(?:[^>]*|)>.*?)",
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * matches() must cover the whole string, and the trailing DOTALL .* does that, so this acts as
     * a prefix test: "  <!DOCTYPE html>..." and "<script>" pass, while "<body>" or a leading
     * byte-order mark fails.
     */
    static boolean isHtml(String streamHead) {
        return htmlStartPattern.matcher(streamHead).matches();
    }

    /**
     * Lets a caller look at the start of a body without consuming it; the stream needs a pushback
     * buffer of at least 20 bytes, or unread throws IOException.
     */
    static String peekHeader(PushbackInputStream inputStream) throws IOException {
        final byte[] buffer = new byte[20]; // Only the first 20 bytes are used.
        // One read may return fewer than 20 bytes even on a longer stream, and returns -1 at the
        // end; the warning fires in both cases.
        final int read = inputStream.read(buffer);
        if (read < buffer.length) {
            Timber.w("Stream length is less then 20 bytes!");
        }

        if (read > 0) {
            inputStream.unread(buffer, 0, read);
        }

        // Decodes the whole 20-byte array with the platform default charset, so slots that were
        // not filled come through as NUL characters.
        return new String(buffer);
    }

    /**
     * Example: for <meta http-equiv="Content-Type" content="text/html; charset=utf-8"> the lazy
     * prefix reaches the tag, [^>]* runs up to charset=, and group 2 captures utf-8, which is
     * returned; with no such tag find() fails and defaultCharset is returned.
     */
    static String detectCharset(String html, String defaultCharset) {
        final Matcher matcher = charsetPattern.matcher(html);
        String charset;
        if (matcher.find() && matcher.groupCount() == 2) {
            charset = matcher.group(2);
        } else {
            charset = defaultCharset;
            Timber.d("Page encoding not found. Assuming %s", charset);
        }

        return charset;
    }

    private static Object getFieldValue(final Field declaredField, final Object proxy) throws IllegalAccessException {
        return ActionHelper.getFieldValue(declaredField, proxy);
    }

    /**
     * The proxy's getName() is used as the host and getCount() as the port, and exclusionList is
     * passed on unchanged.
     */
    static void updateProxySettings(final WebView webView, final NameCount proxy, final String exclusionList) {
        Timber.d("Updating Proxy settings...");

        try {
            final Class<?> proxiedProperties = Class.forName("android.net.ProxyProperties");
            final Class<?> browserFrame = Class.forName("android.webkit.BrowserFrame");
            final Class<?> webView2 = Class.forName("android.webkit.WebView");
            final Class<?> webViewCore = Class.forName("android.webkit.WebViewCore");
            final Class<?> jBridge = Class.forName("android.webkit.JWebCoreJavaBridge");

            final Constructor<?> proxConstr = proxiedProperties.getConstructor(String.class, int.class, String.class);

            Object core = null;

            // From API 16 the engine state is reached through a WebViewClassic wrapper obtained
            // from its static fromWebView, so mWebViewCore is read from that wrapper; older
            // releases keep mWebViewCore on WebView itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                final Class<?> webViewClassic = Class.forName("android.webkit.WebViewClassic");
                final Method mWebViewClassic = webViewClassic.getDeclaredMethod("fromWebView", webView2);
                final Object webVClassic = mWebViewClassic.invoke(null, webView);
                final Field webViewCoreField = webViewClassic.getDeclaredField("mWebViewCore");
                core = getFieldValue(webViewCoreField, webVClassic);

            } else {
                final Field webViewCoreField = webView2.getDeclaredField("mWebViewCore");
                core = getFieldValue(webViewCoreField, webView);
            }

            final Field mBWebCoreField = webViewCore.getDeclaredField("mBrowserFrame");
            // WebViewCore.mBrowserFrame gives the frame, whose sJavaBridge field gives the
            // JWebCoreJavaBridge object that updateProxy is invoked on.
            final Object browserFrame1 = getFieldValue(mBWebCoreField, core);

            final Field jSInterfaceMapField = browserFrame.getDeclaredField("sJavaBridge");
            final Object jConnector = getFieldValue(jSInterfaceMapField, browserFrame1);
            final Method updateProxyInstanceMethod = jBridge.getDeclaredMethod("updateProxy", proxiedProperties);

            if (updateProxyInstanceMethod != null && proxConstr != null)
            {
                if (proxy != null) {
                    Timber.d("Enabling proxy %s:%d", proxy.getName(), proxy.getCount());

                    final Object proxyProperties = proxConstr.newInstance(proxy.getName(), proxy.getCount(), exclusionList);
                    updateProxyInstanceMethod.invoke(jConnector, proxyProperties);
                } else {
                    Timber.d("Proxy disabled");
                    // A ProxyProperties with a null host, port 0 and a null exclusion list is what
                    // this path passes to clear the proxy.
                    final Object proxyProperties = proxConstr.newInstance(null, 0, null);
                    updateProxyInstanceMethod.invoke(jConnector, proxyProperties);
                }
            }
        } catch(final ClassNotFoundException ignored) {
            // Every forName and method lookup runs before updateProxy is invoked, so in these two
            // cases the proxy is left unchanged and only a debug line is logged.
            Timber.d("Browser class not found. Proxy disabled!");
        } catch (final NoSuchMethodException ignored) {
            Timber.d("Browser method not found. Proxy disabled!");
        } catch (final InvocationTargetException e) {
            // Exceptions thrown inside updateProxy arrive wrapped in this type and are logged
            // without being rethrown, like the other reflection errors.
            Timber.e(e);
        } catch (final NoSuchFieldException e) {
            Timber.e(e);
        } catch (final IllegalAccessException e) {
            Timber.e(e);
        } catch (final InstantiationException e) {
            Timber.e(e);
        }
    }
}
