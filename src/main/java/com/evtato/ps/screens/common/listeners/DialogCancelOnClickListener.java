package com.evtato.ps.screens.common.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * This class represent default "Cancel" action to remove the dialog 
 *
 */
public class DialogCancelOnClickListener implements View.OnClickListener {

	/**
	 * The dialog is fixed at construction; each click dismisses that same dialog.
	 */
	private Dialog dialog;
	
	public DialogCancelOnClickListener(Dialog aboutDialog) {
		this.dialog = aboutDialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();
	}

}
