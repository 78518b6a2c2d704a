/*
 * Main screen: a table with one row per non-hidden activity over a seven-day window, plus the
 * options menu that launches the other screens. fillTableLayout rebuilds everything (header dates,
 * month label, rows with their markers, and the ad banner) and runs from onCreate, onResume and
 * onActivityResult. Each row gets the shared SaveTimer, whose context is set in onCreate. Menu
 * choices become string ids that ActionFactory turns into actions run against this activity.
 */
package com.evtato.ps.screens.main_screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtato.ps.bean.Action;
import com.evtato.ps.bean.ActionFactory;
import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.db.MarkerDBFacade;
import com.evtato.ps.model.Marker;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.main_screen.views.DatesHeaderView;
import com.evtato.ps.screens.main_screen.views.TaskRowElement;
import com.smaato.SOMA.SOMABanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ViewScreenActivity extends Activity {

	private static final int NUMBER_OF_DAYS_BEFORE_CURRENT_DAY = 5;
	private static final int NUMBER_OF_DAYS_IN_HEADER = 7;

	/**
	 * One SaveTimer for the whole process, shared with every TaskRowElement so marker edits from
	 * all rows go through the same queue.
	 */
	private static SaveTimer saveTimer = SaveTimer.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		SOMABanner.setPubID("YOUR_PUBLISHER_ID");
		SOMABanner.setAdID("YOUR_AD_ID");
		fillTableLayout();
		saveTimer.setCtx(getApplicationContext());
	}

	@Override
	protected void onResume() {
		fillTableLayout();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void fillTableLayout() {
		LinearLayout viewTableLayout;
		viewTableLayout = (LinearLayout) findViewById(R.id.tasks_table);
		// Old rows are removed first; without this every refill would append a second copy of the
		// table.
		viewTableLayout.removeAllViews();
		List<Date> datesInHeader = getDatesInHeader();
		fillDatesInHeader(datesInHeader);
		List<com.evtato.ps.model.Activity> activities = loadAllActivities();
		// With no activities the table stays empty and a help toast is shown instead.
		if (activities.isEmpty()) {
			Toast.makeText(this, R.string.helpToast, Toast.LENGTH_LONG).show();
		}
		for (com.evtato.ps.model.Activity activityItem : activities) {
			// Markers are loaded only for the dates in the header, before the row is built from
			// them.
			loadMarkersForActivity(activityItem, datesInHeader);
			TaskRowElement taskRowElement = new TaskRowElement(this,
					activityItem, datesInHeader, saveTimer);
			taskRowElement.fillLinearLayout(viewTableLayout);
		}

		SOMABanner mBanner = (SOMABanner) findViewById(R.id.BannerView);
		mBanner.setVisibility(View.VISIBLE);
		mBanner.fetchDrawableOnThread();

		if (mBanner.isDownloadError()){
			Log.d(this.getClass().toString(), "Error loading ads");
		}
	}

	/**
	 * Builds the dates from five days before today through one day after: i runs from -5 to 7 - 5
	 * - 1 = 1, giving seven days, each added to today after truncDate.
	 */
	private List<Date> getDatesInHeader() {
		List<Date> result = new ArrayList<Date>(NUMBER_OF_DAYS_IN_HEADER);
		Date currentDate = DateTools.truncDate(new Date());
		for (int i = -NUMBER_OF_DAYS_BEFORE_CURRENT_DAY; i <= NUMBER_OF_DAYS_IN_HEADER
				- NUMBER_OF_DAYS_BEFORE_CURRENT_DAY - 1; i++) {
			result.add(DateTools.addDay(currentDate, i));
		}
		return result;
	}

	private void fillDatesInHeader(List<Date> dateForHeader) {
		TextView currentMonth= (TextView)findViewById(R.id.current_month);
		// The month label comes from today's date, not from the header dates, so a window crossing
		// a month boundary still shows the current month.
		currentMonth.setText(DateTools.formatDate(new Date(),"MMMMM yyyy "));
		DatesHeaderView header = new DatesHeaderView(this, dateForHeader);
		LinearLayout layout = (LinearLayout) findViewById(R.id.table_header);
		header.fillLinearLayout(layout);
	}

	private List<com.evtato.ps.model.Activity> loadAllActivities() {
		List<com.evtato.ps.model.Activity> result = new ArrayList<com.evtato.ps.model.Activity>();
		DBInitializer dbInitializer = DBInitializer
				.createInstance(getApplicationContext());
		ActivityDBFacade activityFacade = new ActivityDBFacade(dbInitializer
				.getDb());
		List<com.evtato.ps.model.Activity> activities = activityFacade.getNonHiddenRecords();
		// A null result from the facade is treated as an empty list.
		if (activities != null) {
			result.addAll(activities);
		}
		return result;
	}

	private void loadMarkersForActivity(com.evtato.ps.model.Activity activity,
			List<Date> datesInHeader) {
		// The marker map is cleared first so markers from an earlier load that are no longer in
		// the window or the database don't linger.
		activity.getMarkerMap().clear();
		DBInitializer dbInitializer = DBInitializer
				.createInstance(getApplicationContext());
		Log.i(getClass().toString(), "Application started; bd is seem to be created");
		MarkerDBFacade facade = new MarkerDBFacade(dbInitializer.getDb());
		List<Marker> loadedMarkers = facade.getMarkers(activity.getId(),
				datesInHeader);
		if (loadedMarkers != null) {
			for (Marker marker : loadedMarkers) {
				// Markers are keyed by their date; two markers with the same date leave only the
				// later one in the map.
				activity.getMarkerMap().put(marker.getDateOfMarker(), marker);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		String actionId = null;
		switch (item.getItemId()) {
		case R.id.main_menu_statistic_screen:
			actionId = "show_statistic_screen";
			break;
		case R.id.main_menu_add_activity:
			actionId = "new_activity";
			break;
		case R.id.main_menu_show_all_activities:
			actionId = "show_all_activities";
			break;
		case R.id.main_menu_about:
			actionId = "show_about_dialog";
			break;
		case R.id.main_menu_help:
			actionId = "show_help_main";
		}

		boolean result;
		// Unknown items return false so the framework handles them; a known item returns true even
		// when ActionFactory returns no action.
		if (actionId == null) {
			result = false;
		} else {
			Action action = ActionFactory.createAction(actionId);
			if (action != null) {
				action.doAction(this);
			}
			result = true;
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Refills only when result code equals request code, as with SAVE_OK; cancelled or
		// other results leave the table unchanged.
		if (requestCode == resultCode) {
			fillTableLayout();
		}
	}

}
