/*
 * Reuses the row-building onCreate of AllActivitiesScreen to let the user tick which visible
 * activities go into statistics. Its overridden hooks load only non-hidden records and start each
 * box from isUsedInStats. Row clicks flip usedInStats instead of hidden, and the layout, table and
 * buttons come from the choose_activities resources. Submitting hands the in-memory list to the
 * "show_chosen_activities_stat" action under the "stat_activities" attribute, and cancelling runs
 * "cancel_choose_activities".
 */
package com.evtato.ps.screens.choose_statistic_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;

import com.evtato.ps.bean.Action;
import com.evtato.ps.bean.ActionFactory;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.model.Activity;
import com.evtato.ps.model.ActivityImpl;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.all_activities.AllActivitiesScreen;

import java.util.List;

/**
 * This class represent a screen that allows user to choose activities for
 * statistic.
 *
 */
public class ChooseActivityForStatisticScreen extends AllActivitiesScreen{

	/**
	 * Used for saving chosen activities
	 *
	 */
	private class OnChooseActivityListener implements View.OnClickListener{

		public void onClick(View v) {
			Action action = ActionFactory.createAction("show_chosen_activities_stat");
			// This key must match the one ShowChosenActivitiesStatAction reads. The list passed
			// holds the same objects the row listeners have changed.
			action.getAttributes().put("stat_activities", getActivities());
			action.doAction(ChooseActivityForStatisticScreen.this);
		}
		
	}
	
	/**
	 * Used on screen creation to cancel choosing activities
	 *
	 */
	private class OnCancelChooseActivityListener implements View.OnClickListener{

		public void onClick(View v) {
			Action action = ActionFactory.createAction("cancel_choose_activities");
			action.doAction(ChooseActivityForStatisticScreen.this);
		}
		
	}
	
	/**
	 * Used on creation of the screen to toggle using activity in statistic
	 *
	 */
	private class ActivityChooseOnClickListener implements View.OnClickListener{
		
		private Activity activity;
		private CheckBox checkBox;
		
		private ActivityChooseOnClickListener(Activity activity,
				CheckBox checkBox) {
			this.activity = activity;
			this.checkBox = checkBox;
		}

		public void onClick(View v) {
			// The new value is taken from the model, not the box, then written to both, so a tap
			// on the label or on the box leaves the two in agreement.
			boolean value = !activity.isUsedInStats();
			checkBox.setChecked(value);
			((ActivityImpl)activity).setUsedInStats(value);
		}		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All building happens in the base onCreate, which calls the overridden hooks below.
		super.onCreate(savedInstanceState);
		
	}

    @Override
    protected TableLayout getTableLayout() {
        return (TableLayout)findViewById(R.id.choose_table_view);
    }

    protected int getViewId(){
        return R.layout.choose_activities;
    }

    @Override
    protected void initCancelButton() {
        Button cancelButton = (Button)findViewById(R.id.choose_activities_discard);
        cancelButton.setOnClickListener(new OnCancelChooseActivityListener());
    }

    @Override
    public boolean getInitCheckboxValue(Activity activityItem) {
        return activityItem.isUsedInStats();
    }

    @Override
    protected void initSaveButton(){
		Button saveButton = (Button)findViewById(R.id.choose_activities_submit);
    	saveButton.setOnClickListener(new OnChooseActivityListener());
    }

    @Override
    protected List<Activity> getActivitiesFromFacade(ActivityDBFacade facade){
        // Hidden activities never get a row on this screen.
        return facade.getNonHiddenRecords();
    }

    @Override
    protected View.OnClickListener getOnClickListener(Activity activity, CheckBox checkbox) {
        return new ActivityChooseOnClickListener(activity, checkbox);
    }


}
