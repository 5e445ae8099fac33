/*
 * Opens this app's own store page through openMarket, using the running package name, then
 * dismisses the exit dialog it was given.
 */
package app.frames.ui;

import android.app.Dialog;
import android.view.View;

import com.elralia.lakshmi.livewallpaper.Screen1;

public class RateClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final Screen1 screen;

	public RateClickListener(Screen1 screen, Dialog dialog) {		
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		screen.openMarket(screen.getPackageName());
		dialog.dismiss();
	}

}
