package com.evtato.ps.screens.statistic.views.utils;

import com.evtato.ps.model.statistic.Column;
import com.evtato.ps.screens.statistic.views.StatisticView;

public class StatisticViewUtil {
    /**
     * Returns pixels per unit of value, so the largest magnitude fills half the padded height.
     * Returns 0 when the maximum or minimum column is missing.
     */
    public static float getRelationRateOfColumns(StatisticView statisticView) {
        float relationRate;
        Column maxColumn = statisticView.getMaxColumn();
        Column minColumn = statisticView.getMinColumn();
        if (maxColumn != null && minColumn != null) {
            int heightOfWorkingAreaOfScreen = statisticView.getMeasuredHeight() - statisticView.getPaddingTop() - statisticView.getPaddingBottom();
            int divider = 0;
            // All negative: use |min|. All positive: use max. Mixed or zero: use the larger
            // magnitude.
            if (maxColumn.getColumnValue() < 0) {
                divider = Math.abs(minColumn.getColumnValue());
            } else if (minColumn.getColumnValue() > 0) {
                divider = maxColumn.getColumnValue();
            } else {
                if (maxColumn.getColumnValue() > Math.abs(minColumn.getColumnValue()))
                    divider = maxColumn.getColumnValue();
                else
                    divider = Math.abs(minColumn.getColumnValue());
            }
            if (divider == 0) {
                // если все полученые значения нулевые то статус максимально приближен к нулю
                // поэтому результат примем, что мы поделили на 1
                divider = 1;
            }
            // Float division, so a divider larger than half the height still gives a rate above 0.
            relationRate = (heightOfWorkingAreaOfScreen/2f)/divider;
        } else {
            // если нечего масштабировать, то до свидания
            relationRate = 0;
        }
        return relationRate;
    }

    public static float getXStartPointOfAxis(StatisticView statisticView) {
        // The axis starts 15 px inside the left padding. The same 15 px is subtracted from the
        // width in getIntervalBetweenColumns.
        return statisticView.getPaddingLeft() + 15;
    }

    public static float getYStartPointOfAxis(StatisticView statisticView) {
        // The vertical middle of the padded area, with integer division.
        return  statisticView.getPaddingTop() + (statisticView.getMeasuredHeight() - statisticView.getPaddingTop() - statisticView.getPaddingBottom())/2;
    }

    public static float getIntervalBetweenColumns(StatisticView statisticView, int countOfStatisticData) {
        // рассчитываем примерную ширину выделенной области
        int widthWorkingArea = statisticView.getMeasuredWidth() - statisticView.getPaddingLeft() - statisticView.getPaddingRight() - 15;

        float intervalBetweenColumns = 0;
        if (countOfStatisticData >= 2) { // если на экране есть два и больше, то начинаем расчитывать интервал
            // Float division, so more columns than pixels still spread over the width.
            intervalBetweenColumns = widthWorkingArea/(float)countOfStatisticData;
        }
        return intervalBetweenColumns;
    }
}
