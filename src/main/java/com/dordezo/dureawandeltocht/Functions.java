/*
 * Reports whether the device has a network that is connected or connecting, and can show a short
 * toast when it does not; a null context always counts as offline.
 */
package com.dordezo.dureawandeltocht;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class Functions {

	@SuppressWarnings("deprecation")
	public static boolean Connection(final Context context, boolean message) {
		if (context != null){
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no default network exists, so the null test
			// must come first.
			if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
				return true;
			} else {
				if (message){
					Toast.makeText(context.getApplicationContext(), "Om deze pagina te bekijken heeft u een internet verbinding nodig.", Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		} else {
			return false;
		}
	}
	
}
