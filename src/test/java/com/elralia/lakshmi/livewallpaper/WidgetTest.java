/*
 * Creates two instances of the Widget provider with R.layout.widget through the shadow
 * AppWidgetManager. Tapping the image of each must start the splash Screen, which is read back
 * from the application's queue of started activities.
 */
package com.elralia.lakshmi.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void updatePutsTheWidgetLayoutOnEachIdAndATapStartsTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int[] ids = shadowOf(manager).createWidgets(Widget.class, R.layout.widget, 2);

		for (int id : ids) {
			View image = shadowOf(manager).getViewFor(id).findViewById(R.id.image);
			image.performClick();
			assertEquals(Screen.class.getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
