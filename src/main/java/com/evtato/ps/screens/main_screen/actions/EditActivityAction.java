/*
 * Opens the edit screen for an existing activity, read from this action's attributes under the key
 * com.evtato.ps.model.activity and passed on as an intent extra under the same key.
 */
package com.evtato.ps.screens.main_screen.actions;

import android.app.Activity;
import android.content.Intent;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.edit_activity.EditActivityScreen;

public class EditActivityAction extends AbstractAction {

	@Override
	public void doAction(Activity mainActivity) {
		Intent intent = new Intent(mainActivity, EditActivityScreen.class);
		com.evtato.ps.model.Activity activity = (com.evtato.ps.model.Activity) getAttributes()
				.get("com.evtato.ps.model.activity");
		intent.putExtra("com.evtato.ps.model.activity", activity);
		// The request code is NewActivityAction.SAVE_OK, which the edit screen returns after
		// saving or deleting.
		mainActivity.startActivityForResult(intent, NewActivityAction.SAVE_OK);
	}

}
