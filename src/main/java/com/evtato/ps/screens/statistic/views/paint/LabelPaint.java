/*
 * A white, anti-aliased label paint with text size 16, right-aligned so that text ends at the
 * given x.
 */
package com.evtato.ps.screens.statistic.views.paint;

import android.graphics.Color;
import android.graphics.Paint;

public class LabelPaint extends Paint {
    public LabelPaint() {
        setAntiAlias(true);
        setStrokeWidth(6f);
        setTextSize(16);
        setColor(Color.WHITE);
        setTextAlign(Align.RIGHT);

    }
}
