/*
 * A yellow, anti-aliased 1 px stroke paint whose dash effect alternates 10 px drawn with 10 px
 * gaps, starting at phase 0.
 */
package com.evtato.ps.screens.statistic.views.paint;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class DottedLinesPaint extends Paint {
    public DottedLinesPaint() {
        setStyle(Style.STROKE);
        setAntiAlias(true);
        setStrokeWidth(1);
        setColor(Color.YELLOW);
        setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }
}
