package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, which the SDK is not to be had for. With no ad network it
 * carries nothing, so its builder keeps no test device ids.
 */
public class AdRequest {

	public static class Builder {

		/**
		 * Ignores the id, unlike the SDK's builder.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
