package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which the SDK is not to be had for. Layouts hold it; with no
 * ad network there is nothing to show, so it stays empty.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner for the request; there is none to show. */
	public void loadAd(AdRequest request) {
	}
}
