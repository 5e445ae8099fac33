/*
 * Settings activity. It shows a banner ad under the preference list and preloads an interstitial
 * so it can be ready by the time a key is pressed. It also makes the "marketpref" entry open a
 * developer page in a browser. The interstitial's onAdClosed callback and the key-press timer both
 * end in finish, so the screen closes after either the ad or the wait.
 */
package com.elralia.lakshmi.livewallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Settings screen built from R.xml.wall_sett. Any key press shows a loading dialog and waits, then
 * either calls interstitial.show() or finishes.
 */
public class Screen2 extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {


	public com.google.android.gms.ads.AdView adView;
	public InterstitialAd interstitial;
	public AdRequest adRequest;
    public final Context context = this;
	public ProgressDialog loadingDialog;

    public static final int  INITIAL_VALUE = 0;


    // Request for interstitial ad
    public final void loadInterstitial()
    {
        // Builds a fresh request on each call and loads into interstitial, which must already
        // exist with its ad unit id set, as onCreate arranges before the first call.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("41913F7787C7630859AEFF53514109D8");
        AdRequest adRequest = requestBuilder.build();
        interstitial.loadAd(adRequest);
    }


    @SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String listPref;
		addPreferencesFromResource(R.xml.wall_sett);
		setContentView(R.layout.preference_main);
		
		// Looked up after setContentView, since the banner view lives in preference_main; the
		// builder marks the listed devices as test devices.
		adView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.ad_view);
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		requestBuilder.addTestDevice("41913F7787C7630859AEFF53514109D8");
		requestBuilder.addTestDevice("");
		requestBuilder.addTestDevice("");
		adRequest = requestBuilder.build();
		
		adView.loadAd(adRequest);
		
		 // For Interstitial 
        interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(getString(R.string.app_AD_intrestialid));
		
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.app_AD_intrestialid));

        // Starts the first load now, so the time before a key press gives isLoaded a chance to
        // turn true.
        loadInterstitial();
        
        
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		listPref = prefs.getString("listPref", "2000");
		Preference marketPreference = findPreference("marketpref");

		marketPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(uri);
                startActivity(i);

                // Returning false leaves the click unconsumed, so the preference's default
                // handling still runs after the browser is started.
                return false;
            }

        });
		
		

	}

	public boolean onPreferenceClick(Preference preference) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener is set again on every key press. Its onAdClosed callback reloads and then
		// finishes this screen.
		interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                loadInterstitial();
                finish();

            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
            }


        });

		
		// The dialog is not cancelable by the user, so only the runnable below removes it; each
		// key press shows its own dialog and starts its own 3-second timer.
		loadingDialog = ProgressDialog.show(context, "",
				"please wait loading...", false, false);

		Thread waitThread = new Thread() {
			public void run() {
				try {
					// The wait runs on a plain thread so the UI thread stays free while the
					// interstitial has more time to load.
					sleep(3000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Screen2.this.runOnUiThread(new Runnable() {
					public void run() {
						// Dialog and activity changes must run on the UI thread, hence
						// runOnUiThread; the dialog is closed before the ad covers the screen or
						// the activity finishes.
						if (loadingDialog != null) {
							loadingDialog.cancel();
						}
						
						if(interstitial != null && interstitial.isLoaded())
	                    {
	                        interstitial.show();
	                    }

	                    else
	                    {
							finish();

	                    }
		
					}
				});

			}

		};
		waitThread.start();

		// Returns the default result, so the key is otherwise handled as usual.
		return super.onKeyDown(keyCode, event);
	}

}
