package com.evtato.ps.model.statistic;

/**
 * One point of the statistic chart: a day, its progress value and its place on the view.
 */
public class Column {

    private final String columnName;

    private final int columnValue;

    private float coordinateX;

    private float coordinateY;

    public Column(String columnName, int columnValue) {
        this.columnName = columnName;
        this.columnValue = columnValue;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getColumnValue() {
        return columnValue;
    }

    public float getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(float coordinateX) {
        this.coordinateX = coordinateX;
    }

    public float getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(float coordinateY) {
        this.coordinateY = coordinateY;
    }
}
