/*
 * Keeps every placed widget pointing at Screen. Each update inflates the widget layout and sets a
 * PendingIntent so that tapping the image view starts that activity. It then applies the same
 * views to all the given widget ids.
 */
package com.elralia.lakshmi.livewallpaper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Create new AppWidget
		RemoteViews rv = new RemoteViews(context.getPackageName(),
				R.layout.widget);

		// AppWidget Clicking handling
		Intent i = new Intent(context, Screen.class);
		PendingIntent pi = PendingIntent.getActivity(context, 0, i, 0);
		rv.setOnClickPendingIntent(R.id.image, pi);

		// Update the widget
		appWidgetManager.updateAppWidget(appWidgetIds, rv);

	}
}
