package com.evtato.ps.screens.statistic.actions;

import android.app.Activity;
import android.content.Intent;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.choose_statistic_activity.ChooseActivityForStatisticScreen;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;

/**
 * Calls screen for activity choose.
 * 
 */
public class ChooseActivitiesForStatisticAction extends AbstractAction
{
	@Override
	public void doAction(Activity mainActivity)
	{
		Intent intent = new Intent(mainActivity, ChooseActivityForStatisticScreen.class);
		// The result for request code SAVE_OK comes back to the calling activity's onActivityResult.
		mainActivity.startActivityForResult(intent, NewActivityAction.SAVE_OK);
	}

}
