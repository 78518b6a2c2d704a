package com.evtato.ps.screens.main_screen.actions;

import android.app.Activity;
import android.content.Intent;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.all_activities.AllActivitiesScreen;

public class ShowAllActivitiesAction extends AbstractAction {

	@Override
	public void doAction(Activity mainActivity) {

		Intent intent = new Intent(mainActivity, AllActivitiesScreen.class);
		// The request code is SAVE_OK, so a SAVE_OK result from this screen refreshes the main
		// table.
		mainActivity.startActivityForResult(intent, NewActivityAction.SAVE_OK);

	}

}
