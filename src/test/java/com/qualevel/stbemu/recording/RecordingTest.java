/*
 * Exercises the recording and download bridges that the portal page's WebView exposes to
 * JavaScript, calling their methods from Java against a MockWebServer on loopback. setUp fills a
 * fixed 200 000-byte stream, starts the server on a free port, prepares the host and launches
 * MainActivity, so that each bridge can be fetched from the page by its JavaScript name. Each test
 * queues a server response first, then creates tasks or jobs, polls with await until the bridge
 * reports the expected state, and compares what was written with the served bytes.
 */
package com.qualevel.stbemu.recording;

import android.webkit.WebView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.jsbridge.DownloadBridge;
import com.qualevel.stbemu.jsbridge.PvrTaskBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** pvrManager and stbDownloadManager as the portal page gets them, against streams served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    final MockWebServer server = new MockWebServer();
    final byte[] stream = new byte[200_000];
    WebView page;

    @Before public void setUp() throws Exception {
        // A fixed seed gives the same bytes on every run, so a failing comparison can be repeated.
        new Random(5).nextBytes(stream);
        // Port 0 lets the system choose a free port; url() reads it back with getPort.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Host.prepare("http://127.0.0.1:9/c/index.html");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        page = Host.findWebView(activity.getWindow().getDecorView());
    }

    @After public void tearDown() throws Exception {
        Host.stop();
        server.shutdown();
    }

    String url(String path) { return "http://127.0.0.1:" + server.getPort() + path; }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 150 times at 100 ms, about 15 seconds, then asserts the condition so that
        // running out of time fails as an assertion.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue(done.getAsBoolean());
    }

    @Test(timeout = 30000) public void recordsTheStreamToTheFileAndRemovesTheTask() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(stream)));
        PvrTaskBridge pvr = (PvrTaskBridge) shadowOf(page).getJavascriptInterface("pvrManager");
        long now = System.currentTimeMillis() / 1000;
        String url = url("/live.ts");

        // The task starts two seconds from now and ends a minute later, and the first task gets id
        // "1".
        String id = pvr.CreateTask(url, "USB-pvrtest/rec.ts", now + 2, now + 60);
        assertEquals("1", id);
        // Half a second in, before the start time, no request has reached the server, so recording
        // waits for its start time.
        Thread.sleep(500);
        assertEquals(0, server.getRequestCount());
        // Waits until the task JSON reports state 4, after which the file holds the whole stream.
        await(() -> pvr.GetTaskByID(id).contains("\"state\":4"));
        JSONObject task = new JSONArray(pvr.GetAllTasks()).getJSONObject(0);
        assertEquals(url, task.getString("url"));
        assertEquals(0, task.getInt("errorCode"));
        // fileName is the path the bridge resolved for "USB-pvrtest/rec.ts".
        File file = new File(task.getString("fileName"));
        try {
            assertArrayEquals(stream, Files.readAllBytes(file.toPath()));
            // Removing with 1 as the second argument also deletes the recorded file, as the exists
            // check shows.
            pvr.RemoveTask(id, 1);
            assertEquals("[]", pvr.GetAllTasks());
            assertFalse(file.exists());
        } finally {
            // Runs even when an assertion fails, so the file and its folder do not survive into
            // later runs.
            file.delete();
            file.getParentFile().delete();
        }
    }

    @Test(timeout = 30000) public void refusesBadTasksAndReportsAFailedStream() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        PvrTaskBridge pvr = (PvrTaskBridge) shadowOf(page).getJavascriptInterface("pvrManager");
        long now = System.currentTimeMillis() / 1000;
        String url = url("/gone.ts");

        // An end before the start, and a span of 25 hours, both give -3.
        assertEquals("-3", pvr.CreateTask(url, "USB-pvrtest/a.ts", now + 60, now));
        assertEquals("-3", pvr.CreateTask(url, "USB-pvrtest/a.ts", now, now + 25 * 3600));
        // A start time of zero gives -1.
        assertEquals("-1", pvr.CreateTask(url, "USB-pvrtest/a.ts", 0, now));
        // An absolute path, and a path that climbs out with "..", both give -5.
        assertEquals("-5", pvr.CreateTask(url, "/etc/a.ts", now, now + 60));
        assertEquals("-5", pvr.CreateTask(url, "USB-pvrtest/../a.ts", now, now + 60));
        // None of the refused calls leaves a task behind.
        assertEquals("[]", pvr.GetAllTasks());

        String id = pvr.CreateTask(url, "USB-pvrtest/a.ts", now, now + 60);
        // The only queued response is a 404, so the task ends in state 3 with error code -7.
        await(() -> pvr.GetTaskByID(id).contains("\"state\":3"));
        assertEquals(-7, new JSONObject(pvr.GetTaskByID(id)).getInt("errorCode"));
        new File("USB-pvrtest").delete();
    }

    @Test(timeout = 30000) public void downloadsAQueuedFileAndDeletesJobs() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(stream)));
        DownloadBridge downloads = (DownloadBridge) shadowOf(page).getJavascriptInterface("stbDownloadManager");
        // The first job writes into a real temp file; the second targets the same path with "2"
        // appended.
        File file = File.createTempFile("dlq", ".bin");

        assertTrue(downloads.AddJob(url("/file.bin"), file.getPath()));
        assertTrue(downloads.AddJob(url("/other.bin"), file.getPath() + "2"));
        // Only job 0 is started, and the server has just one queued response, which it takes.
        assertTrue(downloads.StartJob(0));
        await(() -> downloads.GetQueueInfo("0").contains("Completed"));
        JSONObject job = new JSONArray(downloads.GetQueueInfo("0")).getJSONObject(0);
        // The job reports all 200 000 bytes done and 100 percent.
        assertEquals(stream.length, job.getLong("sizeDone"));
        assertEquals(100, job.getInt("progressPct"));
        assertArrayEquals(stream, Files.readAllBytes(file.toPath()));

        // Deleting job 1 with false leaves job 0 listed with its id unchanged; deleting job 0 with
        // true also removes its file.
        downloads.DeleteJob(1, false);
        JSONArray left = new JSONArray(downloads.GetQueueInfo());
        assertEquals(1, left.length());
        assertEquals(0, left.getJSONObject(0).getInt("id"));
        downloads.DeleteJob(0, true);
        assertEquals("[]", downloads.GetQueueInfo());
        assertFalse(file.exists());
    }
}
