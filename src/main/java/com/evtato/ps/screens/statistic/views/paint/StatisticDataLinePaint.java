/*
 * A blue, anti-aliased 2 px stroke-only paint that draws outlines with no fill.
 */
package com.evtato.ps.screens.statistic.views.paint;

import android.graphics.Color;
import android.graphics.Paint;

public class StatisticDataLinePaint extends Paint {
    public StatisticDataLinePaint() {
        setStyle(Style.STROKE);
        setAntiAlias(true);
        setStrokeWidth(2);
        setColor(Color.BLUE);
    }
}
