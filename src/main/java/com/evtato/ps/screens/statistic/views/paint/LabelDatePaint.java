/*
 * A label paint with text centred on x and a smaller size of 12.
 */
package com.evtato.ps.screens.statistic.views.paint;

public class LabelDatePaint extends LabelPaint {
    public LabelDatePaint() {
        super();
        setTextAlign(Align.CENTER);
        setTextSize(12);
    }
}
