/*
 * Lists every stored activity as a table row holding its name and a checkbox, where a ticked box
 * means the activity is not hidden. onCreate loads the records into the activities field, builds
 * one row per item, and wires the name and the checkbox of each row to one listener. That listener
 * flips the item's hidden flag in memory and keeps the box in step with it. Nothing is written
 * while toggling. The save button runs the "save_all_activities" action, which reads the list back
 * through getActivities(), and cancel runs "back_edit_activity". The protected hooks for layout,
 * table, buttons, initial check state, record query and row listener let a subclass reuse the same
 * row-building loop.
 */
package com.evtato.ps.screens.all_activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evtato.ps.bean.Action;
import com.evtato.ps.bean.ActionFactory;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.model.ActivityImpl;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent default "All activities" screen, which allows
 * user to view his activities and to manage their visibility.
 * Hidden activities are those which are not shown on the main screen.
 * It is able to hide activity without closing it, and unhide it without creating.
 *
 */
public class AllActivitiesScreen extends Activity{
	
	private List<com.evtato.ps.model.Activity> activities;
	/**
	 * Used on creation of the screen for activity visibility processing 
	 *
	 */
	private class ActivityOnClickListener implements View.OnClickListener{
		
		/**
		 * The same model object that sits in the screen's activities list, so changes made here
		 * are what the save action later writes.
		 */
		private com.evtato.ps.model.Activity activity;
		private CheckBox checkbox;
		
		public ActivityOnClickListener(com.evtato.ps.model.Activity activity, CheckBox checkbox) {
			super();
			this.activity = activity;
			this.checkbox = checkbox;
		}

		/**
		 * Reads the flag back after flipping it, so the box ends as !hidden. A click on the
		 * CheckBox has already toggled it by itself, and a click on the name label has not, but
		 * both end in the same state.
		 */
		public void onClick(View v) {
			((ActivityImpl)activity).setHidden(!activity.isHidden());
			checkbox.setChecked(!activity.isHidden());
			
		}
		
	}
	
	/**
	 * Used on screen creation to navigate back without saving
	 *
	 */
	private class OnCancelActivityListener implements View.OnClickListener{

		public void onClick(View v) {
			// A null action from the factory is skipped, so the click then does nothing.
			Action action = ActionFactory.createAction("back_edit_activity");
			if(action != null){
				action.doAction(AllActivitiesScreen.this);
			}
		}
		
	}
	
	/**
	 * Used on screen creation to save activities
	 *
	 */
	private class OnSaveActivityListener implements View.OnClickListener{

		public void onClick(View v) {
			AllActivitiesScreen.this.setResult(NewActivityAction.SAVE_OK, getIntent());
			Action action = ActionFactory.createAction("save_all_activities");
			if(action != null){
				action.doAction(AllActivitiesScreen.this);
			}
			
		}
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getViewId());
        // Kept in a field because the save action reads it back through getActivities().
        // loadAllActivities never returns null, so the isEmpty check is enough.
        activities = loadAllActivities();
        if (!activities.isEmpty()){
            int index = 0;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

        	TableLayout viewTableLayout = getTableLayout();
            for (com.evtato.ps.model.Activity activityItem : activities) {
                TableRow tr = new TableRow(this);
                TextView tv = new TextView(this);
                tv.setText(activityItem.getName());
                tv.setLayoutParams(layoutParams);
                tv.setTextColor(Color.BLACK);
                // LEFT and CENTER_VERTICAL share no bits, so their sum equals their bitwise OR.
                tv.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
                tv.setWidth(activityItem.getName().length());
                tv.setPadding(10,0,0,0);
                tv.setTextAppearance(this, R.style.task_name);
                tr.addView(tv);

                CheckBox checkbox = new CheckBox(this);
                checkbox.setChecked(getInitCheckboxValue(activityItem));
                // One listener instance serves both the label and the box, so tapping either one
                // toggles the same item once.
                View.OnClickListener listener = getOnClickListener(activityItem, checkbox);
                tv.setOnClickListener(listener);
                checkbox.setOnClickListener(listener);
                tr.addView(checkbox);

                // index++ inserts rows at positions 0, 1, 2 and so on, which keeps list order and
                // places them before any children the layout already holds.
                viewTableLayout.addView(tr, index++);
                
            }
        }
                
        initSaveButton();
        initCancelButton();
	}

    protected TableLayout getTableLayout() {
        return (TableLayout)findViewById(R.id.all_table_view);
    }

    protected ViewGroup.LayoutParams getLayoutParams() {
        return new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT, 
                    TableRow.LayoutParams.FILL_PARENT, 
                    1.0f);
    }


    protected int getViewId(){
        return R.layout.all_activities;
    }

    protected void initCancelButton(){
        Button cancelButton = (Button)findViewById(R.id.hide_activities_discard);
        cancelButton.setOnClickListener(new OnCancelActivityListener());
    }

    protected void initSaveButton(){
        Button saveButton = (Button)findViewById(R.id.hide_activities);
        saveButton.setOnClickListener(new OnSaveActivityListener());
    }

    public List<com.evtato.ps.model.Activity> getActivities() {
		return activities;
	}

	/**
	 * Checked means visible, so an activity whose hidden flag is false starts with a ticked box.
	 */
	public boolean getInitCheckboxValue(com.evtato.ps.model.Activity activityItem) {
		return !activityItem.isHidden();
	}

	
	/**
	 * Loads all user's activities from data storage
	 * @return set of all user's activities
	 */
    protected List<com.evtato.ps.model.Activity> loadAllActivities() {
    	List<com.evtato.ps.model.Activity> result = new ArrayList<com.evtato.ps.model.Activity>();
    	DBInitializer initializer = DBInitializer.createInstance(this.getApplicationContext());
        List<com.evtato.ps.model.Activity> activities = getActivitiesFromFacade(new ActivityDBFacade(initializer.getDb()));
        // A null list from the facade leaves result empty, so callers get an empty list, not null.
        if (activities != null)
        	result.addAll(activities);
        return result;
    }

    protected List<com.evtato.ps.model.Activity> getActivitiesFromFacade(ActivityDBFacade facade){
        return facade.getAllRecords();
    }

    protected View.OnClickListener getOnClickListener(com.evtato.ps.model.Activity activity, CheckBox checkbox) {
        return new ActivityOnClickListener(activity, checkbox);
    }


		
	
}
