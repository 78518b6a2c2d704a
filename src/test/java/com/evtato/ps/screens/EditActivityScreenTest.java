/*
 * Robolectric tests of the screen that creates, edits and deletes an activity, driven from the
 * main screen through the Screens helpers. They check what the screen shows and toasts, that
 * invalid or cancelled input stores nothing, and what the database holds afterwards, including the
 * markers left after a delete.
 */
package com.evtato.ps.screens;

import static com.evtato.ps.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evtato.ps.bean.utils.DateTools;
import com.evtato.ps.db.ActivityDBFacade;
import com.evtato.ps.db.MarkerDBFacade;
import com.evtato.ps.model.Activity;
import com.evtato.ps.screens.edit_activity.EditActivityScreen;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditActivityScreenTest {

    @Before
    public void setUp() {
        newDatabase();
    }

    @Test
    public void createsActivitiesThatShowOnTheMainScreen() {
        ViewScreenActivity main = startMain();
        EditActivityScreen edit = openNewActivity(main);
        type(edit, "name", "Run");
        type(edit, "desc", "5 km");
        pickStartDate(edit, 3);
        edit.findViewById(R.id.save_activity).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("Activity Run saved", ShadowToast.getTextOfLatestToast());
        returnTo(main, edit);
        addActivity(main, "Read", 0, false);

        assertEquals(Arrays.asList("Run", "Read"), rowNames(main));
        // The test relies on getAllRecords returning Run first, in the order of creation.
        Activity run = new ActivityDBFacade().getAllRecords().get(0);
        assertEquals("5 km", run.getDescription());
        // The picked date is stored as the local midnight three days back, so it equals a
        // truncated date.
        assertEquals(DateTools.addDay(DateTools.truncDate(new Date()), -3), run.getStartDate());
    }

    @Test
    public void refusesAnEmptyNameAndCancelStoresNothing() {
        ViewScreenActivity main = startMain();
        EditActivityScreen edit = openNewActivity(main);
        type(edit, "desc", "no name");
        edit.findViewById(R.id.save_activity).performClick();

        // Saving without a name opens a validation alert and keeps the screen open.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(edit.getString(R.string.validation_failed), shadowOf(alert).getTitle());
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.cancel_activity).performClick();
        assertTrue(edit.isFinishing());
        // Cancel finishes the screen without storing what was typed so far.
        assertTrue(new ActivityDBFacade().getAllRecords().isEmpty());
    }

    @Test
    public void editsTheTappedActivity() {
        ViewScreenActivity main = startMain();
        addActivity(main, "Run", 3, false);
        addActivity(main, "Read", 1, false);
        EditActivityScreen edit = openEditor(main, 1);
        assertEquals("Read", edit.findPreference("name").getSummary());
        Date start = DateTools.addDay(DateTools.truncDate(new Date()), -1);
        // The time summary uses the pattern yyyy-M-d with a trailing space.
        assertEquals(DateTools.formatDate(start, "yyyy-M-d "), edit.findPreference("time").getSummary().toString());

        type(edit, "name", "Write");
        edit.findViewById(R.id.save_activity).performClick();
        assertEquals("Activity Write edited", ShadowToast.getTextOfLatestToast());
        returnTo(main, edit);
        assertEquals(Arrays.asList("Run", "Write"), rowNames(main));
        Activity write = new ActivityDBFacade().getAllRecords().get(1);
        // Renaming keeps the stored start date.
        assertEquals(start, write.getStartDate());
        // the same activity, loaded twice, is one entity in a hash set
        assertEquals(1, new HashSet<Activity>(Arrays.asList(write, new ActivityDBFacade().getAllRecords().get(1))).size());
    }

    @Test
    public void deletesAnActivityAndItsMarksOnlyWhenConfirmed() throws InterruptedException {
        ViewScreenActivity main = startMain();
        addActivity(main, "Run", 3, false);
        addActivity(main, "Read", 3, false);
        // The day buttons run from five days back, so index 5 is today and each row gets one
        // success marker for today.
        dayButtons(main, 0).get(5).performClick();
        dayButtons(main, 1).get(5).performClick();
        waitForSave();
        RoboMenu menu = new RoboMenu(main);
        // A new activity has nothing to delete, so its screen builds an empty options menu.
        openNewActivity(main).onCreateOptionsMenu(menu);
        assertEquals(0, menu.size());

        EditActivityScreen edit = openEditor(main, 0);
        menu = new RoboMenu(edit);
        edit.onCreateOptionsMenu(menu);
        assertEquals(edit.getString(R.string.delete_act), menu.getItem(0).getTitle());
        shadowOf(edit).clickMenuItem(menu.getItem(0).getItemId());
        // Declining the confirmation keeps the screen open and both activities stored.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(edit.isFinishing());
        assertEquals(2, new ActivityDBFacade().getAllRecords().size());

        shadowOf(edit).clickMenuItem(menu.getItem(0).getItemId());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        returnTo(main, edit);
        assertEquals(Arrays.asList("Read"), rowNames(main));
        List<Activity> left = new ActivityDBFacade().getAllRecords();
        assertEquals(1, left.size());
        Date today = DateTools.truncDate(new Date());
        MarkerDBFacade marks = new MarkerDBFacade();
        assertEquals(1, marks.getMarkers(left.get(0).getId(), Arrays.asList(today)).size());
        // Read keeps its marker, while the id just below Read's, which the test relies on being
        // Run's, has none left.
        assertEquals(0, marks.getMarkers(left.get(0).getId() - 1, Arrays.asList(today)).size());
    }

    private static EditActivityScreen openEditor(ViewScreenActivity main, int row) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.tasks_table))
                .getChildAt(row * 4)).getChildAt(0).performClick();
        return next(main, EditActivityScreen.class);
    }
}
