package com.qualevel.stbemu.jsbridge;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;

/**
 * JavaScript bridge for the download manager API.
 */
public class DownloadBridge extends ScriptApi {
    /**
     * Keys are boxed Doubles because JavaScript numbers arrive as double. Integer keys would never
     * match a get called with a double argument.
     */
    private HashMap<Double, DownloadJob> jobs = new HashMap<>();
    private DownloadJob measureJob;
    /**
     * Incremented on every AddJob and never reused, so ids start at 0 and stay unique even after
     * DeleteJob.
     */
    private int nextId;

    /**
     * DownloadBridge constructor.
     *
     * @param hostContext HostContext
     */
    public DownloadBridge(HostContext hostContext) {
        super(hostContext);
    }

    /**
     * Method cancels the task of the job with the given id and removes the job.
     *
     * @param id id of the job to delete
     * @param deleteFile also deletes the job's file
     * @return always true
     */
    @JavascriptInterface
    public boolean DeleteJob(double id, boolean deleteFile) {
        logStubCall("DeleteJob: id = " + id + ", deleteFile = " + deleteFile);
        // An unknown id skips the cancel and file delete, and the remove below does nothing.
        DownloadJob dj = jobs.get(id);
        if (dj != null) {
            dj.task.cancel(true);
            if (deleteFile) {
                // The delete result is ignored, so a file that is already gone is not reported.
                new File(dj.filePath).delete();
            }
        }
        jobs.remove(id);
        return true;
    }

    /**
     * Method uses AsyncTask to download a file given the job's id.
     *
     * @param id id of the job to be started
     * @return always true, the download runs asynchronously
     */
    @JavascriptInterface
    public boolean StartJob(double id) {
        logStubCall("StartJob: id = " + id);
        DownloadJob dj = jobs.get(id);
        // Unknown ids are ignored but still report true.
        if (dj == null) {
            return true;
        }
        // An AsyncTask can be executed only once, so a task that is running or finished is
        // replaced by a fresh one bound to the same job.
        if (dj.task.getStatus() != AsyncTask.Status.PENDING) {
            DownloadTask dt = new DownloadTask();
            dt.job = dj;
            dj.task = dt;
        }
        dj.task.execute(dj.url);
        return true;
    }

    /**
     * Method cancels the task of the job with the given id.
     *
     * @param id id of the job to be stopped
     * @return always true
     */
    @JavascriptInterface
    public boolean StopJob(double id) {
        logStubCall("StopJob: id = " + id);
        if (jobs.containsKey(id)) {
            jobs.get(id).task.cancel(true);
        }
        return true;
    }

    @JavascriptInterface
    public void AdjustJobPriority(double id, boolean rise) {
        logStubCall("AdjustJobPriority: id = " + id + ", rise = " + rise);
    }

    @JavascriptInterface
    public void PlayDownloadedMedia(double id) {
        logStubCall("PlayDownloadedMedia: id = " + id);
    }

    /**
     * Method creates a job with the next unused id and puts it in the jobs HashMap
     * without starting it.
     *
     * @param urlToDownload URL to be downloaded
     * @param filePath path of the downloaded file
     * @return always true
     */
    @JavascriptInterface
    public boolean AddJob(String urlToDownload, String filePath) {
        logStubCall("AddJob: urlToDownload = " + urlToDownload + ", filePath = " + filePath);

        // The id is read before the increment: the first job gets 0, the second gets 1.
        DownloadJob dj = new DownloadJob(nextId++, urlToDownload);
        dj.url = urlToDownload;
        dj.filePath = filePath;

        DownloadTask dt = new DownloadTask();
        dt.job = dj;
        dj.task = dt;

        // The job is only stored here; nothing is downloaded until StartJob.
        jobs.put(dj.id, dj);

        return true;
    }

    /**
     * Method executes a task in order to download a measure job.
     *
     * @param urlToDownload URL to download measure job
     * @return always true, the download runs asynchronously
     */
    @JavascriptInterface
    public boolean AddMeasureJob(String urlToDownload){
        logStubCall("AddMeasureJob: urlToDownload = " + urlToDownload);

        // The measure job is kept apart from jobs, so it never shows in GetQueueInfo and its id 0
        // does not clash with the first queued job. A new call replaces the previous measure job
        // without cancelling its task.
        measureJob = new DownloadJob(0, urlToDownload);

        DownloadTask dt = new DownloadTask();
        dt.job = measureJob;
        measureJob.task = dt;
        dt.execute(urlToDownload);

        return true;
    }

    @JavascriptInterface
    public String GetQueueInfo() {
        logStubCall("GetQueueInfo()");
        // An empty list means every job.
        return GetQueueInfo("");
    }

    /**
     * Method creates a JSONArray from the list of job IDs.
     *
     * @param idList comma separated list of the job's ID's
     */
    @JavascriptInterface
    public String GetQueueInfo(String idList) {
        // For example, "0,2" yields jobs 0 and 2 in that order. Unknown ids are skipped, and every
        // entry must parse as a number.
        if (!idList.equals("")) {
            JSONArray jobsJson = new JSONArray();
            for (String id : idList.split(",")) {
                DownloadJob dJobs = jobs.get(Double.parseDouble(id));
                if (dJobs != null) {
                    jobsJson.put(dJobs.toJson());
                }
            }
            logStubCall(String.format("GetQueueInfo: idList = %s, returns: %s", idList, jobsJson.toString()));
            return jobsJson.toString();
        } else {
            JSONArray all = new JSONArray();
            // HashMap order, so jobs are not listed in id order.
            for (DownloadJob dj : jobs.values()) {
                all.put(dj.toJson());
            }
            String jobsStr = all.toString();
            logStubCall("GetQueueInfo: idList = " + idList);
            return jobsStr;
        }
    }

    @JavascriptInterface
    public String GetMeasureInfo() {
        // Before any AddMeasureJob, measureJob is null. The resulting exception is caught and
        // "[{}]" is returned.
        try {
            JSONArray jsonMeas = new JSONArray();
            jsonMeas.put(measureJob.toJson());
            String jsonStr = jsonMeas.toString();
            logStubCall("GetMeasureInfo: " + jsonStr);
            return jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "[{}]";
        }
    }

    @JavascriptInterface
    public void RestoreJobs(String restoreStr) {
        logStubCall("RestoreJobs: " + restoreStr);
    }

    @JavascriptInterface
    public void InvalidateCatalog(String catalog) {
        logStubCall(String.format("InvalidateCatalog(%s)", catalog));      
    }

    /**
     * Class DownloadJob contains fields regarding a downloaded file
     */
    private static class DownloadJob {
        public double id;
        /**
         * State codes set by DownloadTask: 0 after stop or completion, 2 while running, 5 on a
         * permanent error.
         */
        public int state = 0;
        String stateStr = "Stopped";
        public String url = "";
        /**
         * The measure job never sets a path, so its data goes to this default.
         */
        String filePath = "/dev/null";
        int progressPct = 0;
        long sizeDone = 0;
        long sizeTotal = 0;
        int priority = 0;
        int attempt = 1;
        long timeWasted = 0;
        /**
         * StartJob replaces this once it has run, since an AsyncTask cannot be executed twice.
         */
        AsyncTask<String, Integer, String> task;

        /**
         * DownloadJob constructor.
         *
         * @param id used to identify this job
         * @param url url which is downloaded
         */
        DownloadJob(double id, String url) {
            this.id = id;
            this.url = url;
        }

        /**
         * Converts the fields of this DownloadJob into a JSONObject to be used elsewhere.
         *
         * @return JSONObject containing all necessary fields for a job
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("id", this.id);
                json.put("state", this.state);
                json.put("stateStr", this.stateStr);
                json.put("url", this.url);
                json.put("filePath", this.filePath);
                json.put("progressPct", this.progressPct);
                json.put("sizeDone", this.sizeDone);
                json.put("sizeTotal", this.sizeTotal);
                json.put("prio", this.priority);
                json.put("attempt", this.attempt);
                json.put("timeWasted", this.timeWasted);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json;
        }
    }

    /**
     * Class DownloadTask performs actual download/writing to disk and reports progress.
     */
    private static class DownloadTask extends AsyncTask<String, Integer, String> {
        DownloadJob job;

        /**
         * Wrapper method for actual downloading.
         * @param sUrl url to download
         * @return null string
         */
        @Override
        protected String doInBackground(String... sUrl) {
            return download(sUrl);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            reportProgress(progress);
        }

        /**
         * Method downloads the given parameter, updating the download job.
         *
         * @param sUrl url to download
         * @return always null
         */
        protected String download(String... sUrl) {
            BufferedInputStream input = null;
            OutputStream output = null;

            try {
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // Find file length.
                int fileLength = connection.getContentLength();

                // getContentLength gives -1 when the length is unknown, and sizeTotal keeps that
                // until the first chunk is read.
                job.sizeTotal = fileLength;
                job.state = 2;
                job.stateStr = "Running...";

                long time = System.currentTimeMillis();

                // input stream for reading from file url.
                input = new BufferedInputStream(connection.getInputStream());
                // open stream for writing file to given path
                output = new FileOutputStream(job.filePath);

                byte data[] = new byte[1024];
                long total = 0;

                while (true) {
                    // If we have a file with an unknown size
                    // its length is -1.
                    int count = input.read(data);
                    // Cancellation is checked once per 1024-byte chunk, so a stop takes effect at
                    // the next read.
                    if (count == -1 || isCancelled())
                        break;

                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) {
                        job.sizeDone = total;
                        // Example: 512 of 2048 bytes gives floor(25.0) = 25.
                        job.progressPct = (int)Math.floor((double) total / fileLength * 100.0);
                    } else {
                        // Let say it's 1MB!
                        job.sizeTotal = 1024 * 1024;
                        job.sizeDone = job.sizeTotal;
                        job.progressPct = 100;
                    }
                    // Stop once more than the reported size has been read.
                    if (fileLength > 0 && total > fileLength) {
                        break;
                    }
                    publishProgress((int)(total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                long time2 = System.currentTimeMillis();
                // Elapsed milliseconds from connect to the end of the loop; cancelled runs are
                // timed the same way.
                job.timeWasted = time2 - time;
                // state returns to 0 for both completed and cancelled runs; only stateStr tells
                // them apart.
                job.stateStr = isCancelled() ? "Stopped" : "Completed";
                job.state = 0;

                output.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure ends here, such as a malformed URL or an unwritable path. State 5
                // stays until the job is run again.
                job.state = 5;
                job.stateStr = "Permanent error";
            } finally {
                try {
                    if (input != null)
                        input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (output != null)
                        output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The result is unused. Progress lives in the job fields, which GetQueueInfo and
            // GetMeasureInfo read.
            return null;
        }

        protected void reportProgress(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }
}
