/*
 * Shows a route-map page full screen in a WebView with JavaScript on, loading whatever address
 * getKaartUrl returns.
 */
package com.dordezo.dureawandeltocht;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class Map15Activity extends Activity {
	private static final String KAART_URL = "http://app.walkevent.example/kaart15";

	private WebView wvKaart;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_map);

		wvKaart = findViewById(R.id.wvKaart);
		wvKaart.getSettings().setJavaScriptEnabled(true);
		wvKaart.loadUrl(getKaartUrl());
	}

	/**
	 * Called once from onCreate, so a subclass that overrides it changes the page while keeping
	 * this layout and setup.
	 */
	protected String getKaartUrl() {
		return KAART_URL;
	}
}
