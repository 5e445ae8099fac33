package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's ad request, which the SDK is not to be had for. With no ad network it
 * carries nothing; its builder collects the test device ids that the app adds.
 */
public class AdRequest {

	public static class Builder {
		public final Set<String> testDevices = new HashSet<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
