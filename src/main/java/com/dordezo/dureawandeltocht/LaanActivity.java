/*
 * Shows the remote walk page full-screen in a WebView and feeds it one GPS fix through a script
 * bridge named "android". onCreate starts GPS updates and the page load together; the first fix is
 * stored and ends the updates, and page script reads it through the bridge getters. The WebView
 * client keeps https links on the page's own host inside the view and hands every other link to an
 * outside app, while a progress dialog covers each page load. Pausing or pressing back stops
 * location updates and finishes the activity, so it never resumes and each visit starts fresh.
 */
package com.dordezo.dureawandeltocht;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LaanActivity extends Activity implements LocationListener {
	private static final String LAAN_URL = "https://app.walkevent.example/laan-der-bezinning";

	private WebView wvLaan;
	private ProgressDialog pgd;

	private Location mostRecentLocation = null;
	private LocationManager locationManager;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_laan);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// A minimum time and distance of 0 ask for every update, but onLocationChanged removes the
		// listener after the first one.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);

		// The dialog is up before loading starts; onPageStarted shows it again for each later page
		// and onPageFinished hides it.
		pgd = ProgressDialog.show(this, null, "");

		wvLaan = findViewById(R.id.wvLaan);
		wvLaan.getSettings().setJavaScriptEnabled(true);
		wvLaan.getSettings().setAppCacheEnabled(true);
		wvLaan.getSettings().setDatabaseEnabled(true);
		wvLaan.getSettings().setDomStorageEnabled(true);
		// Page script reaches the JavaScriptInterface methods through the global name "android",
		// for example android.getLatitude().
		wvLaan.addJavascriptInterface(new JavaScriptInterface(), "android");
		wvLaan.setWebViewClient(new myWebViewClient());
		wvLaan.setWebChromeClient(new myWebChromeClient());
		wvLaan.loadUrl(LAAN_URL);
	}

	public class myWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Only https URLs on the same host as LAAN_URL load here; an http link to that host
			// still goes to an outside app because the scheme must also match.
			if (isLaanHost(url)) {
				view.loadUrl(url);
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					// no application available to open this link
				}
			}
			// Returning true means the WebView never loads the URL itself; every navigation goes
			// through this method's own choice.
			return true;
		}

		private boolean isLaanHost(String url) {
			Uri uri = Uri.parse(url);
			String host = uri.getHost();
			// A URL without a host, such as a relative or malformed one, yields null and so counts
			// as foreign.
			return host != null && host.equalsIgnoreCase(Uri.parse(LAAN_URL).getHost()) && "https".equalsIgnoreCase(uri.getScheme());
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pgd.dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			pgd.show();
		}
	}

	public class myWebChromeClient extends WebChromeClient {

	}

	@Override
	protected void onPause(){
		super.onPause();
		locationManager.removeUpdates(this);
		pgd.dismiss();
		// Finishing here means leaving the screen discards it, and reopening runs onCreate again
		// with a new location request.
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			locationManager.removeUpdates(this);
			this.finish();
		}
		// The back key is still passed to the superclass after finishing.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLocationChanged(Location location) {
		// The first fix is kept as the only one, since updates stop right after.
		mostRecentLocation = location;
		locationManager.removeUpdates(this);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
	@Override
	public void onProviderEnabled(String provider) {}
	@Override
	public void onProviderDisabled(String provider) {}

	private class JavaScriptInterface {
		@JavascriptInterface
		public double getLatitude() { return (mostRecentLocation != null ? mostRecentLocation.getLatitude() : 0); }
		@JavascriptInterface
		public double getLongitude() { return (mostRecentLocation != null ? mostRecentLocation.getLongitude() : 0); }
		@JavascriptInterface
		public double getAccuracy() { return (mostRecentLocation != null ? mostRecentLocation.getAccuracy() : 0); }
		@JavascriptInterface
		public double getDistanceBetween(String lat1, String lon1, String lat2, String lon2) {
			Location locA = new Location("point A");
			locA.setLatitude(Double.parseDouble(lat1));
			locA.setLongitude(Double.parseDouble(lon1));

			Location locB = new Location("point B");
			locB.setLatitude(Double.parseDouble(lat2));
			locB.setLongitude(Double.parseDouble(lon2));

			return locA.distanceTo(locB);
		}
	}
}
