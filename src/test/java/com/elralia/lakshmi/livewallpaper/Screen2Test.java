/*
 * Robolectric tests of Screen2, a preference list. Choosing a delay stores it under listPref in
 * the default shared preferences, which the wallpaper reads. The second item opens the developer
 * page. A key press shows a loading dialog, and the screen closes after its own timer.
 */
package com.elralia.lakshmi.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {

	@Test
	public void delayIsStoredWhereTheWallpaperReadsItAndMarketOpensTheDeveloperPage() {
		Screen2 screen = Robolectric.buildActivity(Screen2.class).setup().get();
		ListView list = screen.getListView();
		assertEquals(2, list.getAdapter().getCount());
		// The list order is fixed: the delay preference at position 0, the market entry at 1.
		assertEquals(screen.findPreference("listPref"), list.getAdapter().getItem(0));
		assertEquals(screen.findPreference("marketpref"), list.getAdapter().getItem(1));

		list.performItemClick(null, 0, 0);
		AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picks the third choice, which must store "3000".
		choices.getListView().performItemClick(null, 2, 2);
		// the framework's own dismiss is posted to a window that Robolectric never draws
		choices.dismiss();
		// Runs what the dismiss posted before the stored value is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3000", PreferenceManager.getDefaultSharedPreferences(screen)
				.getString("listPref", null));

		list.performItemClick(null, 1, 1);
		// The same developer page that Screen1's more button opens.
		assertEquals(Screen1Test.DEVELOPER_PAGE,
				shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void aKeyShowsLoadingThenTheScreenCloses() throws Exception {
		Screen2 screen = Robolectric.buildActivity(Screen2.class).setup().get();
		screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ProgressDialog loading = screen.loadingDialog;
		assertTrue(loading.isShowing());
		assertEquals("please wait loading...", ((ShadowProgressDialog) shadowOf(loading)).getMessage());

		// The screen's timer runs on a real thread, so real time must pass before idling the main
		// looper runs what it posted; the close must come within 3500 ms.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(loading.isShowing());
		assertTrue(screen.isFinishing());
	}
}
