// Stand-in for SQLCipher's net.sqlcipher.SQLException (the served library needs native libraries
// that don't load under Robolectric): thrown by the stand-in SQLiteDatabase when Android's SQLite
// rejects a statement.
package net.sqlcipher;

public class SQLException extends RuntimeException {

    public SQLException(String message) {
        super(message);
    }
}
