/*
 * Home screen that wires six image buttons to their destinations. The two map buttons open their
 * map screens only after a fixed opening moment and otherwise show a centered notice; the Laan
 * button opens LaanActivity only when Functions.Connection finds a network. The info button always
 * opens InfoActivity, and the remaining two hand fixed web links to an outside app through
 * ACTION_VIEW. Each listener works alone, and the fields only hold the views while the listeners
 * are attached.
 */
package com.dordezo.dureawandeltocht;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends Activity {

	private ImageView ivKaart15;
	private ImageView ivKaart25;
	private ImageView ivLaan;
	private ImageView ivSelfies;
	private ImageView ivInfo;
	private ImageView ivDordeZo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		ivKaart15 = findViewById(R.id.btnKaart15);
		ivKaart15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// GregorianCalendar takes a zero-based month, so Calendar.JUNE is used rather than
				// 6; the moment is read in the device's default time zone and compared with the
				// current time, and once it has passed the map opens, otherwise a long centered
				// toast explains when it becomes available.
				if (new GregorianCalendar(2016, Calendar.JUNE, 25, 8, 0, 0).before(new GregorianCalendar())) {
					Intent mainIntent = new Intent(MainActivity.this, Map15Activity.class);
					MainActivity.this.startActivity(mainIntent);
				}else{
					Toast toast = Toast.makeText(getApplicationContext(), "De wandelkaart is beschikbaar vanaf\n25 juni 2016 08:00 uur", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});

		ivKaart25 = findViewById(R.id.btnKaart25);
		ivKaart25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This time check repeats the one above, so moving the opening moment means
				// changing both the check and both notice texts.
				if (new GregorianCalendar(2016, Calendar.JUNE, 25, 8, 0, 0).before(new GregorianCalendar())) {
					Intent mainIntent = new Intent(MainActivity.this, Map25Activity.class);
					MainActivity.this.startActivity(mainIntent);
				}else{
					Toast toast = Toast.makeText(getApplicationContext(), "De wandelkaart is beschikbaar vanaf\n25 juni 2016 08:00 uur", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});

		ivLaan = findViewById(R.id.btnLaan);
		ivLaan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing true lets Functions show its offline toast; when offline nothing else
				// happens.
				if (Functions.Connection(MainActivity.this, true)) {
					Intent mainIntent = new Intent(MainActivity.this, LaanActivity.class);
					MainActivity.this.startActivity(mainIntent);
				}
			}
		});

		ivSelfies = findViewById(R.id.btnSelfies);
		ivSelfies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No connectivity check is made here; the link goes straight to whatever app
				// handles ACTION_VIEW.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.walkevent.example/selfies")));
			}
		});

		ivInfo = findViewById(R.id.btnInfo);
		ivInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The info screen opens unconditionally, with no time or network check.
				Intent mainIntent = new Intent(MainActivity.this, InfoActivity.class);
				MainActivity.this.startActivity(mainIntent);
			}
		});
		
		ivDordeZo = findViewById(R.id.btnDordeZo);
		ivDordeZo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.webmaker.example/walkevent")));
			}
		});
	}

}
