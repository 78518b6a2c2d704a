package com.evtato.ps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.edit_activity.EditActivityScreen;
import com.evtato.ps.screens.main_screen.SaveTimer;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;
import com.evtato.ps.screens.statistic.StatisticScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Drives the app's screens as a user does, in Robolectric.
 */
public class Screens {

    /**
     * DBInitializer keeps its database in static fields, which outlive a test in one sandbox:
     * each test starts from a new, empty database.
     */
    public static void newDatabase() {
        DBInitializer instance = ReflectionHelpers.getStaticField(DBInitializer.class, "instance");
        if (instance != null) {
            instance.close();
        }
        ReflectionHelpers.setStaticField(DBInitializer.class, "instance", null);
        ReflectionHelpers.setStaticField(DBInitializer.class, "db", null);
    }

    public static ViewScreenActivity startMain() {
        return Robolectric.setupActivity(ViewScreenActivity.class);
    }

    /** Opens the screen that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    public static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    public static EditActivityScreen openNewActivity(ViewScreenActivity main) {
        shadowOf(main).clickMenuItem(R.id.main_menu_add_activity);
        return next(main, EditActivityScreen.class);
    }

    /** Opens the statistic screen from the main menu, its chart laid out. */
    public static StatisticScreen openStatistic(ViewScreenActivity main) {
        shadowOf(main).clickMenuItem(R.id.main_menu_statistic_screen);
        StatisticScreen statistic = next(main, StatisticScreen.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return statistic;
    }

    /** Taps a preference, as in the list of the edit screen. */
    public static void tapPreference(PreferenceActivity screen, String key) {
        screen.getPreferenceScreen().onItemClick(null, null,
                screen.findPreference(key).getOrder(), 0);
    }

    /** Types a text into the dialog of an EditTextPreference and confirms it. */
    public static void type(EditActivityScreen screen, String key, String text) {
        tapPreference(screen, key);
        ((EditTextPreference) screen.findPreference(key)).getEditText().setText(text);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the date in the date picker of the start date; days back from today. */
    public static void pickStartDate(EditActivityScreen screen, int daysBack) {
        tapPreference(screen, "time");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    public static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Adds an activity through the edit screen, started days back, and returns to the main screen. */
    public static void addActivity(ViewScreenActivity main, String name, int daysBack, boolean hidden) {
        EditActivityScreen edit = openNewActivity(main);
        type(edit, "name", name);
        pickStartDate(edit, daysBack);
        if (hidden) {
            tapPreference(edit, "hidden");
        }
        edit.findViewById(R.id.save_activity).performClick();
        returnTo(main, edit);
    }

    /** Names of the rows on the main screen. */
    public static List<String> rowNames(ViewScreenActivity main) {
        ViewGroup rows = main.findViewById(R.id.tasks_table);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.getChildCount(); i += 4) {
            names.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The buttons of one row's days, splitters left out. */
    public static List<ImageButton> dayButtons(ViewScreenActivity main, int row) {
        ViewGroup marks = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tasks_table)).getChildAt(row * 4 + 2);
        List<ImageButton> buttons = new ArrayList<ImageButton>();
        for (int i = 0; i < marks.getChildCount(); i++) {
            if (marks.getChildAt(i) instanceof ImageButton) {
                buttons.add((ImageButton) marks.getChildAt(i));
            }
        }
        return buttons;
    }

    /** The drawable shown by a day button, 0 for none. */
    public static int image(ImageButton button) {
        return button.getDrawable() == null ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** Waits until SaveTimer has written the marks, 2 s after the last tap. */
    public static void waitForSave() throws InterruptedException {
        Thread.sleep(2500);
        synchronized (ReflectionHelpers.getField(SaveTimer.getInstance(), "monitor")) {
            // the writing task holds this monitor
        }
    }
}
