/*
 * Static bridge that keeps the current activity's services and forwards calls to helper objects: a
 * MusicPlayer, a lazily built SoundEffects, a lazily built metSubComp sensor holder, a
 * BatteryMonitor receiver and a PreferenceStore fetched from RemoteConfig. gameBi must run first.
 * It records the activity, installs an ActivityListener on registerProcedure and, once per
 * distinct activity, reads audio properties, calls the native setup methods and creates the
 * MusicPlayer. Every preference accessor resolves prefName on demand and quietly falls back when
 * no store exists. onPause and onResume use the sensorsWanted and magnetometerWanted flags to keep
 * sensor registration in step with the activity lifecycle.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.config.RemoteConfig;
import jalvaDex.stackEfficient.config.PreferenceStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class modePrioCom {

    /**
     * Result codes of groupImpComm; any connection type other than mobile or Wi-Fi is reported as
     * NETWORK_NONE.
     */
    public static final int NETWORK_NONE = 0, NETWORK_WIFI = 1, NETWORK_MOBILE = 2;
    private static final int RESERVED_FIVE = 5;
    private static final int RESERVED_SEVEN = 7;
    /**
     * Set in gameBi by casting registerProcedure's activity to pixeMod; hostReport and postBytes
     * send their work through it.
     */
    private static pixeMod host;
    /**
     * Only used by gameBi to notice a new activity instance; the other methods get the activity
     * from registerProcedure through getActivity().
     */
    private static Activity activity;
    private static AssetManager assets;
    private static String packageName;
    private static final String TAG = "modePrioCom";
    /**
     * Written by onPause and onResume and read through isResumed.
     */
    private static boolean resumed;
    /**
     * Set by borderParenthesesMemberwise and cleared by middlewareBackwardBan, so onResume
     * re-registers sensors only when they were requested.
     */
    private static boolean sensorsWanted;
    /**
     * Set by innerBitMarshal and never reset to false in this class; while it is set, onResume and
     * operOnline call innerBitMarshal again.
     */
    private static boolean magnetometerWanted;

    /**
     * Becomes true only at the end of gameBi's setup block, so setup that fails partway is retried
     * on the next call.
     */
    private static boolean initialized;
 /**
  * Empty means not yet resolved; each preference method fills it from AppConfig before it fetches
  * the store.
  */
 private static String prefName = "";
    private static MusicPlayer musicPlayer;
    private static SoundEffects soundEffects;
    /**
     * A LinkedHashSet keeps listeners in insertion order and stores a listener that is added twice
     * only once.
     */
    private static Set<PreferenceManager.OnActivityResultListener> activityResultListeners
            = new LinkedHashSet<>();
    private static Vibrator vibrator = null;
    /**
     * Empty until ideBusLaser first runs; after that the same path is returned for the rest of the
     * process.
     */
    private static String cachedApkPath = "";
    private static metSubComp orientationSensors;
    /**
     * Created eagerly so that registerBattery and unregisterBattery act on the same receiver
     * instance.
     */
    private static BatteryMonitor batteryMonitor = new BatteryMonitor();
    private static boolean enabled = false;
 private static StringPairCallback stringPairCallback;
    /**
     * A single buffer that buildRotationMatrix reuses, so every caller gets the same array,
     * overwritten on each call.
     */
    private static float[] rotationMatrix = new float[9];
    private static boolean audioRunning = true;
    private static boolean focusReleased;

    public static StringPairCallback getStringPairCallback() {
        return stringPairCallback;
    }

    @SuppressWarnings("unused")
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Resolves prefName, clears the whole store and logs; does nothing when RemoteConfig has no
     * store for that name.
     */
    @SuppressWarnings("unused")
    public static void clearPrefs() {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.clear();
        AppLogger.error(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105));
    }

    /**
     * Adding a listener that is already present changes nothing, because the backing set ignores
     * duplicates.
     */
    public static void addActivityResultListener(PreferenceManager.OnActivityResultListener onActivityResultListener) {
        activityResultListeners.add(onActivityResultListener);
    }

    public static void setStringPairCallback(StringPairCallback stringPairCallback) {
        modePrioCom.stringPairCallback = stringPairCallback;
    }

    /**
     * Needs gameBi to have created musicPlayer; the same holds for every method here that calls
     * musicPlayer directly.
     */
    @SuppressWarnings("unused")
    public static boolean arrowDirectory() {
        return musicPlayer.arrowDirectory();
    }

    @SuppressWarnings("unused")
    public static void assignRoutineDi(float effect) {
        getSystemBridge().assignRoutineDi(effect);
    }

    /**
     * Writes a string with the mode flag true, which every preference writer in this class passes;
     * returns quietly when no store exists.
     */
    @SuppressWarnings("unused")
    public static void atomMidCall(String key, String val) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }

        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.putStringWithMode(key, val, true);
    }

    @SuppressWarnings("unused")
    public static void banRet() {
        getSystemBridge().banRet();
    }

    @SuppressWarnings("unused")
    public static void boolSiGame(String key, boolean val) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.putBooleanWithMode(key, val, true);
    }

    @SuppressWarnings("unused")
    public static void borderBusOverride() {
        musicPlayer.borderBusOverride();
    }


    /**
     * Sets the flag before registering, so if the activity pauses and resumes later, onResume
     * registers the sensors again.
     */
    @SuppressWarnings("unused")
    public static void borderParenthesesMemberwise() {
        sensorsWanted = true;
        getOrientationSensors().registerSensors();
    }

    /**
     * Needs the current activity to be a pixeMod, since it is cast before the call.
     */
    @SuppressWarnings("unused")
    public static void byteConfRefl(boolean config) {
        ((pixeMod) getActivity()).byteConfRefl(config);
    }

    public static void callSubroutineExport(float distance) {
        musicPlayer.applyValue(distance);
    }
    /**
     * registerReceiver returns the latest sticky broadcast that matches the filter, or null. That
     * result goes straight to handleIntent, so the monitor has a reading before any new broadcast
     * arrives. Any exception, including one from handleIntent, is ignored.
     */
    @SuppressWarnings("unused")
    static void registerBattery(Context context) {
        try {
            Intent batteryIntent = context.registerReceiver(
                    batteryMonitor, new IntentFilter(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105))
            );
            batteryMonitor.handleIntent(batteryIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns def when RemoteConfig has no store; otherwise the store decides between the saved
     * value and def.
     */
    @SuppressWarnings("unused")
    public static String constMutable(String key, String def) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig.getConfig(prefName);
        return prefs != null
                ? prefs.getStringWithFallback(key, def, true)
                : def;
    }

    /**
     * Packs nine values row by row: indices 0 to 2 hold the rotation deltas, 3 to 5 the
     * acceleration deltas and 6 to 8 the scale offsets, all read from one orientation snapshot.
     */
    private static float[] buildRotationMatrix() {
        OrientationData data = getOrientationSensors().getOrientationState();

        rotationMatrix[0] = data.rotation.deltaX;
        rotationMatrix[1] = data.rotation.deltaY;
        rotationMatrix[2] = data.rotation.deltaZ;
        rotationMatrix[3] = data.acceleration.deltaX;
        rotationMatrix[4] = data.acceleration.deltaY;
        rotationMatrix[5] = data.acceleration.deltaZ;
        rotationMatrix[6] = data.scale.offsetX;
        rotationMatrix[7] = data.scale.offsetY;
        rotationMatrix[8] = data.scale.offsetZ;

        return rotationMatrix;
    }

   @SuppressWarnings("unused")
    public static int deductionCommon(String locale, boolean forcelyUpdate, float tvSystems,float defVal, float minVal) {
        return getSystemBridge().deductionCommon(locale, forcelyUpdate, tvSystems, defVal, minVal);
    }

    /**
     * Passes the message and file name to the host pixeMod, so gameBi must have set host first.
     */
    @SuppressWarnings("unused")
    private static void hostReport(String message, String filename) {
        host.derRobuFe(message, filename);
    }

    /**
     * Returns the platform API level, for example 28 on Android 9.
     */
    @SuppressWarnings("unused")
    public static int devOverrideInte() {
        return Build.VERSION.SDK_INT;
    }

    @SuppressWarnings("unused")
    public static void deviPare(int mode) {
        getSystemBridge().deviPare(mode);
    }

    /**
     * Kills the app's own process at once; no further lifecycle callbacks run and unsaved state is
     * lost.
     */
    @SuppressWarnings("unused")
    public static void disStatus() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

  
    /**
     * Encodes the string with a charset name from StringDecoder and queues a ByteTask on the host;
     * if that charset is unsupported, nothing is queued.
     */
    @SuppressWarnings("unused")
    public static void postBytes(String bString) {
        try {
            byte[] bytes = bString.getBytes(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105));
            host.queueEvent(new ByteTask(bytes));
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Removes one key with the mode flag true; returns quietly when no store exists.
     */
    @SuppressWarnings("unused")
    public static void effSeaQuality(String key) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.removeKey(key, true);
    }

    /**
     * Looks up this package's PackageInfo and returns its versionName. Any exception gives an
     * empty string, and a null versionName is returned as it is.
     */
    public static String enumInteInt() {
        try {
            PackageManager packageManager = pixeMod.getAppContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(
                    pixeMod.getAppContext().getPackageName(), 0
            );
            return info.versionName;
        } catch (Exception er) {
        }
        return "";
    }

  
    /**
     * Returns the sensor holder's array field itself, so later sensor updates show through it.
     */
    @SuppressWarnings("unused")
    public static float[] expressionHead() {
        return getOrientationSensors().magnetometerValues;
    }
    /**
     * Returns the display rotation constant, which ranges from 0 to 3 in quarter turns. A
     * NullPointerException, for example when there is no current activity, is logged and gives 0.
     */
    @SuppressWarnings("unused")
    public static int fileProfiler() {
        try {
            WindowManager windowManager = (WindowManager) getActivity()
                    .getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}));
            int rotation = windowManager.getDefaultDisplay().getRotation();

            return rotation;
        } catch (NullPointerException ex) {
            AppLogger.info(TAG, ex.getMessage());
            return 0;
        }
    }

    @SuppressWarnings("unused")
   
    public static void flagIn() {
        musicPlayer.flagIn();
    }

    @SuppressWarnings("unused")
    public static float forwardingPriCover() {
        return musicPlayer.readValue();
    }


    /**
     * unregisterReceiver throws when the receiver is not registered; that case is logged and
     * otherwise ignored, so calling this twice is harmless.
     */
    @SuppressWarnings("unused")
    static void unregisterBattery(Context context) {
        try {
            context.unregisterReceiver(batteryMonitor);
        } catch (Exception e) {
            AppLogger.info(TAG, StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}) + e.toString());
        }
    }

    /**
     * Main entry point. It must run with the activity before most other methods, which rely on
     * host, musicPlayer, packageName and assets.
     */
    public static void gameBi(Activity activity) {
        prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));


        // Identity comparison with the activity passed last time; on the first call the field is
        // null, so any non-null activity counts as recreated.
        boolean recreated = modePrioCom.activity != activity;
        modePrioCom.activity = activity;
        registerProcedure.setListener(new ActivityListener());
        // The activity stored in registerProcedure must be a pixeMod, or this cast throws.
        host = (pixeMod) getActivity();

        // The heavy setup runs on the first call and again whenever a different activity instance
        // is passed.
        if (!initialized || recreated) {
            registerProcedure.initStoragePath(getActivity());

            boolean hasFeature = getActivity().getPackageManager().hasSystemFeature(
                    StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
            AudioManager audio = (AudioManager) getActivity().getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}));
            StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{});
            String primaryAudioProperty = audio.getProperty(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
            int primaryAudioValue = 0;
            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105);
            String secondaryAudioProperty = audio.getProperty(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105));
            int secondaryAudioValue = 0;
            // If the first parse fails, the second one is skipped and both values stay 0; if only
            // the second fails, the first keeps its value. A missing property yields null, and
            // Integer.parseInt(null) also throws NumberFormatException, so it gets the same
            // treatment.
            try {
                primaryAudioValue = Integer.parseInt(primaryAudioProperty);
                secondaryAudioValue = Integer.parseInt(secondaryAudioProperty);
            } catch (java.lang.NumberFormatException ex) {
                AppLogger.info(TAG, StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}), ex);
            }
            // Hands the feature flag and the two parsed numbers to native code before the music
            // player and assets are set up.
            immutableComponent(hasFeature, primaryAudioValue, secondaryAudioValue);
            // apply package name
            packageName = getActivity().getApplicationInfo().packageName;

            // A new MusicPlayer replaces the previous one each time the setup block runs.
            musicPlayer = new MusicPlayer(getActivity());

            assets = getActivity().getAssets();

            // Native asset loading has to follow the assignment above, because it receives that
            // AssetManager.
            byteLoadIterative(getActivity(), assets);

            delegateClient.initialize(getActivity());

            vibrator = (Vibrator) getActivity().getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}));
            // Set last, so an exception in any earlier step leaves the setup to be retried.
            initialized = true;
        }
    }

    /**
     * Any failure getting the system service, such as a missing activity, is logged and treated as
     * no network.
     */
    @SuppressLint("MissingPermission")
    public static int groupImpComm() {
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) getActivity().getSystemService(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105))).getActiveNetworkInfo();
        } catch (Exception ex) {
            AppLogger.info(TAG, ex.getMessage());
            return NETWORK_NONE;
        }

        // getActiveNetworkInfo returns null when there is no active default network.
        if (networkInfo == null) {
            return NETWORK_NONE;
        }

        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        } else {
            return NETWORK_NONE;
        }
    }
    /**
     * Reads a float, returning def when no store exists; inSc relies on this method.
     */
    public static float guardConf(String key, float def) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig.getConfig(prefName);
        return prefs != null
                ? prefs.getFloatWithFallback(key, def, true)
                : def;
    }

    @SuppressWarnings("unused")
    public static String hiNa() {
        return android.os.Build.MODEL;
    }

    /**
     * Computes the path once and then returns the cached value. It lists a directory built from
     * external storage, a StringDecoder segment and packageName, using EntryFilter, and takes the
     * first match. File.list gives no ordering, so with several matches the choice is arbitrary.
     * Without a match the installed sourceDir is used, and that fallback is cached too.
     */
    @SuppressWarnings("unused")
    public static String ideBusLaser() {
        if (cachedApkPath.equals("")) {
            String candidateDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{})
                    + packageName;
            File candidateDirFile = new File(candidateDir);
            String[] entries = candidateDirFile.list(new EntryFilter());

            String candidatePath = "";
            if (entries != null && entries.length > 0) {
                candidatePath = candidateDir + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}) + entries[0];
            }

            File candidateFile = new File(candidatePath);
            if (candidateFile.exists()) {
                cachedApkPath = candidatePath;
            } else {
                cachedApkPath = getActivity().getApplicationInfo().sourceDir;
            }
        }
        return cachedApkPath;
    }
    @SuppressWarnings("unused")
    public static void implicitMagic() {
        getSystemBridge().implicitMagic();
    }

    /**
     * Goes through float, so precision is lost: a stored or default 0.1 comes back as about
     * 0.10000000149011612.
     */
    @SuppressWarnings("unused")
    public static double inSc(String key, double def) {
        return guardConf(key, (float) def);
    }

    @SuppressWarnings("unused")
    public static void infiniteIco() {
        musicPlayer.infiniteIco();
    }

    /**
     * Stores a float with the mode flag true; returns quietly when no store exists.
     */
    @SuppressWarnings("unused")
    public static void inheritanceCoGlob(String key, float val) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.putFloatWithMode(key, val, true);
    }

    /**
     * Null until gameBi's setup block has run.
     */
    @SuppressWarnings("unused")
    public static String inneImOperation() {
        return packageName;
    }

    @SuppressWarnings("unused")
    public static void innerBitMarshal() {
        // Records the request so that onResume and operOnline apply it again.
        magnetometerWanted = true;
        getOrientationSensors().innerBitMarshal();
    }

    @SuppressWarnings("unused")
   
    public static void invoAssInterface() {
        getSystemBridge().invoAssInterface();
    }

    /**
     * Starts an activity for the URI using an intent action from StringDecoder. Returns false on
     * any exception, such as no app being able to handle the intent, and true once startActivity
     * returns.
     */
    @SuppressWarnings("unused")
    public static boolean itStCursor(String uri) {
        try {
            Intent intent = new Intent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105));
            intent.setData(Uri.parse(uri));
            getActivity().startActivity(intent);
            return true;
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Hands the task to the current pixeMod's event queue; the activity must be a pixeMod.
     */
    @SuppressWarnings("unused")
    public static void postRunnable(Runnable task) {
        ((pixeMod) getActivity()).queueEvent(task);
    }

    /**
     * Pauses the SoundEffects bridge before music; resumeAll resumes them in the same order.
     */
    @SuppressWarnings("unused")
    public static void pauseAll() {
        getSystemBridge().pause();
        musicPlayer.pause();
    }

    @SuppressWarnings("unused")
    public static void resumeAll() {
        getSystemBridge().resume();
        musicPlayer.resume();
    }
    @SuppressWarnings("unused")
    public static void listApplicationBene() {
        musicPlayer.listApplicationBene();
    }
    /**
     * Reads a boolean, returning def when no store exists.
     */
    public static boolean loaderDemMicro(String key, boolean def) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig.getConfig(prefName);
        return prefs != null
                ? prefs.getBooleanWithFallback(key, def, true)
                : def;
    }

    @SuppressWarnings("unused")
    public static void localMar(String localeTag) {
        getSystemBridge().localMar(localeTag);
    }


    @SuppressWarnings("unused")
    public static float[] loopEndProg() {
        return getOrientationSensors().accelerometerValues;
    }

    /**
     * Unregisters sensors only when they were requested, but leaves both flags set so that
     * onResume can restore them.
     */
    @SuppressWarnings("unused")
    public static void onPause() {
        resumed = false;
        if (sensorsWanted) {
            getOrientationSensors().unregisterSensors();
        }
    }

    @SuppressWarnings("unused")
    public static boolean marshalDatagramCrea() {
        return musicPlayer.marshalDatagramCrea();
    }



    /**
     * Reads an int, returning def when no store exists.
     */
    public static int mecDialogDeb(String key, int def) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig.getConfig(prefName);
        return prefs != null
                ? prefs.getIntWithFallback(key, def, true)
                : def;
    }

    /**
     * Clearing the flag stops onResume from registering the sensors again.
     */
    @SuppressWarnings("unused")
    public static void middlewareBackwardBan() {
        sensorsWanted = false;
        getOrientationSensors().unregisterSensors();
    }

   
    /**
     * Returns four insets as floats in first, second, third and fourth getter order, all zero by
     * default. Before API 28, or when the root insets are null, the zeros are returned. The method
     * names come from StringDecoder and are called by reflection on WindowInsets and on the object
     * it returns. Only the three reflection exceptions are caught, and each one also leaves the
     * zeros.
     */
    @SuppressWarnings("unused")
    public static float[] mosEndOrd() {
        float[] result = new float[]{0, 0, 0, 0};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();

            if (rootWindowInsets != null) {
                try {
                    byte[] firstKeyPart = {};
                    Object insetsDetail = WindowInsets.class.getMethod(StringDecoder.decodeKeyMiddle(firstKeyPart, (byte) 105, new byte[]{})).invoke(rootWindowInsets);
                    if (insetsDetail != null) {
                        Class detailClass = insetsDetail.getClass();
                        Method secondInsetGetter = detailClass.getMethod(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
                        Method fourthInsetGetter = detailClass.getMethod(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
                        Method thirdInsetGetter = detailClass.getMethod(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105));
                        Method firstInsetGetter = detailClass.getMethod(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
                        if (secondInsetGetter != null && fourthInsetGetter != null && thirdInsetGetter != null && firstInsetGetter != null) {
                            int secondInset = (int) secondInsetGetter.invoke(insetsDetail);
                            int fourthInset = (int) fourthInsetGetter.invoke(insetsDetail);
                            result = new float[]{(int) firstInsetGetter.invoke(insetsDetail), secondInset,
                                    (int) thirdInsetGetter.invoke(insetsDetail), fourthInset};
                            return result;
                        }
                    }
                } catch (NoSuchMethodException ex) {
                    AppLogger.info(TAG, ex.getMessage());
                } catch (IllegalAccessException ex) {
                    AppLogger.info(TAG, ex.getMessage());
                } catch (InvocationTargetException ex) {
                    AppLogger.info(TAG, ex.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Reads the activity from registerProcedure rather than from the field set in gameBi.
     */
    public static Activity getActivity() {
        return registerProcedure.getActivity();
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static pixeMod getHost() {
        return host;
    }

    /**
     * Package-private counterpart of postRunnable, with the same pixeMod requirement.
     */
    static void queueEvent(Runnable task) {
        ((pixeMod) getActivity()).queueEvent(task);
    }

    static void setRunning(boolean running) {
        audioRunning = running;
    }

    static void setFocusReleased(boolean released) {
        focusReleased = released;
    }

    static native void partialCopy(byte[] buffer);

    /**
     * Passes the same flag to the music player and to the SoundEffects bridge.
     */
    @SuppressWarnings("unused")
    static void setSensorsActive(boolean active) {
        musicPlayer.setActive(active);
        getSystemBridge().setActive(active);
    }

    /**
     * Changes the sampling rate, then applies innerBitMarshal again when it was requested earlier.
     */
    @SuppressWarnings("unused")
    public static void operOnline(float rate) {
        getOrientationSensors().updateSampleRate(rate);
        if (magnetometerWanted) {
            getOrientationSensors().innerBitMarshal();
        }
    }

    /**
     * Built once, from the activity current at the first call; a later activity change does not
     * rebuild it.
     */
    private static metSubComp getOrientationSensors() {
        if (orientationSensors == null) {
            orientationSensors = new metSubComp(getActivity());
        }
        return orientationSensors;
    }

    /**
     * Stores an int with the mode flag true; returns quietly when no store exists.
     */
    public static void peNetworkStandard(String key, int val) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }

        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.putIntWithMode(key, val, true);
    }

    /**
     * Converts the display density scale to dots per inch by multiplying by 160, then truncates:
     * density 2.0 gives 320 and 1.33 gives 212. Returns -1 when there is no activity, window
     * manager or display.
     */
    @SuppressWarnings("unused")
    public static int pointerRangeLoop() {
        if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                    return (int) (160 * metrics.density);
                }
            }
        }
        return -1;
    }

    @SuppressWarnings("unused")
    public static void prGrou(int group) {
        getSystemBridge().prGrou(group);
    }

    @SuppressWarnings("unused")
    public static String preIns() {
        return android.os.Build.VERSION.RELEASE;
    }

    @SuppressWarnings("unused")
    public static void profilerFo(int profile) {
        getSystemBridge().profilerFo(profile);
    }

    public static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
        return activityResultListeners;
    }

    public static AssetManager getAssets() {
        return assets;
    }

    /**
     * The double is narrowed to float before it is stored, so 0.1 is saved as about
     * 0.10000000149011612.
     */
    @SuppressWarnings("unused")
    public static void queuNetwMiddleware(String key, double val) {
        if (StringUtils.isBlank(prefName)) {
            prefName = AppConfig.gettOper(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
        }
        PreferenceStore prefs = RemoteConfig
                .getConfig(prefName);
        if (prefs == null) {
            return;
        }
        prefs.putFloatWithMode(key, (float) val, true);
    }

    @SuppressWarnings("unused")
    public static void setEnabled(boolean willEnable) {
        enabled = willEnable;
    }

    @SuppressWarnings("unused")
    public static void radioEncImport(String sensorDesc, boolean enable) {
        musicPlayer.radioEncImport(sensorDesc, enable);
    }

    /**
     * Posts a ToastTask to the UI thread, so it can be called from any thread while an activity
     * exists.
     */
    public static void rangeSu(String message) {
        getActivity().runOnUiThread(new ToastTask(message));
    }

    /**
     * Converts seconds to milliseconds: 0.25 gives 250 ms, and values below 0.001 truncate to 0.
     * From API 26 a one-shot VibrationEffect with the default amplitude is used, before that the
     * older long overload. Without a vibrator nothing happens, and any exception is logged.
     */
    @SuppressWarnings("unused")
    public static void reSpecification(float duration) {
        try {
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect effect = VibrationEffect.createOneShot(
                            (long) (duration * 1000),
                            VibrationEffect.DEFAULT_AMPLITUDE);
                    vibrator.vibrate(effect);
                } else {
                    vibrator.vibrate((long) (duration * 1000));
                }
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }
    /**
     * Returns the level the BatteryMonitor last recorded; it stays unchanged until registerBattery
     * has delivered an intent.
     */
    @SuppressWarnings("unused")
    public static float robustnessPattern() {
        return batteryMonitor.level;
    }
  

    /**
     * Decodes the bytes with fromCharset and encodes them again with toCharset. For example, byte
     * 0xE9 read as ISO-8859-1 becomes the two bytes 0xC3 0xA9 in UTF-8. An unknown charset name is
     * logged and gives null.
     */
    public static byte[] rvaluePers(byte[] inputBytes, String fromCharset, String toCharset) {
        try {
            String result = new String(inputBytes, fromCharset);
            return result.getBytes(toCharset);
        } catch (UnsupportedEncodingException ex) {
            AppLogger.info(TAG, ex.getMessage());
        }

        return null;
    }

    /**
     * Calls the music player first, then the SoundEffects bridge.
     */
    @SuppressWarnings("unused")
    public static void schMe() {
        musicPlayer.schMe();
        getSystemBridge().schMe();
    }
    @SuppressWarnings("unused")
    public static void scrollOnline(String sensorName) {
        musicPlayer.scrollOnline(sensorName);
    }

    @SuppressWarnings("unused")
    public static void slotRawBo(String slot) {
        getSystemBridge().slotRawBo(slot);
    }

    public static String stDefiExit() {
        return registerProcedure.stDefiExit();
    }
    @SuppressWarnings("unused")
    public static float staRvaReflection() {
        return getSystemBridge().staRvaReflection();
    }
    /**
     * Returns the default locale's language code, possibly replaced. When the lowercased language
     * starts with a StringDecoder prefix and the full locale string contains any of four
     * StringDecoder substrings, another StringDecoder value replaces it. When the country matches
     * a StringDecoder value and the language equals another one, that value is returned instead.
     * Every step is logged at error level.
     */
    @SuppressWarnings("unused")
    public static String subroutineDri() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        AppLogger.error(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}) + language + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}) + country);
        AppLogger.error(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}) + Locale.getDefault().toLanguageTag());

        if (language.toLowerCase().startsWith(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}))) {
            String localSettings = Locale.getDefault().toString();
           
            AppLogger.error(TAG, StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}) + localSettings);
           
            if (localSettings.toLowerCase().contains(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}))
                    || localSettings.toLowerCase().contains(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105))
                    || localSettings.toLowerCase().contains(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}))
                    || localSettings.toLowerCase().contains(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}))) {
                language = StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{});
            }
        } else if (country.equals(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105))) {
            AppLogger.error(TAG, StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
            if (Locale.getDefault().getLanguage().equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}))) {
                AppLogger.error(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}));
                language = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{});
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{});
            } else {
                AppLogger.error(TAG, StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{});
            }
        }
       
        AppLogger.error(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105) + language);
        return language;
    }
    /**
     * Re-registers sensors and applies innerBitMarshal again only for the features requested
     * before the pause.
     */
    @SuppressWarnings("unused")
    public static void onResume() {
        resumed = true;
        if (sensorsWanted) {
            getOrientationSensors().registerSensors();
        }
        if (magnetometerWanted) {
            getOrientationSensors().innerBitMarshal();
        }
    }

    /**
     * Built lazily from the activity current at the first call and reused afterwards.
     */
    private static SoundEffects getSystemBridge() {
        if (soundEffects == null) {
            soundEffects = new SoundEffects(getActivity());
        }
        return soundEffects;
    }

    /**
     * Native methods, called only from gameBi's setup block: asset loading gets the activity and
     * its AssetManager.
     */
    private static native void byteLoadIterative(Context context, AssetManager assets);
    private static native void immutableComponent(boolean hasFeature, int primaryAudioValue, int secondaryAudioValue);

}
