/*
 * Lists the marker states, each with an ordering index and the id of the drawable shown for it,
 * and computes which state follows the current one.
 */
package com.evtato.ps.model;

import com.evtato.ps.screens.R;

public enum MarkerType {

    NONE(0, R.drawable.skipm),
    SUCCESS(1, R.drawable.okm),
    FAILED(2, R.drawable.notokm);

    int index;
    int markerImage;

    MarkerType(int index, int image) {
        this.index = index;
        this.markerImage = image;
    }

    public MarkerType getNextType() {
        MarkerType res;
        // Looks for the constant with the next higher index and falls back to another constant
        // when there is none. With the current indexes 0, 1 and 2, the trace gives NONE to
        // SUCCESS, SUCCESS to FAILED and FAILED back to NONE.
        int groundIndex = index + 1;
        int groundValue = Integer.MAX_VALUE;
        MarkerType foundMarkerTypeBigger = null;
        MarkerType foundMarkerTypeLess = null;
        for (MarkerType markerType : MarkerType.values()) {
            if (markerType.index > index && markerType.index <= groundIndex) {
                groundIndex = markerType.index;
                foundMarkerTypeBigger = markerType;
            } else if (index < groundValue) {
                groundValue = index;
                foundMarkerTypeLess = markerType;
            }
        }
        res = foundMarkerTypeBigger == null ? foundMarkerTypeLess : foundMarkerTypeBigger;
        return res;
    }

    public int getMarkerImage() {
        return markerImage;
    }
}
