/*
 * Main menu activity. It loads a banner ad into the buttons layout and wires three buttons: one
 * opens Screen2, one opens the system live wallpaper chooser and one opens a developer page in a
 * browser. A back press never leaves directly. onBackPressed builds a dialog whose grid shows the
 * three parallel frame arrays through FrameAdapter, and whose exit, cancel and rate buttons hand
 * this activity and the dialog to their listeners. openMarket is the shared store opener those
 * listeners call.
 */
package com.elralia.lakshmi.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import app.frames.ui.CancelClickListener;
import app.frames.ui.ExitClickListener;
import app.frames.ui.FrameAdapter;
import app.frames.ui.FrameItemClickListener;
import app.frames.ui.RateClickListener;

public class Screen1 extends Activity {
	
	public ImageView setAsButton;
	public ImageView moreButton;
	public TextView privacyText;
	public ImageView settingsButton;
	public AdRequest adRequest;
	public com.google.android.gms.ads.AdView adView;
	/**
	 * frameImages, frameTitles and framePackages are parallel: index i of each describes the same
	 * app, so they must keep the same length and order. Tapping grid position 3 shows m8 with the
	 * fourth title and opens framePackages[3].
	 */
	public int[] frameImages = { R.drawable.m7,	R.drawable.m6,
			R.drawable.m5, R.drawable.m8,  R.drawable.m9, R.drawable.m10 };

	public String[] frameTitles  = { "Peacock Feather Photo Frames", "Peacock Photo Frames",	
			"Garden Photo Frames",  "Tajmahal Photo Frames", "Butterfly Photo Frames", "Birds Photo Frames"};

	public String[] framePackages = { "com.example.peacockfeather.photoframe", "com.example.peacock.photoframes",
			"com.example.gardenphotoframes", "com.example.tajmahal.photoframe", "com.example.butterfly.photoframes",
			"com.example.birds.photoframe"};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buttons);
		// Looked up only after setContentView(R.layout.buttons), which holds ad_view; an earlier
		// lookup would return null.
		adView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.ad_view);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("41913F7787C7630859AEFF53514109D8");
        requestBuilder.addTestDevice("");
        requestBuilder.addTestDevice("");
        adRequest = requestBuilder.build();

        adView.loadAd(adRequest);
        
        privacyText = (TextView) this.findViewById(R.id.privacyText);
		// LinkMovementMethod makes the anchor produced by Html.fromHtml respond to taps; without
		// it the text shows but does nothing.
		privacyText.setMovementMethod(LinkMovementMethod.getInstance());
		privacyText.setText(Html
				.fromHtml("<a href='http://privacypolicy.example/'> Privacy Policy</a>"));
		privacyText.setLinkTextColor(Color.parseColor("#FFFFFF"));
		settingsButton = (ImageView) findViewById(R.id.settings);
		setAsButton = (ImageView) findViewById(R.id.setas);
		moreButton = (ImageView) findViewById(R.id.more);
		final String packageName = getApplicationContext().getPackageName();


		settingsButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				Intent intent = new Intent(getApplicationContext(),
						Screen2.class);
				startActivity(intent);
				
			}	

		});

		setAsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no activity handles the live wallpaper chooser, startActivity throws and the
				// exception is only printed, so the button does nothing rather than crashing.
				try {
					Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en");
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(uri);
				startActivity(i);
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour: instead of finishing, each back press builds and
		// shows a new dialog, and only its exit button ends the activity.
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.more_apps);
		GridView grid = (GridView) dialog.findViewById(R.id.grid);
		FrameAdapter adapter = new FrameAdapter(this, frameTitles, frameImages);
		AdapterView.OnItemClickListener itemClickListner = new FrameItemClickListener(this);
		grid.setOnItemClickListener(itemClickListner);
		grid.setAdapter(adapter);

		Button exit = (Button) dialog.findViewById(R.id.exitBtn);
		Button cancel = (Button) dialog.findViewById(R.id.cancelBtn);
		Button rateBtn = (Button) dialog.findViewById(R.id.rateme);		

		exit.setOnClickListener(new ExitClickListener(this,dialog));
		cancel.setOnClickListener(new CancelClickListener(this,dialog));
		rateBtn.setOnClickListener(new RateClickListener(this,dialog));		

		dialog.show();
	}

	public void openMarket(String packageName) {
		try {
			String url = "market://details?id=" + packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} catch (Exception anfe) {
			String url = "https://play.google.com/store/apps/details?id="
					+ packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}
}
