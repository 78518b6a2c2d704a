/*
 * Stores per-day success or failure markers for activities in the CALENDAR table. A marker is
 * identified by its activity id and date, matching the table's key, and the stored VALUE is 1 for
 * success and 0 for failure. Lookups build parameterised where clauses and pass them to the
 * inherited getRecords. getSpecificMarkers first asks ActivityDBFacade for the activities used in
 * statistics, then gathers each one's markers from its start date up to a given date.
 */
package com.evtato.ps.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evtato.ps.model.Activity;
import com.evtato.ps.model.Marker;
import com.evtato.ps.model.MarkerImpl;
import com.evtato.ps.model.MarkerType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarkerDBFacade extends AbstractObjectDBFacade<Marker> {

    /**
     * Matches exactly one row, since activity id and execution date form the table's primary key.
     */
    private static final String whereClause = "ACTIVITY_ID = ? AND EXECUTION_DATE = ?";

    public MarkerDBFacade() {
        this(DBInitializer.createInstance(null).getDb());
    }

    public MarkerDBFacade(SQLiteDatabase db) {
        super(db);
    }

    @Override
    String getTableName() {
        return "CALENDAR";
    }

    @Override
    String[] getColumns() {
        return new String[]{"ACTIVITY_ID", "EXECUTION_DATE", "VALUE"};
    }

    @Override
    Marker createDefaultInstance(Cursor cursor) throws SQLException {
        return null;
    }

    @Override
    Marker createInstance(Cursor cursor) throws SQLException {
        // Any VALUE other than 1 reads as FAILED, so only 1 means SUCCESS.
        int dbMarker = cursor.getInt(cursor.getColumnIndexOrThrow("VALUE"));

        try {
            int activityId = cursor.getInt(cursor.getColumnIndexOrThrow("ACTIVITY_ID"));
            Date markerDate = dateFormat.parse(
                    cursor.getString(cursor.getColumnIndexOrThrow("EXECUTION_DATE")));
            MarkerImpl marker = new MarkerImpl(activityId, markerDate);
            marker.setType(dbMarker == 1 ? MarkerType.SUCCESS : MarkerType.FAILED);
            return marker;
        } catch (ParseException e) {
            Log.e(getClass().toString(), e.getMessage(), e);
            throw new SQLException(e.getMessage());
        }
    }

    @Override
    ContentValues createContentValues(Marker object) {
        // Null markers and NONE or null types are refused before anything is written, so no row
        // ever stands for "no marker"; inserts and updates both throw for them.
        if (object == null) {
            throw new IllegalArgumentException("marker or corresponding activity is null");
        }
        if (object.getType() == null || object.getType() == MarkerType.NONE) {
            throw new IllegalArgumentException("Illegal marker type " + object.getType());
        }
        ContentValues markerValues = new ContentValues();
        markerValues.put("ACTIVITY_ID", object.getActivityId());
        markerValues.put("EXECUTION_DATE", dateFormat.format(object.getDateOfMarker()));
        // Only SUCCESS and FAILED reach this line, mapped to 1 and 0.
        markerValues.put("VALUE", object.getType() == MarkerType.SUCCESS ? 1 : 0);
        return markerValues;
    }

    @Override
    public boolean updateObject(Marker object) {
        // The date is formatted the same way as on insert so the text matches the stored value.
        String[] whereArgs = {String.valueOf(object.getActivityId()),
                dateFormat.format(object.getDateOfMarker())};
        return db.update(
                getTableName(),
                createContentValues(object),
                whereClause,
                whereArgs) > 0;
    }

    @Override
    public boolean deleteObject(Marker object) {
        String[] whereArgs = {String.valueOf(object.getActivityId()),
                dateFormat.format(object.getDateOfMarker())};
        return db.delete(
                getTableName(),
                whereClause,
                whereArgs) > 0;
    }

    /**
     * Removes every marker of the activity; returns false when it had none.
     */
    public boolean deleteActivityMarkers(Activity activity) {
        String[] whereArgs = {String.valueOf(activity.getId())};
        return db.delete(
                getTableName(),
                "ACTIVITY_ID = ?",
                whereArgs) > 0;
    }

    /**
     * Example: with two activities used in statistics, each contributes its markers from its own
     * start date through maxDate, and the two lists are appended in activity order.
     */
    public List<Marker> getSpecificMarkers(Date maxDate) {
        List<Marker> markers = new ArrayList<Marker>();
        List<Activity> statActivities = new ActivityDBFacade().getUsedForStatsActivities();
        if (statActivities == null || statActivities.isEmpty()) {
            return markers;
        }
        for (Activity activity : statActivities) {
            // Bounding by the activity's start date leaves out markers dated before the activity
            // began.
            List<Marker> activityMarkers = getMarkers(
                    activity.getId(),
                    activity.getStartDate(),
                    maxDate);
            if (activityMarkers != null && !activityMarkers.isEmpty()) {
                markers.addAll(activityMarkers);
            }
        }
        return markers;
    }

    public List<Marker> getMarkers(Integer activityId, Date minDate, Date maxDate) {
        // Both bounds are inclusive; comparing the formatted text works because the date format is
        // zero-padded year first.
        StringBuffer whereClause = new StringBuffer();
        whereClause.append("ACTIVITY_ID = ?");
        whereClause.append(" AND EXECUTION_DATE >= ?");
        whereClause.append(" AND EXECUTION_DATE <= ?");

        String[] whereArgs = new String[3];
        int i = 0;
        whereArgs[i++] = String.valueOf(activityId);
        whereArgs[i++] =  dateFormat.format(minDate);
        whereArgs[i] =  dateFormat.format(maxDate);

        return getRecords(whereClause.toString(), whereArgs);
        
    }

    /**
     * Example: for three dates the clause becomes "ACTIVITY_ID = ? AND EXECUTION_DATE IN (?,?,?)"
     * with four arguments, the id followed by the dates.
     */
    public List<Marker> getMarkers(Integer activityId, List<Date> markerDates) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append("ACTIVITY_ID = ?")
                .append(" AND EXECUTION_DATE IN (");
        String[] whereArgs = new String[markerDates.size() + 1];
        int i = 0;
        whereArgs[i++] = String.valueOf(activityId);
        for (Date markerDate : markerDates) {
            // i is 1 only before the first date is added, so commas go between placeholders and
            // never before the first.
            if (i != 1) {
                whereClause.append(",");
            }
            whereClause.append("?");
            whereArgs[i++] = dateFormat.format(markerDate);
        }
        whereClause.append(")");
        return getRecords(whereClause.toString(), whereArgs);
    }
}
