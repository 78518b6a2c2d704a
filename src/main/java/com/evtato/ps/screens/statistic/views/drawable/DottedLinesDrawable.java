/*
 * Draws dashed guide lines from the maximum and minimum columns to the two axes, once, while the
 * drawable is being built. Lines are drawn only when the view reports both extremes. Each extreme
 * gets a horizontal line to the vertical axis and a vertical line to the horizontal axis.
 */
package com.evtato.ps.screens.statistic.views.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evtato.ps.model.statistic.Column;
import com.evtato.ps.screens.statistic.views.StatisticView;
import com.evtato.ps.screens.statistic.views.paint.DottedLinesPaint;

// шляпа для рисования пунктирных линий, которые идут от максимального/минимального значения
// и далее падают на ось охсов и ординат
public class DottedLinesDrawable extends AbstractStatisticViewDrawable {
    private static final Paint dottedLinesPaint = new DottedLinesPaint();

    public DottedLinesDrawable(StatisticView statisticView) {
        super(statisticView);
        initialize();
    }


    protected void initialize() {
        if (statisticView.getMaxColumn() != null && statisticView.getMinColumn() != null) {
            drawDottedLinesForPoint(statisticView.getMaxColumn(), workCanvas);
            drawDottedLinesForPoint(statisticView.getMinColumn(), workCanvas);
        }
    }

    private void drawDottedLinesForPoint(Column column, Canvas canvas) {
        // A column whose value is zero gets no guide lines.
        if (column.getColumnValue() != 0) {
            // This horizontal line runs at the point's height, from the axis-centre X to the
            // point.
            canvas.drawLine(statisticView.getAxisCenterCoordinateX(), column.getCoordinateY(), column.getCoordinateX(), column.getCoordinateY(), dottedLinesPaint);
            // This vertical line runs at the point's X, from the axis-centre Y to the point.
            canvas.drawLine(column.getCoordinateX(), statisticView.getAxisCenterCoordinateY(), column.getCoordinateX(), column.getCoordinateY(), dottedLinesPaint);
        }
    }
}
