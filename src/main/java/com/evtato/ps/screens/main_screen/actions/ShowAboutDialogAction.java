/*
 * Shows the about dialog built from the about_dialog layout, with an empty title, whose
 * about_cancel button closes it through DialogCancelOnClickListener.
 */
package com.evtato.ps.screens.main_screen.actions;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.common.listeners.DialogCancelOnClickListener;

public class ShowAboutDialogAction extends AbstractAction {

	@Override
	public void doAction(Activity mainActivity) {
		Dialog aboutDialog = new Dialog(mainActivity);
		aboutDialog.setContentView(R.layout.about_dialog);
		aboutDialog.setTitle("");
		// Cancelable, so the back key dismisses it as well as the button.
		aboutDialog.setCancelable(true);
		Button cancelButton = (Button) aboutDialog
				.findViewById(R.id.about_cancel);
		cancelButton.setOnClickListener(new DialogCancelOnClickListener(
				aboutDialog));
		aboutDialog.show();
	}

}
