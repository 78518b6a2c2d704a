package com.evtato.ps;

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

import java.util.List;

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
        List<String> names = Screens.rowNames(screen);
        for (int row = 0; row < names.size(); row++) {
            out.append(names.get(row)).append(": ").append(line((ViewGroup) rows.getChildAt(row * 4 + 2))).append("\n");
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
                int image = Screens.image((ImageButton) view);
                cell = image == R.drawable.okm ? "+" : image == R.drawable.notokm ? "x" : image == R.drawable.skipm ? "." : " ";
            }
            line.append(String.format("%3s", cell));
        }
        return line.toString();
    }
}
