/*
 * Robolectric tests of two checkbox lists: the all-activities screen, which sets whether an
 * activity shows on the main screen, and the screen that chooses activities for the statistic
 * chart. Each test adds activities through the edit screen and toggles rows by tapping the name or
 * the checkbox. It then checks that discard leaves the stored flags as they were and that submit
 * writes them.
 */
package com.evtato.ps.screens;

import static com.evtato.ps.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.model.Activity;
import com.evtato.ps.screens.all_activities.AllActivitiesScreen;
import com.evtato.ps.screens.choose_statistic_activity.ChooseActivityForStatisticScreen;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;
import com.evtato.ps.screens.statistic.StatisticScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityListsTest {

    @Before
    public void setUp() {
        // Each test starts from an empty database, so the lists hold only what the test adds.
        newDatabase();
    }

    @Test
    public void allActivitiesSavesTheShownFlagsAndCancelDropsThem() {
        ViewScreenActivity main = startMain();
        addActivity(main, "Run", 0, false);
        addActivity(main, "Hidden", 0, true);
        addActivity(main, "Read", 0, false);

        shadowOf(main).clickMenuItem(R.id.main_menu_show_all_activities);
        AllActivitiesScreen all = next(main, AllActivitiesScreen.class);
        TableLayout table = all.findViewById(R.id.all_table_view);
        // Rows follow creation order and show the shown flag, false only for the activity added as
        // hidden.
        assertEquals(Arrays.asList("Run:true", "Hidden:false", "Read:true"), rows(table));
        // Tapping the name toggles the row's checkbox just as tapping the checkbox does, as the
        // second pass shows.
        row(table, 0).getChildAt(0).performClick();
        checkBox(table, 1).performClick();
        all.findViewById(R.id.hide_activities_discard).performClick();
        assertTrue(all.isFinishing());
        returnTo(main, all);
        // After discard the main screen still lists the two visible activities, so neither change
        // was stored.
        assertEquals(Arrays.asList("Run", "Read"), rowNames(main));

        shadowOf(main).clickMenuItem(R.id.main_menu_show_all_activities);
        all = next(main, AllActivitiesScreen.class);
        table = all.findViewById(R.id.all_table_view);
        row(table, 0).getChildAt(0).performClick();
        checkBox(table, 1).performClick();
        assertEquals(Arrays.asList("Run:false", "Hidden:true", "Read:true"), rows(table));
        all.findViewById(R.id.hide_activities).performClick();
        returnTo(main, all);
        // Saving hides Run and shows Hidden, keeping creation order.
        assertEquals(Arrays.asList("Hidden", "Read"), rowNames(main));
    }

    @Test
    public void choosingForStatisticStoresTheFlagsAndReloadsTheChart() {
        ViewScreenActivity main = startMain();
        addActivity(main, "Run", 2, false);
        addActivity(main, "Hidden", 2, true);
        addActivity(main, "Read", 2, false);
        StatisticScreen statistic = openStatistic(main);
        // Four columns: the origin column plus the three days from two days back to today.
        assertEquals(4, statisticColumns(statistic));

        shadowOf(statistic).clickMenuItem(R.id.choose_activities_for_statistic);
        ChooseActivityForStatisticScreen choose = next(statistic, ChooseActivityForStatisticScreen.class);
        TableLayout table = choose.findViewById(R.id.choose_table_view);
        // The hidden activity is left out of the choice; the others start chosen.
        assertEquals(Arrays.asList("Run:true", "Read:true"), rows(table));
        checkBox(table, 0).performClick();
        row(table, 1).getChildAt(0).performClick();
        choose.findViewById(R.id.choose_activities_discard).performClick();
        assertTrue(choose.isFinishing());
        returnTo(statistic, choose);
        assertEquals(2, new ActivityDBFacade().getUsedForStatsActivities().size());

        shadowOf(statistic).clickMenuItem(R.id.choose_activities_for_statistic);
        choose = next(statistic, ChooseActivityForStatisticScreen.class);
        table = choose.findViewById(R.id.choose_table_view);
        checkBox(table, 0).performClick();
        row(table, 1).getChildAt(0).performClick();
        // On row 1 the name tap and the checkbox tap cancel each other out, leaving Read chosen.
        checkBox(table, 1).performClick();
        assertEquals(Arrays.asList("Run:false", "Read:true"), rows(table));
        choose.findViewById(R.id.choose_activities_submit).performClick();
        assertTrue(choose.isFinishing());
        returnTo(statistic, choose);
        List<String> used = new ArrayList<String>();
        for (Activity activity : new ActivityDBFacade().getUsedForStatsActivities()) {
            used.add(activity.getName());
        }
        assertEquals(Arrays.asList("Read"), used);

        shadowOf(statistic).clickMenuItem(R.id.choose_activities_for_statistic);
        choose = next(statistic, ChooseActivityForStatisticScreen.class);
        checkBox((TableLayout) choose.findViewById(R.id.choose_table_view), 1).performClick();
        choose.findViewById(R.id.choose_activities_submit).performClick();
        returnTo(statistic, choose);
        // With no activity chosen, loading throws and the rebuilt chart keeps no columns, so 0
        // shows the chart was laid out again on return.
        assertEquals(0, statisticColumns(statistic));
    }

    /** The columns of the chart once the screen has laid it out again. */
    private static int statisticColumns(StatisticScreen statistic) {
        // Idling the main looper runs the pending layout pass that rebuilds the columns before
        // they are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((com.evtato.ps.screens.statistic.views.StatisticView) statistic
                .findViewById(R.id.statisticView)).getDataOfStatistic().size();
    }

    private static TableRow row(TableLayout table, int index) {
        return (TableRow) table.getChildAt(index);
    }

    private static CheckBox checkBox(TableLayout table, int index) {
        // Each row holds the name at child 0 and its checkbox at child 1.
        return (CheckBox) row(table, index).getChildAt(1);
    }

    /** Each row as name:checked. */
    private static List<String> rows(TableLayout table) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < table.getChildCount(); i++) {
            rows.add(((TextView) row(table, i).getChildAt(0)).getText() + ":" + checkBox(table, i).isChecked());
        }
        return rows;
    }
}
