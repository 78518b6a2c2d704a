package com.evtato.ps;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.ps.screens.R;
import com.evtato.ps.screens.main_screen.ViewScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches ViewScreenActivity, the launcher, in Robolectric and prints what the main
 * screen shows. Run by name (see README); the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainScreen {

    @Test
    public void start() {
        ViewScreenActivity screen = Robolectric.setupActivity(ViewScreenActivity.class);
        StringBuilder out = new StringBuilder("\n");
        out.append(((TextView) screen.findViewById(R.id.current_month)).getText()).append("\n");
        out.append(line((ViewGroup) screen.findViewById(R.id.table_header))).append("\n");
        ViewGroup rows = screen.findViewById(R.id.tasks_table);
        // each activity takes four views: its name, a line, its marks and a line
        for (int i = 0; i + 2 < rows.getChildCount(); i += 4) {
            out.append(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText())
                    .append(": ").append(line((ViewGroup) rows.getChildAt(i + 2))).append("\n");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        }
        System.out.print(out);
    }

    /** Day texts, or marks: "." none, "+" success, "x" failed, " " before the start; "|" splitter. */
    private static String line(ViewGroup group) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            String cell = "|";
            if (view instanceof TextView) {
                cell = ((TextView) view).getText().toString();
            } else if (view instanceof ImageButton) {
                ImageButton button = (ImageButton) view;
                int image = button.getDrawable() == null ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
                cell = image == R.drawable.okm ? "+" : image == R.drawable.notokm ? "x" : image == R.drawable.skipm ? "." : " ";
            }
            line.append(String.format("%3s", cell));
        }
        return line.toString();
    }
}
