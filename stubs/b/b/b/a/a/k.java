package b.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial, which the SDK is not to be had for. There is no ad
 * network: a load is filled at once with nothing to show, and showing it closes it at once, so the
 * listener's a() (the ad's close) runs as it would after a real ad.
 */
public class k {
	public String adUnitId;
	public c listener;
	public boolean loaded;

	public k(Context context) {
	}

	/** Sets the ad unit id. */
	public void d(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an ad for the request. */
	public void b(e request) {
		loaded = true;
	}

	/** Sets the listener. */
	public void c(c listener) {
		this.listener = listener;
	}

	/** Whether an ad is loaded and can be shown. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void f() {
		loaded = false;
		if (listener != null) {
			listener.a();
		}
	}
}
