// Stand-in for xUtils 2's DbUtils: only what the app calls, i.e. create() opening (and creating) the
// app's SQLite database by name, and configDebug(). Nothing in the app stores or reads through it.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {

    private final SQLiteDatabase database;
    private boolean debug;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Whether to log what is done on the database. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
