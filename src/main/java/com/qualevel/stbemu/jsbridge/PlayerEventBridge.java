package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.player.PlayerManager;
import com.qualevel.stbemu.callbacks.model.Toggle;
import com.qualevel.stbemu.scripting.ScriptApi;

import timber.log.Timber;

/**
 * This class represents the player event bridge which handles receiving and sending playback events to the middleware.
 */
public class PlayerEventBridge extends ScriptApi {
    /**
     * Kept so destroy can dispose it; it stays null if subscribing throws.
     */
    private c.b.b.b_2 playerSubscription;

    /**
     * Initializes the JavaScript API by setting necessary subscriptions so that the bridge can receive and send necessary information.
     *
     * @param hostContext host context
     */
    public PlayerEventBridge(HostContext hostContext) {
        super(hostContext);

        // Set before subscribing, so destroy skips disposal when the subscription was never made.
        playerSubscription = null;
        subscribeToPlayerState();
    }

    /**
     * Destroys the JavaScript API by disposing the player subscription.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (playerSubscription != null) {
            playerSubscription.a();
        }
    }

    /**
     * Subscribes to player state change.
     *
     * @see PlayerManager
     */
    private void subscribeToPlayerState() {
        // Each player state goes to handlePlayerState through PlayerStateConsumer, and
        // ThrowableLogger prints any Throwable it receives.
        playerSubscription = PlayerManager.getInstance().observeStatus().b(PlayerStateConsumer.of(this), ThrowableLogger.instance());
    }

    /**
     * When receiving a player state change this method passes a corresponding message to the middleware.
     *
     * @param toggle a Toggle
     * @see Toggle
     */
    void handlePlayerState(Toggle toggle) throws Exception {
        // Only disabled toggles produce events; enabled ones are dropped without logging.
        if (!toggle.isEnabled()) {
            switch (toggle.getPriority()) {

                case 1:
                    sendEvent(1);
                    break;
                case 2:
                // Priorities 2 and 8 send four codes in this order. After mapping in sendEvent the
                // page sees 7, 2 and then 4, because 8 maps to nothing.
                case 8:
                    sendEvent(7);
                    sendEvent(10);
                    sendEvent(8);
                    sendEvent(2);
                    break;
                // Codes 4 and 5 map to 0 in sendEvent, so these branches send nothing to the page.
                case 4:
                    sendEvent(4);
                    break;
                case 5:
                    sendEvent(5);
                    break;
                case 6:
                    sendEvent(6);
                    break;
                default:
                    Timber.d("Undefined player state: %d", toggle.getPriority());
                    break;
            }
        }
    }

    /**
     * Only logs the call.
     *
     * @param eventName integer for event name
     */
    @JavascriptInterface
    public void onEvent(int eventName) {
        logStubCall(eventName);
    }

    /**
     * Only logs the call.
     *
     * @param eventName integer for event name
     * @param param string parameter of the event
     */
    @JavascriptInterface
    public void onEvent(int eventName, String param) {
        logStubCall(eventName, param);
    }

    @JavascriptInterface
    public void onBroadcastMessage(int messageType, String param1, String param2){
        logStubCall(messageType, param1, param2);
    }

    /**
     * Only logs the call.
     */
    @JavascriptInterface
    public void onInternetStateChange() {
        logStubCall();
    }

    /**
     * Only logs the call.
     */
    @JavascriptInterface
    public void onLanguageChange() {
        logStubCall();
    }

    /**
     * Only logs the call.
     */
    @JavascriptInterface
    public void onMediaAvailable() {
        logStubCall();
    }

    /**
     * Only logs the call.
     *
     * @param messageType integer for the message type
     * @param param1 first string parameter
     * @param param2 second string parameter
     */
    @JavascriptInterface
    public void onMessage(int messageType, String param1, String param2) {
        logStubCall(messageType, param1, param2);
    }

    /**
     * Only logs the call.
     *
     * @param messageType integer for the message type
     */
    @JavascriptInterface
    public void onMount(int messageType) {
        logStubCall(messageType);
    }

    /**
     * Only logs the call.
     *
     * @param messageType integer for the message type
     */
    @JavascriptInterface
    public void onNetworkStateChange(int messageType) {
        logStubCall(messageType);
    }

    /**
     * Only logs the call.
     *
     * @param messageType integer for the message type
     */
    @JavascriptInterface
    public void onScreenSaverActivation(int messageType) {
        logStubCall(messageType);
    }

    /**
     * Only logs the call.
     */
    @JavascriptInterface
    public void onScreenSaverOverride() {
        logStubCall();
    }

    /**
     * Only logs the call.
     */
    @JavascriptInterface
    public void onWindowActivated() {
        logStubCall();
    }

    /**
     * Method is used to send message to MAG.
     *
     * @param messageType integer for the message type
     */

    @JavascriptInterface
    public void sendEvent(int messageType) {
        // Starts at 1 so that case 1 sends 1 unchanged. The full mapping is 1→1, 2→4, 6→5, 7→7,
        // 10→2, and any other code sends nothing.
        int event = 1;
        try {
            ignore(messageType);

            // Maps the event to the MAG event code; 0 means nothing is sent.
            switch (messageType) {
                case 1:
                    break;
                case 2:
                    event = 4;
                    break;
                case 6:
                    event = 5;
                    break;
                case 7:
                    event = 7;
                    break;
                case 10:
                    event = 2;
                    break;
                default:
                    event = 0;
                    break;
            }

            if (event != 0) {
                Timber.d("MAG event code: %d", event);
                // The page must define a global stbEvent with an onEvent function. The method is
                // also written to the console before it is called.
                context.runJavascript("console.log(stbEvent.onEvent); stbEvent.onEvent(" + event + ")");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Only logs the call.
     *
     * @param messageType integer for the message type
     */
    @JavascriptInterface
    public void onWebBrowserProgress(int messageType) {
        logStubCall(messageType);
    }

    /**
     * Only logs the call.
     *
     * @param messageType string for the message type
     */
    @JavascriptInterface
    public void onPortalEvent(String messageType) {
        logStubCall(messageType);
    }
}
