/*
 * Exercises the statistic screen under Robolectric against a fresh database per test, building
 * activities and day marks and then opening the chart. The first test marks days through the main
 * screen's day buttons, checks the charted columns, then taps the top point to read its toast and
 * leaves through the menu. The second test inserts marks straight into the database and checks
 * both the running values and the pixel layout of the points. The date helpers all work from the
 * same truncated `today`, so expected column names line up with stored marker days.
 */
package com.evtato.ps.screens;

import static com.evtato.ps.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.MarkerDBFacade;
import com.evtato.ps.model.Activity;
import com.evtato.ps.model.MarkerImpl;
import com.evtato.ps.model.MarkerType;
import com.evtato.ps.model.statistic.Column;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;
import com.evtato.ps.screens.statistic.StatisticScreen;
import com.evtato.ps.screens.statistic.views.StatisticView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticScreenTest {

    /**
     * Truncated once so that every `addDay` offset in `mark` and `day` lands on the same calendar
     * day the screen groups by.
     */
    private final Date today = DateTools.truncDate(new Date());

    @Before
    public void setUp() {
        // Runs before each test, so records from one test never reach the other's chart.
        newDatabase();
    }

    @Test
    public void chartShowsTheProgressOfTheMarkedDaysAndTapsToastThePoint() throws InterruptedException {
        ViewScreenActivity main = startMain();
        StatisticView view = openStatistic(main).findViewById(R.id.statisticView);
        // With nothing marked the view holds no columns and no drawable, and the draw call must
        // still complete.
        assertTrue(view.getDataOfStatistic().isEmpty());
        assertNull(view.getDataPointsDrawable());
        draw(view);

        addActivity(main, "Run", 3, false);
        addActivity(main, "Read", 2, false);
        dayButtons(main, 0).get(2).performClick();
        dayButtons(main, 0).get(5).performClick();
        dayButtons(main, 0).get(6).performClick();
        dayButtons(main, 1).get(3).performClick();
        dayButtons(main, 1).get(3).performClick();
        dayButtons(main, 1).get(5).performClick();
        // The statistic screen is opened only after saving finishes, so it reads every click.
        waitForSave();

        StatisticScreen statistic = openStatistic(main);
        view = statistic.findViewById(R.id.statisticView);
        // The unnamed leading column is a zero base point; values then run 1, 0, 0, 2 by day.
        assertEquals(Arrays.asList(":0", day(-3) + ":1", day(-2) + ":0", day(-1) + ":0", day(0) + ":2"),
                columns(view));
        assertSame(view.getDataOfStatistic().get(4), view.getMaxColumn());
        // Index 0 also holds 0, yet index 2 is asserted as the minimum.
        assertSame(view.getDataOfStatistic().get(2), view.getMinColumn());
        draw(view);

        Column point = view.getDataOfStatistic().get(4);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The point's coordinates are relative to the view, so the view's on-screen top-left is
        // added before the touch goes to the activity.
        statistic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                rect.left + point.getCoordinateX(), rect.top + point.getCoordinateY(), 0));
        assertEquals("Date: " + day(0) + "\nValue: 2", ShadowToast.getTextOfLatestToast());
        shadowOf(statistic).clickMenuItem(R.id.back_to_main);
        assertTrue(statistic.isFinishing());
    }

    @Test
    public void valuesAddSuccessesLessFailuresOfShownActivitiesFromTheEarliestStart() {
        ViewScreenActivity main = startMain();
        addActivity(main, "Run", 4, false);
        addActivity(main, "Read", 1, false);
        addActivity(main, "Hidden", 5, true);
        // Indexes 0 to 2 are taken to be Run, Read and Hidden, in the order they were added.
        List<Activity> activities = new ActivityDBFacade().getAllRecords();
        mark(activities.get(0), -4, MarkerType.FAILED);
        mark(activities.get(0), -3, MarkerType.FAILED);
        mark(activities.get(0), -2, MarkerType.FAILED);
        mark(activities.get(0), -1, MarkerType.SUCCESS);
        mark(activities.get(1), -1, MarkerType.FAILED);
        mark(activities.get(1), 0, MarkerType.SUCCESS);
        // Hidden's marks, including the earliest one at day -5, must not show: the columns start
        // at day -4.
        mark(activities.get(2), -5, MarkerType.SUCCESS);
        mark(activities.get(2), 0, MarkerType.SUCCESS);

        StatisticView view = openStatistic(main).findViewById(R.id.statisticView);
        // Running totals: Run fails at -4, -3 and -2, giving -1, -2, -3; at -1 Run's success and
        // Read's failure cancel, keeping -3; at 0 Read's success gives -2.
        assertEquals(Arrays.asList(":0", day(-4) + ":-1", day(-3) + ":-2", day(-2) + ":-3",
                day(-1) + ":-3", day(0) + ":-2"), columns(view));
        assertSame(view.getDataOfStatistic().get(1), view.getMaxColumn());
        // Days -2 and -1 both hold -3, and the earlier column, index 3, is the one asserted as the
        // minimum.
        assertSame(view.getDataOfStatistic().get(3), view.getMinColumn());
        List<Column> data = view.getDataOfStatistic();
        // The zero base column sits on the axis, and negative values fall below it as y grows
        // downward.
        assertEquals(view.getAxisCenterCoordinateY(), data.get(0).getCoordinateY(), 0);
        assertTrue(data.get(1).getCoordinateY() > data.get(0).getCoordinateY());
        assertTrue(data.get(2).getCoordinateY() > data.get(1).getCoordinateY());
        assertTrue(data.get(2).getCoordinateX() > data.get(1).getCoordinateX());
        // the largest magnitude, 3, fills half the padded height; the columns share the width
        int height = view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom();
        assertEquals(height / 2f, data.get(3).getCoordinateY() - view.getAxisCenterCoordinateY(), 0.001);
        int width = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight() - 15;
        // Six columns, counting the base, share the padded width less 15 pixels, so neighbours are
        // width/6 apart.
        assertEquals(width / 6f, data.get(1).getCoordinateX() - data.get(0).getCoordinateX(), 0.001);
    }

    private void mark(Activity activity, int day, MarkerType type) {
        // Marks are stored through the database facade, not by button clicks, so exact days and
        // types can be chosen.
        MarkerImpl marker = new MarkerImpl(activity.getId(), DateTools.addDay(today, day));
        marker.setType(type);
        new MarkerDBFacade().insertObject(marker);
    }

    private String day(int day) {
        return DateTools.formatDate(DateTools.addDay(today, day), Activity.DATE_FORMAT);
    }

    private static List<String> columns(StatisticView view) {
        List<String> columns = new ArrayList<String>();
        for (Column column : view.getDataOfStatistic()) {
            columns.add(column.getColumnName() + ":" + column.getColumnValue());
        }
        return columns;
    }

    private static void draw(StatisticView view) {
        // The bitmap takes the view's current laid-out size.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
