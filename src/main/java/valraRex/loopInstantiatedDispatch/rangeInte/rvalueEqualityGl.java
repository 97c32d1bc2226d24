/*
 * Keeps one static SQLite database per process and runs operations on the table named by
 * tableName, using SQL text built from decoded strings. gameBi must run first, because it records
 * the key and table name and opens a writable database through DatabaseHelper. The query and
 * statement methods use that static handle, and passOperatorOp closes it. Each of them catches any
 * exception, logs its message and returns a default instead of throwing.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class rvalueEqualityGl {
    static final String TAG = rvalueEqualityGl.class.getName();

    private static final int SCHEMA_VERSION = 1;
    /**
     * Null until gameBi succeeds. Calls made before then throw inside their try blocks, and only
     * the message is logged.
     */
    private static SQLiteDatabase database;
    private static DatabaseHelper dbHelper;
    static String tableName = "";
    /**
     * Set by gameBi and read only through getCurrentKey.
     */
    private static String currentKey = "";

    static String getCurrentKey() {
        return currentKey;
    }

    /**
     * Returns the string column of the row at position index. It returns null when index is out of
     * range or the query fails. For example, index 2 on a 5-row result skips rows 0 and 1 and
     * reads row 2.
     */
    public static String faciIdConfiguration(int index) {
        String value = null;
        try {
            Cursor cursor = database.rawQuery(StringDecoder.decodeSalted((byte) 32, new byte[]{}, new byte[]{}) + tableName + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32), null);
            if (index >= 0 && index < cursor.getCount()) {
                int i = 0;
                while (cursor.moveToNext()) {
                    if (i == index) {
                        value = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32)));
                        break;
                    }
                    i++;
                }
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
        return value;
    }

    /**
     * Reads an int column from the first row only. It returns 0 when there are no rows or the
     * query fails.
     */
    public static int iconExpressionEnum() {
        int value = 0;
        try {
            Cursor cursor = database.rawQuery(StringDecoder.decodeSalted((byte) 32, new byte[]{}, new byte[]{}) + tableName, null);
            if (cursor.moveToNext()) {
                value = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32)));
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
        return value;
    }

    /**
     * Runs a statement with key and value as its two bound arguments. A failure is only logged,
     * and the caller is not told.
     */
    public static void informationSe(String key, String value) {
        try {
            String statement = StringDecoder.decodeSalted((byte) 32, new byte[]{}, new byte[]{}) + tableName + StringDecoder.decodeSalted((byte) 32, new byte[]{}, new byte[]{});
            database.execSQL(statement, new Object[]{key, value});
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }

    /**
     * Runs one statement on the table with no bound arguments. Errors are only logged.
     */
    public static void interfaceOpaqueBat() {
        try {
            database.execSQL(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32) + tableName);
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }

    /**
     * Looks up one string by key. The first row supplies the value; if a second row exists, a
     * message is logged and the loop stops, so the first match wins. A missing key and a failure
     * both return an empty string, never null.
     */
    public static String invokeRa(String key) {
        String value = null;
        try {
            Cursor cursor = database.rawQuery(StringDecoder.decodeKeyed(new byte[]{}, (byte) 32, new byte[]{}) + tableName + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32), new String[]{key});
            while (true) {
                if (cursor.moveToNext()) {
                    if (value != null) {
                        AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32));
                        break;
                    }
                    value = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeSalted((byte) 32, new byte[]{}, new byte[]{})));
                } else {
                    break;
                }
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Closes the shared handle if it is set. The field keeps the closed reference, so gameBi must
     * run again before more use.
     */
    public static void passOperatorOp() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Runs a statement with key as its only bound argument. Errors are only logged.
     */
    public static void childPrinterIni(String key) {
        try {
            database.execSQL(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32) + tableName + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 32), new Object[]{key});
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }

    /**
     * Needs a context from pixeMod; without one it returns false and changes no field. Otherwise
     * it replaces the key, table name and helper, opens a new writable database and returns true.
     */
    public static boolean gameBi(String key, String table) {
        if (pixeMod.getContext() == null) {
            return false;
        }
        currentKey = key;
        tableName = table;
        dbHelper = new DatabaseHelper(pixeMod.getContext());
        database = dbHelper.getWritableDatabase();
        return true;
    }

}
