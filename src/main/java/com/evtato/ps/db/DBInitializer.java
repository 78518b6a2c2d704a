/*
 * Opens the single application-wide SQLite database and defines its schema. The first
 * createInstance call builds the helper and opens a writable database, stored in static fields
 * that every later call and getDb share. The helper creates all tables on first use and, on a
 * version change, drops them and rebuilds them empty.
 */
package com.evtato.ps.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DBInitializer {

    private static final String DATABASE_NAME = "progress_success.db";
    /**
     * Raising this number makes the next open call onUpgrade, which wipes every table.
     */
    private static final int DATABASE_VERSION = 8;
    private static SQLiteDatabase db;
    private static DBInitializer instance;
    private DatabaseHelper DBHelper;
    /**
     * List order matters: the create statements read names by index 0 to 3, and onUpgrade drops
     * them in this order.
     */
    private static final List<String> tableNames = Arrays.asList(
            new String[]{"PRIORITY", "BOOLEAN", "ACTIVITY", "CALENDAR"});
    private static final String[] databaseCreateStatements;
    static {
        // Referenced tables are created before the tables that point at them: ACTIVITY refers to
        // PRIORITY, and CALENDAR refers to ACTIVITY. CALENDAR's key is the pair of activity id and
        // date, so an activity has at most one row per date.
        databaseCreateStatements = new String[]{
                "CREATE TABLE " + tableNames.get(0) + "(WORDING TEXT PRIMARY KEY); ",
                "CREATE TABLE " + tableNames.get(1) + "(WORDING TEXT PRIMARY KEY);",
                "CREATE TABLE " + tableNames.get(2) +
                        " (" +
                        " ACTIVITY_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "NAME TEXT NOT NULL, " +
                        "DESCRIPTION TEXT NULL, " +
                        "COLOR INTEGER NULL," +
                        "START_DATE DATE NOT NULL, " +
                        "PRIORITY TEXT NOT NULL, " +
                        "HIDDEN INTEGER NOT NULL, " +
                        "USE_IN_STATISTIC INTEGER NOT NULL," +
                        "FOREIGN KEY (PRIORITY) REFERENCES PRIORITY(WORDING) );",
                "CREATE TABLE " + tableNames.get(3) +
                        " (" +
                        " ACTIVITY_ID INTEGER, " +
                        "EXECUTION_DATE DATE NOT NULL, " +
                        "VALUE INTEGER NOT NULL, " +
                        "PRIMARY KEY( ACTIVITY_ID, EXECUTION_DATE ), " +
                        "FOREIGN KEY( ACTIVITY_ID ) REFERENCES ACTIVITY( ACTIVITY_ID ) );" };
    }

    private DBInitializer(Context ctx) {
        this.DBHelper = new DatabaseHelper(ctx);
    }

    /**
     * Initialize instance for whole application life
     */
    public static synchronized DBInitializer createInstance(Context ctx) {
        // The Context is used only on the first call; later calls return the existing instance and
        // ignore the argument.
        if (instance == null) {
            instance = new DBInitializer(ctx);
            db = instance.DBHelper.getWritableDatabase();
            // If the first open returns null, one retry runs on a timer thread after 3000 ms.
            if (db == null) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        db = instance.DBHelper.getWritableDatabase();
                        if (null == db) {
                            throw new SQLException("Can't open the database; Application will not start");
                        }
                    }
                }, 3000);
                try {
                    // Sleeping 3500 ms, longer than the 3000 ms delay, holds the caller until the
                    // retry is due before returning the instance.
                    Thread.sleep(3500);
                } catch (InterruptedException e) {
                    throw new SQLException("failed to wait for the db opening");
                }
            }
        }
        return instance;
    }

    public void close() {
        // Closes the helper, and with it the database it opened.
        this.DBHelper.close();
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) throws SQLException {
            // Statements run in array order, so the referenced tables exist before the tables that
            // point at them.
            for (String statement : databaseCreateStatements) {
                db.execSQL(statement);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) throws SQLException {
            Log.w(getClass().toString(), "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Each table in the list is dropped and then rebuilt by onCreate, so rows stored under
            // the old version are lost.
            for (String tableName : tableNames) {
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
            }
            onCreate(db);
        }
    }
}
