/*
 * Maps Activity objects to rows of the ACTIVITY table and back. Reads go through the inherited
 * getRecords, which calls createInstance per row; writes build a ContentValues through
 * createContentValues. Booleans are stored as 1 or 0, the priority as its enum name and the start
 * date as formatted text.
 */
package com.evtato.ps.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evtato.ps.model.Activity;
import com.evtato.ps.model.ActivityImpl;
import com.evtato.ps.model.Priority;

import java.text.ParseException;
import java.util.List;

public class ActivityDBFacade extends AbstractObjectDBFacade<Activity> {

    /**
     * Uses the shared database from DBInitializer; this needs createInstance to have been called
     * with a real Context earlier, since here it passes null and only reuses an existing instance.
     */
    public ActivityDBFacade() {
        this(DBInitializer.createInstance(null).getDb());
    }

    public ActivityDBFacade(SQLiteDatabase db) {
        super(db);
    }

    @Override
    String getTableName() {
        return "ACTIVITY";
    }

    @Override
    String[] getColumns() {
        return new String[]{
                "ACTIVITY_ID",
                "NAME",
                "DESCRIPTION",
                "COLOR",
                "START_DATE",
                "PRIORITY",
                "HIDDEN",
                "USE_IN_STATISTIC"};
    }

    @Override
    Activity createInstance(Cursor cursor) throws SQLException {
        ActivityImpl activity = new ActivityImpl();
        try {
            //first column is id (ACTIVITY_ID) - see getColumns().
            activity.setId(cursor.getInt(0));
            // Columns other than the id are found by name, so a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException, which the catch below turns
            // into SQLException.
            activity.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
            activity.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION")));
            activity.setColor(cursor.getInt(cursor.getColumnIndexOrThrow("COLOR")));
            activity.setStartDate(
                    dateFormat.parse(cursor.getString(cursor.getColumnIndexOrThrow("START_DATE"))));
            activity.setPriority(
                    Priority.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("PRIORITY"))));
            // Any stored value other than 1 reads as false, so 0 means visible and 1 means hidden.
            activity.setHidden(cursor.getInt(cursor.getColumnIndexOrThrow("HIDDEN")) == 1);
            activity.setUsedInStats(cursor.getInt(cursor.getColumnIndexOrThrow("USE_IN_STATISTIC")) == 1);
        } catch (ParseException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
        return activity;
    }

    @Override
    ContentValues createContentValues(Activity object) {
        // ACTIVITY_ID is left out, so an insert gets an autoincrement id and an update never
        // changes the id.
        ContentValues activityValues = new ContentValues();
        activityValues.put("NAME", object.getName());
        activityValues.put("DESCRIPTION", object.getDescription());
        activityValues.put("COLOR", object.getColor());
        activityValues.put("START_DATE", dateFormat.format(object.getStartDate()));
        // The enum name is stored, which createInstance reads back with Priority.valueOf; renaming
        // an enum constant breaks existing rows.
        activityValues.put("PRIORITY", object.getPriority().name());
        activityValues.put("HIDDEN", object.isHidden() ? 1 : 0);
        activityValues.put("USE_IN_STATISTIC", object.isUsedInStats() ? 1 : 0);
        return activityValues;
    }

    @Override
    Activity createDefaultInstance(Cursor cursor) throws SQLException {
        return null;
    }

    public List<Activity> getNonHiddenRecords() {
        String nonHiddenOnly = "HIDDEN = ?";
        // Arguments are strings because SQLite binds them as text; "0" selects rows whose HIDDEN
        // flag is 0.
        return this.getRecords(nonHiddenOnly, new String[]{"0"});
    }

    public List<Activity> getUsedForStatsActivities() {
        // Only activities that are both marked for statistics and not hidden are returned.
        return this.getRecords("USE_IN_STATISTIC = ? AND HIDDEN = ?", new String[]{"1", "0"});
    }

    @Override
    public boolean updateObject(Activity object) {
        // Updates the row matching the object's id; true means at least one row changed, so an id
        // not in the table gives false.
        return this.db.update(
                getTableName(),
                createContentValues(object),
                "ACTIVITY_ID = ?",
                new String[]{String.valueOf(object.getId())}) > 0;
    }

    @Override
    public boolean deleteObject(Activity object) {
        return this.db.delete(
                getTableName(),
                "ACTIVITY_ID = ?",
                new String[]{String.valueOf(object.getId())}) > 0;
    }
}
