/*
 * Turns Android key events into actions: app actions run in place, script strings run in the web
 * view, or key payloads dispatched to the page. reloadKeyLists reads remote controls and their key
 * entries from the database into one DeviceKeyMap per device name, and seeds a default set through
 * initDefaultKeymap and upgradeKeymap when the "-predefined-" remote is missing. onKeyDown,
 * onKeyUp and onKeyLongPress all funnel into processKeyEvent. It handles the menu key first, then
 * looks the action up for the event's device with a fallback to the "-predefined-" map, and
 * otherwise uses the static keyNames table or the key's character. deviceMaps is the state shared
 * between loading and lookup, so per-device actions are found only after reloadKeyLists has filled
 * it.
 */
package com.qualevel.stbemu.actions;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBRemoteControlDao;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.InputController;
import com.qualevel.stbemu.scripting.KeyEventData;
import com.qualevel.stbemu.webview.MyWebView;
import com.qualevel.stbemu.webview.WebViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RemoteKeyHandler implements InputController {
    /**
     * Built-in names for common key codes, used in three places: isRemappedKey reports every key
     * listed here as handled, runKeyAction sends the name for a code, and processKeyEvent uses it
     * on key down or long press when no key map has an action. Several codes share one name, so a
     * maintainer changing a name must check every code that maps to it.
     */
    private static HashMap<Integer, String> keyNames;

    static {
        keyNames = new HashMap();
        keyNames.put(KeyEvent.KEYCODE_CHANNEL_UP, "BTN_CHANNEL_PLUS");
        keyNames.put(KeyEvent.KEYCODE_CHANNEL_DOWN, "BTN_CHANNEL_MINUS");
        keyNames.put(KeyEvent.KEYCODE_PAGE_UP, "BTN_PG_UP");
        keyNames.put(KeyEvent.KEYCODE_PAGE_DOWN, "BTN_PG_DOWN");
        // HOME maps to BTN_BACK, while BACK and ESCAPE both map to BTN_EXIT.
        keyNames.put(KeyEvent.KEYCODE_HOME, "BTN_BACK");
        keyNames.put(KeyEvent.KEYCODE_ESCAPE, "BTN_EXIT");
        keyNames.put(KeyEvent.KEYCODE_BACK, "BTN_EXIT");
        keyNames.put(KeyEvent.KEYCODE_MENU, "APP_ACTION_MENU");
        keyNames.put(KeyEvent.KEYCODE_VOLUME_UP, "BTN_VOLUME_UP");
        keyNames.put(KeyEvent.KEYCODE_VOLUME_DOWN, "BTN_VOLUME_DOWN");
        // MEDIA_PLAY, SPACE and MEDIA_PLAY_PAUSE all send the same play/pause name.
        keyNames.put(KeyEvent.KEYCODE_MEDIA_PLAY,  "BTN_VIDEO_PLAY_PAUSE");
        keyNames.put(KeyEvent.KEYCODE_SPACE,  "BTN_VIDEO_PLAY_PAUSE");
        keyNames.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,  "BTN_VIDEO_PLAY_PAUSE");
        keyNames.put(KeyEvent.KEYCODE_MEDIA_STOP,  "BTN_VIDEO_STOP");
        keyNames.put(KeyEvent.KEYCODE_MEDIA_REWIND,  "BTN_VIDEO_REWIND");
        keyNames.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,  "BTN_VIDEO_FORWARD");
        keyNames.put(KeyEvent.KEYCODE_MEDIA_NEXT,  "BTN_VIDEO_NEXT");
        keyNames.put(KeyEvent.KEYCODE_MEDIA_PREVIOUS,  "BTN_VIDEO_PREVIOUS");
        keyNames.put(KeyEvent.KEYCODE_DPAD_UP, "BTN_UP");
        keyNames.put(KeyEvent.KEYCODE_DPAD_DOWN, "BTN_DOWN");
        keyNames.put(KeyEvent.KEYCODE_DPAD_LEFT, "BTN_LEFT");
        keyNames.put(KeyEvent.KEYCODE_DPAD_RIGHT, "BTN_RIGHT");
        keyNames.put(KeyEvent.KEYCODE_ENTER, "BTN_OK");
        keyNames.put(KeyEvent.KEYCODE_DPAD_CENTER, "BTN_OK");
        keyNames.put(KeyEvent.KEYCODE_PROG_RED, "BTN_RED");
        // F1 to F4 mirror the four colour keys, so a keyboard can stand in for a remote.
        keyNames.put(KeyEvent.KEYCODE_F1, "BTN_RED");
        keyNames.put(KeyEvent.KEYCODE_PROG_GREEN, "BTN_GREEN");
        keyNames.put(KeyEvent.KEYCODE_F2, "BTN_GREEN");
        keyNames.put(KeyEvent.KEYCODE_PROG_YELLOW, "BTN_YELLOW");
        keyNames.put(KeyEvent.KEYCODE_F3, "BTN_YELLOW");
        keyNames.put(KeyEvent.KEYCODE_PROG_BLUE, "BTN_BLUE");
        keyNames.put(KeyEvent.KEYCODE_F4, "BTN_BLUE");
        keyNames.put(KeyEvent.KEYCODE_MUTE, "BTN_MUTE");
        keyNames.put(KeyEvent.KEYCODE_F5, "BTN_REFRESH");
        keyNames.put(KeyEvent.KEYCODE_F6, "BTN_VIDEO_REWIND");
        keyNames.put(KeyEvent.KEYCODE_F7, "BTN_VIDEO_FORWARD");
        keyNames.put(KeyEvent.KEYCODE_F8, "BTN_EPG");
        keyNames.put(KeyEvent.KEYCODE_F9, "BTN_TV");
        keyNames.put(KeyEvent.KEYCODE_F12, "BTN_APP");
        keyNames.put(KeyEvent.KEYCODE_CTRL_RIGHT, "BTN_INFO");
        keyNames.put(KeyEvent.KEYCODE_CTRL_LEFT, "BTN_INFO");
        keyNames.put(KeyEvent.KEYCODE_INFO, "BTN_INFO");
        keyNames.put(KeyEvent.KEYCODE_SETTINGS, "APP_ACTION_OPEN_SETTINGS");
    }

    /**
     * Both injected fields are set by the inject call in the constructor; performAppAction and
     * reloadKeyLists need them set first.
     */
    @Inject
    protected PlayerRegistry playerRegistry;
    @Inject
    protected DatabaseSession databaseHelper;
    private MyWebView webViewController;
    /**
     * One DeviceKeyMap per device name as reported by the input device, plus the shared
     * "-predefined-" entry that lookups fall back to. reloadKeyLists clears and refills it.
     */
    private HashMap<String, DeviceKeyMap> deviceMaps = new HashMap();

    public RemoteKeyHandler(MyWebView webView) {
        this.webViewController = webView;
        // Injection runs here so the registry and database session exist before any key or reload
        // call arrives.
        AppComponentHolder.getComponent().inject(this);
    }

    /**
     * For a key without a built-in name, checks the event's device map first and then
     * "-predefined-", stopping at the first map that reports a match. A map that exists but has no
     * match overwrites the result with false before the loop moves on.
     */
    @Override
    public boolean isRemappedKey(int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        // A device-less event uses an empty name, which matches a device map only if a remote was
        // stored under that name.
        String deviceName = keyEvent.getDevice() != null ? keyEvent.getDevice().getName() : "";
        if (!keyNames.containsKey(keyCode)) {
            for(String str : new String[]{deviceName, "-predefined-"}) {
                DeviceKeyMap deviceKeyMap = this.deviceMaps.get(str);
                if (deviceKeyMap != null) {
                    // The maps checked here are crossed on purpose: a key down counts if it has a
                    // press or long-press entry, and a key up counts only if a press action was
                    // moved to longPressActions. For example, the default key with both entries is
                    // reported on down and up, while a plain press-only key is reported only on
                    // down.
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            result = deviceKeyMap.upActions.containsKey(keyCode) || deviceKeyMap.pressActions.containsKey(keyCode);
                            break;
                        case KeyEvent.ACTION_UP:
                            result = deviceKeyMap.longPressActions.containsKey(keyCode);
                            break;
                    }

                    Timber.d("Found: %s", result);
                    if (result) {
                        break;
                    }
                }
            }
        } else {
            // keys with a built-in name are always handled
            result = true;
        }

        return result;
    }

    /**
     * Rebuilds deviceMaps from the database. The remotes are registered first, so that every key
     * entry applied afterwards finds a DeviceKeyMap for its remote's name.
     */
    @Override
    public void reloadKeyLists() {
        Timber.d("updateKeyLists");
        // the first run finds no "-predefined-" remote: store the default keymap and its upgrades
        if (databaseHelper.findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("-predefined-")) == null) {
            initDefaultKeymap(databaseHelper);
            // Upgrading from 0 to 10090302 steps through every version in that range, and 1007120
            // lies inside it. A fresh keymap therefore also gets the upgrade entries added at that
            // version.
            upgradeKeymap(databaseHelper, 0, 10090302);
        }
        // When c() is false, an empty list is used. No device map is then registered, and every
        // key entry finds no matching remote and is skipped.
        com.b.a.h_2 remoteControlQuery = databaseHelper.observeAll(RemoteControl.class);
        final List<RemoteControl> remoteControls;
        if (remoteControlQuery.c()) {
            remoteControls = ((org.greenrobot.greendao.query.QueryBuilder<RemoteControl>) remoteControlQuery.b()).list();
        } else {
            remoteControls = new ArrayList<>();
        }
        // Clearing before re-registering drops maps for remotes that no longer exist and stops
        // entries from an earlier load from mixing with the new ones.
        this.deviceMaps.clear();

        com.b.a.i.a(remoteControls)
                .b(this::registerDevice);

        // The remote list read above is captured here, so the key entries are matched only against
        // the remotes loaded in this same call.
        this.databaseHelper.observeAll(RemoteKeyEntry.class)
           .a((com.b.a.a.b_2) keyEntryResult -> subscribeKeyEntries(remoteControls, (org.greenrobot.greendao.query.QueryBuilder<RemoteKeyEntry>) keyEntryResult));
    }

    /**
     * Each call replaces any map already stored under the same name, so two remotes with one name
     * share a single, fresh map.
     */
    void registerDevice(RemoteControl remoteControl) {
        deviceMaps.put(remoteControl.getName(), new DeviceKeyMap());
    }

    /**
     * Logs each key entry and hands it to applyKeyEntry together with the remote list. The entries
     * come from the query builder's list at the time this method runs.
     */
    void subscribeKeyEntries(final List<RemoteControl> remoteControlList, final org.greenrobot.greendao.query.QueryBuilder<RemoteKeyEntry> keyEntries) {
        c.b.c_2.a(keyEntries.list())
            .b()
            .b(c.b.g.a_2.b())
            .a(c.b.g.a_2.a())
            .a((c.b.d.d_2<RemoteKeyEntry>) keyEntry -> Timber.d("key: " + keyEntry.getKeyCode() + " (" + keyEntry.getAction() + ") added to remote control list"))
            .b(keyEntry -> applyKeyEntry(remoteControlList, keyEntry));
    }

    /**
     * Files one key entry into the map of the remote whose id matches its remote-control id. An
     * entry whose id matches no loaded remote is dropped without a log. Declared to throw
     * Exception so it can serve as the per-entry callback in subscribeKeyEntries.
     */
    void applyKeyEntry(List<RemoteControl> remoteControlList, RemoteKeyEntry keyEntry) throws Exception {
        for (RemoteControl remoteControl : remoteControlList) {
            if (remoteControl.getId().equals(keyEntry.getRemoteControlId())) {
                final DeviceKeyMap deviceKeyMap = deviceMaps.get(remoteControl.getName());
                int keyIndex = keyEntry.getKeyCode();
                String action = keyEntry.getAction();

                // The same map state results whatever order the two entries for a key arrive in.
                // Take key 4 on "-predefined-", which has a press entry BTN_EXIT and a long-press
                // entry APP_ACTION_APP_EXIT. Either order ends with pressActions "-ignore-",
                // longPressActions BTN_EXIT and upActions APP_ACTION_APP_EXIT. So key down does
                // nothing, key up sends BTN_EXIT, and a long press exits the app.
                if (!keyEntry.getLongPress()) // not a long press entry
                {
                    // A long-press entry was already applied for this key, so the press action
                    // must wait for key up: it goes to longPressActions, which lookupAction reads
                    // on ACTION_UP.
                    if (deviceKeyMap.upActions.containsKey(keyIndex)) {
                        deviceKeyMap.longPressActions.put(keyIndex, action);
                        deviceKeyMap.pressActions.put(keyIndex, "-ignore-");
                    } else {
                        deviceKeyMap.pressActions.put(keyIndex, action);
                    }
                } else // long press entry
                {
                    // Long-press actions live in upActions, which lookupAction reads for event
                    // type 2 from onKeyLongPress.
                    deviceKeyMap.upActions.put(keyIndex, action);

                    // Whether or not a press action existed, the key down itself is ignored once a
                    // long press is defined. The press action then fires on key up, so a long
                    // press does not trigger it first.
                    if (deviceKeyMap.pressActions.containsKey(keyIndex)) {
                        // a press action already exists for this key:
                        // move it to the other list and ignore the press
                        Timber.d("Moving key " + keyIndex + "(" + deviceKeyMap.pressActions.get(keyIndex) + ") to onKeyUpList");
                        deviceKeyMap.longPressActions.put(keyIndex, deviceKeyMap.pressActions.get(keyIndex));
                        deviceKeyMap.pressActions.put(keyIndex, "-ignore-");
                    } else {
                        // no press action for this key, mark it as ignored
                        deviceKeyMap.pressActions.put(keyIndex, "-ignore-");
                    }
                }

                Timber.d("    -> " + remoteControl.getName() + ", long press: " + keyEntry.getLongPress().toString());
                break;
            }
        }
    }

    /**
     * The argument is treated as a key code and looked up in keyNames; the name found is resolved
     * and run like any other script action.
     */
    @Override
    public void runKeyAction(int action) {
        sendAction(keyNames.get(action));
    }

    /**
     * Resolves an action name through the web view's firmware object; processKeyEvent later
     * requires a resolved keyNames value to be wrapped in braces before dispatching it.
     */
    private String translateAction(String action) {
        return webViewController.getFirmwareObject().resolveUserAgent(action);
    }

    /**
     * Used for actions from the key maps and from runKeyAction; the resolved string is run with
     * evaluateScript rather than dispatched as a key payload.
     */
    private void sendAction(String action) {
        action = translateAction(action);
        webViewController.evaluateScript(action);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return processKeyEvent(keyCode, keyEvent, KeyEvent.ACTION_DOWN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return processKeyEvent(keyCode, keyEvent, KeyEvent.ACTION_UP);
    }

    /**
     * 2 is the event type for long presses, distinct from ACTION_DOWN and ACTION_UP, and selects
     * upActions in lookupAction.
     */
    @Override
    public boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        return processKeyEvent(i, keyEvent, 2);
    }

    /**
     * Runs before any key map lookup. Returning true makes processKeyEvent stop, so menu key down
     * and up never reach the key maps or keyNames. Long presses, type 2, are never handled here.
     */
    private boolean handleSpecialKey(int keyCode, int keyAction) {
        boolean handled = false;
        switch (keyAction) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    // The menu key down is consumed without any action, so only its key up acts.
                    case KeyEvent.KEYCODE_MENU:
                        Timber.d("Ignoring menu onKeyDown");
                        return true;
                }

                break;
            case KeyEvent.ACTION_UP:
                switch (keyCode) {
                    // Requires the web view's context to be a MainActivity, or the cast fails.
                    case KeyEvent.KEYCODE_MENU:
                        ((MainActivity) getContext()).hideControls();
                        handled = true;
                        break;
                }

                break;
        }

        return handled;
    }

    /**
     * Runs actions that the app handles itself. It returns false for null or for any name not
     * listed, and the caller then sends that name to the web view as a script action. The
     * keyAction argument does not affect the result.
     */
    private boolean performAppAction(String actionName, int keyAction) {
        boolean handled = false;

        if (actionName != null) {

            // Fetched before the switch but used only by the audio and subtitle cases; -1 steps to
            // the previous track and 1 to the next.
            Player player = playerRegistry.getCurrent();

            switch (actionName) {
                case "APP_ACTION_MENU":
                    ((MainActivity) getContext()).hideControls();
                    handled = true;
                    break;

                case "APP_ACTION_SELECT_PROFILE":
                    ((MainActivity) getContext()).getScreenButtons().performProfileSelect();
                    handled = true;
                    break;

                case "APP_ACTION_OPEN_SETTINGS":
                    ActionHelper.openSettings(getContext());
                    handled = true;
                    break;

                case "APP_ACTION_OPEN_KEYBOARD":
                    WebViewManager.getInstance().showKeyboard3(false);
                    handled = true;
                    break;

                case "APP_ACTION_SELECT_ASPECT_RATIO":
                    ((MainActivity) getContext()).getScreenButtons().performAspectRatioSelect();
                    handled = true;
                    break;

                case "APP_ACTION_APP_EXIT":
                    ActionHelper.exitApp(getContext());
                    handled = true;
                    break;

                 case "APP_ACTION_PREV_AUDIO_LANG":
                    player.stepAudioTrack(-1);
                    handled = true;
                    break;

                case "APP_ACTION_NEXT_AUDIO_LANG":
                    player.stepAudioTrack(1);
                    handled = true;
                    break;

                case "APP_ACTION_PREV_SUBTITLE":
                    player.stepSubtitleTrack(-1);
                    handled = true;
                    break;

                case "APP_ACTION_NEXT_SUBTITLE":
                    player.stepSubtitleTrack(1);
                    handled = true;
                    break;

                // Names such as BTN_OK land here and return false, which lets processKeyEvent send
                // them to the page.
                default:
                    Timber.d("App action %s not found in %s", actionName, RemoteKeyHandler.class);
                    break;
            }
        }

        return handled;
     }

    /**
     * Picks which of the three maps to read by event type: down reads pressActions, up reads
     * longPressActions, and 2 reads upActions. The event's device map is checked first, then
     * "-predefined-". An unknown event type, or a key absent from both maps, returns null.
     */
    protected String lookupAction(int i, String deviceName, int keyEventType) {
        String result = null;
        // A null device name, from an event without a device, skips straight to the "-predefined-"
        // map.
        if (deviceName != null && deviceMaps.containsKey(deviceName)) {
            switch (keyEventType) {
                case KeyEvent.ACTION_DOWN:
                    result = deviceMaps.get(deviceName).pressActions.get(i);
                    break;
                case KeyEvent.ACTION_UP:
                    result = deviceMaps.get(deviceName).longPressActions.get(i);
                    break;
                case 2:
                    result = deviceMaps.get(deviceName).upActions.get(i);
                    break;
            }
        }

        // A device entry of "-ignore-" is non-null, so it hides any "-predefined-" action for the
        // same key.
        if (result == null) {
            // If no "-predefined-" map is registered, the get returns null; the resulting
            // exception is caught and the method returns null.
            try {
                switch (keyEventType) {
                    case KeyEvent.ACTION_DOWN:
                        result = deviceMaps.get("-predefined-").pressActions.get(i);
                        break;
                    case KeyEvent.ACTION_UP:
                        result = deviceMaps.get("-predefined-").longPressActions.get(i);
                        break;
                    case 2:
                        result = deviceMaps.get("-predefined-").upActions.get(i);
                        break;
                }
            } catch (Exception e) {
                // no predefined key map loaded
            }
        }

        return result;
    }


    /**
     * Returns true when the event was consumed. It returns false only when no action was found and
     * there is no KeyEvent to fall back on.
     */
    private boolean processKeyEvent(int keyCode, KeyEvent keyEvent, int keyAction) {
        Timber.d("processKeyEvent(%d, %s, %d)", keyCode, keyEvent, keyAction);
        String device;

        // Some callers pass 0. Example: key code 0 with scan code 250 leads to lookups with 250.
        // fall back to the event's key or scan code
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN && keyEvent != null) {
            // A scan code is used only when the event's own key code is not positive.
            keyCode = keyEvent.getKeyCode() > 0 ? keyEvent.getKeyCode() : keyEvent.getScanCode();
        }

        // Handle special keys - both in keyDown and keyUp
        if (handleSpecialKey(keyCode, keyAction)) {
            Timber.d("Special event: not processing");
            return true;
        }

        // The device name selects the per-device map; a missing event or device leaves only the
        // "-predefined-" fallback.
        if (keyEvent != null && keyEvent.getDevice() != null)
            device = keyEvent.getDevice().getName();
        else
            device = null;

        Timber.d("Device name: %s", device);
        String action = lookupAction(keyCode, device, keyAction);

        // An ignored key still returns true, so a key down that waits for its key-up or long-press
        // action is consumed rather than passed on to the system.
        if ("-ignore-".equals(action)) {
            Timber.d("Action %s is in ignore list", action);
        } else if (performAppAction(action, keyAction)) {
            // handled by the app itself
        } else if (action != null) {
            Timber.d("Send action %s to WebView #%d", action, webViewController.getWebViewId());
            sendAction(action);
        } else if (keyEvent != null) {
            Timber.d("KEY EVENT: %d, %d, %d,%s, %d, %s, %d",
                    keyEvent.getDeviceId(),
                    keyEvent.getKeyCode(),
                    keyEvent.getMetaState(),
                    keyEvent.getCharacters(),
                    keyEvent.getAction(),
                    keyEvent.getNumber(),
                    keyEvent.getScanCode()
            );

            // With no mapped action, key up is consumed without doing anything; only key down and
            // long press produce a fallback action.
            if (keyAction == KeyEvent.ACTION_UP) {
                return true;
            }

            // The built-in name is resolved through translateAction and then checked for braces,
            // not run as a script like mapped actions.
            if (keyNames.containsKey(keyCode)) {
                action = translateAction(keyNames.get(keyCode));
            } else {
                // Uses the event's own key code and meta state, even when keyCode was replaced by
                // a scan code above. A key with no character yields 0, which leaves action null.
                int value = KeyCharacterMap.load(keyEvent.getDeviceId()).get(keyEvent.getKeyCode(), keyEvent.getMetaState());

                Timber.d("key value -> %d", value);
                // KeyEventData receives the character value twice, along with the alt, ctrl and
                // shift states, and its string form is checked for braces below like any other
                // payload.
                if (value > 0)
                    action = new KeyEventData(value, value, keyEvent.isAltPressed(), keyEvent.isCtrlPressed(), keyEvent.isShiftPressed()).toString();
            }

            Timber.d("ACTION: %s", action);

            // Only strings wrapped in braces are dispatched to the page. Anything else is logged,
            // but the event still counts as consumed.
            if (action != null && action.startsWith("{") && action.endsWith("}")) {
                webViewController.dispatchToPage(action);
            } else {
                Timber.d("incorrect action!");
            }
        } else {
            // With no action and no event there is nothing to fall back to, so the key is reported
            // as unhandled.
            return false;
        }

        return true;
    }

    /**
     * Adds the key entries for every version step from oldVersion up to and including newVersion,
     * attached to the "-predefined-" remote. Without that remote it only logs an error. The
     * entries are saved to the database only; reloadKeyLists must run afterwards for them to reach
     * deviceMaps.
     */
    public static void upgradeKeymap(DatabaseSession db, int oldVersion, int newVersion) {
        Timber.d("InputHandler::upgrade(%d -> %d)", oldVersion, newVersion);
        RemoteKeyHandler.EntryBuffer buffer = new EntryBuffer();
        RemoteControl defaultRemoteControl = db
            .findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("-predefined-"));

        if (defaultRemoteControl != null) {
            if (oldVersion < newVersion) {
                Timber.i("   -->> from %d to %d", oldVersion, newVersion);
                // Steps one version at a time, so any case label inside the range runs once. For
                // example, 1007000 to 1008000 runs case 1007120, but 1007121 to 1008000 does not.
                for (; oldVersion <= newVersion; oldVersion++) {
                    switch (oldVersion) {
                        case 1007120:
                            // Setting up buffered insert to remote key map:
                            buffer.addEntry(new RemoteKeyEntry(null, KeyEvent.KEYCODE_ENTER,            "APP_ACTION_MENU",      true,  true, defaultRemoteControl.getId()));
                            buffer.addEntry(new RemoteKeyEntry(null, KeyEvent.KEYCODE_DPAD_CENTER,      "APP_ACTION_MENU",      true,  true, defaultRemoteControl.getId()));
                            buffer.addEntry(new RemoteKeyEntry(null, KeyEvent.KEYCODE_ENTER,            "BTN_OK",               false, true, defaultRemoteControl.getId()));
                            buffer.addEntry(new RemoteKeyEntry(null, KeyEvent.KEYCODE_DPAD_CENTER,      "BTN_OK",               false, true, defaultRemoteControl.getId()));
                            buffer.addEntry(new RemoteKeyEntry(null, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "BTN_VIDEO_PLAY_PAUSE", false, true, defaultRemoteControl.getId()));
                            buffer.addEntry(new RemoteKeyEntry(null, KeyEvent.KEYCODE_MEDIA_PLAY,       "BTN_VIDEO_PLAY_PAUSE", false, true, defaultRemoteControl.getId()));
                            // Save all buffered entries:
                            com.b.a.i.a(buffer.entries)
                                .b((com.b.a.a.b_2<RemoteKeyEntry>) db::save);
                            break;
                    }
                }
            }
        } else {
            Timber.e("Default remote control DB entry not found! Is app initialized correctly?");
        }
    }

    /**
     * Replaces every remote and key entry with the built-in set, so calling it again wipes any
     * user mappings. It creates five remotes: "-predefined-" and four named after input devices. A
     * failure is logged and swallowed, leaving reloadKeyLists to continue with what is stored.
     */
    public static void initDefaultKeymap(DatabaseSession db) {
        Timber.d("Initializing default keymap values...");
        RemoteKeyHandler.EntryBuffer entriesBuffer = new RemoteKeyHandler.EntryBuffer();

        try {
            // All deletes, remotes and entries are written inside the one callInTx callback, and
            // the entries are saved last.
            db.getSchema().callInTx(() -> {
                db.deleteAll(RemoteKeyEntry.class);
                db.deleteAll(RemoteControl.class);

                final RemoteControl predefinedRemote = new RemoteControl();
                predefinedRemote.setName("-predefined-");
                // Each remote is saved before its getId() is read, so the entries carry the id the
                // remote was stored under, and applyKeyEntry matches on that id.
                db.save(predefinedRemote);

                final RemoteControl amlKeypad = new RemoteControl();
                amlKeypad.setName("aml_keypad");
                db.save(amlKeypad);
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 137, "APP_ACTION_OPEN_SETTINGS", false, true, amlKeypad.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 83,  "BTN_INFO",                 false, true, amlKeypad.getId()));
                // Key 4 gets a pair of entries on "-predefined-" that differ in the fourth
                // argument, so press and long press act differently on one key.
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 4,   "BTN_EXIT",                 false, true, predefinedRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 4,   "APP_ACTION_APP_EXIT",      true,  true, predefinedRemote.getId()));

                final RemoteControl sun7iRemote = new RemoteControl();
                sun7iRemote.setName("sun7i-ir");
                db.save(sun7iRemote);
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 4,   "BTN_EXIT",             false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 4,   "APP_ACTION_APP_EXIT",  true,  true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 31,  "BTN_VIDEO_PLAY_PAUSE", false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 47,  "BTN_VIDEO_STOP",       false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 63,  "BTN_VIDEO_FORWARD",    false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 77,  "APP_ACTION_APP_EXIT",  true,  true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 85,  "BTN_EPG",              false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 90,  "BTN_MENU",             false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 129, "BTN_TV",               false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 161, "BTN_APP",              false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 162, "BTN_VIDEO_NEXT",       false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 163, "BTN_VIDEO_PREVIOUS",   false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 164, "BTN_FAV",              false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 165, "BTN_EXIT",             false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 178, "BTN_SETUP",            false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 179, "BTN_INFO",             false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 180, "BTN_FRAME",            false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 193, "BTN_ASPECT_RATIO",     false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 195, "BTN_EXIT",             false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 196, "BTN_VIDEO_REWIND",     false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 209, "BTN_RED",              false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 210, "BTN_GREEN",            false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 211, "BTN_YELLOW",           false, true, sun7iRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 212, "BTN_BLUE",             false, true, sun7iRemote.getId()));

                final RemoteControl memsArtRemote = new RemoteControl();
                memsArtRemote.setName("MemsArt MA164 rf Controller");
                db.save(memsArtRemote);
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 384, "BTN_RED",    false, true, memsArtRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 378, "BTN_GREEN",  false, true, memsArtRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 381, "BTN_YELLOW", false, true, memsArtRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 173, "BTN_BLUE",   false, true, memsArtRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 82,  "BTN_MENU",   false, true, memsArtRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 134, "BTN_MENU",   false, true, memsArtRemote.getId()));
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 165, "BTN_INFO",   false, true, memsArtRemote.getId()));

                final RemoteControl keyMouseRemote = new RemoteControl();
                keyMouseRemote.setName("xiaocong keymouse");
                db.save(keyMouseRemote);
                entriesBuffer.addEntry(new RemoteKeyEntry(null, 351, "APP_ACTION_OPEN_SETTINGS", false, true, keyMouseRemote.getId()));

                // Entries are collected in the buffer while the remotes are created, then passed
                // with db::save as the callback once every remote has its id.
                com.b.a.i.a(entriesBuffer.entries)
                    .b((com.b.a.a.b_2<RemoteKeyEntry>) db::save);
                return true;
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the web view's context; the MainActivity casts elsewhere in this class depend on it
     * being that activity.
     */
    private Context getContext() {
        return this.webViewController.getContext();
    }

    /**
     * Collects key entries so they can be saved together after they are built.
     */
    static class EntryBuffer {
        List<RemoteKeyEntry> entries;

        EntryBuffer(RemoteKeyEntry... initialEntries) {
            // The varargs list is copied into an ArrayList because the list from Arrays.asList has
            // a fixed size, and addEntry must be able to grow it.
            entries = new ArrayList<>(Arrays.asList(initialEntries));
        }

        void addEntry(RemoteKeyEntry remoteKeyEntry) {
            entries.add(remoteKeyEntry);
        }
    }

    /**
     * Holds one device's actions per key code, filled by applyKeyEntry and read by lookupAction
     * and isRemappedKey.
     */
    private static class DeviceKeyMap {
        /**
         * Press actions moved here when a key also has a long-press entry; lookupAction reads them
         * on key up.
         */
        HashMap<Integer, String> longPressActions;
        /**
         * Actions for key down; "-ignore-" marks a key whose action fires on key up or long press
         * instead.
         */
        HashMap<Integer, String> pressActions;
        /**
         * Long-press actions, read for event type 2 from onKeyLongPress.
         */
        HashMap<Integer, String> upActions;

        private DeviceKeyMap() {
            this.upActions = new HashMap();
            this.pressActions = new HashMap();
            this.longPressActions = new HashMap();
        }
    }
}
