package com.evtato.ps.screens.edit_activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evtato.ps.bean.AbstractData;
import com.evtato.ps.bean.Action;
import com.evtato.ps.bean.ActionFactory;
import com.evtato.ps.bean.CommonAlertDialog;
import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.model.Activity;
import com.evtato.ps.model.ActivityImpl;
import com.evtato.ps.screens.R;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

/**
 * This class represent "Create activity" and "Edit activity" screen which allow user to edit 
 * some activity properties. It is able to work in 2 modes - "Create activity" and "Edit activity", both 
 * showing almost the same screen with few differences in fields assessment.<br>
 * For "Create activity mode" screen isn't able to fill the screen fields with properties, and it creates
 * new {@link Activity} object, based on activity input fields.<br>
 * For "Edit activity mode" screen is able to fill the screen fields with properties from {@link Activity} 
 * object, passed as an argument, and to apply changes on this object on saving.<br>
 * 
 *
 */
public class EditActivityScreen extends PreferenceActivity implements DatePickerDialog.OnDateSetListener, AbstractData<Activity>{
	
	/**
	 * Month is 0-based as in Calendar and DatePicker. January 5, 2011 is held as 2011, 0, 5 and
	 * shown by updateDate as "2011-1-5 ".
	 */
	private int year;
    private int monthOfYear;
    private int dayOfMonth;
    
    private EditTextPreference activityNamePref;
    private EditTextPreference activityDescPref;
    private Preference startDatePref;
    private CheckBoxPreference hiddenPref;
    
    private Activity dataContainer;
    /**
     * Stays true unless an activity arrives in the intent extras. It decides whether the delete
     * menu appears and which toast text is shown.
     */
    private boolean create = true;
    
	public boolean isCreate() {
		return create;
	}

	private static final int MENU_DELETE_ACTIVITY = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    addPreferencesFromResource(R.xml.activity_prefs);
	    
	    activityNamePref  = (EditTextPreference)findPreference("name");
	    // Keeps the summary equal to the entered text. Save validation and applyActivity read the
	    // summary, not the text.
	    activityNamePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				preference.setSummary((String)newValue);
				return true;
			}
		});
	    
	    activityDescPref  = (EditTextPreference)findPreference("desc");
	    activityDescPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				preference.setSummary((String)newValue);
				return true;
			}
		});
	    
	    this.getListView().setItemsCanFocus(true);

	    // The list view is moved out of its layout into a vertical LinearLayout with weight 1, so
	    // it fills the space above the edit_screen buttons. It must be removed from the parent
	    // that it really has first, since a view can have only one parent.
	    ListView listView = getListView();
	    ((ViewGroup) listView.getParent()).removeView(listView);
	    LinearLayout root = new LinearLayout(this);
	    root.setOrientation(LinearLayout.VERTICAL);

	    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    param.weight = 1;
	    root.addView(listView, param);

	    LayoutInflater factory = LayoutInflater.from(this);
	    // With a non-null root, inflate attaches edit_screen to root and returns root, so the
	    // buttons are found inside it.
	    View mainView = factory.inflate(R.layout.edit_screen, root);
	    
	    startDatePref = findPreference("time");
	    hiddenPref = (CheckBoxPreference)findPreference("hidden");
	    
	    Button cancel = (Button)mainView.findViewById(R.id.cancel_activity);
	    Button save = (Button)mainView.findViewById(R.id.save_activity);
	    cancel.setOnClickListener(new CancelOnClickListener());
	    save.setOnClickListener(new SaveOnClickListener());
	    
	    setContentView(root);
	    
	    // An activity in the extras switches to edit mode. Without extras, a new activity starts
	    // dated today. Extras without an activity also give a new activity, its fields filled
	    // from it, so it is dated today too.
	    if(getIntent() != null && getIntent().getExtras() != null){
		    Activity activity = (Activity)getIntent().getExtras().get("com.evtato.ps.model.activity");
		    if (activity != null) {
		    	create = false;
		    	setDataContainer(activity);
			    fillActivity();
		    } else {
		    	Log.w(getClass().toString(), "got an intent, but no activity inside");
		    	setDataContainer(new ActivityImpl());
		    	fillActivity();
		    }
	    } else {
	    	setDataContainer(new ActivityImpl());
	    	final Calendar cld = Calendar.getInstance();
	        year = cld.get(Calendar.YEAR);
	        monthOfYear = cld.get(Calendar.MONTH);
	        dayOfMonth = cld.get(Calendar.DAY_OF_MONTH);
	        updateDate();
	    }
	}
	
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
	    if (preference == startDatePref) {
	        // The picker starts from the current fields; super still handles the click.
	        new DatePickerDialog(this, this, year, monthOfYear, dayOfMonth).show();
	    }
	    return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
	
	private class SaveOnClickListener implements View.OnClickListener{

		public void onClick(View v) {
			// Blocks saving on a null or empty name summary. A name made only of spaces passes.
			if ((activityNamePref.getSummary() == null) || (activityNamePref.getSummary().length() == 0)) {
			    AlertDialog dialog = new AlertDialog.Builder(EditActivityScreen.this).create();
			    dialog.setTitle(R.string.validation_failed);
			    dialog.setMessage(getResources().getString(R.string.activity_create_fail));
			    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
				      }
				});
				dialog.show();
			} else {
				Action action = ActionFactory.createAction("save_edit_activity");
				if(action != null){
					action.doAction(EditActivityScreen.this);
				}
				// The toast is shown even when no action was created.
				popAlarmSetToast(EditActivityScreen.this);	
			}
		}
		
	}
	
	private class CancelOnClickListener implements View.OnClickListener{

		public void onClick(View v) {
			Action action = ActionFactory.createAction("back_edit_activity");
			if(action != null){
				action.doAction(EditActivityScreen.this);
			}
			
		}

	}
	
	private void popAlarmSetToast(Context context){
		StringBuilder alertMessage = new StringBuilder();
		int actionNotificationID = create ? R.string.activity_saved : R.string.activity_edited;
		String msgText = getResources().getString(actionNotificationID);
		Formatter f = new Formatter(alertMessage, Locale.getDefault());
		// The message resource is a format string that takes the activity name as its argument.
		f.format(msgText, activityNamePref.getSummary());
		Toast.makeText(context, alertMessage.toString(), Toast.LENGTH_LONG).show();
	}
	
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		this.year = year;
		this.monthOfYear = monthOfYear;
		this.dayOfMonth = dayOfMonth;
		updateDate();
		
	}

	private void updateDate(){
		startDatePref.setSummary(new StringBuilder()
			.append(year).append("-")
			.append(monthOfYear + 1).append("-")
			.append(dayOfMonth).append(" "));
	}

	public Activity getDataContainer() {
		return dataContainer;
	}

	public void setDataContainer(Activity dataObj) {
		this.dataContainer = dataObj;
	}

	/**
	 * Delete is only offered when editing an existing activity.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!isCreate())
		    menu.add(0, MENU_DELETE_ACTIVITY, 0, R.string.delete_act);
	    return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case MENU_DELETE_ACTIVITY:
	        	CommonAlertDialog.createDialog(this, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						//do nothing
						
					}
				}, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						// Only the second listener given to CommonAlertDialog deletes the
						// activity.
						Action action = ActionFactory.createAction("delete_activity");
						action.doAction(EditActivityScreen.this);						
					}
				}, R.string.conf_deletion, R.string.delete_warning).show();
	            break;
	    }

	    return true;
	}

	/**
	 * The start date must not be null, or Calendar.setTime throws.
	 */
	public void fillActivity() {
		if(getDataContainer() != null){
			ActivityImpl activity = (ActivityImpl)getDataContainer();
			activityNamePref.setSummary(activity.getName());
			activityNamePref.setText(activity.getName());
			activityDescPref.setSummary(activity.getDescription());
			activityDescPref.setText(activity.getDescription());
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(activity.getStartDate());
	        year = calendar.get(Calendar.YEAR);
	        monthOfYear = calendar.get(Calendar.MONTH);
	        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
	        updateDate();
	        hiddenPref.setChecked(activity.isHidden());
	        }
		
	}

	/**
	 * Copies the screen fields into the data container. The name summary must be non-null, as save
	 * validation ensures. A null description becomes "".
	 */
	public void applyActivity() {
		ActivityImpl activity = (ActivityImpl)getDataContainer();
		activity.setName(activityNamePref.getSummary().toString());
		activity.setDescription(activityDescPref.getSummary() == null ? "" : activityDescPref.getSummary().toString());
		activity.setStartDate(DateTools.getDate(year, monthOfYear, dayOfMonth));
		activity.setHidden(hiddenPref.isChecked());
	}

	

}
