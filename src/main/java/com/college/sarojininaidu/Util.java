/*
 * Wraps two calls the screens share: a connectivity check, and one loading dialog held in a static
 * field. Because the field is shared, a later dismissProgressDialog closes whatever the last
 * showProgressDialog opened, from any screen.
 */
package com.college.sarojininaidu;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection check and the one progress dialog that the screens show while they load.
 */
public class Util {

	private static ProgressDialog progressDialog;

	/**
	 * True when there is an active network and it is connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no network at all, and that counts as
		// offline.
		return info != null && info.isConnected();
	}

	/**
	 * Shows the progress dialog, closing the one shown before.
	 */
	public static void showProgressDialog(Context context) {
		dismissProgressDialog();
		progressDialog = ProgressDialog.show(context, null, "Loading...", true);
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The field is cleared even when the dialog was already gone, so a second dismiss does
		// nothing.
		progressDialog = null;
	}
}
