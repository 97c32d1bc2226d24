/*
 * Opens a SQLite database named by rvalueEqualityGl.getCurrentKey() at schema version 1. It
 * creates one table on first open and only logs on upgrade.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import jalvaDex.stackEfficient.filetype.LogManager;

class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
        super(context, rvalueEqualityGl.getCurrentKey(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // The table name from rvalueEqualityGl.tableName is joined between two decoded statement
        // fragments by plain string concatenation.
        sQLiteDatabase.execSQL(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + rvalueEqualityGl.tableName + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Upgrade only logs the old and new version numbers; no schema change is made, so existing
        // rows are kept.
        LogManager.trace(rvalueEqualityGl.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + i + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21) + i2 + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21));
    }
}
