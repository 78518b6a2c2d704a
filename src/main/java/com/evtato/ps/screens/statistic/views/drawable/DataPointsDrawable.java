/*
 * Draws a small white square at each data column except the first, and keeps a larger hit
 * rectangle around each square so that a touch can be mapped back to its column. The constructor
 * calls initialize, which rebuilds the point list and paints onto the shared workCanvas.
 * getColumnByClickPoint then searches that list. Column coordinates must already be set when the
 * drawable is built.
 */
package com.evtato.ps.screens.statistic.views.drawable;

import android.graphics.Rect;

import com.evtato.ps.model.statistic.Column;
import com.evtato.ps.screens.statistic.views.StatisticView;
import com.evtato.ps.screens.statistic.views.paint.DataPointLabel;

import java.util.ArrayList;
import java.util.List;

public class DataPointsDrawable extends AbstractStatisticViewDrawable {
    private static final DataPointLabel dataPointLabel = new DataPointLabel();
    private List<DataColumnPoint> listOfDataPoints;
    /**
     * This is the half-size of a point square: a column at (100, 50) gives Rect(99, 49, 101, 51).
     */
    private static final float POINT_SIZE = 1f;
    private static final float CLICK_POINT_SIZE = 5f;

    public DataPointsDrawable(StatisticView statisticView) {
        super(statisticView);
        listOfDataPoints = new ArrayList<DataColumnPoint>();
        initialize();
    }

    protected void initialize() {
        // Clearing the list prevents duplicate hit areas on a repeated call, but the squares
        // already painted on the canvas stay.
        listOfDataPoints.clear();
        // пропускаем самое первое значение
        for (int i = 1; i < statisticView.getDataOfStatistic().size(); i++) {
            Column column = statisticView.getDataOfStatistic().get(i);
            // The int casts truncate the coordinates, so x = 10.7 gives left 9 and right 11.
            Rect rect = new Rect(
                    (int) (column.getCoordinateX() - POINT_SIZE),
                    (int) (column.getCoordinateY() - POINT_SIZE),
                    (int) (column.getCoordinateX() + POINT_SIZE),
                    (int) (column.getCoordinateY() + POINT_SIZE)
            );

            DataColumnPoint dataColumnPoint = new DataColumnPoint(rect, column);
            listOfDataPoints.add(dataColumnPoint);

            workCanvas.drawRect(dataColumnPoint.getRectOfData(), dataPointLabel);
        }
    }

    /***
     * Возвращает данные первой точки, в область клика которой попадает указанная точка,
     * либо null, если такой точки нет
     */
    public Column getColumnByClickPoint(float x, float y) {
        // Where hit rectangles overlap, the column that comes earlier in the data wins.
        for (DataColumnPoint dataColumnPoint : listOfDataPoints) {
            // The touch coordinates are truncated too. Rect.contains includes the left and top
            // edges but excludes the right and bottom edges.
            if (dataColumnPoint.getClickRectangle().contains((int)x, (int)y)) {
                return dataColumnPoint.getColumnData();
            }
        }
        return null;
    }

    public class DataColumnPoint {
        private Rect rectOfData;
        private Rect clickRectangle;
        private Column columnData;

        public DataColumnPoint(Rect rectOfData, Column columnData) {
            this.rectOfData = rectOfData;
            this.columnData = columnData;

            // The hit area extends 4 px beyond each side of the drawn square, so (99, 49, 101, 51)
            // becomes (95, 45, 105, 55).
            int rectangleDelta = 4;
            clickRectangle = new Rect(
                    rectOfData.left - rectangleDelta, rectOfData.top - rectangleDelta,
                    rectOfData.right + rectangleDelta, rectOfData.bottom + rectangleDelta);
        }

        public Rect getRectOfData() {
            return rectOfData;
        }

        public Column getColumnData() {
            return columnData;
        }

        public Rect getClickRectangle() {
            return clickRectangle;
        }
    }
}
