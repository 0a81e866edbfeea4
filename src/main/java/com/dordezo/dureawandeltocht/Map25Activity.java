/*
 * Opens the same map screen as Map15Activity, but with another address.
 */
package com.dordezo.dureawandeltocht;

public class Map25Activity extends Map15Activity {
	private static final String KAART_URL = "http://app.walkevent.example/kaart25";

	@Override
	protected String getKaartUrl() {
		return KAART_URL;
	}
}
