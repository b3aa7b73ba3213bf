/*
 * Hosts a set-top-box portal page inside an Android WebView: it fits the emulated box's resolution
 * to the display, turns portal addresses into a base URL and host, registers JavaScript API
 * objects, and routes keys, touch, proxy and soft keyboard requests. A load runs openWindow, then
 * prepareWindow and initStbModel2 (settings, scaling, building the interface map, clients), then
 * runPortal, webViewPrepared2 and loadPortalUrl, which resolves the URL, sets the user agent,
 * applies portal fixes and loads the page. The fields scale, scaledWidth, scaledHeight, offsetX
 * and offsetY are shared by scaleWebView2, applyLayout, resizeTo2 and moveTo2. resolveUrl writes
 * baseUrl and hostName, which applyPortalFixes2 and later rewrites read.
 */
package com.qualevel.stbemu.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.actions.RemoteKeyHandler;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.dao.Configurable;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.browser.api.InputController;
import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.stalker.NoOpStalkerHandler;
import com.qualevel.stbemu.stalker.StalkerRequestHandler;
import timber.log.Timber;
import com.tvge.iptvstore.com.R;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class MyWebView extends WebView implements HostContext {

    /**
     * Set in initView by casting the constructor's Context, so the view must be created with a
     * MainActivity or construction fails with a ClassCastException.
     */
    MainActivity activity;

    /**
     * Supplies the emulated resolution, user agent template and API class map; getFirmwareObject
     * refuses to return it while null.
     */
    protected DeviceProfile firmware;

	protected DatabaseHelper settings;

	private DisplayMetrics displayMetrics;

    private int chromaKey = 0;

    private int chromaMask = 0;

    private Integer alphaColor = 0;

    private boolean chromaKeyEnabled = true;

	private String hostName;

	private PageWebViewClient webViewClient;

	private Paint paint;

    private URI currentUrl = null;

	/**
	 * Directory part of the last resolved portal URL, ending in a slash when a page file name was
	 * stripped; it also replaces the /home/web/ prefix in later URLs.
	 */
	public String baseUrl;

    private String userAgent;

    /**
     * Display pixels divided by emulated box pixels, one per axis; the smaller one becomes scale.
     */
    private double ratioWidth  = 1;
    private double ratioHeight = 1;

	/**
	 * JavaScript global name to API object; filled by initStbModel2, registered on the page by
	 * injectInterfaces and emptied by resetJsInterfaces.
	 */
	final Map<String, ScriptApi> jsInterfaces = new HashMap<>();

	private InputController inputHandler = null;
	private Boolean emuDetection = false;

	/**
	 * Extra displacement in display pixels added to the centred position; moveTo2 sets these from
	 * box coordinates.
	 */
	private int offsetX      = 0;
	private int offsetY      = 0;
	private int scaledWidth  = 0;
	private int scaledHeight = 0;
	/**
	 * Display pixels per emulated box pixel; 1 until scaleWebView2 runs.
	 */
	private double scale = 1;

    private final CookieManager cookieManager = CookieManager.getInstance();

    protected Profile database;

    private okhttp3.OkHttpClient httpClient;

	private int webViewId = 0;

	protected PlayerRegistry portal;

	/**
	 * Stored by setProxy but only applied when setProxyEnabled(true) is called.
	 */
	private NameCount proxyServer;

	private String proxyExcludeList;

	@Override
	public PlaybackHost getController() {
		return getComponent();
	}

	public MyWebView(Context context) {
		super(context);
		initView(context);
	}

    private okhttp3.OkHttpClient.Builder createHttpClientBuilder(Context ctx) {
        // The client builder is tied to this view through the UriLoader made here; initView
        // finishes and builds it.
        return HttpClientFactory.createHttpClient(ctx, UriLoader.create(this));
    }

    private void postLoadUrl(URI location) {
        // Posts the load to the main looper so it runs on the UI thread even when called from
        // another thread; handleRedirect relies on this.
        new Handler(getContext().getMainLooper())
                .post(UriTask.create(this, location));
    }

    /**
     * Stops the current page, then runs the full openWindow pipeline, which reapplies settings,
     * scaling and JavaScript interfaces before loading.
     */
    void stopAndLoad(URI url) {
        stopLoading();
        openWindow(url);
    }

    @Override
	public InputController getInputHandler() {
		return inputHandler;
	}

    /**
     * Режим масштабирования из настроек
     */
    private int getScaleMethod() {
        return settings.getScaleMethod();
    }

	@SuppressLint("SetJavaScriptEnabled")
	private void configureSettings() {
        final WebSettings s = getSettings();

		try {

            final int method = getScaleMethod();
            switch (method) {
                case 0:
                    s.setLoadWithOverviewMode(true);
                    s.setUseWideViewPort(true);
                    break;
                case 1:
                    s.setLoadWithOverviewMode(false);
                    s.setUseWideViewPort(false);
                    break;
                case 2:
                    s.setLoadWithOverviewMode(false);
                    s.setUseWideViewPort(true);
                    break;
                default:
                    Timber.d("Incorrect value for scale: %d", method);
                    break;
            }

            s.setSupportZoom(false);
            s.setBuiltInZoomControls(false);
            s.setJavaScriptCanOpenWindowsAutomatically(true);
            s.setSaveFormData(false);
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            s.setDatabaseEnabled(true);
            s.setSupportMultipleWindows(true);
            s.setAllowFileAccess(true);
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
		catch (Exception e) {
			Timber.e(e);
			ActionHelper.showMessage(activity,
					activity.getString(R.string.unknown_error_message));
		}
	}

    @Override
    public void scaleWebView2() {

        try {

            Timber.d("scaleWebView()");

            /* Получаем размеры эмулируемой приставки */
            this.firmware.loadResolution();

            final int realHeight  = this.firmware.getHeight();
            final int realWidth   = this.firmware.getWidth();

            /* Вычисляем коэфициенты масштабирования */
            ratioHeight = (double)displayMetrics.heightPixels / realHeight;
            ratioWidth  = (double)displayMetrics.widthPixels / realWidth;

            /* Выбираем правильный масштаб */
            scale = ratioHeight < ratioWidth
                    ? ratioHeight
                    : ratioWidth
            ;

            // Rounds the scaled size down to whole pixels so it never exceeds the display on the
            // limiting axis.
            scaledHeight = (int)Math.ceil(Math.floor(realHeight * scale));
            scaledWidth  = (int)Math.ceil(Math.floor(realWidth * scale));

            /* Ищем координаты абсолютного центра экрана */
            final int left = (int)Math.ceil(((double) displayMetrics.widthPixels - this.scaledWidth) / 2) + offsetX;
            final int top  = (int)Math.ceil(((double) displayMetrics.heightPixels - this.scaledHeight) / 2) + offsetY;

           /*
           * устанавливаем параметры layout'а,
           * принудительно устанавливаем значения высоты и ширины в пикселях
           * */
            ActionHelper.runOnUiThread(getContext(), ResizeTask.create(this, left, top));
        }
        catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Places the view at the given margins with the size computed by scaleWebView2, replacing the
     * MATCH_PARENT values passed to the constructor. For scale methods 1 and 2 the page's initial
     * zoom is set in percent, e.g. scale 1.5 gives 150; method 0 relies on overview mode instead.
     */
    void applyLayout(int left, int top) {

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)FrameLayout.LayoutParams.MATCH_PARENT, (int)FrameLayout.LayoutParams.MATCH_PARENT);

        params.leftMargin       = left;
        params.topMargin        = top;
        params.width            = scaledWidth;
        params.height           = scaledHeight;
        this.setLayoutParams(params);

        /* Устанавливаем корректный размер содержимого в % */
        final int scale2 = (int)(scale * 100);

        if (getScaleMethod() == 1 || getScaleMethod() == 2)
            setInitialScale(scale2);


        requestLayout();
    }


    String resolveUrl(String url) {

        // Paths written for the box's own web root are mapped onto the current portal's base URL.
        if (url.startsWith("file:///home/web/")) {

            if (baseUrl != null) {
                url = url.replace("file:///home/web/", baseUrl);
            }
            else {
                Timber.w("Unable to replace url substring: baseURL is NULL");
            }
        }
        else if (url.startsWith("http://home/web")) {
            url = url.replace("http://home/web/", "file://" + baseUrl);
        }

        final Uri u = Uri.parse(url);

        if ("data:text/html,".equals(url)) {
            baseUrl = "";
            hostName = "";
        }
        else if (url.startsWith("/")) {

            if (url.startsWith("/home/web")) {
                url = url.replace("/home/web/", "file://" + baseUrl);
            }
            else {
							url = "content://com.qualevel.stb.emu.free.localfile" + url;
							baseUrl = "content://com.qualevel.stb.emu.free.localfile";
              hostName = "content://com.qualevel.stb.emu.free.localfile";
            }
        }
        else {
            String s = this.hostName = u.getHost();

            // A non-empty host also switches the bridge's channel blocking on.
            if (s != null && !s.isEmpty()) {
                JsBridge.setBlockChannels(true);
                s = u.getScheme() + "://" + s;
            }

            // Uri.getPort returns -1 when the URL has no port, so only explicit ports are kept.
            int port = u.getPort();

            if (port > 0) {
                s += ":" + port;
            }

            this.hostName = s;

            s  += u.getPath();


            this.baseUrl = s;

            // Strips a trailing page file such as index.php so baseUrl names the directory; a URL
            // ending in a directory keeps its full path.
            final String last = u.getLastPathSegment();

            if (last != null && (last.endsWith(".php") || last.endsWith(".html") || last.endsWith(".htm"))) {

                s = baseUrl.substring(0, baseUrl.length() - last.length());
                this.baseUrl = s;
            }
        }
        return url;
    }

    /**
     * Fills the %EMU_DETECTION% placeholder of the firmware's user agent with an emulator marker
     * when detection is enabled, or removes it otherwise, and applies the result to the settings.
     */
    private void setupUserAgent2() {

        Timber.d("setupUserAgent() -> ");

        final String agent = this.firmware.getUserAgent();

        Timber.d("Firmware: %s", firmware);

        userAgent = agent.replace("%EMU_DETECTION%", emuDetection ? "; Emulator/0.9.03" : "");

        if ("googleplay".equals("mygica")) {
            userAgent = agent.replace("%EMU_DETECTION%", "; MyGica/0.9.03");
        }

        Timber.d("User agent: %s", userAgent);

        try {
            this.getSettings().setUserAgentString(userAgent);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * Цель данного метода - только подготовить url к загрузке и загружить его
     */
    public void loadPortalUrl(URI url, boolean forceReload) {

        Timber.d("loadUrlEx( %s, %s)", url, forceReload);

        URI u = URI.create(resolveUrl(url.toString()));

        Timber.d("Custom load: %s", u);

        setupUserAgent2();
        applyPortalFixes2();
        /* Инжектим интерфейсы */
        updateJsBridge(true);
        /* Локальные content-адреса загружаются как file:// */
        loadUrl(u.toString().replace("content://com.qualevel.stb.emu.free.localfile", "file://"));
        requestFocus();
    }

    /**
     * With post true the bridge update is queued on the UI thread through the activity; with false
     * the interfaces are registered immediately on the calling thread.
     */
    private void updateJsBridge(final boolean post) {
        if (post) {
            ActionHelper.runOnUiThread(activity, CompletionCallback.create(this));
        }
        else {
            injectInterfaces(this);
        }
    }

    void reinjectJsBridge() {
        injectInterfaces(this);
    }

    @SuppressLint("AddJavascriptInterface")
    private void injectInterfaces(final WebView webView) {
        com.b.a.i.a(jsInterfaces)
               .b(WebViewEntryConsumer.create(webView));

    }

    String getUserAgentString() {
        return userAgent;
    }

    /**
     * Clears the background and enables cookies before the model setup, which ends by loading the
     * URL.
     */
    public void openWindow(URI url) {

        Timber.d("open window " + url);

        prepareWindow();
        initStbModel2(url);

    }

    public DeviceProfile getFirmwareObject() {
        if (this.firmware == null) {
            throw new IllegalStateException("getFirmwareObject(): STB Firmware object object not set!");
        }

        return this.firmware;
    }

    @SuppressLint("AddJavascriptInterface")
    private void initStbModel2(URI url) {

        Timber.d("initStbModel()");

        this.currentUrl = url;

        /* Настройки WebView */
        configureSettings();

        /* Выбираем коэффициент масштабирования */
        scaleWebView2();

        /* API-интерфейсы прошивки */
        final Map<String, Class<? extends ScriptApi>> map = new HashMap<>(this.firmware.getClassMap());
        final Boolean mAjaxXml = this.database.isXmlHttpRequestHelperEnabled();

        if (mAjaxXml == true) {
            map.put("MyXMLHttpRequestHelper", JsBridge.class);
        }

        /* Remove any previously injected interfaces */

        resetJsInterfaces();

        Timber.d("==== Injecting JS interfaces ====");

        for (Map.Entry<String, Class<? extends ScriptApi>> entry : map.entrySet()) {

            String  k = entry.getKey();
            Class<? extends ScriptApi> v = entry.getValue();

            try {

                Timber.d("Interface %s", k);

                // Each API class needs a public constructor taking a HostContext; reflection
                // failures are logged and that name is skipped, while the other names are still
                // created.
                ScriptApi i = v.getConstructor(HostContext.class).newInstance(this);
                Timber.d("--> %s", i);

                jsInterfaces.put(k, i);
								
							// API objects that are Configurable are bound to the activity;
							// removeJsInterface unbinds them again.
							if (Configurable.class.isInstance(i)) {
								activity.bindReceiver(Configurable.class.cast(i));
							}
						}
            catch (InstantiationException ex) {
                Timber.e(ex);
            }
            catch (NoSuchMethodException ex) {
                Timber.e(ex);
            }
            catch (IllegalAccessException ex) {
                Timber.e(ex);
            }
            catch (InvocationTargetException ex) {
                Timber.e(ex);
            }
        }

        // Clients are created only while none is stored, i.e. on the first load or after cleanup;
        // the PageWebViewClient overload below records it in webViewClient.
        if (webViewClient == null) {
            this.setWebChromeClient(new WebViewChromeHandler(this));
            this.setWebViewClient(new PageWebViewClient(this));
        }

        Timber.d("==== JS interfaces injected ====");

        runPortal(url);
    }

    /**
     * Prepares the client's API cache and CSS patches; a NullPointerException there shows a
     * message and aborts the load. A missing current player only skips the fullscreen switch.
     */
    private void runPortal(URI url) {

        Timber.d("runPortal: %s", url);

        try {
            stopLoading();
            this.webViewClient.createApiCache2();
            this.webViewClient.createCssPatches2();
        }
        catch (NullPointerException e) {
            Timber.e(e);
            try {
                ActionHelper.showMessage(activity, activity.getString(R.string.cannot_open_page));
            }
            catch (Exception ee) {
                Timber.e(ee);
            }
            return;
        }

        try {
            this.portal.getCurrent().setFullscreen(true);
        }
        catch(NullPointerException e) {
            Timber.e(e);
        }
        webViewPrepared2(url);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void fixAccessControl() {
        try {
            this.getSettings().setAllowUniversalAccessFromFileURLs(true);
            this.getSettings().setAllowFileAccessFromFileURLs(true);
            this.getSettings().setAllowContentAccess(true);
            Timber.d("Fixed Access Control");
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * A null URL skips loading but still gives the view focus.
     */
    private void webViewPrepared2(URI pageUrl) {

        Timber.d("webViewPrepared(%s)", pageUrl);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            fixAccessControl();
        }

        if (pageUrl != null) {
            loadPortalUrl(pageUrl, false);
        } else {
            Timber.d("URL not found!");
        }

        this.requestFocus();
    }

    /**
     * Blocks the calling thread for 100 ms before clearing the map; an interrupt is only logged
     * and the map is still cleared.
     */
    private void resetJsInterfaces() {
        /* Убираем предыдущие интерфейсы */

      com.b.a.i.a(jsInterfaces)
              .a(EntryValueDiscarder.getInstance())
              .b(EntryConsumer.create(this));

        try {
            Thread.sleep(100);
        }
        catch (InterruptedException e) {
            Timber.e(e);
        }
        jsInterfaces.clear();
    }

    /**
     * Unbinds Configurable objects from the activity and removes the JavaScript name from the
     * page.
     */
    void removeJsInterface(Map.Entry<String, ScriptApi> entry) {

        Timber.d("Removing JS interface: " + entry.getKey());

        /* Unregister api instance */
        if (Configurable.class.isInstance(entry.getValue())) {
            activity.unbindReceiver(Configurable.class.cast(entry.getValue()));
        }
        removeJavascriptInterface(entry.getKey());
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void enableThirdPartyCookies() {
        this.cookieManager.setAcceptThirdPartyCookies(this, true);
    }

    /**
     * Third-party cookies can only be enabled per view from Android M on.
     */
    private void enableCookies() {
        this.cookieManager.setAcceptCookie(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            enableThirdPartyCookies();
        }
    }

    @Override
    public void setProxyEnabled(boolean enabled) {
        if (enabled) {

            if (proxyServer != null) {
                setProxySettings(proxyServer);
            }
            else {
                Timber.w("Proxy server wsa enabled, but not configured!");
            }
        }
        else {
            setProxySettings(null);
        }
    }

    /* (Re)configure proxy server settings */
    private void setProxySettings(NameCount serverName) {
        HtmlDetector.updateProxySettings(this, serverName, this.proxyExcludeList);
    }

    public String getProxyExcludeList() {
        return proxyExcludeList;
    }

    /**
     * Configures proxy server parameters
     */
    @Override
    public void setProxy(String hostName, int port) {
        // Same as the three-argument form with no exclusion list.
        setProxy(hostName, port, null);
    }

    public NameCount getProxyServer() {
        return proxyServer;
    }

    /**
     * Configures proxy server settings.
     * Spaces in {@code excludeList} are replaced with commas.
     *
     * @param hostName    host name of the proxy server
     * @param port        server port
     * @param excludeList host exclusion list for proxy rules
     */
    @Override
    public void setProxy(String hostName, int port, String excludeList) {
        // Only stores the values; e.g. an exclusion list "a.lan b.lan" is kept as "a.lan,b.lan".
        // Nothing changes until setProxyEnabled(true).
        this.proxyServer = new NameCount(hostName, port);
        this.proxyExcludeList = excludeList != null ? excludeList.replace(" ", ",") : null;
    }

    /**
     * Подготовка окна для отображения.
     */
    private void prepareWindow() {
        setTransparentBackground();
        enableCookies();
    }

    /**
     *
     * Устанавливаем прозрачность окна
     */
    private void setTransparentBackground() {
        setBackgroundColor(0x00000000);
    }

    /**
     * No-op.
     */
    void noOp() {

    }

    /**
     * The request handler injection must come first: settings is read on the next line and
     * database further down. The custom cookie jar is installed only on exactly KitKat. Display
     * metrics are read before any scaling, and emuDetection is loaded here so later user agent
     * setup can use it.
     */
    private void initView(Context context)
    {

        getComponent().getRequestHandler().inject(this);
        keyMode = this.settings.getKeyMode();
        okhttp3.OkHttpClient.Builder builder = createHttpClientBuilder(context);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            builder.cookieJar(new PortalCookieJar(getComponent()
                    .getRequestHandler(), this.database));
        }

        httpClient = builder.build();

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        paint = new Paint();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            enableDebugging();
        }
        /*
         * -----> Получаем размеры окна телевизора
         * */
        this.displayMetrics       = ActionHelper.getDisplayMetrics(getContext());
        // Reports a fixed 1280x720 size as both new and old dimensions.
        onSizeChanged(1280, 720, 1280, 720);
        activity = (MainActivity)context;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        emuDetection = this.database.isEmulatorDetectionEnabled();
        inputHandler = new RemoteKeyHandler(this);
        inputHandler.reloadKeyLists();

        /* hide OS scrollbars */
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        Timber.d("MyWebView init");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableDebugging() {
        // Remote debugging of web contents is turned on only for debuggable builds.
        if ((App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            this.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
      if (!chromaKeyEnabled) {
		}
    }

    private void applyChromaMask() {
		final int masked = chromaKey & chromaMask;


    }

    /**
     * Replaces only the mask; the key value set earlier is kept.
     */
    public void setChromaMask(int value) {
        Timber.d("setChromaMask(%d)", value);
        chromaMask = value;
        applyChromaMask();

    }

    @Override
    public void setChromaKey2(int value, int mask) {
        Timber.d("setChromaKey(%d, %d)", value, mask);
        chromaKey = value;
        chromaMask = mask;
        applyChromaMask();
    }

	@Override
    public int getChromaKey() {
        return chromaKey;
    }

    @Override
    public void setAlphaColor(int value) {
        alphaColor = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled = false;

        Timber.d("onTouchEvent: %s", event);

        if (activity.controlsMode == 2) {

            if (event.getAction() == MotionEvent.ACTION_MOVE || super.onTouchEvent(event)) {
                handled = true;
            }

        }
        else {
            handled = event.getAction() == MotionEvent.ACTION_MOVE;
        }

        return handled;
    }

    @Override
    public void setEnableChromaKey(boolean value) {
        chromaKeyEnabled = value;
    }

    @Override
    public void evaluateScript(String script) {
        Timber.d(script);
        this.activity.runOnUiThread(NamedRunnable.create(this, script));
    }

    void fireEvent(String name) {
        // Example: name keypress produces window.stb_injector.fireEvent('keypress'); and the name
        // is inserted as given.
        final String script = "window.stb_injector.fireEvent('" + name + "');";
        runJavascript(script);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Resize WebView dimensions.
     *
     * @param w256g requested width
     * @param h256g requested height
     */
    @Override
    public void resizeTo2(int w256g, int h256g)
    {
        Timber.d("resizeTo(" + w256g + ", " + h256g + "): " + this.ratioWidth + "x" + this.ratioHeight);

        final int w = (int)((double)w256g * scale);
        final int h = (int)((double)h256g * scale);

        Timber.d("params: " + scaledWidth + "x" + scaledHeight);

        final int w2 = w > scaledWidth ? scaledWidth : w;
        final int h2 = h > scaledHeight ? scaledHeight : h;

        Timber.d("Resizing to " + w2 + "x" + h2);

        activity.runOnUiThread(RectRunnable.create(this, w2, h2, w256g, h256g));
    }

    /**
     * Sets w and h as the layout size, only when the parameters are FrameLayout or AbsoluteLayout
     * ones, then writes w2 and h2 into window.innerWidth and innerHeight as px strings. Any
     * exception is logged and the rest is skipped.
     */
    void applyResize(int w, int h, int w2, int h2) {

        try {
            Timber.d("sc:" + (int) (100.0 / scale) + " -> " + 100.0 / scale + "->" + scale);

            final ViewGroup.LayoutParams lp = this.getLayoutParams();

            if (lp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)lp;
                p.width  = w;
                p.height = h;
                this.setLayoutParams(p);
            }
            else if (lp instanceof AbsoluteLayout.LayoutParams) {
                AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams)lp;
                p.width  = w;
                p.height = h;
                this.setLayoutParams(p);
            }

            Timber.d("par: " + lp.height + "x" + lp.width);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT &&
                    this.database.isInitialScaleOnResizeEnabled())
            {
                // Initial zoom is the inverse of scale in percent, e.g. scale 1.5 gives 66.
                setInitialScale((int) (100.0 / scale));
            }

            final String resize = "window.innerWidth = '" + w2 + "px'; window.innerHeight = '" + h2 + "px';";
            runJavascript(resize);
            requestLayout();
        } catch (Exception e) {
            Timber.e(String.valueOf(e));
        }
    }

    /**
     * Executes given javascript from the page context
     *
     * @param script javascript to evaluate
     */
    @Override
    public void runJavascript(final String script) {
        activity.runOnUiThread(EvaluateJsTask.create(this, script));
    }

    void evaluateJs(final String script) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						evaluateJsModern(script);
				}
				else {
						evaluateJsLegacy(script);
				}
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void evaluateJsModern(String script) {
        try {
            evaluateJavascript(script, null);
        }
        catch (IllegalStateException ex) {
            evaluateJsLegacy(script);
        }
        catch (Exception e) {
            Timber.e(e);
        }
    }

    private void evaluateJsLegacy(String script) {
        try {
            loadUrl("javascript: " + script);
        }
        catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * Change web view position
     * @param x256g x-coordinate
     * @param y256g y-coordinate
     */
    @Override
    public void moveTo2(final int x256g, final int y256g) {
        Timber.d("moveTo(%d, %d), scale: %s", x256g, y256g, scale);

        /* Корректируем значения в зависимости от масштаба при необходимости */
        this.offsetX = (int)(x256g * scale);
        this.offsetY = (int)(y256g * scale);

        if (x256g != 0 || y256g != 0) {
            Timber.d("Corrected movement to %d, %d", offsetX, offsetY);
        }

        scaleWebView2();
    }

    /**
     * Применяет фиксы, специфичные для конкретного портала
     */
    private void applyPortalFixes2() {
        Timber.d("applyPortalFixes()");
        /* FIX_INDEX_PAGE */
        if (baseUrl.contains("tv.tenet.ua") || baseUrl.contains("actavatv.net") || baseUrl.contains("opensvit.ua") || baseUrl.contains("tvorbita.info")) {
            Timber.d("Applying fix: FIX_INDEX_PAGE");

        }
        /* FIX_LOCAL_FILE_SCHEME */
        if (baseUrl.contains("tvorbita.info")) {
            webViewClient.fixFileScheme = true;
            database.setFixLocalFileScheme(true);
            Timber.d("Applying fix: FIX_LOCAL_FILE_SCHEME");
        }
        /* IS_INTERNAL_PORTAL */
        if (baseUrl.contains("rikt.ru")) {
            database.setInternalPortal(true);
            Timber.d("Applying fix: IS_INTERNAL_PORTAL");
        }
        /* SHOULD_CONVERT_AJAX_XML */
        if (baseUrl.contains("bonus-tv")) {
            Timber.d("Applying fix: XMLHttpRequestHelper.setConvertAjaxXmlResponse");
					 JsBridge.setConvertAjaxXml(false);
        }
        else {
					JsBridge.setConvertAjaxXml(true);
        }
    }

    public double getFScale( ) {
        return scale;
    }

    public String getHostName() {
        return this.hostName;
    }

    /**
     * Negative ids are rejected with IllegalArgumentException.
     */
    public void setWebViewId(int id) {

        if (id < 0) {
            throw new IllegalArgumentException("Web View id should be >= 0");
        }

        this.webViewId = id;
    }

    @Override
    public int getWebViewId() {
        return webViewId;
    }

    @Override
    public void dispatchMessage(String message) {
        if (this.firmware != null) {
            dispatchToPage(this.firmware.resolveUserAgent(message));
        }
    }

    public void dispatchToPage(String uagent) {

        try {
            evaluateScript(uagent);
        }
        catch (Exception e) {
            Timber.e(String.valueOf(e));
        }
    }

    /**
     * Keeps a reference so runPortal and applyPortalFixes2 can reach the client. A bare null
     * argument resolves to this more specific overload, so cleanup also resets the field and the
     * next initStbModel2 creates new clients.
     */
    public void setWebViewClient(PageWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        super.setWebViewClient(webViewClient);
    }

    /**
     * Clean resources
     */
    @Override
    public void cleanup() {
        Timber.d("clean()");
        setWebViewClient(null);
        setWebChromeClient(null);
        resetJsInterfaces();
    }

    /*
     * Controllable Keyboard part
     * */
    protected boolean keyboardEnabled = false;

    private void setKeyboardEnabled(boolean b) {
        this.keyboardEnabled = b;
    }

    /**
     * Вызывается системой
     */
    @Override
    public boolean onCheckIsTextEditor() {
        Timber.d("onCheckIsTextEditor() -> " + this.keyboardEnabled);
        if (keyboardEnabled) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        // On devices whose model name starts with "AFT" the connection is wrapped and also kept in
        // inputConnection; elsewhere the default is returned.
        if (Build.MODEL.startsWith("AFT")) {
            /* Handle Amazon FireTV */
            inputConnection = new WebInputConnection(this, super.onCreateInputConnection(outAttrs), false);
            return inputConnection;
        } else {
            return super.onCreateInputConnection(outAttrs);
        }
    }

    /**
     * Показать виртуальную клавиатуру
     */
    @Override
    public void showKeyboard(boolean show) {
        setKeyboardEnabled(true);
        postDelayed(ReloadTask.create(this, show), 250);
    }

    void showNumericKeyboard(boolean numpad) {
        Timber.d("numerical: " + numpad);
        // Forces the soft input to show; the result comes back through the Handler built on
        // MessageCallback. The numpad flag is only logged.
        final ResultReceiver rr = new ResultReceiver(new Handler(MessageCallback.create(this)));
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED, rr);
    }

    /**
     * Logs the message, asks for an implicit soft input show and always reports the message as
     * handled.
     */
    boolean showSoftInputForced(Message msg) {
        String s = msg != null ? msg.toString() : "- wtf -";
        Timber.d("showSoftInput(forced): " + s);
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        return true;
    }

    InputMethodManager inputMethodManager = null;
	int keyMode = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean processed = true;

        Timber.d("key up:" + keyCode + " -> " + event);
        /* События с флагами передаются обработчику ввода */
        if (event.getFlags() == 0) {
            /* Обрабатываем как обычно */

						if (keyMode == 0) {
								processed = super.onKeyUp(keyCode, event);
						}
        } else {
            /* такую команду мы обрабатываем всегда. */
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                postDelayed(ActivityTask.create(activity), 0);
            } else {

                if (!event.isLongPress()) {
                    processed = inputHandler.onKeyUp(keyCode, event);
                }
            }
        }
        return processed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean processed = true;

        Timber.d("key down: " + keyCode + ", event: " + event);
        /* События с флагами передаются обработчику ввода */
        if (event.getFlags() == 0) {
            /* Обрабатываем как обычно */

						if (keyMode == 0) {
								processed = super.onKeyDown(keyCode, event);
						}
        } else {
            /* такую команду мы обрабатываем всегда. */
            if (keyCode == KeyEvent.KEYCODE_MENU) {
            } else {
                event.startTracking();
                processed = inputHandler.onKeyDown(keyCode, event);
            }
        }

        return processed;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        boolean processed = false;

        Timber.d("onKeyLongPress:" + keyCode + " -> " + event);

				/*
        * Обрабатываем длинные нажатия вначале.
        * */
        if (inputHandler.onKeyLongPress(keyCode, event)) {
            processed = true;
        } else {
            processed = super.onKeyLongPress(keyCode, event);
        }

        return processed;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        Timber.d("onKeyMultiple" + keyCode + " "  + repeatCount);
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

	public okhttp3.OkHttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * Starts as a no-op handler so callers never see null until setPortalHandler replaces it.
	 */
	private StalkerRequestHandler portalHandler = new NoOpStalkerHandler();
  private InputConnection inputConnection;

	StalkerRequestHandler getPortalHandler() {
        return portalHandler;
    }
		
		void setPortalHandler(StalkerRequestHandler requestHandler) {
        portalHandler = requestHandler;
    }

		public URI getCurrentURL() {
			return currentUrl;
		}

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * Returns null when the system WebView package is not installed; the error is only logged.
     */
    static PackageInfo getVersion() {
        PackageManager pm = App.getInstance().getPackageManager();
        PackageInfo pi    = null;
        try {
            pi = pm.getPackageInfo("com.google.android.webview", 0);
            Timber.d("version name: %s", pi.versionName);
            Timber.d("version code: %d", pi.versionCode);
        }
        catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return pi;
    }

    /**
     * Always the process-wide WebViewManager instance.
     */
    public RequestHandlerHolder getComponent() {
        return WebViewManager.getInstance();
    }

    /**
     * Loads through postLoadUrl so the new URL is opened on the UI thread.
     */
    static void handleRedirect(MyWebView view, URI uri) {
        view.postLoadUrl(uri);
    }

    @SuppressLint("AddJavascriptInterface")
    static void injectJsInterface(WebView webView, Map.Entry<String, ScriptApi> entry) {
        webView.addJavascriptInterface(entry.getValue(), entry.getKey());
    }
}
