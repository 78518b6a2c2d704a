/*
 * Hosts the statistic view and maps its options menu items to actions created by id. When the
 * screen is pressed over a data point, it shows a toast with that column's name and value. A
 * returning result whose request code equals its result code tells the statistic view to reload.
 * Press coordinates are shifted by the view's global visible rectangle before the drawable's hit
 * test.
 */
package com.evtato.ps.screens.statistic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import com.evtato.ps.bean.Action;
import com.evtato.ps.bean.ActionFactory;
import com.evtato.ps.model.statistic.Column;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.statistic.views.StatisticView;

/**
 * Screen to show statistic about activities.
 * 
 */
public class StatisticScreen extends Activity
{
	private static final int TOAST_DURATION = 4500;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistic);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.statistic_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Stays null for unknown items, which are then reported as not handled.
		String actionId = null;
		switch (item.getItemId())
		{
			case R.id.back_to_main:
				actionId = "back_edit_activity";
				break;
			case R.id.choose_activities_for_statistic:
				actionId = "choose_statistic";
				break;
			case R.id.statistic_menu_help:
				actionId = "show_help_statistic";
				break;
			default:
				break;
		}

		boolean isHandled = false;
		if (actionId != null)
		{
			Action action = ActionFactory.createAction(actionId);
			if (action != null)
			{
				action.doAction(this);
			}
			// A known menu item counts as handled even when the factory returns no action.
			isHandled = true;
		}

		return isHandled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The chooser is started with request code NewActivityAction.SAVE_OK, so a result carrying
		// that same code flags the view for reload.
		if (requestCode == resultCode)
		{
			StatisticView statisticView = (StatisticView) this.findViewById(R.id.statisticView);
			statisticView.setReloadStatisticScreen(true);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * A press on the screen is handled as a click on a data point of the statistic view.
	 * </p>
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		boolean isProcessed = false;

		// Only the initial press is consumed. Moves and releases go to the default handling.
		if (e.getAction() == MotionEvent.ACTION_DOWN)
		{
			dataPointClick(e);
			isProcessed = true;
		}
		else
		{
			isProcessed = super.onTouchEvent(e);
		}

		return isProcessed;
	}

	/**
	 * Handle click on Data Point
	 */
	private void dataPointClick(MotionEvent e)
	{
		StatisticView statisticView = (StatisticView) findViewById(R.id.statisticView);
		Rect rect = new Rect();
		statisticView.getGlobalVisibleRect(rect);
		// Subtracts the view's visible origin from the event position. For example, a press at
		// x=150 over a view whose visible rectangle starts at left=20 gives x=130.
		float x = e.getX() - rect.left;
		float y = e.getY() - rect.top;
		Column column = null;
		// Without a drawable there is no hit test, so no toast appears.
		if (statisticView.getDataPointsDrawable() != null)
		{
			column = statisticView.getDataPointsDrawable().getColumnByClickPoint(x, y);
		}
		if (column != null)
		{
			StringBuffer sb = new StringBuffer();
			sb.append(getResources().getString(R.string.statistic_date));
			sb.append(": ");
			sb.append(column.getColumnName());
			sb.append('\n');
			sb.append(getResources().getString(R.string.statistic_value));
			sb.append(": ");
			sb.append(column.getColumnValue());
			Toast toast = Toast.makeText(this, sb.toString(), TOAST_DURATION);
			toast.show();
		}
	}
}
