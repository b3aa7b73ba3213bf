/*
 * Simulates a set-top box firmware update for page scripts: startCheck reads an image header in
 * the background and fills imageInfo, startUpdate copies that info into the device profile, and
 * getPercents advances a simulated progress counter. The fields progress, state and status are
 * shared by these calls and decide what getStatusStr, getStatus and getPercents report. The
 * expected order is startCheck, then startUpdate, then repeated getPercents polls; once progress
 * reaches 100 a PageRefresher is posted to refresh the main activity.
 */
package com.qualevel.stbemu.jsbridge;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.qualevel.stbemu.scripting.ScriptApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import timber.log.Timber;

public class FirmwareUpdateBridge extends ScriptApi {
    /**
     * percents
     */
    private int progress = 0;
    /**
     * 0 before any check, 2 after startCheck until getStatusStr has reported the finished check
     * once, then 1; startUpdate also sets 1.
     */
    private int state = 0;
    /**
     * Written by ImageInfoFetcher on its background thread and read by the getImage*Str getters;
     * each field stays null until a matching header line supplies it.
     */
    private ImageInfo imageInfo = new ImageInfo();
    /**
     * states
     */
    private volatile int status = 21;
    /**
     * One instance is reused for every update; startUpdate overwrites all three fields before
     * passing it to applyUpdate.
     */
    private final StbDevice.FirmwareInfo firmwareInfo = new StbDevice.FirmwareInfo();
    /**
     * Casts the inherited screenState while fields initialise, right after super(context) returns,
     * so construction throws ClassCastException if screenState is not an StbDevice.
     */
    private final StbDevice firmwareInfoManager = (StbDevice) screenState;

    public FirmwareUpdateBridge(HostContext context) {
        super(context);
    }

    @JavascriptInterface
    public String getStatusStr() {
        final String result;

        String tmpResult = "";
        // State 2 reports "File check finished" once and then drops to 1; in state 1 the text
        // follows progress, e.g. 0 gives IDLE, 40 gives Updating... and 100 gives Finished.
        if (state == 0)
            tmpResult = result = "";
        else if (state == 2) {
            tmpResult = result = "File check finished";
            state = 1;
        } else if (state != 1) {
            // A state other than 0, 1 or 2 returns the empty tmpResult.
            return passThrough(tmpResult);
        } else if (progress == 0)
            result = "IDLE";
        else if (progress > 0 && progress < 100)
            result = "Updating...";
        else if (progress == 100)
            result = "Finished";
        else
            result = tmpResult;

        return passThrough(result);
    }

    @JavascriptInterface
    public int getStatus() {
        return passThrough(status);
    }

    @JavascriptInterface
    public int getPercents() {
        // Returns the value from before the step, so polls after startUpdate (which sets 20)
        // return 20, 40, 60, 80, then 100 on every later call.
        final int result = progress;

        // Steps of 20 from 0 or 20 land exactly on 100, so the equality test below is reached and
        // the counter never passes 100.
        if (progress < 100)
            progress += 20;

        // This block runs on the poll that moves 80 to 100 and again on every later poll, each
        // time setting status 16 again and posting another refresh.
        if (progress == 100) {
            status = 16;

            // Hands the refresh to getHandler() through a PageRefresher, so notifyActivity runs on
            // that handler's thread instead of the JavaScript bridge thread that calls this
            // method.
            ActionHelper.postToHandler(getHandler(), PageRefresher.create(this));
        }

        return passThrough(result);
    }

    void notifyActivity() {
        // Casts the inherited activity to MainActivity, so any other activity type throws
        // ClassCastException here.
        ActionHelper.refreshActivity((MainActivity) activity);
    }

    @JavascriptInterface
    public int getActiveBank() {
        return passThrough(getDeviceComponent().query("GetCurrentBank"));
    }

    @JavascriptInterface
    public int GetFlashBankCount() {
        // Always reports two flash banks.
        return logStubReturn(2);
    }

    @JavascriptInterface
    public void startCheck(String url) {
        logStubCall(url);

        // Set before the fetch starts so that getStatusStr and getStatus reflect a running check
        // right away; imageInfo is not cleared, so values from an earlier check remain unless the
        // new header overwrites them.
        state = 2;
        status = 23;

        // Each call starts a new background task for its url.
        new ImageInfoFetcher().execute(url);
    }

    @JavascriptInterface
    public String getImageVersionStr() {
        return logStubReturn(imageInfo.version);
    }

    @JavascriptInterface
    public String getImageDateStr() {
        return logStubReturn(imageInfo.date);
    }

    @JavascriptInterface
    public String getImageDescStr() {
        return logStubReturn(imageInfo.description);
    }

    @JavascriptInterface
    public void startUpdate(int bankNum, String image) {
        logStubCall(bankNum, image);

        // These values are set whether or not a check succeeded, so progress polling still runs
        // when no update is applied; bankNum and image are only logged.
        state = 1;
        status = 6;
        progress = 20;

        // The profile is updated only when all three header fields were found, e.g. a header with
        // no Date: line leaves date null and skips applyUpdate.
        if (imageInfo.version != null && imageInfo.description != null && imageInfo.date != null) {
            Timber.d("Upgrading MainActivity firmware...");

            firmwareInfo.setVersion(imageInfo.version);
            firmwareInfo.setDescription(imageInfo.description);
            firmwareInfo.setDate(imageInfo.date);

            firmwareInfoManager.applyUpdate(firmwareInfo);
        }
    }

    @JavascriptInterface
    public void startAutoUpdate(String url, boolean bool) {
        logStubCall(url, bool);
    }

    @JavascriptInterface
    public void eventProgress() {
        logStubCall();
    }

    @JavascriptInterface
    public void eventStateChanged() {
        logStubCall();
    }

    private class ImageInfoFetcher extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                status = 23;
                // Only the first argument is used; execute is always called with one url.
                URL url = new URL(strings[0]);
                URLConnection conn = url.openConnection();
                conn.connect();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Timber.d("line: %s", line);
                    // The remainder after the prefix is kept verbatim, including any leading space
                    // after the colon.
                    if (line.startsWith("Date:")) {
                        imageInfo.date = line.substring("Date:".length());
                    } else if (line.startsWith("Image Version:")) {
                        imageInfo.version = line.substring("Image Version:".length());
                    } else if (line.startsWith("Image Description:")) {
                        imageInfo.description = line.substring("Image Description:".length());
                    }

                    // Reading stops at this marker line, so nothing after the header is read; the
                    // marker never matches the prefix tests above.
                    if (line.startsWith("Start data...")) {
                        break;
                    }
                }
                reader.close();

                Timber.d("Image info:%s::%s::%s", imageInfo.date, imageInfo.version, imageInfo.description);
                // Status becomes 21 after a header is read and 27 if any exception occurs,
                // including a bad url or a connection failure.
                status = 21;
                return "";
            } catch (Exception e) {
                Timber.e(e);
                status = 27;
            }

            return "";
        }
    }

    /**
     * Plain holder for the three header values parsed by ImageInfoFetcher.
     */
    private static class ImageInfo {
        String version, date, description;
    }
}
