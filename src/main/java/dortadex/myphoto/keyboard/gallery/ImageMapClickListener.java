package dortadex.myphoto.keyboard.gallery;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Arms MainActivity's result handling and opens the system image picker; request 1 receives the
 * picked image's content URI.
 */
class ImageMapClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ImageMapClickListener(final MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the picker starts, since MainActivity reads this static field only when the
        // result arrives later.
        MainActivity.pickerMode = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mainActivity.startActivityForResult(intent, 1);
    }
}
