/*
 * Shows a cancelable help dialog, built fresh on each click from the help_dialog layout with the
 * stored title and content text. Its cancel button dismisses it through
 * DialogCancelOnClickListener.
 */
package com.evtato.ps.screens.common.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtato.ps.screens.R;

/**
 * This class represent default action of showing help in dialog on "?" button click
 */
public class OnClickQuestionMarkListener implements View.OnClickListener{
	
	private final String title;
	private final String content;
	
	public OnClickQuestionMarkListener(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public void onClick(View v) {
		// The dialog uses the clicked view's context, so the listener needs no reference to an
		// activity.
		Dialog dialog = new Dialog(v.getContext());
		dialog.setContentView(R.layout.help_dialog);
		dialog.setTitle(title);
		dialog.setCancelable(true);
		TextView text = (TextView) dialog.findViewById(R.id.help_content);
		text.setText(content);
		Button cancel = (Button) dialog.findViewById(R.id.help_cancel);
		cancel.setOnClickListener(new DialogCancelOnClickListener(dialog));
		dialog.show();
	}

}
