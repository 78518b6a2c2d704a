/*
 * Builds, at construction time, the header row of day-of-month labels for the main screen. Each
 * date gets one centered TextView, sized to an equal share of the display width and styled by
 * whether it is today and whether it falls on a weekend. A splitter image marks each step from a
 * weekend day to a workday. fillLinearLayout then swaps a layout's children for these prebuilt
 * views.
 */
package com.evtato.ps.screens.main_screen.views;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.screens.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View for displaying dates header on main screen.
 * 
 */
public class DatesHeaderView
{
	/**
	 * Holds labels and splitters in display order. Only the constructor fills it.
	 */
	private List<View> textViewList = new ArrayList<View>();

	public DatesHeaderView(Context context, List<Date> listOfDates)
	{
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Each day gets an equal share of the screen width, for example 480 px over 7 dates gives
		// 68 px because integer division drops the remainder. An empty list gives 0 rather than
		// dividing by zero.
		int widthOfHeaderDayItem = listOfDates.size() == 0 ? 0 : display.getWidth() / listOfDates.size();

		int viewStyle;
		// Compared by exact millisecond value, so a listed date counts as today only if it carries
		// the same truncated value.
		long currentDay = DateTools.truncDate(new Date()).getTime();
		boolean isPreviousDayWeekend = false;

		for (Date date : listOfDates)
		{
			// A splitter goes before the first day that is not a weekend day and follows a weekend
			// day. The first date never gets one.
			boolean isWeekend = DateTools.isWeekend(date);
			if (isPreviousDayWeekend && !isWeekend)
			{
				ImageView splitter = new ImageView(context);
				splitter.setBackgroundResource(R.drawable.date_header_splitter);
				splitter.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				textViewList.add(splitter);
			}
			isPreviousDayWeekend = isWeekend;

			if (date.getTime() == currentDay)
			{
				if (isWeekend)
				{
					viewStyle = R.style.current_weekday;
				}
				else
				{
					viewStyle = R.style.current_workday;
				}
			}
			else
			{
				if (isWeekend)
				{
					viewStyle = R.style.weekday;
				}
				else
				{
					viewStyle = R.style.workday;
				}
			}
			TextView textView = new TextView(context);
			textView.setTextAppearance(context, viewStyle);
			textView.setWidth(widthOfHeaderDayItem);
			textView.setGravity(Gravity.CENTER);
			textView.setText(DateTools.formatDate(date, "dd"));

			textViewList.add(textView);
		}
	}

	public void fillLinearLayout(LinearLayout linearLayout)
	{
		// Clears the old children first, so a repeated call does not add a second copy of the
		// header.
		linearLayout.removeAllViewsInLayout();
		for (View view : textViewList)
		{
			linearLayout.addView(view);
		}
	}
}
