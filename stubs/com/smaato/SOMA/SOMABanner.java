/*
 * Stand-in for the SOMA ad banner: the ad SDK can't be had here and an ad service is not rebuilt.
 * A plain, empty View with the members the main screen calls; it fetches and shows no ad.
 */
package com.smaato.SOMA;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SOMABanner extends View {

    public SOMABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setPubID(String pubID) {
    }

    public static void setAdID(String adID) {
    }

    public void fetchDrawableOnThread() {
    }

    public boolean isDownloadError() {
        return false;
    }
}
