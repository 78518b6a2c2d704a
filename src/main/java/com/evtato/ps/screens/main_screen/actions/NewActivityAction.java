/*
 * Opens the edit screen with no activity extra, for creating a new one, and waits for its result.
 */
package com.evtato.ps.screens.main_screen.actions;

import android.app.Activity;
import android.content.Intent;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.edit_activity.EditActivityScreen;

public class NewActivityAction extends AbstractAction {

	/**
	 * Serves as both request code and result code, so callers refresh when the two match.
	 */
	public static final int SAVE_OK = 9;

	@Override
	public void doAction(Activity mainActivity) {
		Intent intent = new Intent(mainActivity, EditActivityScreen.class);
		mainActivity.startActivityForResult(intent, SAVE_OK);
	}

}
