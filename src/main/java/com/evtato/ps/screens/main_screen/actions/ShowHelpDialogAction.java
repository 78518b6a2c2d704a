/*
 * Shows a cancelable help dialog from the help_dialog layout, with a title and body supplied when
 * the action is constructed and a help_cancel button that closes it.
 */
package com.evtato.ps.screens.main_screen.actions;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.evtato.ps.bean.AbstractAction;
import com.evtato.ps.screens.R;
import com.evtato.ps.screens.common.listeners.DialogCancelOnClickListener;

public class ShowHelpDialogAction extends AbstractAction {

	/**
	 * Both are string resource ids: setTitle(int) and setText(int) look them up, so a value that
	 * is not a resource id fails inside doAction.
	 */
	private final int title;
	private final int content;

	public ShowHelpDialogAction(int title, int content) {
		this.title = title;
		this.content = content;
	}

	@Override
	public void doAction(Activity mainActivity) {
		Dialog helpDialog = new Dialog(mainActivity);
		helpDialog.setContentView(R.layout.help_dialog);
		helpDialog.setTitle(title);
		helpDialog.setCancelable(true);
		TextView contentView = (TextView) helpDialog.findViewById(R.id.help_content);
		contentView.setText(content);
		Button cancelButton = (Button) helpDialog.findViewById(R.id.help_cancel);
		cancelButton.setOnClickListener(new DialogCancelOnClickListener(
				helpDialog));
		helpDialog.show();
	}

}
