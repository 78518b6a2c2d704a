/*
 * Action that finishes the given Activity, closing the current screen.
 */
package com.evtato.ps.bean;

import android.app.Activity;

public class BackAction extends AbstractAction {

    @Override
    public void doAction(final Activity mainActivity) {
        mainActivity.finish();
    }
}
