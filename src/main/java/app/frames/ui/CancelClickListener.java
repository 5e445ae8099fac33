/*
 * Dismisses the back-press dialog and nothing else, so the activity that opened it keeps running.
 */
package app.frames.ui;

import android.app.Dialog;
import android.view.View;

import com.elralia.lakshmi.livewallpaper.Screen1;

public class CancelClickListener implements View.OnClickListener {
	public final Dialog dialog;

	public CancelClickListener(Screen1 screen, Dialog dialog) {		
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
