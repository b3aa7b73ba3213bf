/*
 * Exposes recording-task operations to JavaScript: it creates, lists, looks up and removes tasks
 * and changes their end time, passing the work to a MagPvrService bound in the constructor. Each
 * service call starts from getOptionalService, which depends on the serviceBound flag that the
 * ServiceConnection callbacks maintain. It then passes its value through small single-purpose
 * objects in this package, so the steps for each call can be read from the chains. Times are
 * milliseconds inside the class: the long CreateTask overload multiplies seconds by 1000, and the
 * string overload and ChangeEndTime go through parseDateTime. Rejections are reported with the
 * negative codes declared below.
 */
package com.qualevel.stbemu.jsbridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.qualevel.stbemu.recording.RecordTask;
import com.qualevel.stbemu.recording.StreamRecordTask;
import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.h_2;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PvrTaskBridge extends ScriptApi {

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which is 24 hours; createTask rejects longer spans with
     * INCORRECT_TIME_ERROR.
     */
    private static final long MAX_RECORD_TIMESPAN = 1000 * 60 * 60 * 24;
    /**
     * Rejection codes: createTask returns them as strings and ChangeEndTime as ints, and each one
     * marks a different failed check.
     */
    private static final int CANT_CREATE_TASK_ERROR = -9;
    private static final int INCORRECT_TIME_ERROR = -3;
    private static final int INCORRECT_FILE_NAME_ERROR = -5;
    private static final int VOID_RESULT_ERROR = -4;
    private static final int INCORRECT_TIME_PARAM_ERROR = -1;
    /**
     * Removal types read by TaskTypeHandler: 0 drops only the task entry, and 1 also deletes the
     * recorded file.
     */
    static final int TASK_REMOVE_ONLY = 0;
    static final int REMOVE_FILE_TOO = 1;

    /**
     * Cap on stored tasks checked by createTask; it starts at 10 and JavaScript can replace it
     * through SetMaxRecordingCnt.
     */
    private int maxTaskCount = 10;

    /**
     * getOptionalService hands out service only while this is true, so after a disconnect the old
     * reference stays in the field but is no longer used.
     */
    private boolean serviceBound = false;
    private MagPvrService service;

    /**
     * The callbacks arrive some time after bindService, and until onServiceConnected runs every
     * service-backed call sees serviceBound false.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            MagPvrService.LocalBinder b = (MagPvrService.LocalBinder) binder;
            service = b.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    public PvrTaskBridge(HostContext hostContext) {
        super(hostContext);

        // Binds through the application context with BIND_AUTO_CREATE, which creates the service
        // if it is not running; because binding is asynchronous, calls made right after
        // construction may still find it unbound.
        Context context = App.getInstance();
        context.bindService(new Intent(context, MagPvrService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns h_2.b(service) while bound and h_2.a() otherwise; each service call below starts
     * here.
     */
    private h_2<MagPvrService> getOptionalService() {
        return serviceBound ? h_2.b(service) : h_2.a();
    }

    /**
     * Splits on "/" and looks for an exact ".." segment, e.g. "USB-1/../x" gives true while
     * "USB-1/a..b" gives false.
     */
    private static boolean hasParentSegment(String fileName) {
        for (String segment : fileName.split("/")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    // Accepts yyyyMMddHHmmss or seconds since the epoch; returns milliseconds.
    private long parseDateTime(String dateStr) {
        long time;

        try {
            // A new SimpleDateFormat is built on each call, so no instance is shared between
            // threads; the pattern is read in the default time zone.
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(dateStr);
            time = date.getTime();
        } catch (ParseException e) {
            // Reached only when the pattern fails: the text must be digits with an optional
            // fraction, e.g. "12.5" gives 12.5 seconds, which is 12500 ms, while "-5" or "abc"
            // give 0.
            double seconds = dateStr.matches("[0-9]+(\\.[0-9]*)?") ? Double.valueOf(dateStr) : 0;

            time = (long) (seconds * 1000);
        } catch (Exception e) {
            Timber.e(e);
            time = 0;
        }

        return time;
    }

    /**
     * @return new task id or an error code
     */
    @JavascriptInterface
    public String CreateTask(String url, String fileName, long startTimeSec, long endTimeSec) {
        // Turns JavaScript seconds into milliseconds before validation, e.g. 100 and 200 become
        // 100000 and 200000.
        return createTask(url, fileName, startTimeSec * 1000, endTimeSec * 1000);
    }

    /**
     * Despite the parameter names, both times are milliseconds here. The checks run in a fixed
     * order and the first failure decides the result: task limit (-9), zero time (-1), start after
     * end or span over 24 hours (-3), then file name (-5); if all pass, the task is scheduled.
     */
    private String createTask(String url, String fileName, long startTimeSec, long endTimeSec) {
        ignore(url, fileName, startTimeSec, endTimeSec);

        String taskId;

        // The limit counts every record from loadRecords and is checked only while the service is
        // bound, so SetMaxRecordingCnt(0) blocks all new tasks once bound.
        if (serviceBound && service.loadRecords().size() >= maxTaskCount) {
            Timber.d("Can't create record task. Reached max task count: %d", maxTaskCount);
            taskId = String.valueOf(CANT_CREATE_TASK_ERROR);
        } else if (startTimeSec == 0 || endTimeSec == 0) {
            Timber.w("Incorrect time: %s or %s", startTimeSec, endTimeSec);
            taskId = String.valueOf(INCORRECT_TIME_PARAM_ERROR);
        } else {
            Date startTime = new Date(startTimeSec);
            Date stopTime = new Date(endTimeSec);

            // Equal start and end times pass, because after is a strict comparison.
            if (startTime.after(stopTime)) {
                Timber.w("Start date is after end date: %s or %s", startTime, stopTime);
                taskId = String.valueOf(INCORRECT_TIME_ERROR);
            } else {
                // The span is wrapped in a Date only for logging, e.g. start 1,000 and end
                // 90,001,000 give 90,000,000 ms, which is over the limit and returns -3.
                Date timeRange = new Date(endTimeSec - startTimeSec);

                if (timeRange.getTime() > MAX_RECORD_TIMESPAN) {
                    Timber.w("Incorrect time range %s. Should be less then 24 hours", timeRange);
                    taskId = String.valueOf(INCORRECT_TIME_ERROR);
                } else {
                    Timber.d("Task time: %s -> %s", startTime, stopTime);

                    // The name must start with one of these four prefixes and must have no ".."
                    // segment, so "/storage/x/../y" gives -5 even though its prefix matches.
                    if ((fileName.startsWith("/media/USB-") || fileName.startsWith("/ram/media/USB-") || fileName.startsWith("USB-") || fileName.startsWith("/storage/"))
                            && !hasParentSegment(fileName)) {
                        StreamRecordTask task = new StreamRecordTask();

                        task.url = url;
                        task.fileName = fileName;
                        task.setStartTime(startTimeSec);
                        task.setStopTime(endTimeSec);

                        // TaskSubmitter calls scheduleTask, ScheduleResultMapper swaps that result
                        // for the task's own id, IntegerToStringMapper turns the id into text, and
                        // VOID_RESULT_ERROR's text is the argument given to c.
                        taskId = passThrough((String) getOptionalService()
                                .a(TaskSubmitter.of(task))
                                .a(ScheduleResultMapper.of(task))
                                .a(IntegerToStringMapper.getInstance())
                                .c(String.valueOf(VOID_RESULT_ERROR)));
                    } else {
                        Timber.w("Wrong file name %s", fileName);
                        taskId = String.valueOf(INCORRECT_FILE_NAME_ERROR);
                    }
                }

            }
        }

        return taskId;
    }

    /**
     * @return new task id or an error code
     */
    @JavascriptInterface
    public String CreateTask(String url, String fileName, String startTime, String endTime) {
        // Each string may be yyyyMMddHHmmss or epoch seconds; one that cannot be parsed becomes 0,
        // and createTask then returns -1.
        long start = parseDateTime(startTime);
        long end   = parseDateTime(endTime);

        return createTask(url, fileName, start, end);
    }

    @JavascriptInterface
    public String GetAllTasks() {
        // ServiceHandleUnwrapper loads the records, TaskListJsonMapper serializes them with the
        // shared Gson, and "[]" is the argument given to c.
        return passThrough((String) getOptionalService()
                .a(ServiceHandleUnwrapper.getInstance())
                .a(TaskListJsonMapper.of(CacheHelper.getGson()))
                .c("[]"));
    }

    @JavascriptInterface
    public String GetTasksByIDs(String idsJson) {

        // The TypeToken carries the List<Integer> element type, so Gson builds Integer values
        // rather than the Double it uses for untyped numbers.
        Type type = new TypeToken<List<Integer>>() {}.getType();
        ArrayList<Integer> ids = CacheHelper.getGson().fromJson(idsJson, type);

        // Loads the records, hands them to TaskListStreamMapper, and IdListFilter keeps those
        // whose id appears in ids.
        List<StreamRecordTask> tasks = (List<StreamRecordTask>) getOptionalService()
                .a(ServiceHandleGetter.getInstance())
                .a(TaskListStreamMapper.getInstance())
                .a(IdListFilter.of(ids))
                .b();

        return passThrough(CacheHelper.getGson().toJson(tasks), idsJson);
    }

    /**
     * @return task JSON object or {} if there is no such task
     */
    @JavascriptInterface
    public String GetTaskByID(String strId) {
        int id;

        try {
            // A non-numeric id returns "{}" without touching the service.
            id = Integer.valueOf(strId);
        } catch (NumberFormatException e) {
            return passThrough("{}", strId);
        }

        h_2<RecordTask> queryResult = findTaskById(id);
        // TaskJsonMapper serializes the found task, and "{}" is the argument given to c.
        String json = (String) queryResult.a(TaskJsonMapper.getInstance()).c("{}");

        return passThrough(json, id);
    }

    /**
     * Used by both GetTaskByID and changeEndTimeOf: it loads the records, passes them to
     * TaskListStreamer, then TaskByIdFetcher matches the id.
     */
    private h_2<RecordTask> findTaskById(final int id) {
        return getOptionalService()
                .a(ServiceUnwrapper.getInstance())
                .a(TaskListStreamer.getInstance())
                .a(TaskByIdFetcher.of(id));
    }

    @JavascriptInterface
    public void RemoveTask(String strId, int type) {
        ignore(strId, type);

        int id;

        try {
            // A non-numeric id is only logged, and nothing is removed.
            id = Integer.parseInt(strId);
        } catch (NumberFormatException e) {
            Timber.w("Incorrect task id: %s", strId);
            return;
        }

        // TaskRemover finds the task by id and, through TaskTypeHandler, may delete its file
        // before removing the task.
        getOptionalService().a(TaskRemover.of(id, type));
    }

    /**
     * Package-level so TaskTypeHandler can call it; it logs one of three outcomes: deleted, not
     * deleted, or file absent.
     */
    static void deleteFile(String fileName) {
        File file = new File(fileName);

        if (file.exists()) {
            if (file.delete()) {
                Timber.d("File %s deleted", fileName);
            } else {
                Timber.w("File %s hasn't been deleted", fileName);
            }
        } else {
            Timber.d("File %s doesn't exist. Nothing to delete", fileName);
        }
    }

    /**
     * @return 0 on success or an error code
     */
    @JavascriptInterface
    public int ChangeEndTime(String strId, String endTimeStr) {
        ignore(strId, endTimeStr);

        int taskId;
        try {
            taskId = Integer.parseInt(strId);
        } catch (NumberFormatException e) {
            // A non-numeric id returns VOID_RESULT_ERROR (-4) before the service is used.
            return passThrough(VOID_RESULT_ERROR, strId);
        }

        // EndTimeChanger does the lookup and update through changeEndTimeOf, and -1 is the
        // argument given to c.
        Integer result = (Integer) getOptionalService()
                .a(EndTimeChanger.of(this, taskId, endTimeStr))
                .c(-1);

        return passThrough(result, taskId, endTimeStr);
    }

    /**
     * Finds the task by id, casts it with RecordCaster, lets EndTimeUpdater call validateEndTime,
     * and gives VOID_RESULT_ERROR as the argument to c.
     */
    Integer changeEndTimeOf(int taskId, String endTimeStr, MagPvrService service) {
        return (Integer) findTaskById(taskId)
                .a(RecordCaster.getInstance())
                .a(EndTimeUpdater.of(this, endTimeStr, service))
                .c(VOID_RESULT_ERROR);
    }

    /**
     * Writes the parsed stop time onto the task before checking it, e.g. start 5,000 ms and a
     * parsed end of 4,000 ms return -3 and remove the task; updateTaskList runs in both cases.
     */
    Integer validateEndTime(String endTimeStr, MagPvrService service, StreamRecordTask task) {
        int result = 0;

        task.setStopTime(parseDateTime(endTimeStr));

        if (task.getStopTime() == 0 || task.getStopTime() < task.getStartTime()) {
            result = INCORRECT_TIME_ERROR;
            service.removeTask(task);
        }

        service.updateTaskList();

        return result;
    }

    @JavascriptInterface
    public void SetMaxRecordingCnt(int max) {
        ignore(max);

        // Only later createTask calls see the new limit; existing tasks stay even if their count
        // is now above it.
        maxTaskCount = max;
    }

}
