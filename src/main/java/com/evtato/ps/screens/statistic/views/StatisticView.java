/*
 * Draws a line chart of running progress over the days from the earliest start date of the
 * activities chosen for statistic up to today. On a layout pass that is new or requested through
 * setReloadStatisticScreen, onLayout resets the chart. loadStatistic then sums each day's markers
 * into a running value, tracks the highest and lowest column and turns values into view
 * coordinates through StatisticViewUtil. onDraw paints the axes, the joined columns, labels for
 * the two extreme columns and the two drawables, which are built from this view after the columns
 * are placed.
 */
package com.evtato.ps.screens.statistic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.MarkerDBFacade;
import com.evtato.ps.exceptions.StatisticInitializeException;
import com.evtato.ps.model.Activity;
import com.evtato.ps.model.Marker;
import com.evtato.ps.model.MarkerType;
import com.evtato.ps.model.statistic.Column;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.statistic.views.drawable.DataPointsDrawable;
import com.evtato.ps.screens.statistic.views.drawable.DottedLinesDrawable;
import com.evtato.ps.screens.statistic.views.paint.LabelDatePaint;
import com.evtato.ps.screens.statistic.views.paint.LabelPaint;
import com.evtato.ps.screens.statistic.views.paint.StatisticDataLinePaint;
import com.evtato.ps.screens.statistic.views.utils.StatisticViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chart of the progress of the activities chosen for statistic: one column a day from the earliest
 * start date to today, valued the successes less the failures up to that day.
 */
public class StatisticView extends View {
    /**
     * The paints are static, so every instance of the view shares them.
     */
    private static final Paint dataLinePaint = new StatisticDataLinePaint();
    private static final Paint labelPaint = new LabelPaint();
    private static final Paint labelDatePaint = new LabelDatePaint();

    private final List<Column> dataOfStatistic = new ArrayList<Column>();
    private Column maxColumn;
    private Column minColumn;
    private DottedLinesDrawable dottedLinesDrawable;
    private DataPointsDrawable dataPointsDrawable;
    /**
     * Set by setReloadStatisticScreen and cleared by the next onLayout, so data that changes
     * without a size change is still reloaded.
     */
    private boolean reloadStatisticScreen;

    public StatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReloadStatisticScreen(boolean reloadStatisticScreen) {
        this.reloadStatisticScreen = reloadStatisticScreen;
        // requestLayout is needed because the data is rebuilt only in onLayout; invalidate alone
        // would redraw the old columns.
        requestLayout();
        invalidate();
    }

    /**
     * The columns need the measured size, so they are built on layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || reloadStatisticScreen) {
            reloadStatisticScreen = false;
            // Everything is reset before loading, so if loadStatistic throws, the view keeps no
            // columns and null extremes and drawables, and onDraw paints only the axes.
            dataOfStatistic.clear();
            maxColumn = null;
            minColumn = null;
            dottedLinesDrawable = null;
            dataPointsDrawable = null;
            try {
                loadStatistic();
            } catch (StatisticInitializeException e) {
                Log.w(getClass().toString(), e.toString());
            }
        }
    }

    private void loadStatistic() throws StatisticInitializeException {
        List<Activity> activities = new ActivityDBFacade().getUsedForStatsActivities();
        if (activities.isEmpty()) {
            throw new StatisticInitializeException("No activity is chosen for statistic");
        }
        // The loop dates and the marker dates used as map keys must both be local midnights to
        // match. The start is the earliest activity start, or today if none starts earlier.
        Date today = DateTools.truncDate(new Date());
        Date startDate = today;
        for (Activity activity : activities) {
            if (activity.getStartDate().before(startDate)) {
                startDate = activity.getStartDate();
            }
        }
        Map<Date, Integer> progressOfDays = new HashMap<Date, Integer>();
        for (Marker marker : new MarkerDBFacade().getSpecificMarkers(today)) {
            Integer progress = progressOfDays.get(marker.getDateOfMarker());
            // A SUCCESS marker adds 1 to its day and any other type subtracts 1; two successes and
            // one other marker on a day give 1.
            progressOfDays.put(marker.getDateOfMarker(), (progress == null ? 0 : progress)
                    + (marker.getType() == MarkerType.SUCCESS ? 1 : -1));
        }

        // A leading column valued 0 with no name sits at the axis origin so the line starts there;
        // added before the loop, it never becomes the max or min. With a start two days back, the
        // list holds it plus three days, four in all.
        dataOfStatistic.add(new Column("", 0));
        int value = 0;
        for (Date date = startDate; !date.after(today); date = DateTools.addDay(date, 1)) {
            Integer progress = progressOfDays.get(date);
            value += progress == null ? 0 : progress;
            Column column = new Column(DateTools.formatDate(date, Activity.DATE_FORMAT), value);
            // Strict comparisons keep the earliest day that reaches an extreme; on the first day
            // both point to the same column.
            if (maxColumn == null || value > maxColumn.getColumnValue()) {
                maxColumn = column;
            }
            if (minColumn == null || value < minColumn.getColumnValue()) {
                minColumn = column;
            }
            dataOfStatistic.add(column);
        }

        float interval = StatisticViewUtil.getIntervalBetweenColumns(this, dataOfStatistic.size());
        float relationRate = StatisticViewUtil.getRelationRateOfColumns(this);
        for (int i = 0; i < dataOfStatistic.size(); i++) {
            Column column = dataOfStatistic.get(i);
            // Column i sits i intervals right of the ordinate; y is subtracted because screen y
            // grows downward, so positive values rise above the abscissa.
            column.setCoordinateX(getAxisCenterCoordinateX() + interval * i);
            column.setCoordinateY(getAxisCenterCoordinateY() - column.getColumnValue() * relationRate);
        }
        dottedLinesDrawable = new DottedLinesDrawable(this);
        dataPointsDrawable = new DataPointsDrawable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int axisX = (int) getAxisCenterCoordinateX();
        int axisY = (int) getAxisCenterCoordinateY();
        // Each axis is 2 pixels thick, centred on the axis point and running to the padded edge of
        // the view.
        Drawable abscissa = getResources().getDrawable(R.drawable.statistic_abscissa);
        abscissa.setBounds(axisX, axisY - 1, getMeasuredWidth() - getPaddingRight(), axisY + 1);
        abscissa.draw(canvas);
        Drawable ordinate = getResources().getDrawable(R.drawable.statistic_ordinate);
        ordinate.setBounds(axisX - 1, getPaddingTop(), axisX + 1, getMeasuredHeight() - getPaddingBottom());
        ordinate.draw(canvas);

        // Starting at 1 joins each column to the one before it, so fewer than two columns draw no
        // line.
        for (int i = 1; i < dataOfStatistic.size(); i++) {
            Column from = dataOfStatistic.get(i - 1);
            Column to = dataOfStatistic.get(i);
            canvas.drawLine(from.getCoordinateX(), from.getCoordinateY(),
                    to.getCoordinateX(), to.getCoordinateY(), dataLinePaint);
        }
        if (maxColumn != null && minColumn != null) {
            for (Column column : new Column[]{maxColumn, minColumn}) {
                // Each extreme gets its date under the abscissa at its x, and its value left of
                // the ordinate at its y.
                canvas.drawText(column.getColumnName(), column.getCoordinateX(),
                        axisY + labelDatePaint.getTextSize(), labelDatePaint);
                canvas.drawText(String.valueOf(column.getColumnValue()), axisX - 2,
                        column.getCoordinateY(), labelPaint);
            }
        }
        // Both drawables are set and cleared together, so checking one covers both.
        if (dottedLinesDrawable != null) {
            dottedLinesDrawable.draw(canvas);
            dataPointsDrawable.draw(canvas);
        }
    }

    public List<Column> getDataOfStatistic() {
        return dataOfStatistic;
    }

    public Column getMaxColumn() {
        return maxColumn;
    }

    public Column getMinColumn() {
        return minColumn;
    }

    public float getAxisCenterCoordinateX() {
        return StatisticViewUtil.getXStartPointOfAxis(this);
    }

    public float getAxisCenterCoordinateY() {
        return StatisticViewUtil.getYStartPointOfAxis(this);
    }

    public DataPointsDrawable getDataPointsDrawable() {
        return dataPointsDrawable;
    }
}
