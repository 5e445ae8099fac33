package com.elralia.lakshmi.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Entry screen. It prepares an interstitial, then moves on to Screen1 and finishes itself.
 */
public class Screen extends Activity {
	
	public InterstitialAd interstitial;
    public static final int  INITIAL_VALUE = 0;


    // Request for interstitial ad
    public final void loadInterstitial()
    {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("412FBB8217FE04B84D7AC9D2B6F2FD07");
        AdRequest adRequest = requestBuilder.build();
        interstitial.loadAd(adRequest);
    }

	@Override
	public void onCreate(final Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(getString(R.string.app_AD_intrestialid));
	
	// Initiate interstitial ad
	interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(getString(R.string.app_AD_intrestialid));

    loadInterstitial();
			
			// The listener's onAdClosed callback reloads, then opens Screen1 and finishes this screen.
			interstitial.setAdListener(new AdListener() {

	            @Override
	            public void onAdClosed() {

	                loadInterstitial();
	                Intent intent = new Intent(Screen.this,Screen1.class);
	                startActivity(intent);
	                finish();

	            }

	            @Override
	            public void onAdFailedToLoad(int i) {
	            }

	            @Override
	            public void onAdLoaded() {
	            }


	        });

			// Waits 5000 ms off the UI thread so the screen stays responsive, then decides on the
			// UI thread.
			Thread waitThread = new Thread() {
				public void run() {
					try {
						sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					Screen.this.runOnUiThread(new Runnable() {
						public void run() {
							// A screen left by back or a rotation no longer moves on.
							if (isFinishing() || isChangingConfigurations()) return;
							// If interstitial.isLoaded() is true, show() is called and Screen1 opens
							// only through the onAdClosed callback above. Otherwise Screen1 opens
							// directly.
							if(interstitial != null && interstitial.isLoaded())
		                    {
		                        interstitial.show();
		                    }

		                    else
		                    {

		                        Intent intent = new Intent(Screen.this,Screen1.class);
		                        startActivity(intent);
		                        finish();

		                    }


						}
					});

				}

			};
			waitThread.start();

		}
		
		

	}
