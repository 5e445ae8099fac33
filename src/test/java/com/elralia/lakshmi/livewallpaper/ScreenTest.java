/*
 * Robolectric tests of the splash activity Screen. After setup it shows one content view and a
 * loaded interstitial. After a wait on a real-thread timer it shows the interstitial, whose stub
 * closes at once, so Screen1 starts and the splash finishes. A splash left with back, or replaced
 * by recreate, must not add another start of Screen1.
 */
package com.elralia.lakshmi.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

	@Test
	public void splashThenTheClosedInterstitialOpensScreen1() throws Exception {
		// the wait starts inside setup(): measure from both ends of it, as a cold start is slow
		long start = System.currentTimeMillis();
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		long ready = System.currentTimeMillis();
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertTrue(screen.interstitial.isLoaded());

		// 4000 ms after the time taken before setup, nothing may have started yet.
		Thread.sleep(Math.max(0, start + 4000 - System.currentTimeMillis()));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());

		// By 5500 ms after setup returned, Screen1 must have started; the two anchors bound the
		// wait between them.
		Thread.sleep(Math.max(0, ready + 5500 - System.currentTimeMillis()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Screen1.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		// the close callback loaded the next interstitial
		assertTrue(screen.interstitial.isLoaded());
	}

	@Test
	public void backOrRotationDuringTheWaitOpensScreen1OnlyFromTheScreenShowing() throws Exception {
		Screen left = Robolectric.buildActivity(Screen.class).setup().get();
		// When its wait ends, this backed-out screen must not start Screen1.
		left.onBackPressed();
		ActivityController<Screen> rotated = Robolectric.buildActivity(Screen.class).setup();
		// recreate destroys the first instance and builds a new one; only the new one may start
		// Screen1.
		rotated.recreate();

		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		// one Screen1, from the recreated screen
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertEquals(Screen1.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		// A second start would have come from the left screen or from the destroyed instance.
		assertNull(app.getNextStartedActivity());
		assertTrue(rotated.get().isFinishing());
	}
}
