/*
 * Builds a cancelable two-button alert dialog from string resource ids and caller-supplied click
 * listeners. The constructor is private, so createDialog is the only way in.
 */
package com.evtato.ps.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CommonAlertDialog extends AlertDialog {

    private CommonAlertDialog(Context context) {
        super(context);
    }

    /**
     * title and content are string resource ids, not text; the button labels come from the
     * platform's own cancel and ok strings.
     */
    public static AlertDialog createDialog(
            Context context,
            DialogInterface.OnClickListener cancel,
            DialogInterface.OnClickListener ok,
            int title,
            int content) {
        Builder builder = new Builder(context);
        AlertDialog alertDialog = builder.create();
        // Being cancelable lets the back key dismiss the dialog without going through either
        // listener.
        alertDialog.setCancelable(true);
        alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getResources().getText(android.R.string.cancel),
                cancel);
        alertDialog.setTitle(title);
        alertDialog.setMessage(context.getResources().getString(content));
        alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getResources().getText(android.R.string.ok),
                ok);
        return alertDialog;
    }
}
