/*
 * Shows each label beside its frame drawable, and on a tap hands the position back through
 * TemplateResultItemClickListener.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Lists the crop frames; a tap returns its position as POSITION to CropActivity.
 */
public class TemplateSelectDialog extends Activity {
    static final String[] labels = {"Frame 1", "Frame 2"};
    /**
     * Matched to labels by index. CropActivity shows frames[position], so both arrays must grow
     * together.
     */
    static final Integer[] frames = {R.drawable.frame1, R.drawable.frame2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_list);
        ListView list = findViewById(R.id.templateList);
        list.setAdapter(new TemplateListAdapter(this, this, labels, frames));
        list.setOnItemClickListener(new TemplateResultItemClickListener(this));
    }
}
