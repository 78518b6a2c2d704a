/*
 * Saves the activity held by the edit screen and returns SAVE_OK to the caller before BackAction's
 * doAction runs. applyActivity is called before getDataContainer, and the screen's isCreate flag
 * picks between insert and update.
 */
package com.evtato.ps.screens.edit_activity.actions;

import android.app.Activity;

import com.evtato.ps.bean.BackAction;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.screens.edit_activity.EditActivityScreen;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;

public class SaveEditActivityAction extends BackAction {

	@Override
	public void doAction(Activity mainActivity) {
		EditActivityScreen currentActivity = (EditActivityScreen) mainActivity;
		currentActivity.applyActivity();
		com.evtato.ps.model.Activity activity = currentActivity.getDataContainer();
		ActivityDBFacade activityDBFacade = new ActivityDBFacade(DBInitializer
				.createInstance(mainActivity.getApplicationContext()).getDb());

		// A new activity is inserted; an existing one is updated in place, so the flag has to
		// match whether the row already exists.
		if (currentActivity.isCreate()) {
			activityDBFacade.insertObject(activity);
		} else {
			activityDBFacade.updateObject(activity);
		}
		// SAVE_OK equals the request code, so ViewScreenActivity's onActivityResult refills the
		// table.
		mainActivity.setResult(NewActivityAction.SAVE_OK, mainActivity
				.getIntent());
		super.doAction(mainActivity);
	}

}
