/*
 * Backs a JavaScript XMLHttpRequest object inside the emulator's web view. The page calls open,
 * setRequestHeader and send through the @JavascriptInterface methods, and the request goes out
 * through the host view's OkHttp client or, for file URLs, is read from disk. open resolves the
 * URL against the referrer and the host's base URL, then fills the reused request builder with
 * cookies and fixed headers and moves readyState to 1. send builds and runs the call; once the
 * body and status are stored, readyState is stepped through 2, 3 and 4 by running script on the
 * host view, and the page reads status, text and headers back through the getters. Each resolved
 * URL and each response is also passed to a portal handler created for it on the host view.
 */
package com.qualevel.stbemu.webview;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.net.NetUtils;
import com.qualevel.stbemu.net.UriParser;
import com.qualevel.stbemu.stalker.StalkerHandlerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/*package*/
final class XhrRequest {
    /**
     * Only the outer %1$s is filled here, and the inner text is taken literally, so its own %1$s
     * and %2$d survive for changeReadyState2: name req1 and state 4 give
     * try{XMLHttpRequest._requests['req1'].readyState = 4;}catch(e){ retraceError(e); };.
     */
    private final static String READY_STATE_SCRIPT = String.format("try{%1$s}catch(e){ retraceError(e); };",
            "XMLHttpRequest._requests['%1$s'].readyState = %2$d;");
    private static ExecutorService EXECUTOR = Executors.newFixedThreadPool(1);
    /**
     * Static rule list shared by every request and consulted by isBlacklisted on each send.
     */
    private static ArrayList<BlacklistRule> BLACKLIST = new ArrayList<>();
    private static com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().create();

    /**
     * Held weakly, so the client is owned by the host view; send dereferences it only when a call
     * is built.
     */
    private WeakReference<okhttp3.OkHttpClient> clientRef;
    private final AtomicBoolean sent;
    /**
     * Chosen in open; false makes send block on call.execute instead of enqueueing.
     */
    private boolean async = true;
    /**
     * Holds 0 before open, 1 after open, 2 to 4 once a response or file is stored, and -1 after a
     * failed async call; getAllResponseHeaders and __getAllRequestData branch on it.
     */
    private Integer readyState = 0;
    private String method;
    /**
     * MediaType for a POST body, parsed from contentType during open; it may be null when
     * contentType is empty or cannot be parsed.
     */
    private okhttp3.MediaType requestBody;
    String defaultText = "";
    private String contentType = "";
    private String url;
    /**
     * Key used in the readyState script; a key the page has not registered makes that script throw
     * inside its try block.
     */
    private String name = "stub_name";
    /*package*/ int retryCount = 0;
    private final String referrer;
    private okhttp3.Request request;
    /**
     * Stays null until a network response arrives and is reset to null on an async failure; the
     * status, header and type getters all read it.
     */
    private okhttp3.Response response = null;
    /**
     * One builder serves the object's whole lifetime: open and setRequestHeader add to it and send
     * builds from it. Because addHeader appends, headers from an earlier open remain when the
     * object is reopened.
     */
    private final okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
    private okhttp3.Call call = null;
    /**
     * True when the resolved scheme is file; such requests never touch the network and report
     * status 200.
     */
    private boolean isFile = false;
    private MyWebView host;
    private boolean withCredentials = false;
    /**
     * Resolved request URI set by open; cookieFor reads it, so cookies can only be looked up after
     * open has assigned it.
     */
    private URI uri;
    private ResponseHolder responseHolder;
    private boolean isText;

    static {
        // A single exact-match rule; a URL equal to it makes send return without a request or any
        // readyState change.
        BLACKLIST.add(new BlacklistRule("http://tvportal1.global.net.ba/update/update.txt", BlacklistRule.EQUALS));
    }

    @JavascriptInterface
    public String _url() {
        return url;
    }

    private void setPortalHandlerFor(String url) {
        // The handler lives on the host view, so each request overwrites whatever handler another
        // request set there.
        host.setPortalHandler(StalkerHandlerFactory.create(host.getContext(), url));
    }

    /*package*/
    XhrRequest(HostContext context, String name, String referrer) {
        responseHolder = new ResponseHolder();
        sent = new AtomicBoolean(false);
        // The context must be a MyWebView; any other HostContext makes this cast throw
        // ClassCastException.
        host = (MyWebView) context;
        // The client is captured now, so a client replaced on the host later is not seen by this
        // request.
        clientRef = new WeakReference<>(host.getHttpClient());
        this.referrer = referrer;
        isText = true;
        this.name = name;
    }

    @JavascriptInterface
    public void abort() {
        // Only cancels an in-flight call and leaves readyState unchanged; a cancelled async call
        // reports through onFailure, which then sets readyState to -1.
        try {
            log("abort()");
            if (call != null) {
                call.cancel();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @JavascriptInterface
    public String getAllResponseHeaders() {
        log("getAllResponseHeaders()");
        // Before open there is no response to read, so an empty string is returned.
        if (readyState.equals(0)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Only the response's header set and the builder are handed on; whatever the chain writes
        // into builder becomes the result.
        com.b.a.h_2
                .b(response)
                .a(ResponseHeadersFunction.getInstance())
                .a(HeaderWriter.of(builder));
        String result = builder.toString();
        log(" -> " + result);
        return result;
    }

    @JavascriptInterface
    public String getResponseHeader(String label) {
        return (String) com.b.a.h_2
                .b(label)
                .a(HeaderNamePredicate.getInstance())
                .a(HeaderNameTrimmer.getInstance())
                .a(LowerCaseFunction.getInstance())
                .a(RequestFinder.create(this))
                .c("");
    }

    /*package*/ String responseHeaderOf(String label) {
        // Matching is delegated to a HeaderMatcher bound to the label; findResponse forwards here.
        return (String) com.b.a.h_2.b(response)
                .a(HeaderMatcher.create(label))
                .c("");
    }

    @JavascriptInterface
    public void open(String method, String url) {
        // Defaults to an asynchronous request.
        this.open(method, url, true);
    }

    @JavascriptInterface
    public void open(String method, String url, boolean async) {
        // Passes empty strings for the user and password.
        this.open(method, url, async, "", "");
    }

    @JavascriptInterface
    public void open(final String method, final String url, boolean async,
                     final String user, final String password) {
        // Exceptions thrown before the fields are assigned below leave method, url and readyState
        // from any earlier open; every exception is logged and none reaches the page.
        try {
            sent.set(false);
            if (url == null) {
                throw new IllegalArgumentException("Something wrong with URL: " + url);
            }

            if (method == null) {
                throw new IllegalArgumentException("Something wrong with method: " + method);
            }

            /* @formatter:off */

            URI uri = URI.create(new UriParser(url).build(true));
            // A null referrer becomes an empty URI, whose scheme and host are null, path empty and
            // port -1.
            URI refUrl = URI.create(referrer != null ? referrer : "");

            String path = uri.getPath();
            String query = (String) com.b.a.h_2.b(uri.getQuery())
                    .a(PathFunction.getInstance())
                    .a(JoinFunction.getInstance())
                    .c("");
            // The scheme is derived from the URL's scheme, the referrer's scheme and the literal
            // file, in that nesting order; a resolved file scheme marks the request as local.
            String scheme = (String) com.b.a.h_2.b(uri.getScheme()).c(
                    com.b.a.h_2.b(refUrl.getScheme()).c("file"));

            String host = uri.getHost();
            String hostFromRef;
            if (host == null) {
                // Relative URL: resolve it against the referrer's host and path
                String ref = refUrl.getHost();
                String refPath = refUrl.getPath();
                // A referrer path of /portal/ becomes /portal, so a relative path api.php resolves
                // to /portal/api.php without a double slash; a path already starting with / is
                // kept as is.
                if (refPath.endsWith("/")) {
                    refPath = refPath.substring(0, refPath.length() - 1);
                }

                host = ref;
                if (!path.startsWith("/")) {
                    path = refPath + "/" + path;
                }
            }

            // This is computed from the local host string and from the host of this.host.baseUrl
            // with one trailing slash removed; this.host is the view, not the local variable.
            hostFromRef = (String) com.b.a.h_2.b(host).c(
                    (String) com.b.a.h_2
                            .b(this.host.baseUrl)
                            .a(com.qualevel.stbemu.webview.UriParser.getInstance())
                            .a(UriHostFunction.getInstance())
                            .a(TrailingSlashStripper.getInstance())
                            .c(""));


            // The port follows where the host came from: the URL's own port when it named a host,
            // otherwise the referrer's. Only 80 and -1 are left implicit, so 8080 gives host:8080,
            // and 443 is written out too.
            int port = uri.getHost() != null ? uri.getPort() : refUrl.getPort();
            if (port != 80 && port != -1) {
                hostFromRef = String.format(Locale.US, "%s:%d", hostFromRef, port);
            }

            // getQuery has already percent-decoded the query once, and URLDecoder decodes it
            // again, turning + into a space. For example, 100%25 becomes 100% and then throws
            // IllegalArgumentException, which ends open through the catch. The result is then
            // passed to NetUtils.escapeUnsafe.
            String queryZ = NetUtils.escapeUnsafe(URLDecoder.decode(query, "UTF-8"));
            uri = URI.create(String.format("%1$s://%2$s%3$s%4$s", scheme, hostFromRef, path,
                    queryZ.isEmpty() ? "" : "?" + queryZ));
            /* @formatter:on */
            this.method = method;
            // url and uri must be set before prepareRequest, since applyCookies reads url on
            // KitKat and cookieFor reads uri otherwise.
            this.url = uri.toString();
            this.async = async;
            this.uri = uri;
            this.isFile = "file".equals(scheme);
            // The portal handler is created and told of the URL before any request is prepared,
            // for file URLs as well.
            setPortalHandlerFor(this.url);
            this.host.getPortalHandler().handleUrl(this.url);
            if (!isFile) {
                prepareRequest(this.url);
            }
            // readyState 1 is announced after the builder holds the URL, cookies and default
            // headers, and before a file is read, so a file request steps through 1 to 4 inside
            // open.
            changeReadyState2(1);
            if (isFile) {
                loadLocalFile();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void prepareRequest(String s) {
        // The URL is set first, then the Cookie, Content-Type, User-Agent, Cache-Control and
        // Referer headers are appended in that order.
        requestBuilder.url(s);
        applyCookies();
        applyHeaders();
    }

    private void applyCookies() {
        String cookie;
        // Every SDK level except KitKat reads the WebView cookie store for the URI; KitKat alone
        // uses the OkHttp client's cookie jar.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            cookie = (String) com.b.a.h_2.b(host)
                    .a(CookieManagerFunction.getInstance())
                    .a(CookieHeaderLookup.of(this))
                    .c("");
        } else {
            // On KitKat the cookies are taken from the HTTP client's cookie jar
            okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
            // HttpUrl.parse returns null for anything that is not an http or https URL, and then
            // an empty cookie string is used.
            if (httpUrl != null) {
                // Each jar cookie is rendered as name=value by ToStringFunction before the pieces
                // are combined with the ; separator.
                Iterable cookies = (Iterable) com.b.a.i.a(host.getHttpClient().cookieJar().loadForRequest(httpUrl))
                        .a(ToStringFunction.getInstance())
                        .a(com.b.a.b_2.a());
                cookie = org.a.a.c.e_2.a(cookies, "; ");
                Timber.d("XHR cookie loaded from cookie jar");
            } else {
                Timber.w("URL is null");
                cookie = "";
            }
        }
        Timber.d("Cookie for request set");
        // The Cookie header is added even when the cookie string is empty.
        requestBuilder.addHeader("Cookie", cookie);
    }

    /* package */
    String cookieFor(CookieManager origin) {
        // Called back through CookieHeaderLookup. It uses the resolved uri rather than the page's
        // raw URL, so the lookup sees the final scheme, host and port.
        return origin.getCookie(uri.toString());
    }

    private void applyHeaders() {
        // contentType comes only from overrideMimeType, so that call must precede open for this
        // header and the POST media type to take effect.
        if (contentType != null && !contentType.isEmpty()) {
            requestBuilder.addHeader("Content-Type", contentType);
        }

        // Only the exact uppercase string POST gets a media type; post does not.
        if (method.equals("POST")) {
            requestBody = okhttp3.MediaType.parse(contentType);
        }
        requestBuilder.addHeader("User-Agent", host.getUserAgentString());
        requestBuilder.addHeader("Cache-Control", "max-age=0");
        requestBuilder.addHeader("Referer", referrer);
    }

    // A null URL counts as blacklisted; only the first rule's result is used
    private boolean isBlacklisted(String url) {
        if (url != null) {
            // A rule with an unknown mode matches no case, and the next rule decides.
            for (BlacklistRule rule : BLACKLIST) {
                switch (rule.mode) {
                    case BlacklistRule.EQUALS:
                        return rule.url.equals(url);
                    case BlacklistRule.CONTAINS:
                        return url.contains(rule.url);
                    case BlacklistRule.STARTS_WITH:
                        return url.startsWith(rule.url);
                    case BlacklistRule.ENDS_WITH:
                        return url.endsWith(rule.url);
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void send() {
        // Sends an empty body, which matters only for POST.
        send("");
    }

    private void loadLocalFile() {
        String path = url.replace("file://", "");
        File it = new File(path);
        if (it.exists()) {
            if (!it.canRead()) {
                return;
            }
            try {
                // The file is read as UTF-8 and stored with a null response; getStatus still
                // answers 200 because isFile is set.
                storeResponse(null, org.apache.commons.io.FileUtils.readFileToString(it, "utf-8"));
            } catch (FileNotFoundException e) {
                Timber.e(e);
            } catch (IOException e) {
                Timber.e(e);
            }
            return;
        } else {
            Timber.d("File " + url + " doesn't exist");
            return;
        }
    }

    // Debug output is switched off.
    public void log(String msg) {
    }

    @JavascriptInterface
    public void send(String data) {
        // A blacklisted or null url returns before any readyState change, so the page never sees
        // this request complete.
        if (isBlacklisted(url)) {
            log("Ignoring blacklisted url: " + url);
            return;
        }

        log("send(content: " + data + ")");
        // File URLs are read again here even though open already read them, so readyState runs
        // from 2 to 4 a second time.
        if (isFile) {
            loadLocalFile();
            return;
        }
        if (method == null) {
            log("AJAX method is NULL. Assuming GET");
            method = "GET";
        }
        // Only POST sets a method and body; any other verb goes out with the builder's default
        // GET, and data is not sent.
        if (method.equals("POST")) {
            requestBuilder.method(method, okhttp3.RequestBody.create(
                    requestBody, data));
        }
        // FORCE_NETWORK makes OkHttp skip any cached copy, independent of the Cache-Control header
        // added in open.
        requestBuilder.cacheControl(okhttp3.CacheControl.FORCE_NETWORK);
        // Headers added with setRequestHeader after this point do not reach this request.
        request = requestBuilder.build();
        call = clientRef.get().newCall(request);
        if (async) {
            // The callbacks run on OkHttp's dispatcher threads, so the readyState updates and
            // field writes happen off the calling bridge thread.
            call.enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // Failures, including a cancel from abort, report readyState -1 before the
                    // stored response is cleared.
                    changeReadyState2(-1);
                    response = null;
                    log("error: " + call.request().toString() + " -> " + e.getMessage());
                }

                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response)
                        throws IOException {
                    handleResponse(response);
                }
            });
        } else {
            // The synchronous path blocks the calling bridge thread until the response arrives; an
            // IOException is only logged, and readyState stays at 1.
            try {
                okhttp3.Response response = call.execute();
                handleResponse(response);
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    private void storeResponse(okhttp3.Response response, String text) {
        String finalText = text;
        // The body and response are stored before any state change, so getters called from the
        // page during the 2, 3 and 4 updates already see the result.
        responseHolder.body = finalText;
        this.response = response;
        // The three states are sent back to back, and the page receives each one as a separate
        // script run.
        changeReadyState2(2);
        changeReadyState2(3);
        changeReadyState2(4);
    }

    private void handleResponse(okhttp3.Response response) {
        String sObj = null;
        try {
            // string() reads the whole body and closes it, so the body cannot be read again. If
            // the read fails, sObj stays null and a null text is stored.
            sObj = response.body().string();
        } catch (IOException e) {
            Timber.e(e);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
        log("response text: " + sObj);
        PageWebViewClient.storeCookies(response);
        storeResponse(response, sObj);
        try {
            // The handler is rebuilt for the URL of the final request, which differs from the
            // opened URL after a redirect, and it runs only after readyState 4 has reached the
            // page.
            setPortalHandlerFor(response.request().url().toString());
            host.getPortalHandler().handleResponse(response, responseHolder.body);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    private void changeReadyState2(int newState) {
        log("changeReadyState(" + name + ", code: " + newState + ")");
        // Locale.US keeps the state number in ASCII digits whatever the device locale.
        final String script = String.format(Locale.US, READY_STATE_SCRIPT, name, newState);
        evaluateScript(script);
        // The field is updated after the script is handed to the view, and a failing script does
        // not prevent the update.
        readyState = newState;
    }

    private void evaluateScript(final String script) {
        try {
            host.runJavascript(script);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @JavascriptInterface
    public int getStatus() {
        // File requests always report 200, whether or not the file existed.
        if (isFile) {
            return 200;
        }
        log("getStatus(): " + response + " -> " + (response != null ? Integer.valueOf(response.code()) : 0));
        return (Integer) com.b.a.h_2
                .b(response)
                .a(StatusCodeFunction.getInstance())
                .c(0);
    }

    @JavascriptInterface
    public void setRequestHeader(final String label, final String value) {
        try {
            log("setRequestHeader(label: " + label + ", value: " + value + ")");
            // Headers accumulate, so a label added twice is sent twice. OkHttp rejects invalid
            // names or values with an exception that is logged here and not passed to the page.
            requestBuilder.addHeader(label, value);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @JavascriptInterface
    public void overrideMimeType(final String mimeType) {
        log("overrideMimeType(mimeType: " + mimeType + ")");
        // The value is used for the outgoing request only; getResponseType still reads the
        // server's Content-Type.
        this.contentType = mimeType;
    }

    @JavascriptInterface
    public String getResponseText() {
        isText = false;
        return (String) com.b.a.h_2
                .b(responseHolder)
                .a(ResponseTextFunction.getInstance())
                .c("");
    }

    @JavascriptInterface
    public String getStatusText() {
        return
                (String) com.b.a.h_2
                        .b(response)
                        .a(StatusMessageFunction.getInstance())
                        .c("");
    }

    @JavascriptInterface
    public ResponseType getResponseType() {
        // For example, an application/json; charset=utf-8 response yields application/json from
        // MediaTypeNameFunction, and then JSON.
        return (ResponseType) com.b.a.h_2
                .b(response)
                .a(ResponseBodyFunction.getInstance())
                .a(ResponseMediaTypeFunction.getInstance())
                .a(MediaTypeNameFunction.getInstance())
                .a(ResponseTypeFunction.getInstance())
                .c(ResponseType.EMPTY);
    }

    @JavascriptInterface
    public String __getAllRequestData() {
        // Before open, and in every state except 4, the header map is sent empty; only a completed
        // request exposes headers.
        if (readyState.equals(0)) {
            return GSON.toJson(new RequestDataPayload(
                    getStatus(), getStatusText(),
                    getResponseType().name(), new HashMap<String, String>()));
        }

        String toJson;
        if (readyState.equals(4)) {
            // A completed request serializes like
            // {"statusCode":200,"statusText":"OK","responseType":"JSON","responseHeaders":{"Content-Type":"application/json"}}.
            RequestDataPayload data = new RequestDataPayload(
                    getStatus(), getStatusText(),
                    getResponseType().name(), collectResponseHeaders());
            toJson = GSON.toJson(data);
            isText = false;
        } else {
            RequestDataPayload data = new RequestDataPayload(
                    getStatus(), getStatusText(),
                    getResponseType().name(), new HashMap<String, String>());
            toJson = GSON.toJson(data);
        }
        return toJson;
    }

    private Map<String, String> collectResponseHeaders() {
        HashMap<String, String> result = new HashMap<>();
        // After a failed async call the response is null, so an empty map is returned even though
        // readyState is -1.
        if (!readyState.equals(0) && response != null) {
            okhttp3.Headers headers = response.headers();
            // Set-Cookie and Set-Cookie2 are left out of the copied headers.
            com.b.a.i.a(headers.names())
                    .a(SetCookieFilter.getInstance())
                    .b(HeaderCopier.of(result, headers));
        }
        return result;
    }

    static boolean isNotSetCookie(String name) {
        // The comparison ignores case, so both SET-COOKIE and set-cookie2 give false.
        return !("set-cookie".equalsIgnoreCase(name) || "set-cookie2".equalsIgnoreCase(name));
    }

    static String matchHeader(String name, okhttp3.Response response) {
        // Returns the last value for the name, or null when the response lacks it.
        return response.header(name);
    }

    static boolean isReadableHeaderName(String label) {
        // Trims before both checks, so a blank label and a Set-Cookie label padded with spaces are
        // both rejected.
        return !label.trim().isEmpty() && isNotSetCookie(label.trim());
    }

    static String trimHeaderName(String label) {
        return label.trim();
    }

    String findResponse(String name) {
        return responseHeaderOf(name);
    }

    /**
     * True for any non-null header set with at least one entry.
     */
    static boolean isBlockedRequest(okhttp3.Headers headers) {
        return headers != null && headers.size() > 0;
    }

    /**
     * Applies the same test as isNotSetCookie to a header name.
     */
    static boolean isValidUrl(String name) {
        return isNotSetCookie(name);
    }

    static void appendUrlPart(StringBuilder builder, okhttp3.Headers headers, String name) {
        // Writes one line such as Content-Type: text/html followed by CRLF, passing all values of
        // the name with the , separator.
        builder.append(name).append(": ").append(org.a.a.c.e_2.a(headers.values(name), ", ")).append("\r\n");
    }

    static String[] extractPath(String query) {
        // split drops trailing empty strings, so a=1&b=2& gives [a=1, b=2], while a=1&&b=2 keeps
        // an empty middle part.
        return query.split("&");
    }

    static String joinParts(String[] parts) {
        StringBuilder builder = new StringBuilder();
        // Empty parts are skipped and & is written only between kept parts, so [a=1, , b=2]
        // becomes a=1&b=2.
        for (String part : parts) {
            if (!part.isEmpty()) {
                builder.append(builder.length() == 0 ? "" : "&").append(part);
            }
        }
        return builder.toString();
    }

    @JavascriptInterface
    public int getReadyState() {
        // Unboxes the stored state, which can be -1 after a failed async call.
        return readyState;
    }

    @JavascriptInterface
    public boolean getWithCredentials() {
        Timber.d("getWithCredentials() -> %s", withCredentials);
        return withCredentials;
    }

    @JavascriptInterface
    public void setWithCredentials(boolean withCredentials) {
        Timber.d("setWithCredentials(%s)", withCredentials);
        // The flag is only recorded and reported back; applyCookies attaches cookies whatever its
        // value.
        this.withCredentials = withCredentials;
    }

    /**
     * Gson takes the JSON keys from the annotations, so renaming these fields does not change the
     * payload the page parses.
     */
    private static final class RequestDataPayload {
        @com.google.gson.annotations.SerializedName("statusCode")
        int statusCode;
        @com.google.gson.annotations.SerializedName("statusText")
        String statusText;
        @com.google.gson.annotations.SerializedName("responseType")
        String responseType;
        @com.google.gson.annotations.SerializedName("responseHeaders")
        Map<String, String> responseHeaders;

        RequestDataPayload(int statusCode, String statusText, String responseType,
                           Map<String, String> headers) {
            this.statusCode = statusCode;
            this.statusText = statusText;
            this.responseType = responseType;
            this.responseHeaders = headers;
        }
    }

    /**
     * mode is one of the four constants below; isBlacklisted matches the rule's url against the
     * request URL by equality, substring, prefix or suffix.
     */
    private static class BlacklistRule {
        String url;
        int mode;
        static final int EQUALS = 0;
        static final int CONTAINS = 1;
        static final int STARTS_WITH = 2;
        static final int ENDS_WITH = 3;
        BlacklistRule(String url, int mode) {
            this.url = url;
            this.mode = mode;
        }
    }

    /**
     * Mutable box read by ResponseTextFunction; body is null until storeResponse runs, and stays
     * null if reading the network body failed.
     */
    static class ResponseHolder {
        String body = null;

        private ResponseHolder() {}
    }
}
