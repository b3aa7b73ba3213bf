/*
 * Keeps the app's local update data in step with the update service and carries out downloads. The
 * constructor settles a storage directory in the settings helper and removes any leftover APK;
 * download, cleanup and install all use the one fixed temp file derived from that directory. A
 * check records its time, fetches the version list and mirrors it into UpdateInfo and DbUpdateNews
 * rows inside a transaction. A download chains a row lookup, a URL request and a streamed file
 * write into one Observable that drives a progress dialog and ends in the system installer.
 */
package com.qualevel.stbemu.delegates;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBUpdateDao;
import com.qualevel.stbemu.database.DBUpdateNewsDao;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.DbSchedule;
import com.qualevel.stbemu.database.DbUpdateNews;
import com.qualevel.stbemu.database.UpdateInfo;
import com.qualevel.stbemu.exception.FileException;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.net.error.NetworkException;
import com.qualevel.stbemu.net.model.LocalizedText;
import com.qualevel.stbemu.net.model.ServerConfig;
import com.qualevel.stbemu.net.model.VersionInfo;
import com.qualevel.stbemu.net.model.VersionListResponse;
import com.qualevel.stbemu.services.AppUpdateService;
import com.tvge.iptvstore.com.R;

import org.apache.commons.io.IOUtils;
import org.greenrobot.greendao.database.Database;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import retrofit2.Call;
import timber.log.Timber;

public class UpdateManager implements UpdateChecker {

    private DatabaseHelper settings;
    private AppUpdateService updateService;
    private DatabaseSession session;

    /**
     * A directory is chosen only when none is stored, and an empty string counts as none, so an
     * earlier failed choice is retried on every construction. The leftover APK is deleted only
     * after the path is settled, because its location depends on that path.
     */
    public UpdateManager(AppUpdateService service, DatabaseSession dbSession, DatabaseHelper settings) {
        updateService = service;
        session = dbSession;
        this.settings = settings;

        String storagePath = getStoragePath();

        if (storagePath == null || storagePath.isEmpty()) {
            chooseStoragePath();
        }

        deleteTemporaryFile();
    }

    /**
     * Checks the public Downloads directory first, then the external storage root, and stores the
     * first that exists, is a directory and is writable. If neither qualifies, it stores an empty
     * string, which downloadUpdate rejects with NetworkException.
     */
    private void chooseStoragePath() {
        File scratchViewDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile();
        File externalStorageDir = Environment.getExternalStorageDirectory().getAbsoluteFile();

        File[] candidates = {scratchViewDir, externalStorageDir};

        Optional<File> filter = Stream.of(candidates)
                .filter(UpdateManager::isWritableDirectory)
                .findFirst();

        if (filter.isPresent()) {
            settings.setUpdateStoragePath(filter.get().getAbsolutePath());
        } else {
            settings.setUpdateStoragePath("");
        }
    }

    private static boolean isWritableDirectory(File dir) {
        return dir.exists() && dir.isDirectory() && dir.canWrite();
    }

    public String getStoragePath() {
        return settings.getUpdateStoragePath();
    }

    /**
     * Every download step uses this single path, so at most one update file exists at a time. For
     * example, /sdcard/Download gives /sdcard/Download/com.qualevel.stb.emu.free.apk.
     */
    private String getTempUpdatePath() {
        return getStoragePath() + "/com.qualevel.stb.emu.free.apk";
    }

    private void deleteTemporaryFile() {
        Timber.d("cleanTemporaryData()");

        File temporaryFile = new File(getTempUpdatePath());
        if (temporaryFile.exists()) {
            // A failed delete is only logged; startDownload tries again to delete the file before
            // it writes.
            if (temporaryFile.delete()) {
                Timber.d("Old update file deleted");
            } else {
                Timber.d("Cannot remote temporary apk file!");
            }
        }
    }

    /**
     * The setting "default" defers to the device locale, and the result is always en, ru or uk.
     * For example, "default" on a German device gives "de", which matches none of the three, so
     * "en" is returned.
     */
    public static String getUpdateLanguage() {
        String setting = SettingsManager.getInstance().getSettings().getLanguage();
        String language = "default".equals(setting) ? Locale.getDefault().getLanguage() : setting;

        return Stream.of("en", "ru", "uk")
                .filter(it -> it.equals(language))
                .findFirst()
                .orElse("en");
    }

    @Override
    public c.b.j<VersionListResponse> checkUpdates2() {
        Timber.d("checkUpdates()");

        String platform;

        // The switch subject is a constant, so the platform is always armeabi-v7a.
        switch ("armv7") {
            case "armv7":
                platform = "armeabi-v7a";
                break;
            case "x86":
                platform = "x86";
                break;
            default:
                platform = "any";
        }

        Timber.d("Platform: %s, version code: %d, application id: %s", platform, 10090302, "com.qualevel.stb.emu.free");

        // No request is made here; the lambda passes its emitter to fetchUpdates, so the work runs
        // on subscription.
        return c.b.j.a((c.b.l<VersionListResponse>) emitter -> fetchUpdates(platform, emitter));
    }

    /**
     * The request runs synchronously on the subscribing thread. The check time is saved before the
     * request, so a failed request still counts as a check. The response is stored before it is
     * emitted, so subscribers see it only after the local rows are written. IOException goes to
     * onError.
     */
    void fetchUpdates(String platform, ObservableEmitter<VersionListResponse> emitter) throws Exception {
        DbSchedule schedule = SettingsManager.getInstance().getUpdateSettings();
        schedule.setLastCheckTime(System.currentTimeMillis());
        session.update(schedule);

        Call<VersionListResponse> call = updateService.checkUpdates(10090302, "com.qualevel.stb.emu.free", platform, "");

        try {
            VersionListResponse update = call.execute().body();
            Timber.d("Got response: " + update + " -> " + update.versions.size());

            saveUpdatesAsync(update);

            emitter.onNext(update);
            emitter.onComplete();
        } catch (IOException e) {
            emitter.onError(e);
        }
    }

    /**
     * Null data is logged and dropped. Otherwise the session passes through ResultGetterFunction
     * and ListGetterFunction. The consumer built from this manager and the data runs only if both
     * maps leave a non-null value.
     */
    private void saveUpdatesAsync(final VersionListResponse data) {
        if (data == null) {
            Timber.e("Update data is NULL");
            return;
        }

        Optional.of(session)
                .map(ResultGetterFunction.getInstance())
                .map(ListGetterFunction.getInstance())
                .ifPresent(EntityConsumer.ofEntity(this, data));
    }

    void saveUpdatesInTransaction(VersionListResponse data,
                                          Database db) {
        // Any exception is logged and swallowed. In that case setTransactionSuccessful is skipped,
        // so endTransaction rolls back everything deleted or saved so far.
        try {
            db.beginTransaction();
            List<String> versions = Optional.ofNullable(data)
                    .map(response -> response.versions)
                    .stream()
                    .flatMap(list -> Stream.of(list))
                    .peek(version -> Timber.d("Update: %d, %s, %d", version.version, version.name, version.size))
                    .map(version -> version.hash)
                    .collect(Collectors.toList());

            // Rows whose hash is missing from the response are removed. For example, with stored
            // hashes A and B and response hashes A and C, B is deleted, and A and C are saved
            // below.
            List<UpdateInfo> updates = session.query(UpdateInfo.class,
                    DBUpdateDao.Properties.Hash.notIn(versions));
            for (UpdateInfo update : updates) {
                // News rows are deleted before their update, so none are left pointing at a
                // removed row.
                session.deleteAll(update.getNews());
            }
            session.deleteAll(updates);

            Stream.of(data.versions)
                    .forEach(EventHandler.ofController(this));

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upserts one version, matched on version number, flavor and the platforms joined by commas;
     * for example, [armeabi-v7a, x86] matches a stored "armeabi-v7a,x86". Only a new row gets
     * notified set to false, so an existing row keeps its flag while its other fields are
     * overwritten.
     */
    final void saveUpdate(VersionInfo version) {
        String flavor = version.flavor;
        String platforms = TextUtils.join(",", version.platforms);
        UpdateInfo updateInfo = session.findWhere(UpdateInfo.class,
                DBUpdateDao.Properties.Version.eq(version.version),
                DBUpdateDao.Properties.Flavor.eq(flavor),
                DBUpdateDao.Properties.Platforms.eq(platforms));

        if (updateInfo == null) {
            updateInfo = new UpdateInfo();
            updateInfo.setVersion(version.version);
            updateInfo.setNotified(false);
        }
        updateInfo.setVersion(version.version);
        updateInfo.setName(version.name);
        updateInfo.setFlavor(version.flavor);
        updateInfo.setPlatforms(platforms);
        updateInfo.setSize(version.size);
        updateInfo.setHash(version.hash);

        session.update(updateInfo);

        // A null news list is treated as empty. Matching on update id and language means an
        // existing row for that language has its text replaced instead of a second row being
        // added.
        for (LocalizedText text : version.news != null ? version.news : java.util.Collections.<LocalizedText>emptyList()) {
            DbUpdateNews news = session.findWhere(DbUpdateNews.class,
                    DBUpdateNewsDao.Properties.UpdateId.eq(updateInfo.getId()),
                    DBUpdateNewsDao.Properties.Language.eq(text.language));

            if (news == null) {
                news = new DbUpdateNews();
                news.setUpdate(updateInfo);
                news.setLanguage(text.language);
            }

            news.setText(text.text);
            session.update(news);
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public Calendar getNextScheduledTime() {
        DbSchedule schedule = SettingsManager.getInstance().getUpdateSettings();
        Locale locale = App.getAppResources().getConfiguration().locale;

        String daysOfWeekStr = schedule.getDaysOfWeek();
        String[] daysOfWeek = daysOfWeekStr.split(":");

        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        fmt.setTimeZone(new SimpleTimeZone(2, "UTC"));

        Date scheduledTime;
        try {
            scheduledTime = fmt.parse(schedule.getCheckTime());
        } catch (ParseException e) {
            Timber.e(e);
            scheduledTime = new Date();
        }

        Timber.d("Parsed time " + scheduledTime + ", ms " + scheduledTime.getTime()
                + ", required " + schedule.getCheckTime());

        Calendar current = Calendar.getInstance(locale);
        int currentDay = current.get(Calendar.DAY_OF_WEEK);
        // Today counts only while today's check time is still ahead.
        Calendar today = (Calendar) current.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.add(Calendar.MILLISECOND, (int) scheduledTime.getTime());
        // Used as the distance when a listed day is today: 0 keeps today, and 7 moves the check to
        // next week.
        int todayPassed = today.getTimeInMillis() < System.currentTimeMillis() ? 7 : 0;

        int minDiff = 7;

        for (String d : daysOfWeek) {
            Timber.d("Check day " + d);

            // This is how many days ahead the listed day is. For example, if today is Tuesday (3)
            // and the listed day is 1: (1 - 3 + 7) % 7 = 5. A listed day of 3 gives 0, so
            // todayPassed is used instead.
            int diff = (Integer.parseInt(d) - currentDay + 7) % 7;
            diff = diff == 0 ? todayPassed : diff;

            if (minDiff > diff) {
                Timber.d("next diff " + diff);

                minDiff = diff;
            }
        }

        if (minDiff < 0) {
            minDiff = 7 + minDiff;
        }

        Timber.d("Diff: " + minDiff);

        Calendar scheduledDate = (Calendar) current.clone();
        scheduledDate.add(Calendar.DAY_OF_WEEK, minDiff);
        scheduledDate.set(Calendar.HOUR_OF_DAY, 0);
        scheduledDate.set(Calendar.MINUTE, 0);
        scheduledDate.set(Calendar.SECOND, 0);

        scheduledDate.add(Calendar.MILLISECOND, (int) scheduledTime.getTime());

        // If the result is already in the past, it is pushed one week later.
        if (scheduledDate.getTimeInMillis() < System.currentTimeMillis()) {
            scheduledDate.add(Calendar.DAY_OF_WEEK, 7);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss z");
        Timber.d("Scheduling at " + sdf.format(scheduledDate.getTime()));
        Timber.d("Time " + (int) scheduledTime.getTime());

        schedule.setNextCheckTime(scheduledDate.getTimeInMillis());
        session.update(schedule);

        return scheduledDate;
    }

    /**
     * Looks up the row on the io scheduler, then flat-maps into the URL request and the download,
     * which emits progress. If no row has that id, map returns null, and RxJava 2 turns that into
     * an error.
     */
    public Observable<DownloadProgressInfo> observeDownload(long id) {
        return Observable.just(session)
                .map(dbSession -> dbSession.findById(UpdateInfo.class, id))
                .subscribeOn(Schedulers.io())
                .flatMap(this::resolveUpdateUrl)
                .flatMap(this::startDownload);
    }

    @Override
    public void downloadUpdate(final Context context, long id) throws NetworkException {
        // A missing or empty storage path throws NetworkException before anything is subscribed or
        // shown. Completion is handled by DialogLoadAction.ofDialogLoad, built with this manager,
        // the dialog, the context and the file path.
        UpdateInfo updateInfo = session.findById(UpdateInfo.class, id);
        Timber.d("Downloading update %s", updateInfo);

        ProgressDialog progressDialog = new ProgressDialog(context);

        String storagePath = getStoragePath();
        if (storagePath == null || storagePath.isEmpty()) {
            throw new NetworkException();
        }

        String filePath = getTempUpdatePath();

        // BUFFER keeps progress items from being dropped, and sample passes on only the latest one
        // every 500 ms, so the dialog is not redrawn for every chunk.
        Disposable downloadDisposable = observeDownload(id)
                .toFlowable(BackpressureStrategy.BUFFER)
                .sample(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                            progressDialog.setMessage(info.toString());
                            Timber.d("Download status: " + info);
                        },
                        error -> {
                            Timber.e(error);
                            // The partial file is removed so no truncated APK is left behind; if
                            // the delete fails, that is only logged.
                            File file = new File(filePath);
                            if (file.exists() && !file.delete()) {
                                Timber.e("Cannot delete temporary update file");
                            }
                            progressDialog.dismiss();
                        },
                        DialogLoadAction.ofDialogLoad(this, progressDialog, context, filePath));

        progressDialog.setTitle(R.string.downloading_update_title);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(false);
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.btn_cancel),
                (dialog, which) -> {
                    Timber.d("Canceling downloading...");
                    // Disposing also ends downloadFile's read loop, which checks
                    // emitter.isDisposed on each pass.
                    downloadDisposable.dispose();
                    dialog.dismiss();
                });

        progressDialog.show();
    }

    void onDownloadComplete(ProgressDialog progressDialog, Context context, String filePath)
            throws Exception {
        Timber.d("Download finished");

        progressDialog.dismiss();

        installApk(context, filePath);
    }

    private Observable<String> resolveUpdateUrl(UpdateInfo info) {
         // The emitting is done by the RecordSubscriber source built from this manager and the
         // row.
         return Observable.create(RecordSubscriber.ofRecord(this, info));
    }

    void fetchUpdateUrl(UpdateInfo updateInfo, ObservableEmitter<String> emitter) throws Exception {
        // If already disposed, or if the row is null, it returns without emitting, so the
        // Observable never terminates.
        if (emitter.isDisposed()) {
            return;
        }

        if (updateInfo == null) {
            return;
        }

        Timber.d("update: %s, %d, %s",
                updateInfo.getName(),
                updateInfo.getVersion(),
                updateInfo.getFlavor());

        SettingsManager.getInstance().getUpdateSettings().setLastCheckTime(System.currentTimeMillis());

        // An IOException from execute propagates out of the method, and Observable.create delivers
        // it as an error.
        Call<ServerConfig> call = updateService.getUpdateUrl(updateInfo.getHash());
        ServerConfig config = call.execute().body();

        // False when the body, its data or its url is null; that case ends with NetworkException.
        boolean canDownload = Optional.ofNullable(config)
                .map(response -> response.data)
                .map(data -> data.url)
                .map(url -> url != null)
                .orElse(false);

        if (!canDownload) {
            Timber.e("Cannot get update URL!");
            emitter.onError(new NetworkException());
            return;
        }

        emitter.onNext(config.data.url);
        emitter.onComplete();
    }

    private void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File temporaryFile = new File(filePath);
        Uri fileUri;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(temporaryFile);
        } else {
            fileUri = FileProvider.getUriForFile(
                    context,
                    "com.qualevel.stb.emu.free.provider",
                    temporaryFile);
        }

        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.getApplicationContext().startActivity(intent);
    }

    private Observable<? extends DownloadProgressInfo>
    startDownload(String link) {
        String tempPath = getTempUpdatePath();

        File downloadFile = new File(tempPath);
        // If the old file cannot be deleted, the stream fails with FileException instead of
        // writing over the file.
        if (downloadFile.exists()) {
            boolean deleted = downloadFile.delete();

            if (deleted) {
                Timber.d("Previous update deleted");
            } else {
                return Observable.error(new FileException(""));
            }
        }

        Timber.d("Temporary file %s", tempPath);

        return Observable.create(StringPairSubscriber.ofStringPair(this, link, tempPath));
    }

    void downloadFile(String link, String filePath, ObservableEmitter<DownloadProgressInfo> emitter) throws Exception {

        // Reads up to 4096 bytes at a time and reports progress once more than 100 KiB has arrived
        // since the last report. For example, with full 4096-byte reads the counter passes 102400
        // on the 26th read (106496 bytes). An unsuccessful status skips the loop and ends with the
        // RuntimeException at the bottom.
        int bufferSize = 4_096;
        int bufferStep = 100 * 1024; // 100kb
        long downloaded = 0;
        long bufferCounter = 0;

        BufferedSource inSource = null;
        BufferedSink inSink = null;

        try {
            Request request = new Request.Builder()
                    .url(link)
                    .build();

            Response response = new OkHttpClient().newCall(request).execute();

            if (!response.isSuccessful()) {
                Timber.e("Cannot get response from server");
            } else {
                inSource = response.body().source();

                // OkHttp returns -1 when the length is unknown, and that value is then shown as
                // the total.
                long updateSize = response.body().contentLength();
                Timber.d("Update file length %d", updateSize);

                inSink = Okio.buffer(Okio.sink(new File(filePath)));

                // Disposal ends the loop just like end of stream, so the file is still closed and
                // onComplete is called. A disposed emitter ignores that call.
                while (!emitter.isDisposed()) {
                    long read = inSource.read(inSink.buffer(), bufferSize);

                    if (read == -1) {
                        break;
                    }

                    downloaded += read;
                    bufferCounter += read;

                    if (bufferCounter > bufferStep) {
                        emitter.onNext(new DownloadProgress(downloaded, updateSize));
                        bufferCounter = 0;
                    }
                }

                final Object[] dataArray = {downloaded, updateSize};
                Timber.d("Closing input and output. Downloaded %d of %d", dataArray);

                inSource.close();

                inSink.flush();
                inSink.close();

                emitter.onComplete();
                return;
            }
        } catch (InterruptedIOException iioe) {
            emitter.onError(iioe);
            return;
        } catch (IOException e) {
            emitter.onError(e);
            return;
        } finally {
            // Runs on every path, so the streams are closed even when an IOException cuts the loop
            // short.
            IOUtils.closeQuietly(inSource);
            IOUtils.closeQuietly(inSink);
        }

        emitter.onError(new RuntimeException("Cannot download update file"));
    }

    /**
     * Holds the byte counts for one progress report. Its toString becomes the dialog's message
     * text.
     */
    private class DownloadProgress implements DownloadProgressInfo {
        long downloaded = 0;
        long total = 0;

        DownloadProgress(long downloaded, long total) {
            this.downloaded = downloaded;
            this.total = total;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format("Downloaded %1$s of %2$s",
                    ActionHelper.formatFileSize(downloaded, true),
                    ActionHelper.formatFileSize(total, true));
        }
    }
}
