/*
 * Robolectric tests of Screen1, each run on a freshly set-up activity: the button intents, the
 * privacy link, the dialog that back shows with its app grid and buttons, and the fallbacks when
 * no store app or wallpaper chooser is installed. Started intents are read back in order through
 * nextStarted, and dialog tests go through back, which also asserts that the dialog is showing.
 */
package com.elralia.lakshmi.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
	/**
	 * Screen2Test checks against this too, so both screens must open the same developer page.
	 */
	static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en";

	Screen1 screen;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the views exist before each test.
		screen = Robolectric.buildActivity(Screen1.class).setup().get();
	}

	Intent nextStarted() {
		// Each call removes the intent it returns, so successive calls read starts in the order
		// they happened, and give null when none is left.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenSettingsChooserAndDeveloperPage() {
		screen.findViewById(R.id.settings).performClick();
		assertEquals(Screen2.class.getName(), nextStarted().getComponent().getClassName());

		screen.findViewById(R.id.setas).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, nextStarted().getAction());

		screen.findViewById(R.id.more).performClick();
		Intent more = nextStarted();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(DEVELOPER_PAGE, more.getDataString());
	}

	@Test
	public void privacyTextIsATappableLink() {
		TextView privacy = screen.findViewById(R.id.privacyText);
		Spanned text = (Spanned) privacy.getText();
		URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
		assertEquals("Privacy Policy", text.toString().trim());
		assertEquals("http://privacypolicy.example/", links[0].getURL());
		assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
	}

	Dialog back() {
		screen.onBackPressed();
		// getLatestDialog gives the most recent dialog, so a back press that showed none would
		// return an older dialog or null and fail the assert.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void backShowsTheFrameAppsAndATapOpensThatAppsStorePage() {
		GridView grid = back().findViewById(R.id.grid);
		ListAdapter adapter = grid.getAdapter();
		// Six entries; frameTitles and framePackages are indexed by the same grid position.
		assertEquals(6, adapter.getCount());

		// a recycled row is bound again to its own position
		View row = adapter.getView(0, null, grid);
		assertEquals(screen.frameTitles[0], ((TextView) row.findViewById(R.id.grid_text)).getText());
		// Passing row as convertView must return that same view, rebound: its text changes from
		// title 0 to title 3.
		assertEquals(row, adapter.getView(3, row, grid));
		assertEquals(screen.frameTitles[3], ((TextView) row.findViewById(R.id.grid_text)).getText());
		ImageView logo = row.findViewById(R.id.logo);
		// The logo at position 3 must come from drawable m8.
		assertEquals(R.drawable.m8, shadowOf(logo.getDrawable()).getCreatedFromResId());

		// A click at position 2, with no view, must open the store page for framePackages[2].
		grid.performItemClick(null, 2, 0);
		assertEquals("market://details?id=" + screen.framePackages[2], nextStarted().getDataString());
	}

	@Test
	public void dialogButtonsExitCancelAndRate() {
		// back() is called before each button because every button closes the dialog; only exit
		// finishes the activity.
		Dialog dialog = back();
		dialog.findViewById(R.id.cancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());

		dialog = back();
		dialog.findViewById(R.id.rateme).performClick();
		assertEquals("market://details?id=" + screen.getPackageName(), nextStarted().getDataString());
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());

		dialog = back();
		dialog.findViewById(R.id.exitBtn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void withoutAStoreAppTheWebPageOpensAndWithoutAChooserSetAsDoesNotCrash() {
		// Only the web browser is installed: starting anything else throws.
		shadowOf(screen.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=a.b"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only this exact https intent resolves, so the store intent tried first cannot start.
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);

		screen.openMarket("a.b");
		// The next started intent must be the web fallback for package a.b.
		assertEquals(web.getDataString(), nextStarted().getDataString());

		screen.findViewById(R.id.setas).performClick();
		// The chooser does not resolve either, so no start is recorded, and the activity must stay
		// open instead of crashing.
		assertNull(nextStarted());
		assertFalse(screen.isFinishing());
	}
}
