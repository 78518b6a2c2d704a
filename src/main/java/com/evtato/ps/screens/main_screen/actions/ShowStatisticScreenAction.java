/*
 * Opens the statistics screen with startActivity, so no result is returned to the calling
 * activity's onActivityResult.
 */
package com.evtato.ps.screens.main_screen.actions;

import android.app.Activity;
import android.content.Intent;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.statistic.StatisticScreen;

public class ShowStatisticScreenAction extends AbstractAction {

	@Override
	public void doAction(Activity mainActivity) {
		Intent intent = new Intent(mainActivity, StatisticScreen.class);
		mainActivity.startActivity(intent);
	}

}
