package com.evtato.ps.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic SQLite table mapper: subclasses name the table and columns and convert between rows and
 * objects, and the shared methods run the insert and query calls. getRecords reads every matched
 * row through createInstance, and insertObject writes through createContentValues.
 */
public abstract class AbstractObjectDBFacade<T> {

    /**
     * Dates are stored as zero-padded year.month.day text, so comparing the strings in SQL orders
     * them the same way as the dates.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    protected final SQLiteDatabase db;

    protected AbstractObjectDBFacade(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean insertObject(T object) {
        // insertOrThrow returns the new row id or throws SQLException on failure, so a false
        // result is rare.
        return this.db.insertOrThrow(getTableName(), null, createContentValues(object)) > 0;
    }

    public List<T> getAllRecords() throws SQLException {
        return getRecords(null, null);
    }

    /**
     * A null whereClause with null whereArgs selects every row; each ? in the clause takes the
     * next whereArgs entry.
     */
    public List<T> getRecords(String whereClause, String[] whereArgs) {
        Cursor cursor = this.db.query(
                getTableName(),
                getColumns(),
                whereClause,
                whereArgs,
                null, null, null);
        List<T> result = null;
        // The list is sized to the row count and filled by walking the cursor from the first row
        // to the last.
        if (cursor.getCount() > 0) {
            Log.d(getClass().toString(), "cursor.getCount() : " + cursor.getCount());
            if (cursor.moveToFirst()) {
                T instance = createInstance(cursor);
                result = new ArrayList<T>(cursor.getCount());
                result.add(instance);
                while (cursor.moveToNext()) {
                    instance = createInstance(cursor);
                    result.add(instance);
                }
            }
        }
        cursor.close();
        // Callers always get a list, empty when no row matched, never null.
        return result == null ? new ArrayList<T>(0) : result ;
    }

    abstract T createDefaultInstance(Cursor cursor) throws SQLException;

    abstract T createInstance(Cursor cursor) throws SQLException;

    abstract ContentValues createContentValues(T object);

    public abstract boolean updateObject(T object);

    public abstract boolean deleteObject(T object);

    public T getSingleRecord(Object uniqueKey) throws SQLException {
        return null;
    }

    abstract String getTableName();

    abstract String[] getColumns();
}
