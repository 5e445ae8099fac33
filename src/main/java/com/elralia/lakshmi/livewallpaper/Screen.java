package com.elralia.lakshmi.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.b.b.a.a.c;
import b.b.b.a.a.e;
import b.b.b.a.a.k;

/**
 * Entry screen. It prepares an interstitial, then moves on to Screen1 and finishes itself.
 */
public class Screen extends Activity {
	
	public k interstitial;
    public static final int  INITIAL_VALUE = 0;


    // Request for interstitial ad
    public final void loadInterstitial()
    {
        e.a_2 requestBuilder = new e.a_2();
        requestBuilder.a.d.add("412FBB8217FE04B84D7AC9D2B6F2FD07");
        e adRequest = requestBuilder.b();
        interstitial.b(adRequest);
    }

	@Override
	public void onCreate(final Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		interstitial = new k(this);
		interstitial
				.d(getString(R.string.app_AD_intrestialid));
	
	// Initiate interstitial ad
	interstitial = new k(this);
    interstitial.d(getString(R.string.app_AD_intrestialid));

    loadInterstitial();
			
			// The listener's a() callback reloads, then opens Screen1 and finishes this screen.
			interstitial.c(new c() {

	            @Override
	            public void a() {

	                loadInterstitial();
	                Intent intent = new Intent(Screen.this,Screen1.class);
	                startActivity(intent);
	                finish();

	            }

	            @Override
	            public void b(int i) {
	            }

	            @Override
	            public void f() {
	            }


	        });

			// Waits 5000 ms off the UI thread so the screen stays responsive, then decides on the
			// UI thread.
			Thread checkUpdate = new Thread() {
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
							// If interstitial.a() is true, f() is called and Screen1 opens only
							// through the a() callback above. Otherwise Screen1 opens directly.
							if(interstitial != null && interstitial.a())
		                    {
		                        interstitial.f();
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
			checkUpdate.start();

		}
		
		

	}
