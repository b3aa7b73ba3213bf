/*
 * Records an HTTP stream into a file between startTime and stopTime, keeping JSON-mapped status
 * fields and publishing state and progress through BehaviorSubjects. schedule2 works out the delay
 * until startTime and hands start over with it. start builds a chain from createSourceObservable,
 * whose startDownload prepares the destination folder, sets up onProgressTick and passes
 * writeToFile to ioWorker. writeToFile fetches url with OkHttp and copies the body in 4096-byte
 * reads into a shared byte counter. Failures go through failWithError, which sets state 3, while a
 * full write or finish sets state 4.
 */
package com.qualevel.stbemu.recording;

import c.b.o;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okio.Okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

public class StreamRecordTask implements RecordTask {

    /**
     * Set to 2 on start, 3 by setFailed and 4 on success or finish; onStateChanged overwrites it
     * with whatever value it receives.
     */
    @com.google.gson.annotations.SerializedName("state")
    public int state;

    /**
     * Stays 0 on success; -11 when the folder can't be made or the file can't be opened, -7 for a
     * non-successful reply or an I/O or runtime error while writing.
     */
    @com.google.gson.annotations.SerializedName("errorCode")
    public int errorCode;

    /**
     * Destination path; start passes this field, not url, down as the file to write.
     */
    @com.google.gson.annotations.SerializedName("fileName")
    public String fileName;

    @com.google.gson.annotations.SerializedName("url")
    public String url;

    @com.google.gson.annotations.SerializedName("id")
    private int recordId;

    @com.google.gson.annotations.SerializedName("startTime")
    private long startTime;

    @com.google.gson.annotations.SerializedName("stopTime")
    private long stopTime;

    /**
     * Transient, so Gson leaves it out; start calls a() on it before replacing it, and finish and
     * onProgressTick call a() on it as well.
     */
    private transient c.b.b.b_2 subscription = null;

    /**
     * Uses its own numbering, separate from the state field: 1 from schedule2, 2 when
     * startDownload runs, 3 after a full write and -1 on failure.
     */
    private transient rx.subjects.BehaviorSubject<Integer> stateSubject = rx.subjects.BehaviorSubject.create();

    private transient rx.subjects.BehaviorSubject<RecordProgress> progressSubject = rx.subjects.BehaviorSubject.create();

    @Override
    public int getId() {
        return recordId;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public void setId(int recordId) {
        this.recordId = recordId;
    }

    @Override
    public void schedule2() {
        Timber.d("schedule()");
        // The delay is how far startTime lies ahead of now, clamped at zero: 5000 ms ahead gives
        // 5000, and 2000 ms ago gives -2000, which becomes 0.
        long curTime = new Date().getTime();
        long delay = startTime - curTime;
        if (delay < 0) {
            delay = 0;
        }
        Timber.d("delay: %d", delay);


        // Skipped once subscription is non-null, and nothing here sets it back to null, so 1 is
        // emitted and start handed over only on the first such call.
        if (subscription == null) {
            stateSubject.onNext(1);
            subscription = c.b.g.a_2.a()
                    .a()
                    .a(() -> {
                        start();
                    }, delay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns its argument unchanged, so start's file name reaches startDownload as given.
     */
    private String normalizeUrl(String url) {
       return url;
    }


    /**
     * Checks that the parent directories of a file exist. If it does not,
     * all parent directories are created.
     * Does not create the actual file.
     *
     * @param destFile File to check the parent dir
     * @return true if parent dir exists or was created properly
     */
    private boolean ensureParentDir(File destFile) {
        // check that the parent dir was created
        if (!destFile.getParentFile().exists() && !destFile.getParentFile().mkdirs()) {
            // Sets -11 here; startDownload then calls failWithError, which stores it again
            // together with state 3.
            errorCode = -11;
            return false;
        } else {
            return true;
        }
    }

    public int start() {
        Timber.d("Starting...");
        this.state = 2;
        this.errorCode = 0;

        Timber.d("Starting record task at %s from URL: %s to file: %s", new Date(), this.url, this.fileName);

        // Calls a() on the earlier handle, such as the one schedule2 stored, before the new chain
        // replaces it.
        if (subscription != null) {
            subscription.a();
        }

        // Builds the chain on the file name and attaches onSubscribed, onComplete and
        // onStateChanged, plus a lambda that only logs a Throwable.
        subscription = createSourceObservable(normalizeUrl(this.fileName))
                .d(s -> onSubscribed((c.b.b.b_2) s))
                .a(() -> onComplete())
                .b(state -> onStateChanged((Integer) state),
                        state -> Timber.e((Throwable) state));

        return 0;
    }

    void onSubscribed(c.b.b.b_2 subscription) throws Exception {
        this.state = 2;
        Timber.d("Subscription created");
    }

    void onComplete() throws Exception {
        // Leaves 3 in place, so a failure recorded by setFailed is not turned into 4.
        if (this.state != 3) {
            this.state = 4;
        }
        Timber.d("Record worker finished");
    }

    void onStateChanged(Integer state) throws Exception {
        this.state = state;
    }


    private c.b.j<Integer> createSourceObservable(String fileName) {
        return c.b.j.a((c.b.l) k -> startDownload(fileName, k));
    }

    void startDownload(String fileName, c.b.k k) throws Exception {
        // Emits 2 before the folder check, so subscribers see it even when -1 follows right after.
        getStateSubject().onNext(2);

        o.b_2 ioWorker = c.b.g.a_2.c().a();

        AtomicBoolean isWriting = new AtomicBoolean(true);
        AtomicLong bytesCount = new AtomicLong(0);
        // Create the destination directory
        File destinationFile = new File(fileName);
        if (!ensureParentDir(destinationFile)) {
            failWithError(k, -11);
            return;
        }

        // Set up before the write begins; writeToFile calls a() on this handle in its finally
        // block, on both success and failure.
        c.b.b.b_2 progressSubscription = scheduleProgressTimer(bytesCount, isWriting, new AtomicInteger(0));

        ioWorker.a(() -> runWriteWorker(k, destinationFile, bytesCount, progressSubscription));
    }

    void runWriteWorker(c.b.k k, File destinationFile, AtomicLong bytesCount, c.b.b.b_2 progressSubscription) {
        writeToFile(k, destinationFile, bytesCount, progressSubscription);
    }

    private c.b.b.b_2 scheduleProgressTimer(AtomicLong bytesCount, AtomicBoolean isWriting, AtomicInteger counter) {
        o.b_2 uiWorker = c.b.g.a_2.a().a();
        return uiWorker.a(() -> onProgressTick(bytesCount, this, isWriting, counter), 1L, 1L, TimeUnit.SECONDS);
    }

    void onProgressTick(AtomicLong bytesCount, StreamRecordTask task, AtomicBoolean isWriting, AtomicInteger counter) {
        Timber.d("Downloaded: %d", bytesCount.get());

        // Once now passes stopTime, isWriting is cleared and a() is called on the task's
        // subscription, the same call finish makes.
        if (task.stopTime < new Date().getTime()) {
            isWriting.set(false);
            subscription.a();
        }

        // The counter runs from 0 to 59 and then resets, so progress goes out on the 1st, 61st and
        // 121st call, and every 60th call after that.
        int tick = counter.getAndAdd(1);

        if (tick == 0) {
            // The long difference is cast to int before the division: 90000 ms elapsed and a
            // 3600000 ms window give RecordProgress(90, 3600).
            progressSubject.onNext(new RecordProgress((int) (new Date().getTime() - task.startTime) / 1000,
                    (int) (task.stopTime - task.startTime) / 1000));
        } else if (tick == 59) {
            counter.set(0);
        }
    }

    private void writeToFile(c.b.k<Integer> k, File destinationFile, AtomicLong bytesCount, c.b.b.b_2 progressSubscription) {
        okio.BufferedSink sink = null;
        okio.BufferedSource source = null;
        Timber.d("Record worker created");

        try {
            // Create the request
            Request req = new Request.Builder()
                    .url(url)
                    .build();

            // Build the client with 10 second timeouts and get the response
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .build();

            Response response = client.newCall(req).execute();
            // A reply outside the 2xx range is closed and failed with -7; the second isSuccessful
            // check then skips the copy.
            if (!response.isSuccessful()) {
                response.close();
                failWithError(k, -7);
            }
            // Make sure the response was ok before using it to write the file
            if (response.isSuccessful()) {
                source = response.body().source();


                // Create an output stream to write into
                sink = Okio.buffer(Okio.sink(destinationFile));
                long readBytes;
                // Each pass reads up to 4096 bytes into the sink's buffer and writes out complete
                // segments, so memory stays bounded; the loop stops at end of stream (-1) or when
                // k.p_() returns true.
                while (!k.p_()) {
                    readBytes = source.read(sink.buffer(), 4096L);
                    if (readBytes == -1)
                        break; // we reached the end of the stream
                    bytesCount.addAndGet(readBytes);
                    sink.emitCompleteSegments();
                }

                source.close();
                sink.flush();
                sink.close();
                state = 4;
                errorCode = 0;
                k.a(state);
                k.o_();
                Timber.d("Finished");
                stateSubject.onNext(3);
            }
        } catch (FileNotFoundException e) {
            // Caught ahead of IOException, its superclass, so a file that can't be opened is
            // reported as -11 rather than -7.
            Timber.e(e);

            failWithError(k, -11);
        } catch (IOException e) {
            Timber.e(e);

            failWithError(k, -7);
        } catch (RuntimeException e) {
            Timber.e(e);

            failWithError(k, -7);
        } finally {
            // Closes the streams a second time if they were opened, logging any close error, so an
            // exception thrown partway still leaves them closed.
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }

            progressSubscription.a();
        }
    }

    /**
     * setFailed records state 3 and the code and emits -1; state is then passed to k.a before k.o_
     * is called.
     */
    private void failWithError(c.b.k<Integer> k, int errorCode) {
        setFailed(errorCode);
        Timber.w("Task error: %d", errorCode);
        k.a(state);
        k.o_();
    }

    private void setFailed(int errorCode) {
        state = 3;
        this.errorCode = errorCode;
        stateSubject.onNext(-1);
    }

    @Override
    public int finish() {
        // Marks success whatever the download's progress, calls a() on the subscription and always
        // returns 4; stateSubject gets no value here.
        state = 4;
        errorCode = 0;
        Timber.d("Record task finished at %s", new Date());

        if (subscription != null) {
            subscription.a();
        }

        return 4;
    }

    @Override
    public rx.subjects.BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    @Override
    public rx.subjects.BehaviorSubject<RecordProgress> getProgressSubject() {
        return progressSubject;
    }
}
