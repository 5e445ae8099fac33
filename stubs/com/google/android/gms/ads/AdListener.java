package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener, which the SDK is not to be had for. Only the callbacks that
 * the app overrides.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
