/*
 * Holds one activity's data in fields that are read through Activity and set through plain
 * setters, and inherits id-based identity and equality from Entity. New instances get a default
 * priority, start date and colour, while the id-only constructor leaves those fields unset.
 * Markers for each date live in a map that callers reach and edit directly.
 */
package com.evtato.ps.model;

import com.evtato.ps.db.ActivityDBFacade;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivityImpl extends Entity<Integer> implements Activity {

    private String name;

    private String description;

    private Date startDate;

    private int color;

    private Priority priority;

    /**
     * Returned as is by getMarkerMap, so callers that put or remove entries change this activity's
     * markers.
     */
    private Map<Date, Marker> markerMap = new HashMap<Date, Marker>();

    private boolean hidden = false;

    private boolean usedInStats = true;

    public ActivityImpl() {
        this.priority = Priority.low;
        this.startDate = new Date();
        // Opaque ARGB colour: the top byte is forced to 0xFF and the lower 24 bits are random,
        // e.g. a random value of 0.5 gives 0x800000 and a colour of 0xFF800000.
        this.color = 0xFF000000 | (int) (Math.random() * 0x1000000);
    }

    public ActivityImpl(int id) {
        // Does not chain to the no-argument constructor, so priority and start date stay null and
        // color stays 0.
        setId(id);
    }

    public ActivityImpl(String name) {
        // Runs the defaults first, so the name is the only field this constructor adds.
        this();
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public Date getStartDate() {
        return this.startDate;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public Map<Date, Marker> getMarkerMap() {
        return markerMap;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean isUsedInStats() {
        return usedInStats;
    }

    public void setUsedInStats(boolean usedInStats) {
        this.usedInStats = usedInStats;
    }

    @Override
    public String toString() {
        // Joins the fields with no separators; null fields, including a missing start date, appear
        // as the text null.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(name);
        buffer.append(description);
        buffer.append(startDate == null ? null : ActivityDBFacade.dateFormat.format(startDate));
        buffer.append(color);
        buffer.append(priority);
        buffer.append(hidden);
        buffer.append(usedInStats);
        return buffer.toString();
    }

    @Override
    public ActivityImpl clone() {
        ActivityImpl copy = null;
        try {
            copy = (ActivityImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            //ignore
        }
        return copy;
    }

}
