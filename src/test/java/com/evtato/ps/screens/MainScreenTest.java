/*
 * Robolectric tests of the main screen. They cover its month title and day header, which
 * activities get rows, and how tapping a day button cycles its mark and keeps it through
 * SaveTimer. They also cover the about and help dialogs opened from the menus and from a
 * question-mark listener.
 */
package com.evtato.ps.screens;

import static com.evtato.ps.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.screens.common.listeners.OnClickQuestionMarkListener;
import com.evtato.ps.screens.main_screen.SaveTimer;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;
import com.evtato.ps.screens.main_screen.views.TaskRowElement;
import com.evtato.ps.screens.statistic.StatisticScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        newDatabase();
    }

    @Test
    public void startShowsMonthDaysAndTheRowsOfVisibleActivities() {
        ViewScreenActivity main = startMain();
        assertEquals(main.getString(R.string.helpToast), ShadowToast.getTextOfLatestToast());
        // The month title uses the pattern MMMMM yyyy with a trailing space.
        assertEquals(DateTools.formatDate(new Date(), "MMMMM yyyy "),
                ((TextView) main.findViewById(R.id.current_month)).getText().toString());

        ViewGroup header = main.findViewById(R.id.table_header);
        Date today = DateTools.truncDate(new Date());
        int child = 0;
        boolean previousWeekend = false;
        // The header shows seven days, from five back to tomorrow. A non-text splitter comes
        // before a workday that follows a weekend day, so child runs one ahead of the days after
        // each weekend.
        for (int day = -5; day <= 1; day++) {
            Date date = DateTools.addDay(today, day);
            boolean weekend = DateTools.isWeekend(date);
            if (previousWeekend && !weekend) {
                assertFalse(header.getChildAt(child++) instanceof TextView);
            }
            previousWeekend = weekend;
            TextView cell = (TextView) header.getChildAt(child++);
            assertEquals(DateTools.formatDate(date, "dd"), cell.getText().toString());
            // Today gets the current_ styles and other days the plain ones, each chosen by whether
            // the day falls on a weekend.
            int style = day == 0 ? (weekend ? R.style.current_weekday : R.style.current_workday)
                    : (weekend ? R.style.weekday : R.style.workday);
            // The expected colour is read from a spare TextView given the same style, so colours
            // are compared rather than style ids.
            TextView styled = new TextView(main);
            styled.setTextAppearance(main, style);
            assertEquals(styled.getCurrentTextColor(), cell.getCurrentTextColor());
        }
        assertEquals(child, header.getChildCount());

        addActivity(main, "Run", 0, false);
        addActivity(main, "Hidden", 0, true);
        addActivity(main, "Read", 0, false);
        // A fresh main screen reads the database again and leaves out the hidden activity.
        assertEquals(Arrays.asList("Run", "Read"), rowNames(startMain()));

        // a row element may fill a layout again
        TaskRowElement row = new TaskRowElement(main, new ActivityDBFacade().getAllRecords().get(0),
                Arrays.asList(today), SaveTimer.getInstance());
        LinearLayout layout = new LinearLayout(main);
        row.fillLinearLayout(layout);
        row.fillLinearLayout(layout);
        assertEquals(4, layout.getChildCount());
    }

    @Test
    public void markingCyclesTheDayAndSurvivesARestart() throws InterruptedException {
        ViewScreenActivity main = startMain();
        addActivity(main, "Run", 3, false);
        List<ImageButton> days = dayButtons(main, 0);
        // With a start three days back, index 1 is four days back: it shows no image and
        // performClick returns false, as no click listener runs. Index 2, the start day, shows the
        // unmarked image.
        assertEquals(0, image(days.get(1)));
        assertFalse(days.get(1).performClick());
        assertEquals(R.drawable.skipm, image(days.get(2)));
        // Each tap moves a day from unmarked to success, then failure, then unmarked again: index
        // 4 ends failed, 5 succeeded and 6, tapped three times, is back to unmarked.
        days.get(4).performClick();
        assertEquals(R.drawable.okm, image(days.get(4)));
        days.get(4).performClick();
        assertEquals(R.drawable.notokm, image(days.get(4)));
        days.get(5).performClick();
        days.get(6).performClick();
        days.get(6).performClick();
        days.get(6).performClick();
        assertEquals(R.drawable.skipm, image(days.get(6)));
        // SaveTimer writes the marks after the taps, so the test waits before restarting the
        // screen and reading them from the database.
        waitForSave();

        days = dayButtons(startMain(), 0);
        assertEquals(R.drawable.notokm, image(days.get(4)));
        assertEquals(R.drawable.okm, image(days.get(5)));
        assertEquals(R.drawable.skipm, image(days.get(6)));
        days.get(5).performClick();
        days.get(5).performClick();
        waitForSave();
        // Tapping a success twice returns it to unmarked, and that state is stored as well.
        assertEquals(R.drawable.skipm, image(dayButtons(startMain(), 0).get(5)));
    }

    @Test
    public void aboutDialogOpensAndCloses() {
        ViewScreenActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.main_menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertNotNull(about.findViewById(R.id.about_image));
        about.findViewById(R.id.about_cancel).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void helpDialogsShowTheirTitleAndText() {
        ViewScreenActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.main_menu_help);
        assertHelpShownAndClosed(main.getString(R.string.help_title_main), main.getString(R.string.help_content_main));

        StatisticScreen statistic = openStatistic(main);
        shadowOf(statistic).clickMenuItem(R.id.statistic_menu_help);
        assertHelpShownAndClosed(main.getString(R.string.help_title_statistic),
                main.getString(R.string.help_content_statistic));

        // The listener shows its given title and text for any clicked view, here the month title.
        new OnClickQuestionMarkListener("Title", "Text").onClick(main.findViewById(R.id.current_month));
        assertHelpShownAndClosed("Title", "Text");
    }

    /**
     * Checks that the latest dialog is showing with the given title and content, then closes it
     * through its cancel button.
     */
    private static void assertHelpShownAndClosed(String title, String text) {
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(title, shadowOf(help).getTitle().toString());
        assertEquals(text, ((TextView) help.findViewById(R.id.help_content)).getText().toString());
        View cancel = help.findViewById(R.id.help_cancel);
        cancel.performClick();
        assertFalse(help.isShowing());
    }
}
