// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper (the served library needs native
// libraries that don't load under Robolectric): an Android SQLiteOpenHelper underneath opens the
// file and calls the subclass's onCreate/onUpgrade with the stand-in SQLiteDatabase.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;
    private android.database.sqlite.SQLiteDatabase raw;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * The password is ignored and the file stays unencrypted, while SQLCipher keys and decrypts
     * the database with it.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return wrap(helper.getReadableDatabase());
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (database == null || raw != db) {
            raw = db;
            database = new SQLiteDatabase(db);
        }
        return database;
    }
}
