/*
 * Turns a tap on the frames grid into a store lookup: the tapped position indexes the activity's
 * framePackages, which openMarket then opens.
 */
package app.frames.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elralia.lakshmi.livewallpaper.Screen1;

public class FrameItemClickListener implements AdapterView.OnItemClickListener {
	public final Screen1 screen;

	public FrameItemClickListener(Screen1 screen) {
		this.screen = screen;		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.openMarket(screen.framePackages[position]);		
	}

}
