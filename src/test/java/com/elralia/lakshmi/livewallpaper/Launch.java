/*
 * Resolves the launcher activity through the package manager, builds each activity in turn with
 * setup(), then polls the main looper for the next activity that screen starts, and stops once a
 * screen starts nothing within the wait.
 */
package com.elralia.lakshmi.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher would, under Robolectric, its host here: the activity that
 * the manifest names as launcher, then each activity that the screen in front starts, printed as it
 * comes to the front. Run it with mvn -B test -Dtest=Launch; the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// get(0) takes the first match; if the manifest declares no launcher activity, the list is
		// empty and this throws IndexOutOfBoundsException.
		intent.setClassName(context, context.getPackageManager()
				.queryIntentActivities(intent, 0).get(0).activityInfo.name);
		while (intent != null) {
			Activity front = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			System.out.println("On the screen: " + front.getClass().getSimpleName());
			// Cleared so that the wait loop runs, and so that the outer loop ends if this screen
			// starts nothing in time.
			intent = null;
			// The screen's own timers run on real threads: wait for them as a person would.
			for (int waited = 0; intent == null && waited < 7000; waited += 100) {
				Thread.sleep(100);
				// Idling runs what the timer threads posted to the main looper, so a start they
				// trigger is recorded before it is read.
				shadowOf(Looper.getMainLooper()).idle();
				// Each call consumes the intent it returns. Seventy steps of 100 ms give the 7000
				// ms cap.
				intent = shadowOf(front).getNextStartedActivity();
			}
		}
	}
}
