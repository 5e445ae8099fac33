/*
 * Closes the back-press dialog and then finishes the owning activity, which is how that dialog's
 * exit button leaves the screen.
 */
package app.frames.ui;

import android.app.Dialog;
import android.view.View;

import com.elralia.lakshmi.livewallpaper.Screen1;

public class ExitClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final Screen1 screen;

	public ExitClickListener(Screen1 screen, Dialog dialog) {		
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		screen.finish();
	}

}
