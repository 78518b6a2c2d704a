package com.evtato.ps.screens.main_screen.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.model.Activity;
import com.evtato.ps.model.Marker;
import com.evtato.ps.model.MarkerImpl;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.main_screen.SaveTimer;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;
import com.evtato.ps.screens.main_screen.listeners.ActivityOnClickListener;
import com.evtato.ps.screens.main_screen.listeners.MarkButtonOnClickListener;

import java.util.Date;
import java.util.List;

/**
 * Class for displaying one element of list on the main screen.
 * Each element consists of 4 parts: task name, horizontal line, set of markers, and horizontal line.
 *
 *
 */
public class TaskRowElement
{
	/**
	 * Name of an activity
	 */
	private LinearLayout taskName;
	/**
	 * Marker list
	 */
	private LinearLayout marks;

	/**
	 * Horizontal line before a marker list. Needed for style.
	 */
	private ImageView horizontalLineBefore;
	/**
	 * Horizontal line after marker list. Same as {@link #horizontalLineBefore}, only for style.
	 */
	private ImageView horizontalLineAfter;

	/**
	 * Construct all elements of a row by given parameters.
	 * 
	 * @param context
	 *            Context of Activity
	 * @param activity
	 *            Activity to show in the row
	 * @param listOfDates
	 *            Dates to show markers
	 * @param saveTimer
	 *            Save timer
	 */
	public TaskRowElement(Context context, Activity activity, List<Date> listOfDates, SaveTimer saveTimer)
	{
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// This uses the same width formula as DatesHeaderView, so the marker buttons and the
		// header cells share one column width. No dates gives a width of 0.
		int widthOfHeaderDayItem = listOfDates.size() == 0 ? 0 : display.getWidth() / listOfDates.size();

		// set task name
		taskName = new LinearLayout(context);
		taskName.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		taskName.setPadding(0, 7, 0, 7);

		TextView taskNameView = new TextView(context);
		taskNameView.setTextAppearance(context, R.style.task_name);
		taskNameView.setText(activity.getName());
		// The context must be a ViewScreenActivity, or this cast throws ClassCastException.
		taskNameView.setOnClickListener(new ActivityOnClickListener(activity, (ViewScreenActivity) context));
		taskName.addView(taskNameView);

		// create horizontal lines
		horizontalLineBefore = createHorizontalLine(context);
		horizontalLineAfter = createHorizontalLine(context);

		// set markers
		marks = new LinearLayout(context);
		marks.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		boolean isPreviousDayWeekend = false;
		for (Date date : listOfDates)
		{
			// A date without a stored marker gets a new one, and it is put into the activity's
			// marker map. Later lookups for that date then return the same object.
			Marker marker = activity.getMarkerMap().get(date);
			if (marker == null)
			{
				marker = new MarkerImpl(activity.getId(), date);
				activity.getMarkerMap().put(date, marker);
			}

			// This is the same splitter rule as in DatesHeaderView, so splitters in the rows and
			// in the header fall after the same dates.
			boolean isWeekend = DateTools.isWeekend(date);
			if (isPreviousDayWeekend && !isWeekend)
			{
				ImageView splitter = new ImageView(context);
				splitter.setBackgroundResource(R.drawable.date_splitter);
				splitter.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				marks.addView(splitter);
			}
			isPreviousDayWeekend = isWeekend;

			ImageButton button = new ImageButton(context);
			button.setBackgroundColor(Color.TRANSPARENT);
			// Each button has a fixed height of 27 and a layout weight of 1.
			button.setLayoutParams(new TableRow.LayoutParams(widthOfHeaderDayItem, 27, 1));

			// don't set any image before start date
			if (activity.getStartDate() == null || !date.before(activity.getStartDate()))
			{
				button.setImageResource(marker.getType().getMarkerImage());
				button.setOnClickListener(new MarkButtonOnClickListener(marker, saveTimer));
			}

			// The button is added even without an image or listener, so every date still takes up
			// one column.
			marks.addView(button);
		}

	}

	/**
	 * Create configured horizontal line.
	 * 
	 * @param context
	 *            Context of Activity
	 * @return Created ImageView
	 */
	private ImageView createHorizontalLine(Context context)
	{
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(R.drawable.horizontal_splitter);
		imageView.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		return imageView;
	}

	/**
	 * Add row to LinearLayout. Notice that {@link #fillLinearLayout(LinearLayout)} can be called several times with same
	 * Table Row Element. Method don't hold reference to linearLayout.
	 * 
	 * @param linearLayout
	 *            LinearLayout to add
	 */
	public void fillLinearLayout(LinearLayout linearLayout)
	{
		// Each call adds the same four view objects. A view that still has a parent makes addView
		// throw IllegalStateException, so remove them from any earlier layout first.
		for (View view : new View[] {taskName, horizontalLineBefore, marks, horizontalLineAfter}) {
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		linearLayout.addView(taskName);
		linearLayout.addView(horizontalLineBefore);
		linearLayout.addView(marks);
		linearLayout.addView(horizontalLineAfter);
	}
}
