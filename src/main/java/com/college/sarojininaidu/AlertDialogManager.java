/*
 * Builds a one-button alert from a title and message and shows it at once. The OK button only
 * dismisses it, so the caller's screen stays as it was.
 */
package com.college.sarojininaidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows an alert with an OK button that closes it.
 */
public class AlertDialogManager {

	/**
	 * status picks the success or fail icon; null shows none.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status, Activity activity) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		// The Boolean is unboxed only after this null check, so a null status sets no icon instead
		// of throwing.
		if (status != null) {
			alertDialog.setIcon(status ? R.drawable.success : R.drawable.fail);
		}
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.show();
	}
}
