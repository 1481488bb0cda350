/*
 * Supplies list rows for TemplateSelectDialog, one per entry in labels, each row showing
 * labels[position] beside the drawable resource icons[position].
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class TemplateListAdapter extends BaseAdapter {
	private final TemplateSelectDialog dialog;
	private Context context;
	private String[] labels;
	private Integer[] icons;
	private LayoutInflater inflater;

	public TemplateListAdapter(TemplateSelectDialog dialog, Context c, String[] l,
			Integer[] icons) {
		this.dialog = dialog;
		context = c;
		labels = l;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// The row count comes from labels alone, so icons needs at least as many entries, or
		// getView throws for the extra rows.
		return labels.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Every row gives null here and id 0 below, so a click handler must work from position.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The inflater is fetched from the context on every call and kept in a field.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh row is inflated on every call, replacing the recycled view argument, so no state
		// carries over from another position.
		view = inflater.inflate(R.layout.face_template_listivew_layout, parent,
				false);
		TextView label = view
				.findViewById(R.id.ft_face_template_label);
		ImageView image = view
				.findViewById(R.id.ft_face_template_image);
		label.setText(labels[position]);
		image.setImageResource(icons[position]);
		return view;
	}

}
