/*
 * Runs the activity-editing action for one model Activity when its view is clicked. The Activity
 * goes to the action through its attribute map, and the action runs against the main screen.
 */
package com.evtato.ps.screens.main_screen.listeners;

import android.view.View;

import com.evtato.ps.bean.Action;
import com.evtato.ps.bean.ActionFactory;
import com.evtato.ps.model.Activity;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;

/**
 * Listener for Activity
 * 
 */
public class ActivityOnClickListener implements View.OnClickListener
{
	private Activity activity;
	private ViewScreenActivity mainActivity;

	public ActivityOnClickListener(Activity activity, ViewScreenActivity mainActivity)
	{
		this.activity = activity;
		this.mainActivity = mainActivity;
	}

	public void onClick(View v)
	{
		Action editActivityAction = ActionFactory.createAction("edit_activity");
		// If the factory has no action for this id, the click does nothing.
		if (editActivityAction != null)
		{
			editActivityAction.getAttributes().put("com.evtato.ps.model.activity", activity);
			editActivityAction.doAction(mainActivity);
		}
	}
}
