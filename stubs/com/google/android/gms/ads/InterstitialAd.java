package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial, which the SDK is not to be had for. There is no ad
 * network: a load is filled at once with nothing to show, and showing it closes it at once, so the
 * listener's onAdClosed runs as it would after a real ad.
 */
public class InterstitialAd {
	public AdListener listener;
	public boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** With no ad network, the unit id is not needed. */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// Never calls onAdLoaded; the SDK loads asynchronously and then calls it.
		loaded = true;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
