/*
 * Answers questions about the device's active network through ConnectivityManager and keeps a
 * static Wi-Fi flag current. onActivityCreated posts a NetworkCheckTask on the class's handler.
 * That task calls updateConnectionState and reposts itself every second, so connected follows
 * hasWifiTransport for as long as the task keeps running. The monitoring methods build a new
 * MonitorSession on each call from AppConfig.getTrackerKey() and forward the call to it. Most
 * methods get their context from registerProcedure.getActivity(), so a null activity makes them
 * throw NullPointerException.
 */
package jalvaDex.robPeDot.constantPrin.routineEquivalentPr;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.filetype.EmulatorDetector;

/**
 * Lightweight network-state helpers for session monitoring.
 */
public class NetworkMonitor {

    private static final int POLL_INTERVAL_MS = 1000;
    /**
     * Written only by updateConnectionState and read by isConnected; stays false until the first
     * poll runs.
     */
    private static boolean connected;
    private static final String logTag = "interpreterRanFull";

    public static boolean hasVpnTransport() {

        Context context = registerProcedure.getActivity().getApplicationContext();
        boolean vpn = hasTransport(context, NetworkCapabilities.TRANSPORT_VPN);
        AppLogger.error(logTag,
                StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -84) + vpn
        );
        return vpn;
    }

    /**
     * Looks up the service through a decoded name, asks for the active network's capabilities and
     * tests one transport. Any exception, such as a null manager or a missing permission, is
     * logged at info level and gives false; having no active network gives null capabilities and
     * also false.
     */
    @SuppressLint("NewApi,MissingPermission")
    private static boolean hasTransport(Context context, int transport) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -84,
                            new byte[]{}));
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

            return capabilities != null && capabilities.hasTransport(transport);
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
            return false;
        }
    }

    public static boolean checkSupported(Context context) {
        return MonitorSession.isSupported(context);
    }

    /**
     * Uses the legacy NetworkInfo type, so networkType is a ConnectivityManager TYPE_ constant
     * rather than a transport; having no active network gives false.
     */
    private static boolean isActiveNetworkType(Context context, int networkType) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -84,
                            new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.getType() == networkType;
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
            return false;
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isNetworkConnected() {
        return EmulatorDetector.isNetworkConnected(registerProcedure.getActivity());
    }

    public static void startMonitoring() {
        AppLogger.error(logTag, StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -84));
        Context context = registerProcedure.getActivity().getApplicationContext();
        MonitorSession tracker = new MonitorSession(context, AppConfig.getTrackerKey());
        tracker.start();
    }

    /**
     * MonitorSession.isEnabled always returns true, so this returns true whenever getting the
     * context succeeds.
     */
    public static boolean isMonitoringEnabled() {
        Context context = registerProcedure.getActivity().getApplicationContext();
        MonitorSession tracker = new MonitorSession(context, AppConfig.getTrackerKey());
        return tracker.isEnabled();
    }

    public static void refreshMonitor() {
        AppLogger.error(logTag, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -84, new byte[]{}));
        Context context = registerProcedure.getActivity().getApplicationContext();
        MonitorSession tracker = new MonitorSession(context, AppConfig.getTrackerKey());
        tracker.refresh();
    }

    /**
     * Each call posts another self-rescheduling task, so two calls give two polling chains, each
     * running every second.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        handler.post(new NetworkCheckTask());
    }

    /**
     * Created when the class loads, bound to that thread's Looper; the no-argument Handler
     * constructor throws if that thread has no Looper.
     */
    static Handler handler = new Handler();

    /**
     * Builds a new session instead of reusing the one from startMonitoring, so no state links the
     * two calls.
     */
    public static void stopMonitoring() {
        AppLogger.error(logTag, StringDecoder.decodeWithLeadingKey((byte) -84, new byte[]{}, new byte[]{}));
        Context context = registerProcedure.getActivity().getApplicationContext();
        MonitorSession tracker = new MonitorSession(context, AppConfig.getTrackerKey());
        tracker.stop();
    }

    static boolean checkMobileTransport() {
        boolean mobile = hasTransport(registerProcedure.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_CELLULAR);
        AppLogger.error(logTag, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -84, new byte[]{}) + mobile);
        return mobile;
    }

    /**
     * For example, on Wi-Fi hasWifiTransport is true, so connected becomes true; after a switch to
     * mobile data, the next poll sets it to false.
     */
    public static void updateConnectionState() {
        if (hasWifiTransport()) {
            connected = true;
        } else {
            connected = false;
        }
    }

    public static boolean hasWifiTransport() {
        return hasTransport(registerProcedure.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_WIFI);
    }
}
