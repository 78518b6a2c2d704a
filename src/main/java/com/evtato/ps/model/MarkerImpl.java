/*
 * Records the state of one activity on one date, starting as NONE and not changed. setNextMarker
 * steps the state through MarkerType and flags the marker as changed, and a caller can later clear
 * that flag with setChanged. Equality and hashing use only the activity id and the date, so
 * markers that differ only in state or changed flag are equal.
 */
package com.evtato.ps.model;

import android.util.Log;

import java.util.Date;

public class MarkerImpl implements Marker {

    private MarkerType type;
    private int activityId;
    private Date dateOfMarker;
    private boolean changed;

    {
        type = MarkerType.NONE;
        changed = false;
    }

    public MarkerImpl(int activityId, Date dateOfMarker) {
        this.activityId = activityId;
        this.dateOfMarker = dateOfMarker;
    }

    @Override
    public MarkerType getType() {
        return type;
    }

    public void setType(MarkerType type) {
        this.type = type;
    }

    @Override
    public Date getDateOfMarker() {
        return dateOfMarker;
    }

    @Override
    public int getActivityId() {
        return activityId;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Метод переключает маркер на следующее состояние и помечает его как изменённый.
     */
    public void setNextMarker() {
        type = type.getNextType();
        changed = true;
    }

    @Override
    public boolean equals(Object o) {
        boolean res = true;
        if (this == o) {
            res = true;
        } else if (o == null || getClass() != o.getClass()) {
            res = false;
        } else {

            MarkerImpl marker = (MarkerImpl) o;
            if (activityId != marker.activityId) {
                res = false;
            } else {
                if (dateOfMarker != null ? dateOfMarker.equals(marker.dateOfMarker) : marker.dateOfMarker == null) {
                    res = true;
                } else {
                    res = false;
                }
            }
        }

        return res;
    }

    @Override
    public int hashCode() {
        int result = activityId;
        // Example: activity id 3 and a null date give 31 * 3 + 0 = 93.
        result = 31 * result + (dateOfMarker != null ? dateOfMarker.hashCode() : 0);
        return result;
    }

    @Override
    public MarkerImpl clone() {
        MarkerImpl clone = null;
        try {
            // Shallow copy: the copy shares the same Date instance with this marker.
            clone = (MarkerImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the error is logged and null is returned.
            Log.e("CLONE", e.getMessage(), e);
        }
        return clone;
    }
}
