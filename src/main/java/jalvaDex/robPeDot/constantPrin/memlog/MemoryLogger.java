/*
 * Collects per-process and system memory readings and writes them as tab-separated lines to a file
 * in the app's external files directory. start4 sets running, derives writeEnabled from a
 * property, and starts a LogFlusher, plus a MemorySampler only when writing is enabled. The
 * sampler calls recordMemory repeatedly, and each call queues one line in pendingRecords; the
 * flusher drains that queue into writeLog, which opens logStream on first use. stop clears
 * running, which ends both thread loops, and closes the stream.
 */
package jalvaDex.robPeDot.constantPrin.memlog;

import crypto.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import app.core.util.SourceUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class MemoryLogger {

    static final String TAG = "cheuug8";
    /**
     * Shared loop flag for both worker threads; set by start4 and cleared by stop.
     */
    static boolean running = true;
    /**
     * Set by start4; gates the flusher loop and whether a sampler is started at all.
     */
    static boolean writeEnabled = false;

    /**
     * Null until the first recordMemory call creates it with a title entry; LogFlusher joins and
     * clears it.
     */
    public static List<String> pendingRecords;
    /**
     * Opened once, on the first write, and reused afterwards; closed by closeLog.
     */
    public static FileOutputStream logStream;

    /**
     * Writes only when the external storage state equals the expected constant; any failure is
     * logged and swallowed, so the calling thread keeps running.
     */
    public static void writeLog(Context context, String content) {
        try {
            boolean sdCardExist = Environment.getExternalStorageState()
                    .equals(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}));
            if (sdCardExist) {
                if(logStream == null) {
                    File sdDir = context.getExternalFilesDir(null);
                    if (!sdDir.exists()) {
                        sdDir.mkdirs();
                    }
                    // The file name is the timestamp at first opening followed by a fixed suffix.
                    logStream = new FileOutputStream(sdDir.getCanonicalPath() + File.separator + SourceUtils.getTimestamp()
                            + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}));
                }

                if(logStream != null) {
                    // Each chunk is echoed to the app log before its bytes, in the platform
                    // default charset, go to the file.
                    AppLogger.error(TAG, StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + content);
                    logStream.write(content.getBytes());
                }
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }

    static boolean isRunning() {
        return running;
    }

    /**
     * Lifecycle entry point that starts logging; each call starts another flusher thread.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        start4(activity);
    }

    /**
     * Returns the current process's total PSS formatted by SourceUtils.formatSize, or an empty
     * string if the process is not in the list or a lookup fails.
     */
    public static String getAppMemory(Context context) {
        String totalPssStr = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : infoList) {
                if (runningAppProcessInfo.pid == pid) {
                    Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{pid});
                    // getTotalPss reports kilobytes, so the value is multiplied by 1024 to give
                    // bytes, e.g. 51200 KB becomes 52428800.
                    int totalPss = memInfo[0].getTotalPss();
                    // Total PSS memory usage
                    totalPssStr = SourceUtils.formatSize(totalPss * 1024);
                }
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
        return totalPssStr;
    }

    public static void closeLog() {
        if(logStream != null) {
            try {
                // A close failure is only logged.
                logStream.close();
            } catch (Exception e) {
                AppLogger.info(TAG, e.getMessage());
            }
        }
    }

    /**
     * Synchronized on the class, so calls run one at a time; finds this process among the running
     * processes, gathers its name, uid and PSS plus system total and free memory, and queues one
     * tab-separated line.
     */
    public static synchronized void recordMemory(Context context, String startWithActivity, String stopWithActivity) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : infoList) {
                if (runningAppProcessInfo.pid == pid) {
                    String processName = runningAppProcessInfo.processName;

                    // Memory usage information
                    Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{pid});
                    int totalPss = memInfo[0].getTotalPss();

                    String totalPssStr = SourceUtils.formatSize(totalPss * 1024);

                    int uid = runningAppProcessInfo.uid;

                    String[] memPair = readSystemMemory(context);
                    // System totalMem
                    String systemTotalMem = "";
                    // System freeMem
                    String systemFreeMem = "";
                    // Both system columns stay empty unless a two-element pair comes back.
                    if (memPair != null && memPair.length == 2) {
                        systemTotalMem = memPair[0];
                        systemFreeMem = memPair[1];
                    }

                    int memSizeInKB = 0;
                    // Removes a matched suffix from the formatted PSS text and, by branch, keeps
                    // the number, multiplies it by 1024 (e.g. "3" becomes "3072") or divides it by
                    // 1024 as a float; if no branch matches, the suffix stays.
                    if (totalPssStr.contains(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}))) {
                        totalPssStr = totalPssStr.replaceAll(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}), "");
                    } else if (totalPssStr.contains(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}))) {
                        totalPssStr = totalPssStr.replaceAll(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}), "");
                        memSizeInKB = Integer.valueOf(totalPssStr) * 1024;
                        totalPssStr = memSizeInKB + "";
                    } else if (totalPssStr.contains(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}))) {
                        totalPssStr = totalPssStr.replaceAll(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}), "");
                        totalPssStr = Float.valueOf(totalPssStr) / 1024f + "";
                    }

                    // The title entry is added exactly once, when the queue is first created.
                    if(pendingRecords == null) {
                        String title = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 92);
                        pendingRecords = new ArrayList<String>();
                        pendingRecords.add(title);
                    }

                    // Column order: timestamp, device model, app version, process name, pid, start
                    // activity, uid, system total, system free, PSS, stop activity, then a
                    // newline.
                    String msg = SourceUtils.getTimestamp()
                            + "\t" + Build.MODEL
                            + "\t" + SourceUtils.getAppVersion()
                            + "\t" + processName
                            + "\t" + pid
                            + "\t" + startWithActivity
                            + "\t" + uid
                            + "\t" + systemTotalMem
                            + "\t" + systemFreeMem
                            + "\t" + totalPssStr
                            + "\t" + stopWithActivity
                            + '\n';

                    if(pendingRecords != null) {
                        pendingRecords.add(msg);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }

    /**
     * Returns {total, free} as formatted sizes: free is ActivityManager.MemoryInfo.availMem, and
     * total comes from the first line of a file, whose second field after splitting is read as
     * kilobytes.
     */
    public static String[] readSystemMemory(Context context) {
        String[] memPair = new String[]{"", ""};
        ActivityManager am = (ActivityManager) context.getSystemService(
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long systemFreeMem = memoryInfo.availMem;

        String str1 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{});
        long systemTotalMem;
        try {
            FileReader fr = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                    fr, 8192);

            // The field is scaled to bytes, e.g. 3906250 gives 4000000000; a read or parse failure
            // sets total to 0 and is logged.
            systemTotalMem = Long.parseLong(localBufferedReader.readLine()
                    .split(StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}))[1]) * 1024;

            localBufferedReader.close();
        } catch (Exception e) {
            systemTotalMem = 0;
            AppLogger.info(TAG, e.getMessage());
        }

        // System totalMem
        memPair[0] = SourceUtils.formatSize(systemTotalMem);
        // System freeMem
        memPair[1] = SourceUtils.formatSize(systemFreeMem);
        return memPair;
    }

    /**
     * Clearing running ends both thread loops at their next check; the stream is then closed.
     */
    public static void stop() {
        running = false;
        closeLog();
    }

    /**
     * writeEnabled must be set before the flusher starts, since LogFlusher leaves its loop at once
     * when the flag is false.
     */
    public static void start4(Activity activity) {
        running = true;
        // True only when the property value equals the expected constant; when false, no sampler
        // starts.
        writeEnabled = StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{})
                .equals(SourceUtils.getProperty(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 92)));
        new LogFlusher(activity).start();
        if(writeEnabled) {
            new MemorySampler(activity).start();
        }
    }

}
