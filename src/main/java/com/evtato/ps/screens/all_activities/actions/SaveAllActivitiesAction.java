/*
 * Writes back every activity held by the AllActivitiesScreen it is given, with the hidden flags as
 * toggled on screen, through ActivityDBFacade.updateObject. It then sets the SAVE_OK result and
 * hands control to BackAction.
 */
package com.evtato.ps.screens.all_activities.actions;

import android.app.Activity;

import com.evtato.ps.bean.BackAction;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.screens.all_activities.AllActivitiesScreen;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;

/**
 * This class represent action of saving activities on "All Activities screen" into local SQlite storage
 *
 */
public class SaveAllActivitiesAction extends BackAction {

	@Override
	public void doAction(Activity mainActivity) {
		DBInitializer initializer = DBInitializer.createInstance(mainActivity.getApplicationContext());
		ActivityDBFacade facade = new ActivityDBFacade(initializer.getDb());
		// The cast means any other Activity passed here throws ClassCastException before anything
		// is written.
		for(com.evtato.ps.model.Activity activity : ((AllActivitiesScreen)mainActivity).getActivities()){
			facade.updateObject(activity);
		}
		mainActivity.setResult(NewActivityAction.SAVE_OK, mainActivity.getIntent());
		super.doAction(mainActivity);
	}

}
