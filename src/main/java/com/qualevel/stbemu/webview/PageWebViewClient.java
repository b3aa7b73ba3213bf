/*
 * Intercepts WebView resource loading: it serves local files from disk and proxies other URLs
 * through the view's OkHttp client, prepending a script block and a style block to HTML pages.
 * createApiCache2 and createCssPatches2 fill apiCache and cssPatches, and scriptPrefix and
 * injectScripts place those strings ahead of each page, so both methods need to run before pages
 * load. On API 21 and later, non-POST requests arrive through the WebResourceRequest overload, and
 * on earlier versions through the String overload; both end in buildResponse, where withMeta
 * copies status, headers and cookies back. The client also resolves page URLs on start and finish,
 * replaces failed loads with an error page, and decides which key events WebView handles.
 */
package com.qualevel.stbemu.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.browser.api.InputController;
import com.b.a.b_2;
import com.b.a.h_2;
import com.b.a.i;
import com.tvge.iptvstore.com.R;
import timber.log.Timber;
import org.apache.commons.io.IOUtils;
import org.a.a.c.e_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;

public final class PageWebViewClient extends WebViewClient {
    /**
     * Raw API script resource, read once when the class loads and added to every API cache after
     * the interface templates.
     */
    private static String apiScript = null;
    private static final String logTag;
    private final Profile settings;
    /**
     * Script body placed inside the injected script tag; it stays empty, giving an empty script
     * element, until createApiCache2 runs.
     */
    private String apiCache = "";
    /**
     * Style block placed after the script; it stays empty until createApiCache2's sibling
     * createCssPatches2 runs.
     */
    private String cssPatches = "";
    /**
     * When true, replaceFileScheme rewrites file links in proxied bodies; it is package-private,
     * so other classes in this package can change it.
     */
    boolean fixFileScheme = true;
    private boolean fixBackgroundColor = false;
    /**
     * Replacement for the home/web file prefix in proxied bodies; the constructor makes sure it
     * ends in a slash.
     */
    private String homeBaseUrl = "";
    private String pageEncoding = "utf-8";
    /**
     * Weak, so the client does not keep the view alive; most methods call get() without a null
     * check and rely on the view still existing.
     */
    private WeakReference<MyWebView> webViewRef;

    static {
        logTag = PageWebViewClient.class.getName();
        apiScript = ActionHelper.readRawResource(R.raw.api);
    }

    /**
     * Settings are read from webView.database and copied once, so later settings changes do not
     * reach an existing client.
     */
    public PageWebViewClient(MyWebView webView) {
        this.webViewRef = new WeakReference(webView);
        this.settings = webView.database;
        this.fixFileScheme = this.settings.isFileSchemeFixEnabled();
        this.fixBackgroundColor = this.settings.isBackgroundColorFixEnabled();
        this.homeBaseUrl = this.settings.getHomeBaseUrl();
        // Adds a trailing slash: a base of /sdcard/web becomes /sdcard/web/, so a rewritten
        // img/a.png link joins as /sdcard/web/img/a.png.
        if (!this.homeBaseUrl.endsWith("/")) {
            this.homeBaseUrl += "/";
        }
    }

    /**
     * Reads the whole stream as text in the platform default charset and always closes it; it
     * returns null when reading fails, and injectScripts turns that null into an empty page.
     */
    private static String readStream(InputStream rawStream) {
        String input = null;
        try {
            input = IOUtils.toString(rawStream, Charset.defaultCharset());
            rawStream.close();
        } catch (IOException error) {
            Timber.e(error);
        } finally {
            IOUtils.closeQuietly(rawStream);
        }
        return input;
    }

    /**
     * Blank and favicon requests fall back to WebView's own loading, file URLs are read from disk,
     * and any other URL is fetched over HTTP; HTML from either source gets the script and style
     * prefix.
     */
    private WebResourceResponse buildResponse(WebView view, String url, String method, Map<String, String> requestHeaders) {
        if ("about:blank".equals(url)) {
            return super.shouldInterceptRequest(view, url);
        }
        String localBase = null;
        // A home/web path is mapped onto the view's baseUrl; only the http form sets localBase, so
        // only that form is checked by isInsideFolder below.
        if (url.contains("/home/web/")) {
            boolean startsWithHttp = url.startsWith("http://home/web/");
            if (startsWithHttp) {
                localBase = ((MyWebView) this.webViewRef.get()).baseUrl;
                url = url.replace("http://home/web/", "file://" + localBase);
            } else {
                url = url.replace("/home/web/", ((MyWebView) this.webViewRef.get()).baseUrl);
            }
            Timber.d("New URL:" + url);
        }
        if (url.endsWith("favicon.ico")) {
            return super.shouldInterceptRequest(view, url);
        }
        if (url.startsWith("file://")) {
            // Local files are served directly; HTML pages get the API scripts prepended
            InputStream inputStream = null;
            String mimeType = null;
            String encoding = null;
            // Drops the query, so index.html?lang=en becomes index.html; the remainder then names
            // a file on disk and passes the .html test.
            if (url.contains("?")) {
                url = url.replaceAll("\\?.*", "");
            }
            String localPath = url.replace("file://", "");
            // A path that canonicalizes outside baseUrl, for example through .., gets a response
            // with no body.
            if (localBase != null && !isInsideFolder(localPath, localBase)) {
                Timber.w("Local path is outside of the web folder: %s", localPath);
                return new WebResourceResponse(null, null, null);
            }
            try {
                // A missing file is logged and answered with a null stream and a null MIME type;
                // non-HTML files also keep a null MIME type.
                inputStream = new FileInputStream(localPath);
                // HTML is decoded, given the prefix and re-encoded as UTF-8, which is why this
                // response declares utf-8.
                if (url.endsWith(".html")) {
                    String source = readStream(inputStream);
                    try {
                        inputStream = new ByteArrayInputStream(injectScripts(source).getBytes("utf-8"));
                        mimeType = "text/html";
                        encoding = "utf-8";
                    } catch (Exception error2) {
                        Timber.e(error2);
                    }
                }
            } catch (FileNotFoundException error3) {
                Timber.e(error3);
            }
            return new WebResourceResponse(mimeType, encoding, inputStream);
        }
        try {
            MyWebView mWebView = (MyWebView) this.webViewRef.get();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            if ("POST".equals(method)) {
                builder.method(method, new okhttp3.FormBody.Builder().build());
            }
            builder.addHeader("Cookie", cookiesFor(url));
            // The pre-Lollipop path passes null because it has no page headers, so browser-like
            // Accept and Connection headers are set instead.
            if (requestHeaders == null) {
                addAgentAndReferer(builder.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8").addHeader("Connection", "keep-alive").removeHeader("X-Requested-With"), mWebView);
            } else {
                addAgentAndReferer(builder, mWebView);
                // Page headers are added after the agent and referer with addHeader, which appends
                // to existing values rather than replacing them.
                for (Map.Entry header : requestHeaders.entrySet()) {
                    builder.addHeader((String) header.getKey(), (String) header.getValue());
                }
            }
            okhttp3.Request request = builder.build();
            okhttp3.Response response = mWebView.getHttpClient().newCall(request).execute();
            // For a body typed text/html; charset=utf-8, PairToStringFunction yields text/html,
            // and the ContentType, UrlPart and CharsetName chain yields UTF-8.
            String contentType = (String) h_2.b(response.body().contentType()).a(PairToStringFunction.getInstance()).c("text/plain");
            String charset = (String) h_2.b(response.body()).a(ContentTypeFunction.getInstance()).a(UrlPartFunction.getInstance()).a(CharsetNameFunction.getInstance()).c(null);
            // The file-scheme rewrite runs before the HTML check, so when fixFileScheme is on it
            // applies to every proxied body type.
            InputStream stream = replaceFileScheme(response.body().byteStream(), charset);
            // Non-HTML and unsuccessful responses pass through without scripts; a 404 HTML page,
            // for example, is changed only by the file-scheme rewrite.
            if (!("text/html".equals(contentType) && response.isSuccessful())) {
                return withMeta(response, new WebResourceResponse(contentType, charset, stream));
            }
            // Peek at the first bytes to check that the body really is an HTML page
            PushbackInputStream pushbackInputStream = new PushbackInputStream(stream, 20);
            // PushbackInputStream can hold at most 20 unread bytes, which limits how much of the
            // start can be peeked and still returned to the stream.
            String peekHeader = HtmlDetector.peekHeader(pushbackInputStream);
            if (!HtmlDetector.isHtml(peekHeader)) {
                Timber.w("URL has a content type \"text/html\" but is not a HTML page! Signature: %s", peekHeader != null ? peekHeader.trim() : null);
                return withMeta(response, new WebResourceResponse(contentType, charset, pushbackInputStream));
            }
            // The whole page is buffered as text so that its declared charset can be detected and
            // the scripts prepended.
            String html = IOUtils.toString(pushbackInputStream, charset);
            String htmlCharset = HtmlDetector.detectCharset(html, charset);
            return withMeta(response, new WebResourceResponse(contentType, htmlCharset, toStreamWithScripts(html, htmlCharset)));
        } catch (IllegalArgumentException | IOException error4) {
            Timber.e(error4);
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * header() replaces any earlier value, so a request carries one User-Agent and, when baseUrl
     * is non-empty, one Referer equal to baseUrl.
     */
    private static void addAgentAndReferer(okhttp3.Request.Builder builder, MyWebView view) {
        if (view.getUserAgentString() != null) {
            builder.header("User-Agent", view.getUserAgentString());
        }
        if (view.baseUrl != null && !view.baseUrl.isEmpty()) {
            builder.header("Referer", view.baseUrl);
        }
    }

    /**
     * Hands the Set-Cookie headers to CookieManager (the client's cookie jar does it on API 19).
     */
    static void storeCookies(okhttp3.Response response) {
        // Each Set-Cookie value is stored against the URL of the response's own request, which
        // after OkHttp follows redirects is the last hop.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            for (String cookie : response.headers("Set-Cookie")) {
                android.webkit.CookieManager.getInstance().setCookie(response.request().url().toString(), cookie);
            }
        }
    }

    /**
     * Gives the page the status and headers of the proxied response, and keeps its cookies.
     */
    private static WebResourceResponse withMeta(okhttp3.Response response, WebResourceResponse result) {
        storeCookies(response);
        // Codes from 300 to 399 keep WebView's default status and headers: a 302 is returned
        // without them, while 200 and 404 get them. The setters exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && (response.code() < 300 || response.code() > 399)) {
            Map<String, String> headers = new java.util.HashMap<>();
            for (String name : response.headers().names()) {
                // Content length and encoding headers are dropped because the body may have been
                // rewritten, changing its length; cookie headers are dropped because storeCookies
                // has already handled them.
                if (!name.matches("(?i)content-(length|encoding)|transfer-encoding|set-cookie2?")) {
                    headers.put(name, e_2.a(response.headers(name), ", "));
                }
            }
            // An empty reason phrase is replaced by OK because WebResourceResponse does not accept
            // an empty one.
            result.setStatusCodeAndReasonPhrase(response.code(), response.message().isEmpty() ? "OK" : response.message());
            result.setResponseHeaders(headers);
        }
        return result;
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved first. With folder /a/web,
     * the path /a/web/../b becomes /a/b and fails, and /a/webx/f fails because the prefix includes
     * the separator. An I/O error also counts as outside.
     */
    private static boolean isInsideFolder(String path, String folder) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException error) {
            Timber.e(error);
            return false;
        }
    }

    /**
     * A null charset makes the HTML bytes use the platform default encoding.
     */
    private InputStream toStreamWithScripts(String html, String charsetName) throws UnsupportedEncodingException {
        byte[] bytes;
        if (charsetName == null) {
            bytes = html.getBytes();
        } else {
            bytes = html.getBytes(charsetName);
        }
        return prependScripts(new ByteArrayInputStream(bytes));
    }

    private InputStream prependScripts(InputStream inputStream) {
        // The prefix bytes are read first and then the page stream, without copying the page into
        // a new buffer.
        return new SequenceInputStream(new ByteArrayInputStream(scriptPrefix().getBytes()), inputStream);
    }

    /**
     * Records the page's declared charset in pageEncoding, falling back to utf-8 when
     * charsetPattern finds no match or the match does not have exactly two groups, and then places
     * the prefix before the HTML.
     */
    private String injectScripts(String html) {
        if (html == null) {
            return "";
        }
        Timber.d("appendScriptsToHtml()");
        boolean startsWithBom = false;
        Matcher m = HtmlDetector.charsetPattern.matcher(html);
        if (m.find() && m.groupCount() == 2) {
            this.pageEncoding = m.group(2);
            Timber.d("pageEncoding: " + this.pageEncoding);
        } else {
            this.pageEncoding = "utf-8";
        }
        // A leading U+FEFF byte order mark is removed; otherwise it would sit after the injected
        // script instead of at the start of the text.
        if (html.startsWith("\ufeff")) {
            startsWithBom = true;
        }
        return "<script>\r\n" + this.apiCache + "</script>" + this.cssPatches + (startsWithBom ? html.substring(1) : html);
    }

    /**
     * Same prefix as injectScripts produces, used by prependScripts ahead of an existing byte
     * stream, where no byte-order-mark handling happens.
     */
    private String scriptPrefix() {
        return "<script>\r\n" + this.apiCache + "</script>" + this.cssPatches;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // POST requests are left to WebView after interceptPostRequest adds headers; every other
        // method goes through buildResponse with the page's own headers.
        if ("POST".equals(request.getMethod())) {
            return interceptPostRequest(view, request);
        }
        return buildResponse(view, request.getUrl().toString(), request.getMethod(), request.getRequestHeaders());
    }

    /**
     * Returns the Cookie header value for url, or an empty string when the view is gone or, on API
     * 19, when the URL does not parse.
     */
    private String cookiesFor(String url) {
        MyWebView webView = (MyWebView) this.webViewRef.get();
        String result = "";
        if (webView != null) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
                result = (String) h_2.b(webView.getCookieManager().getCookie(url)).c(";");
            } else {
                // On API 19 the cookies are taken from the HTTP client's cookie jar
                okhttp3.OkHttpClient httpClient = webView.getHttpClient();
                okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
                Timber.d("For URL: %s", httpUrl);
                if (httpUrl != null) {
                    // Each jar cookie becomes name=value through CookieStringFunction, and the
                    // results go to e_2.a with a "; " separator.
                    result = e_2.a((Iterable) i.a(httpClient.cookieJar().loadForRequest(httpUrl)).a(CookieStringFunction.getInstance()).a(b_2.a()), "; ");
                }
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse interceptPostRequest(WebView view, WebResourceRequest request) {
        Log.d(logTag, "Skipping request " + request.getUrl() + " because of POST");
        Map<String, String> headers = request.getRequestHeaders();
        if (headers != null) {
            MyWebView webView = (MyWebView) this.webViewRef.get();
            if (webView != null) {
                headers.put("Cookie", cookiesFor(request.getUrl().toString()));
                headers.put("User-Agent", webView.getUserAgentString());
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // From API 21 the WebResourceRequest overload does the interception, so this one returns
        // super's result; below API 21, every request is proxied here as a GET without page
        // headers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return super.shouldInterceptRequest(view, url);
        }
        return buildResponse(view, url, "GET", null);
    }

    /**
     * The home/web file prefix becomes homeBaseUrl first, and only then does any remaining file
     * scheme become the app's local-file content URI. The order matters, because the generic
     * replacement would otherwise consume the home/web links. A null stream is returned as null.
     */
    private InputStream replaceFileScheme(InputStream rawStream, String charsetName) {
        InputStream inputStream = null;
        if (rawStream == null) {
            inputStream = rawStream;
        } else {
            if (this.fixFileScheme) {
                Timber.d("Fixing file:// scheme");
                try {
                    // ISO-8859-1 maps each byte to one char and back, so a body of unknown charset
                    // keeps its bytes unchanged apart from the replacements.
                    String bodyCharset = charsetName != null ? charsetName : "ISO-8859-1";
                    inputStream = new ByteArrayInputStream(IOUtils.toString(rawStream, bodyCharset).replaceAll("file:///home/web/", this.homeBaseUrl).replaceAll("file://", "content://com.qualevel.stb.emu.free.localfile").getBytes(bodyCharset));
                    rawStream.close();
                } catch (IOException error) {
                    Timber.e(error);
                    // On a read failure, the original stream is returned instead of a rewritten
                    // copy.
                    inputStream = rawStream;
                }
            } else {
                inputStream = rawStream;
            }
        }
        return inputStream;
    }

    /**
     * Builds one style element from the colon-separated patch names in settings: a.css:b.css
     * yields both assets' CSS inside it. Pages loaded before this runs get no patches.
     */
    void createCssPatches2() {
        Timber.d("createCssPatches()");
        StringBuilder builder = new StringBuilder();
        builder.append("<style>");
        i.a(this.settings.getCssPatchNames().split(":")).a(CssPatchFilter.getInstance()).b(CssPatchAppender.create(this, builder));
        this.cssPatches = builder.append("</style>\r\n").toString();
        Timber.d("MainActivity API css patches created");
    }

    void appendCssPatch(StringBuilder appender, String patchName) {
        Timber.d("Adding CSS patch \"" + patchName + "\" to cache.");
        // Reads patches/css/<name> from the assets of the view's context.
        appender.append(ActionHelper.readAsset(((MyWebView) this.webViewRef.get()).getContext(), "patches/css/" + patchName));
    }

    /**
     * Builds the script body in a fixed order: interface templates, the API script, the optional
     * XMLHttpRequest helper, the screen object, the optional background fix and the body position
     * fix.
     */
    void createApiCache2() {
        Timber.d("createApiCache()");
        StringBuilder builder = new StringBuilder();
        // Each jsInterfaces value's non-empty template is appended with a trailing semicolon by
        // ScriptAppender.
        i.a(((MyWebView) this.webViewRef.get()).jsInterfaces).a(EntryValueFunction.getInstance()).a(ApiEntryFunction.getInstance()).a(ApiCacheFilter.getInstance()).b(ScriptAppender.create(builder));
        try {
            builder.append("console.log('JS_API');");
            builder.append(apiScript).append(";");
            if (this.settings.isXmlHttpRequestHelperEnabled()) {
                builder.append("console.log('XMLHttpRequestHelper');");
                builder.append(JsBridge.getXmlHttpRequestScript()).append(";");
            }
            builder.append("console.log('screen');");
            // With a firmware size of 1280 by 720, this writes width:1280, height:720 and the same
            // pair for the avail and inner fields, because %1$s takes the width and %2$s the
            // height.
            builder.append(String.format("window['screen'] = {width:%1$s, height:%2$s, availWidth:%1$s, availHeight:%2$s, innerWidth:%1$s, innerHeight:%2$s, colorDepth:\"32\", pixelDepth:\"32\"}", ((MyWebView) this.webViewRef.get()).getFirmwareObject().getWidth(), ((MyWebView) this.webViewRef.get()).getFirmwareObject().getHeight())).append(";");
            if (this.fixBackgroundColor) {
                builder.append("console.log('fixBackgroundColor');");
                builder.append(ActionHelper.readStream(requireContext().getResources().openRawResource(R.raw.bg_color_fix))).append(";");
            }
            builder.append(ActionHelper.readStream(requireContext().getResources().openRawResource(R.raw.body_position_fix))).append(";");
        } catch (Exception error) {
            Timber.e(error);
        }
        this.apiCache = builder.toString();
        Timber.d("MainActivity API cache created");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Timber.d("onPageStarted: %s", url);
        // The two blank pages pass through unresolved; other URLs go through resolveUrl, and the
        // resolved value is what super receives.
        if (!("data:text/html,".equals(url) || "file:///android_asset/empty.html".equals(url))) {
            url = ((MyWebView) this.webViewRef.get()).resolveUrl(url);
        }
        Timber.d("loading URL: %s", url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Skips the empty asset page and empty URLs; otherwise, refreshView is queued on the UI
        // thread through BringToFrontTask.
        if (!("file:///android_asset/empty.html".equals(url) || url.isEmpty())) {
            ((MyWebView) this.webViewRef.get()).resolveUrl(url);
            ActionHelper.runOnUiThread(((MyWebView) this.webViewRef.get()).getContext(), BringToFrontTask.create(this));
        }
    }

    /**
     * bringToFront changes the view's stacking order, and requestLayout requests a layout pass so
     * the change takes effect.
     */
    void refreshView() {
        ((MyWebView) this.webViewRef.get()).bringToFront();
        ((MyWebView) this.webViewRef.get()).requestLayout();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failUrl) {
        ((MyWebView) this.webViewRef.get()).noOp();
        Timber.d("[" + failUrl + "]");
        // A null or blank-data failure goes straight to super, without stopping the load or
        // showing the error page.
        if (failUrl == null || "data:text/html,".equals(failUrl)) {
            Timber.w("error: " + failUrl);
            super.onReceivedError(view, errorCode, description, failUrl);
            return;
        }
        try {
            ((MyWebView) this.webViewRef.get()).stopLoading();
        } catch (Exception error) {
            Timber.e(error);
        }
        String message = "";
        Timber.e("onReceivedError: %d, %s, %s", Integer.valueOf(errorCode), description, failUrl);
        // Every branch, default included, sets a non-empty message, so the error page below always
        // loads; only host lookup also shows a dialog.
        switch (errorCode) {
            case -12:
                Timber.e("Bad URL: " + errorCode + ": " + failUrl + ", " + description);
                message = "Cannot load page";
                break;
            case -8:
                Timber.e(String.format("Connection timeout: code %s, url: %s, description: %s", new Object[]{Integer.valueOf(errorCode), failUrl, description}));
                message = "Connection timeout";
                break;
            case -6:
                Timber.e("Connection error: " + errorCode + ": " + failUrl + ", " + description);
                message = "Connection error";
                break;
            case -5:
                Timber.e("Proxy authentication error: " + errorCode + ": " + failUrl + ", " + description);
                message = "Proxy authentication error";
                break;
            case -4:
                Timber.e("Authentication error: " + errorCode + ": " + failUrl + ", " + description);
                message = requireContext().getString(R.string.USER_AUTH_ERROR);
                break;
            case -2:
                Timber.e("Host lookup error: " + errorCode + ": " + failUrl + ", " + description);
                ActionHelper.showMessage(requireContext(), requireContext().getString(R.string.http_error), String.format("Host %s not found!", new Object[]{failUrl}));
                message = "Host not found";
                break;
            default:
                Timber.e("Error: " + errorCode + ": " + failUrl + ", " + description);
                message = "Connection error";
                break;
        }
        if (!message.isEmpty()) {
            // The message goes into the error page's query, so code -8 loads it with
            // message=Connection timeout.
            view.loadUrl("file:///android_asset/pages/error/network_error.html?message=" + message);
        }
        super.onReceivedError(view, errorCode, description, failUrl);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        String webViewId;
        MyWebView mWebView = (MyWebView) this.webViewRef.get();
        if (mWebView != null) {
            webViewId = String.valueOf(mWebView.getWebViewId());
        } else {
            webViewId = "undefined";
        }
        // Events with no flags set are left to super, which does not consume them.
        if (event.getFlags() == 0) {
            return super.shouldOverrideKeyEvent(view, event);
        }
        InputController inputController = ((MyWebView) this.webViewRef.get()).getInputHandler();
        boolean toBeConsumed = true;
        int keyCode;
        // A key code of 0 or below falls back to the hardware scan code.
        if (event.getKeyCode() > 0) {
            keyCode = event.getKeyCode();
        } else {
            keyCode = event.getScanCode();
        }
        // The menu key (82) is always consumed here
        if (keyCode != 82) {
            // Returning true keeps the key from WebView, so apart from key 82 only keys the input
            // controller reports as remapped are consumed.
            toBeConsumed = inputController.isRemappedKey(keyCode, event);
            Timber.d("shouldOverrideKeyEvent[webView#%s] (%s) -> %s", webViewId, event, Boolean.valueOf(toBeConsumed));
        }
        return toBeConsumed;
    }

    /**
     * Context of the referenced view; throws NullPointerException once the view has been
     * collected.
     */
    private Context requireContext() {
        return ((MyWebView) this.webViewRef.get()).getContext();
    }
}
