/*
 * Persists the activities chosen for statistics. It accepts only a
 * ChooseActivityForStatisticScreen and reads the list stored under "stat_activities" by that
 * screen's submit listener. It updates each record through a new ActivityDBFacade, then sets
 * SAVE_OK and hands control to BackAction.
 */
package com.evtato.ps.screens.choose_statistic_activity.actions;

import android.app.Activity;

import com.evtato.ps.bean.BackAction;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.screens.choose_statistic_activity.ChooseActivityForStatisticScreen;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;

import java.util.List;

/**
 * This class represent an action of saving activities chosen for statistic
 *
 */
public class ShowChosenActivitiesStatAction extends BackAction{

	@SuppressWarnings("unchecked")
	@Override
	public void doAction(Activity mainActivity) {
		// Any other caller stops with a RuntimeException before any record is touched.
		if (!(mainActivity instanceof ChooseActivityForStatisticScreen)){
			throw new RuntimeException("Wrong navigation using ShowChosenActivitiesStatAction");
		}
        ActivityDBFacade facade = new ActivityDBFacade();
        List<com.evtato.ps.model.Activity> activities = (List<com.evtato.ps.model.Activity>)this.getAttributes().get("stat_activities");        
        for(com.evtato.ps.model.Activity activity : activities){
        	facade.updateObject(activity);
        }
        mainActivity.setResult(NewActivityAction.SAVE_OK, mainActivity.getIntent());
        super.doAction(mainActivity);
	}

}
