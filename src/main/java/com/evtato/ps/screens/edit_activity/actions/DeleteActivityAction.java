/*
 * Deletes the activity being edited, together with its markers, then reports SAVE_OK and hands
 * over to BackAction. The edit screen's applyActivity runs before its data container is read, so
 * the object removed is the one the screen holds after that call.
 */
package com.evtato.ps.screens.edit_activity.actions;

import android.app.Activity;

import com.evtato.ps.bean.BackAction;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.db.MarkerDBFacade;
import com.evtato.ps.screens.edit_activity.EditActivityScreen;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;

public class DeleteActivityAction extends BackAction {

	@Override
	public void doAction(Activity mainActivity) {
		EditActivityScreen currentActivity = (EditActivityScreen) mainActivity;
		currentActivity.applyActivity();
		com.evtato.ps.model.Activity activity = currentActivity.getDataContainer();
		MarkerDBFacade markerFacade = new MarkerDBFacade(DBInitializer
				.createInstance(mainActivity.getApplicationContext()).getDb());
		// Markers for the activity are removed before the activity row itself.
		markerFacade.deleteActivityMarkers(activity);

		ActivityDBFacade activityDBFacade = new ActivityDBFacade(DBInitializer
				.createInstance(mainActivity.getApplicationContext()).getDb());
		activityDBFacade.deleteObject(activity);
		// SAVE_OK equals the request code this screen was opened with, and ViewScreenActivity
		// reloads its rows only when the two codes match.
		mainActivity.setResult(NewActivityAction.SAVE_OK, mainActivity
				.getIntent());
		super.doAction(mainActivity);
	}

}
