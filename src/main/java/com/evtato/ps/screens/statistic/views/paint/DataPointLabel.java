/*
 * A white, anti-aliased fill-and-stroke paint with a 1 px stroke, used for the data point squares.
 */
package com.evtato.ps.screens.statistic.views.paint;

import android.graphics.Color;
import android.graphics.Paint;

public class DataPointLabel extends Paint {

    public DataPointLabel() {
        setStyle(Style.FILL_AND_STROKE);
        setAntiAlias(true);
        setStrokeWidth(1);
        setColor(Color.WHITE);
    }
}
