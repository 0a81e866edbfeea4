/*
 * Robolectric tests that start LaanActivity and check its WebView: the page it loads, what its
 * "android" JavaScript bridge reports before and after a simulated GPS fix, which links stay
 * inside the WebView, and that Back ends the screen. JUnit makes a new instance for each test, so
 * every test gets a fresh activity from these fields.
 */
package com.dordezo.dureawandeltocht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LaanActivityTest {

	private final LaanActivity laan = Robolectric.setupActivity(LaanActivity.class);
	private final WebView wvLaan = laan.findViewById(R.id.wvLaan);
	private final ShadowWebView page = shadowOf(wvLaan);

	/** Calls the "android" interface as the page's JavaScript does: only methods marked @JavascriptInterface. */
	private Object call(String name, Object... args) throws Exception {
		Object android = page.getJavascriptInterface("android");
		for (Method method : android.getClass().getMethods()) {
			if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
				// A public method still needs this before invoke when its declaring class is not
				// public.
				method.setAccessible(true);
				return method.invoke(android, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Test
	public void pageGetsLocationFromGpsFix() throws Exception {
		assertEquals("https://app.walkevent.example/laan-der-bezinning", page.getLastLoadedUrl());
		assertTrue(wvLaan.getSettings().getJavaScriptEnabled());
		// Before any fix arrives, the bridge reports zero for both values.
		assertEquals(0.0, call("getLatitude"));
		assertEquals(0.0, call("getAccuracy"));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(51.81);
		fix.setLongitude(4.67);
		fix.setAccuracy(8);
		shadowOf((LocationManager) laan.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Runs the queued location callbacks, so the activity has the fix before the asserts
		// below.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(51.81, call("getLatitude"));
		assertEquals(4.67, call("getLongitude"));
		assertEquals(8.0, call("getAccuracy"));
		// The coordinates go in as strings. A step of 0.01 degree in latitude is about 1112 m, at
		// roughly 111.2 km per degree, and the check allows 2 m either way.
		double metres = (Double) call("getDistanceBetween", "51.81", "4.67", "51.82", "4.67");
		assertEquals(1112, metres, 2);
	}

	@Test
	public void onlyLinksOnTheEventHostStayInTheWebView() {
		WebViewClient client = page.getWebViewClient();
		// The host check ignores case, so this https link on the event host loads in place and is
		// reported as handled.
		assertTrue(client.shouldOverrideUrlLoading(wvLaan, "https://APP.walkevent.example/route"));
		assertEquals("https://APP.walkevent.example/route", page.getLastLoadedUrl());

		// A link to another host, or a plain http link to the event host, goes to the browser
		// through ACTION_VIEW and leaves the WebView on its last page.
		for (String url : new String[] {"https://elsewhere.example/", "http://app.walkevent.example/route"}) {
			assertTrue(client.shouldOverrideUrlLoading(wvLaan, url));
			Intent browser = shadowOf(laan).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(url, browser.getDataString());
			assertEquals("https://APP.walkevent.example/route", page.getLastLoadedUrl());
		}
	}

	@Test
	public void backEndsTheScreen() {
		laan.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(laan.isFinishing());
	}
}
