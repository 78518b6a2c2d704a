/*
 * Turns string action ids into ready-to-run Action objects, so callers pick behaviour by id and
 * then call doAction on the result. Each supported id maps to one concrete action class. Two ids
 * share the same back behaviour, and the help id chooses which title and content resources the
 * dialog gets.
 */
package com.evtato.ps.bean;

import com.evtato.ps.screens.R;
import com.evtato.ps.screens.all_activities.actions.SaveAllActivitiesAction;
import com.evtato.ps.screens.choose_statistic_activity.actions.ShowChosenActivitiesStatAction;
import com.evtato.ps.screens.edit_activity.actions.DeleteActivityAction;
import com.evtato.ps.screens.edit_activity.actions.SaveEditActivityAction;
import com.evtato.ps.screens.main_screen.actions.EditActivityAction;
import com.evtato.ps.screens.main_screen.actions.NewActivityAction;
import com.evtato.ps.screens.main_screen.actions.ShowAboutDialogAction;
import com.evtato.ps.screens.main_screen.actions.ShowAllActivitiesAction;
import com.evtato.ps.screens.main_screen.actions.ShowHelpDialogAction;
import com.evtato.ps.screens.main_screen.actions.ShowStatisticScreenAction;
import com.evtato.ps.screens.statistic.actions.ChooseActivitiesForStatisticAction;

public class ActionFactory {

    /**
     * Builds a new Action on every call, so no instance is shared between callers. The id is
     * compared with string equality, so it must match exactly, including case.
     */
    public static Action createAction(String id) {
        Action resultAction;
        // Each ids is put first in the equals call so a null id falls through every branch and
        // hits the exception instead of a NullPointerException.
        if ("new_activity".equals(id)) {
            resultAction = new NewActivityAction();
        } else if ("back_edit_activity".equals(id)) {
            // "back_edit_activity" and "cancel_choose_activities" both map to BackAction, so both
            // only close the current screen.
            resultAction = new BackAction();
        } else if ("save_edit_activity".equals(id)) {
            resultAction = new SaveEditActivityAction();
        } else if ("edit_activity".equals(id)) {
            resultAction = new EditActivityAction();
        } else if ("show_all_activities".equals(id)) {
            resultAction = new ShowAllActivitiesAction();
        } else if ("save_all_activities".equals(id)) {
            resultAction = new SaveAllActivitiesAction();
        } else if ("show_chosen_activities_stat".equals(id)) {
            resultAction = new ShowChosenActivitiesStatAction();
        } else if ("cancel_choose_activities".equals(id)) {
            resultAction = new BackAction();
        } else if ("choose_statistic".equals(id)) {
            resultAction = new ChooseActivitiesForStatisticAction();
        } else if ("show_statistic_screen".equals(id)) {
            resultAction = new ShowStatisticScreenAction();
        } else if ("delete_activity".equals(id)) {
            resultAction = new DeleteActivityAction();
        } else if ("show_about_dialog".equals(id)) {
            resultAction = new ShowAboutDialogAction();
        } else if ("show_help_main".equals(id)) {
            // One help action class serves several screens; the two resource ids passed here pick
            // the main-screen title and text, and the branch below picks the statistic-screen
            // pair.
            resultAction = new ShowHelpDialogAction(R.string.help_title_main, R.string.help_content_main);
        } else if ("show_help_statistic".equals(id)) {
            resultAction = new ShowHelpDialogAction(R.string.help_title_statistic, R.string.help_content_statistic);
        } else {
            // Any id not listed above, including null, ends here, so adding a new action needs
            // both a class and a branch in this chain.
            throw new IllegalStateException("Unsupported actionId");
        }
        return resultAction;
    }
}
