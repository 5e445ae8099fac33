/*
 * Feeds the back-press dialog's grid. getCount takes the number of titles, and getView fills one
 * cell per position with the title and image at that index. It inflates grid_item only when no
 * recycled cell is offered. imageIds must therefore be at least as long as titles, or getView
 * throws. getItem and getItemId carry no data; the grid's click listener works from the position
 * alone.
 */
package app.frames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elralia.lakshmi.livewallpaper.R;

public class FrameAdapter extends BaseAdapter {
	public final int[] imageIds;
	public Context context;
	public final String[] titles;

	public FrameAdapter(Context context, String[] titles, int[] imageIds) {
		this.context = context;
		this.imageIds = imageIds;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			grid = new View(context);
			grid = inflater.inflate(R.layout.grid_item, null);
		} else {
			grid = convertView;
		}

		// bind the item for this position, also on recycled views
		TextView textView = (TextView) grid.findViewById(R.id.grid_text);
		ImageView imageView = (ImageView) grid.findViewById(R.id.logo);
		textView.setText(titles[position]);
		textView.setPadding(0, 0, 0, 20);
		imageView.setImageResource(imageIds[position]);

		return grid;
	}
}
