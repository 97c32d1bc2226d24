package jalvaDex.robPeDot.constantPrin.prinDebug;

import crypto.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.ValueProvider;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.robPeDot.constantPrin.CachedStringLoader;
import jalvaDex.stackEfficient.filetype.CryptoUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.config.RemoteConfig;
import jalvaDex.stackEfficient.config.PreferenceStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceIdentifier {
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124);
    private static final String salt   = StringDecoder.decodeSalted((byte) 124,
            new byte[]{}, new byte[]{});

    private static String cachedDeviceId = null;
    private static String cachedFileName = null;

    public static String getAndroidIdentifier(Context context) {
        return ValueProvider.getEmptyValue(context);
    }

    public static String getStoredId(Context context) {
         return readStoredValue(context,
                 StringDecoder.decodeSalted((byte) 124,
                 new byte[]{},
                 new byte[]{}),
                 StringDecoder.decodeSalted((byte) 124, new byte[]{},
                 new byte[]{}));
    }

    private static String readStoredValue(Context context, String section, String keyName) {
        PreferenceStore store = RemoteConfig.decode(section);
        if (store == null) {
            return null;
        }
        return store.getString(keyName, null);
    }

    // Writes the id followed by a separator and a hash of the salted id
    public static void writeIdToExternalStorage(String id, Context context) {
        String checksum = AppConfig.computeHash(salt + id);
        String payload  = id + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124) + checksum;
        try {
            boolean isStorageReady = Environment.getExternalStorageState()
                    .equals(StringDecoder.decodeKeyed(new byte[]{}, (byte) 124,
                    new byte[]{}));
            if (isStorageReady && hasStoragePermission(context)) {
                File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + registerProcedure.pathSuffix);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream output = new FileOutputStream(dir.getCanonicalPath() + buildFileName(context));
                output.write(payload.getBytes());
                output.close();
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    public static String getSerial(Context context) {
        return CachedStringLoader.getCachedString(context);
    }

    private static String buildFileName(Context context) {
        if (cachedFileName != null && !cachedFileName.isEmpty()) {
            return cachedFileName;
        }
        String pkgName = context.getPackageName();
        String fileHash = CryptoUtils.hashString(
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124) + pkgName
                + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124))
                .toUpperCase();

        return cachedFileName = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
                (byte) 124) + fileHash.substring(0, 16);
    }

    public static void storeValue(Context context, String value) {
        writeStoredValue(context,
                StringDecoder.decodeSalted((byte) 124,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decodeSalted((byte) 124, new byte[]{},
                new byte[]{}),
                value);
    }

    private static void writeStoredValue(Context context, String section, String keyName, String value) {
        PreferenceStore store = RemoteConfig.decode(section);
        if (store == null) {
            return;
        }
        store.putString(keyName, value);
    }

    public static String readIdFromFile(String relativePath, Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 124, new byte[]{}));
            if (hasStoragePermission(context)) {
                AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124));
            } else {
                AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124));
            }
            if (Environment.getExternalStorageState()
                    .equals(StringDecoder.decodeKeyed(new byte[]{}, (byte) 124,
                    new byte[]{})) && hasStoragePermission(context)) {
                String fullPath = Environment.getExternalStorageDirectory().getCanonicalPath();
                File file = new File(fullPath + relativePath);
                if (file.exists()) {
                    FileInputStream inputStream = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line);
                    }
                    inputStream.close();
                } else {
                    AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124));
                }
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        String rawData  = stringBuffer.toString();
        String verified = TextUtils.isEmpty(rawData) ? "" : extractVerifiedId(rawData);
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124) + verified);
        return verified;
    }

    // Returns the id only if its stored hash matches
    private static String extractVerifiedId(String payload) {
        if (payload.contains(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124))) {
            String[] parts = payload.split(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124));
            if (parts.length == 2) {
                String id       = parts[0];
                String checksum = parts[1];
                if (AppConfig.computeHash(salt + id).equals(checksum)) {
                    return id;
                }
            }
        }
        return "";
    }

    public static String getSystemId(Context context) {
        return CachedStringLoader.loadStoredString(context);
    }

    public static String getAlternateId(Context context) {
        return ValueProvider.logEmptyValue(context);
    }

    public static boolean hasStoragePermission(Context context) {
        boolean granted = false;
        if (context != null) {
            String permission = StringDecoder.decodeKeyed(new byte[]{}, (byte) 124, new byte[]{});
            int status = ContextCompat.checkSelfPermission(context, permission);
            granted = status == PackageManager.PERMISSION_GRANTED;
        } else {
            AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124));
        }
        return granted;
    }

    public static String getDeviceId() {
        if (cachedDeviceId != null && !cachedDeviceId.isEmpty()) {
            return cachedDeviceId;
        }
        Context context = AppConfig.getAppContext();
        if (context == null) {
            AppLogger.info(logTag,
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124));
            return "";
        }
        return cachedDeviceId = resolveDeviceId(context);
    }

    public static String getMacAddress(Context context) {
        String mac = "";
        try {
            mac = getWlanMacAddress();
            if (TextUtils.isEmpty(mac)
                    || mac.equals(StringDecoder.decodeKeyed(new byte[]{}, (byte) 124, new byte[]{}))) {
                mac = "";
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        return mac;
    }

    public static String getWifiMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(
                    StringDecoder.decodeSalted((byte) 124, new byte[]{}, new byte[]{}));
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        return macAddress;
    }

    public static String generateRandomUuid(Context context) {
        if (context == null) {
            AppLogger.info(logTag,
                    StringDecoder.decodeSalted((byte) 124,
                    new byte[]{},
                    new byte[]{}));
        }
        return UUID.randomUUID().toString();
    }

    public static String getWlanMacAddress() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        String macAddress = "";
        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            byte[] mac = networkInterface.getHardwareAddress();
            if (mac != null && mac.length != 0) {
                StringBuilder buf = new StringBuilder();
                for (byte b : mac) {
                    buf.append(String.format(StringDecoder.decodeKeyed(new byte[]{}, (byte) 124,
                            new byte[]{}), b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                String rawMac = buf.toString();
                if (networkInterface.getName()
                        .equals(StringDecoder.decodeSalted((byte) 124, new byte[]{},
                        new byte[]{}))) {
                    macAddress = rawMac;
                }
            }
        }
        return macAddress;
    }

    // Tries the external file, then the stored value, then device values, and finally a random UUID
    public static String resolveDeviceId(Context context) {
        AppLogger.error(logTag,
                StringDecoder.decodeSalted((byte) 124,
                new byte[]{},
                new byte[]{}));
        String result = "";
        String storedId;
        try {
            registerProcedure.pathSuffix = File.separator + AppConfig.iconBest();
            storedId = readIdFromFile(registerProcedure.pathSuffix + buildFileName(context), context);
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
            return result;
        }
        try {
            AppLogger.error(logTag,
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124) + storedId);
            if (!TextUtils.isEmpty(storedId)) {
                storeValue(context, storedId);
                return storedId;
            }
            storedId = getStoredId(context);
            AppLogger.error(logTag,
                    StringDecoder.decodeSalted((byte) 124,
                    new byte[]{}, new byte[]{}) + storedId);
            if (!TextUtils.isEmpty(storedId)) {
                writeIdToExternalStorage(storedId, context);
                return storedId;
            }
            if (StringDecoder.decodeKeyed(new byte[]{}, (byte) 124, new byte[]{})
                    .equals(AppConfig.gettOper(
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124)))) {
                String serial = getSerial(context);
                String symbolPrefix = StringDecoder.decodeSalted((byte) 124, new byte[]{}, new byte[]{});
                result = serial.replace(symbolPrefix, "");
            } else if (!StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124)
                    .equals(getAlternateId(context))) {
                String altId = getAlternateId(context);
                result = AppConfig.computeHash(altId);
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
            return storedId;
        }
        try {
            AppLogger.error(logTag,
                    StringDecoder.decodeSalted((byte) 124,
                    new byte[]{}, new byte[]{}) + result);
            if (!TextUtils.isEmpty(result)) {
                storeValue(context, result);
                writeIdToExternalStorage(result, context);
                return result;
            }
            result = getUuidWithoutDashes(context);
            storeValue(context, result);
            writeIdToExternalStorage(result, context);
            return result;
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        return result;
    }

    private static String getUuidWithoutDashes(Context context) {
        return generateRandomUuid(context)
                .replaceAll(StringDecoder.decodeSalted((byte) 124, new byte[]{},
                new byte[]{}), "");
    }

    public static String getBuildBasedUuid(Context context) {
        String buildStr = getMacAddress(context);

        if (TextUtils.isEmpty(buildStr)) {
            buildStr = Build.BOARD + Build.BRAND + Build.CPU_ABI
                    + Build.DEVICE + Build.DISPLAY + Build.HOST
                    + Build.ID + Build.MANUFACTURER + Build.MODEL
                    + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;
        }

        String serialStr;
        try {
            String serialField = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 124);
            serialStr = Build.class.getField(serialField).get(null).toString();
            return new UUID(buildStr.hashCode(), serialStr.hashCode()).toString();
        } catch (Exception e) {
            serialStr = StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{}, (byte) 124);
        }
        return new UUID(buildStr.hashCode(), serialStr.hashCode()).toString();
    }
}
