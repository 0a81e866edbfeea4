/*
 * Robolectric tests for the launcher menu. Each test clicks a button and checks the next started
 * Intent. That is either a screen of this app, which is then built from the Intent to read the
 * address its WebView loaded, or an ACTION_VIEW Intent for the browser. The last test takes away
 * the active network to show that the Laan button then starts nothing and shows a toast.
 */
package com.dordezo.dureawandeltocht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

	/**
	 * Returns null when the click started nothing, and each call consumes the Intent it returns.
	 */
	private Intent click(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Runs the target activity through create, start and resume with the given Intent, then reads
	 * the last URL its WebView was asked to load.
	 */
	private static String loadedUrl(Class<? extends Activity> type, Intent intent, int webViewId) {
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
	}

	@Test
	public void launcherOpensMenuWithSixButtons() {
		Context context = RuntimeEnvironment.getApplication();
		// The launch Intent comes from the manifest, so this checks that MainActivity is the
		// launcher entry.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// All six menu buttons must be visible right after launch.
		for (int id : new int[] { R.id.btnKaart15, R.id.btnKaart25, R.id.btnLaan, R.id.btnSelfies, R.id.btnInfo, R.id.btnDordeZo }) {
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		}
	}

	@Test
	public void mapButtonsOpenTheirRouteMaps() {
		Intent kaart15 = click(R.id.btnKaart15);
		assertEquals(Map15Activity.class.getName(), kaart15.getComponent().getClassName());
		assertEquals("http://app.walkevent.example/kaart15", loadedUrl(Map15Activity.class, kaart15, R.id.wvKaart));

		Intent kaart25 = click(R.id.btnKaart25);
		assertEquals(Map25Activity.class.getName(), kaart25.getComponent().getClassName());
		assertEquals("http://app.walkevent.example/kaart25", loadedUrl(Map25Activity.class, kaart25, R.id.wvKaart));
	}

	@Test
	public void infoButtonOpensInfoPage() {
		Intent info = click(R.id.btnInfo);
		assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("http://app.walkevent.example/info", loadedUrl(InfoActivity.class, info, R.id.wvInfo));
	}

	@Test
	public void selfiesAndDordeZoOpenTheBrowser() {
		Intent selfies = click(R.id.btnSelfies);
		assertEquals(Intent.ACTION_VIEW, selfies.getAction());
		assertEquals("http://app.walkevent.example/selfies", selfies.getDataString());

		Intent dordeZo = click(R.id.btnDordeZo);
		assertEquals(Intent.ACTION_VIEW, dordeZo.getAction());
		assertEquals("https://www.webmaker.example/walkevent", dordeZo.getDataString());
	}

	@Test
	public void laanButtonNeedsNetwork() {
		// With the default network present, the button opens LaanActivity.
		assertEquals(LaanActivity.class.getName(), click(R.id.btnLaan).getComponent().getClassName());

		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the click must start nothing and show the warning toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertNull(click(R.id.btnLaan));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Om deze pagina te bekijken"));
	}
}
