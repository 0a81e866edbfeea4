/*
 * Shows a fixed information page full screen in a WebView with no title bar, leaving JavaScript at
 * the WebView default, which is off.
 */
package com.dordezo.dureawandeltocht;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class InfoActivity extends Activity {
	private static final String INFO_URL = "http://app.walkevent.example/info";

	private WebView wvInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info);

		wvInfo = findViewById(R.id.wvInfo);
		wvInfo.loadUrl(INFO_URL);
	}
}
