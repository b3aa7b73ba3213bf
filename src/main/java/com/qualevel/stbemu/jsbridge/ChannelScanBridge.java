/*
 * Exposes scan, tuning, antenna and EPG calls to page JavaScript, and most of them only log their
 * arguments and return a fixed number, false or an empty JSON payload. A start call empties the
 * channel store and subscribes to the scan manager's items with a consumer bound to this bridge.
 * onScanProgress turns progress items and found channels into JSON, stores found channels and runs
 * stbEvent.onEvent(code, '...') in the page. The channel store is shared by that path and by the
 * page's list, clear and remove calls, and scanSubscription keeps the latest subscription for the
 * stop calls.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.browser.api.ScanManager;
import com.qualevel.stbemu.state.ScanChannelData;
import com.qualevel.stbemu.state.ScanProgressData;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.qualevel.stbemu.q.a.b.mag275.GenericMag275;
import com.qualevel.stbemu.webview.RequestHandlerHolder;
import com.google.gson.annotations.SerializedName;
import c.b.b.b_2;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChannelScanBridge extends ScriptApi {
    protected ScanManager scanManager;
    /**
     * Filled only in the constructor; GetSupportedScanTypes and both GetCurrentScanTypes overloads
     * serialize it unchanged.
     */
    private final List<ScanTypeEntry> scanTypes = new ArrayList();
    /**
     * Null until the first start call, which is why both stop calls check for null first.
     */
    private b_2 scanSubscription = null;
    /**
     * Emptied by every start call and by ClearChannelList, added to by onScanProgress, and
     * serialized whole by GetChannelList.
     */
    private final ChannelScanBridge.ChannelStore channelStore = new ChannelScanBridge.ChannelStore();

    /**
     * A controller that is not a RequestHandlerHolder makes the cast throw before any scan type is
     * registered.
     */
    public ChannelScanBridge(HostContext view) {
        super(view);
        RequestHandlerHolder webViewLink = (RequestHandlerHolder)view.getController();
        webViewLink.getRequestHandler().inject(this);
        // This order is the order of the JSON array: DVB-C as 1, DVB-T as 2, and DVB-T2 as 3 only
        // when screenState is a GenericMag275.
        this.scanTypes.add(new ChannelScanBridge.ScanTypeEntry("DVB-C", 1));
        this.scanTypes.add(new ChannelScanBridge.ScanTypeEntry("DVB-T", 2));
        if (this.screenState instanceof GenericMag275) {
            this.scanTypes.add(new ChannelScanBridge.ScanTypeEntry("DVB-T2", 3));
        }

    }

    @JavascriptInterface
    public String GetEPGBrief(String channelId) {
        // channelId is only logged; every EPG method answers with an empty events list.
        ChannelScanBridge.EventsPayload epg = new ChannelScanBridge.EventsPayload();
        return this.logStubReturn(CacheHelper.getGson().toJson(epg), channelId);
    }

    @JavascriptInterface
    public String GetSupportedScanTypes() {
        return this.logStubReturn(CacheHelper.getGson().toJson(this.scanTypes));
    }

    @JavascriptInterface
    public String GetCurrentScanTypes(String channelList) {
        return this.logStubReturn(CacheHelper.getGson().toJson(this.scanTypes), channelList);
    }

    @JavascriptInterface
    public String GetCurrentScanTypes() {
        return this.GetCurrentScanTypes("");
    }

    @JavascriptInterface
    public int StartChannelScan(int scanType) {
        // Each start overload only logs its arguments, runs startScanTask and answers 0 once that
        // returns.
        this.logStubCall(scanType);
        this.startScanTask();
        return 0;
    }

    @JavascriptInterface
    public int StartChannelScanManual(int n1, int n2, int scanType, String tuning1, String tuning2) {
        this.logStubCall(n1, n2, scanType, tuning1, tuning2);
        this.startScanTask();
        return 0;
    }

    @JavascriptInterface
    public int StartChannelScanManual(String s) {
        this.logStubCall(s);
        this.startScanTask();
        return 0;
    }

    @JavascriptInterface
    public int StopChannelScan() {
        this.logStubCall();
        // Before any scan has started the field is null, and this just returns 0.
        if (this.scanSubscription != null && !this.scanSubscription.p_()) {
            this.scanSubscription.a();
        }

        return 0;
    }

    @JavascriptInterface
    public int StopChannelScan(String s) {
        this.logStubCall(s);
        if (this.scanSubscription != null && !this.scanSubscription.p_()) {
            this.scanSubscription.a();
        }

        return 0;
    }

    @JavascriptInterface
    public int TuneChannel(String channelId) {
        return this.logStubReturn(0);
    }

    @JavascriptInterface
    public int TuneChannel(int tuneType, int data) {
        return this.logStubReturn(0, tuneType, data);
    }

    @JavascriptInterface
    public int UnTuneChannel() {
        return this.logStubReturn(0);
    }

    @JavascriptInterface
    public int UnTuneChannel(String s) {
        return this.logStubReturn(0, s);
    }

    @JavascriptInterface
    public String GetChannelList(String scanType) {
        // scanType filters nothing: the whole store is serialized, e.g. {"channels":[]} before any
        // channel has been found.
        return this.logStubReturn(CacheHelper.getGson().toJson(this.channelStore), scanType);
    }

    @JavascriptInterface
    public String GetChannelList() {
        return this.logStubReturn(CacheHelper.getGson().toJson(this.channelStore));
    }

    @JavascriptInterface
    public int ClearChannelList() {
        this.logStubCall();
        // scanSubscription is left untouched, so clearing the list does not stop a running scan.
        this.channelStore.clear();
        return 0;
    }

    @JavascriptInterface
    public String GetEPGSchedule(String channelid) {
        // Only the outcome of the parse matters. "42" goes to the two-argument form with dayShift
        // -1, while "abc", null or "99999999999" (beyond int range) make parseInt throw and go to
        // queryEpg. The payload is the same either way.
        try {
            Integer.parseInt(channelid);
        } catch (NumberFormatException e) {
            return this.queryEpg(channelid);
        }

        return this.GetEPGSchedule(channelid, -1);
    }

    @JavascriptInterface
    public String GetEPGSchedule(String channelId, int dayShift) {
        return this.logStubReturn(CacheHelper.getGson().toJson(new ChannelScanBridge.EventsPayload()), channelId, dayShift);
    }

    public String queryEpg(String channelId) {
        return this.logStubReturn(CacheHelper.getGson().toJson(new ChannelScanBridge.EventsPayload()), channelId);
    }

    @JavascriptInterface
    public int SetAntennaPower(int n) {
        return this.logStubReturn(0, n);
    }

    @JavascriptInterface
    public int SetAntennaPower(int n1, int n2) {
        return this.logStubReturn(0, n1, n2);
    }

    @JavascriptInterface
    public void SetScanParams(String scanParams) {
        this.logStubCall(scanParams);
        // ScanNoopResult has no fields and the parsed object is dropped, so scanParams changes no
        // state.
        CacheHelper.getGson().fromJson(scanParams, ChannelScanBridge.ScanNoopResult.class);
    }

    @JavascriptInterface
    public boolean GetAntennaPower() {
        return this.logStubReturn(false);
    }

    @JavascriptInterface
    public boolean GetAntennaPower(String s) {
        return this.logStubReturn(false, s);
    }

    @JavascriptInterface
    public int RemoveChannel(int channelNo) {
        // The stream over channels is filtered by IdMatchPredicate for channelNo and ends in a
        // ListRemoveConsumer bound to the same list; the answer is 0 whatever matched.
        com.b.a.i.a(this.channelStore.channels)
                .a(IdMatchPredicate.of(channelNo))
                .b()
                .a(ListRemoveConsumer.of(this.channelStore.channels));
        return this.logStubReturn(0, channelNo);
    }

    private void startScanTask() {
        // Emptying first keeps a restarted scan from adding to the previous scan's channels.
        this.channelStore.clear();
        // The new subscription replaces scanSubscription and is what the stop calls later test.
        this.scanSubscription = this.scanManager.getItems()
                .b(c.b.g.a_2.c())
                .a(
                        EventConsumer.of(this),
                        ThrowablePrinter.getInstance(),
                        DisposeAction.of(this.scanSubscription)
                );
    }

    /**
     * Progress items become event 40 and found channels event 41; any other item returns early
     * without being logged or sent. A channel is stored before the script is issued, so the store
     * already holds it when the page is notified.
     */
    void onScanProgress(ScanManager.Item scanEvent) throws Exception {
        String json;
        int eventCode;
        if (scanEvent instanceof ScanProgressData) {
            ChannelScanBridge.ScanProgressEvent progressEvent = new ChannelScanBridge.ScanProgressEvent((ScanProgressData)scanEvent);
            eventCode = 40;
            json = CacheHelper.getGson().toJson(progressEvent);
        } else {
            if (!(scanEvent instanceof ScanChannelData)) {
                return;
            }

            ChannelScanBridge.ChannelInfo channelInfo = new ChannelScanBridge.ChannelInfo((ScanChannelData)scanEvent);
            this.channelStore.add(channelInfo);
            eventCode = 41;
            json = CacheHelper.getGson().toJson(channelInfo);
        }

        Timber.d("Scan progress: %s", json);
        // E.g. position 474, width 50 and height 1 give stbEvent.onEvent(40,
        // '{"frequency":474,"progress":50,"state":"finished"}'), and the escaping keeps the JSON
        // inside the single-quoted literal.
        this.context.runJavascript("stbEvent.onEvent(" + eventCode + ", '" + toJsStringContent(json) + "')");
    }

    /**
     * Escapes backslash, single quote, CR, LF and U+2028/U+2029 so the JSON can sit in a
     * single-quoted JavaScript literal; older engines treat the last two as line breaks inside
     * literals. A channel named O'Brien comes out as O\'Brien, so the quote cannot end the literal
     * early, and double quotes pass through unchanged. The 16 extra chars of capacity only spare
     * regrowth for a few escapes.
     */
    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(ch);
                    break;
            }
        }
        return sb.toString();
    }

    private static final class EventsPayload {
        @SerializedName("events")
        List<Object> events;

        EventsPayload() {
            this.events = new ArrayList();
        }
    }

    private class ScanProgressEvent {
        @SerializedName("frequency")
        int frequency;
        @SerializedName("progress")
        int progress;
        @SerializedName("state")
        String state;

        ScanProgressEvent(ScanManager.NumberedItem snapshot) {
            // frequency comes from getPosition and progress from getWidth.
            this.frequency = snapshot.getPosition();
            this.progress = snapshot.getWidth();
            // Only height 1 gives "finished"; 0 and every other value, e.g. 2, leave state empty.
            switch(snapshot.getHeight()) {
                case 0:
                    this.state = "";
                    break;
                case 1:
                    this.state = "finished";
                    break;
                default:
                    this.state = "";
                    break;
            }
        }
    }

    private class ScanNoopResult {
    }

    private class ScanTypeEntry {
        @SerializedName("name")
        String name;
        @SerializedName("type")
        int type;

        ScanTypeEntry(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * add and clear lock on the channels list itself, and Gson serializes the store through that
     * field as {"channels":[...]}.
     */
    private class ChannelStore {
        @SerializedName("channels")
        private final List<ChannelScanBridge.ChannelInfo> channels;

        private ChannelStore() {
            this.channels = new ArrayList();
        }

        void add(ChannelScanBridge.ChannelInfo channel) {
            synchronized (this.channels) {
                this.channels.add(channel);
            }
        }

        void clear() {
            synchronized (this.channels) {
                this.channels.clear();
            }
        }
    }

    /**
     * Compares against channelId, which is serialized as "id", not against the channel_number
     * string.
     */
    static boolean matchesId(int id, ChannelInfo info) {
        return info.channelId == id;
    }

    /**
     * The constructor copies every value from ScanChannelData once, so the false defaults of
     * scrambled and isRadio are always replaced; only channelNumber uses a snake_case JSON name.
     */
    static final class ChannelInfo {
        @SerializedName("id")
        int channelId;
        @SerializedName("name")
        String channelName;
        @SerializedName("frequency")
        int frequency;
        @SerializedName("polarization")
        String polarization;
        @SerializedName("frontendIndex")
        int frontendIndex;
        @SerializedName("symbolRate")
        int symbolRate;
        @SerializedName("provider")
        String provider;
        @SerializedName("scrambled")
        boolean scrambled = false;
        @SerializedName("channel_number")
        String channelNumber;
        @SerializedName("isRadio")
        boolean isRadio = false;

        ChannelInfo(ScanChannelData data) {
            this.channelId = data.getId();
            this.channelName = data.getName();
            this.channelNumber = data.getChannelNumber();
            this.isRadio = data.isRadio();
            this.frequency = data.getFrequency();
            this.frontendIndex = data.getFrontendIndex();
            this.polarization = data.getPolarization();
            this.symbolRate = data.getSymbolRate();
            this.scrambled = data.isScrambled();
            this.provider = data.getProvider();
        }
    }
}
