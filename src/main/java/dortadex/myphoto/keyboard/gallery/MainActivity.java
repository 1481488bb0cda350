/*
 * Main screen of the app. onCreate places a banner ad in rootViewGroup, builds the interstitial,
 * and wires three buttons to listener classes. crops, font and style are View handlers that each
 * request an interstitial and open another settings screen. Every one of these handlers relies on
 * interstitialAd, which stays null until onCreate runs. When pickerMode is 1, onActivityResult
 * turns a picked gallery image into previewDrawable, hands it to LatinKeyboardView, records it in
 * the "Score" preferences as theme 11 with its file path, and then opens Previewkeyboard.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * onActivityResult ignores every result unless this is 1; ImageMapClickListener sets it.
     */
    static int pickerMode = 0;
    /**
     * Built in onCreate; the click handlers call loadAd on it, so none of them may run before
     * onCreate.
     */
    InterstitialAd interstitialAd = null;
    AdView bannerAd;
    private Button gestureButton;
    private Button moreButton;
    private Button imageMapButton;
    /**
     * Static, so the drawable from the last successful pick outlives this activity instance and
     * can be read without a reference to it.
     */
    static BitmapDrawable previewDrawable;

    /**
     * Resolves a content URI to a file path through the media DATA column; returns null when the
     * query gives no cursor, no such column or no row.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery hands the cursor's lifecycle to the activity, so this method does not close
        // it.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // No path column or an empty result leaves res null.
            if (column_index >= 0 && cursor.moveToFirst()) {
                res = cursor.getString(column_index);
            }
        }
        return res;
    }

    public void crops(View v) {
        // loadAd starts an asynchronous request and returns at once, so the next screen opens
        // without waiting for the ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        startActivity(new Intent(this, CropActivity.class));
    }

    public void font(View v) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
        startActivity(new Intent(this, AppsColorSettings.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When pickerMode is not 1, every result, RESULT_CANCELED included, is dropped after the
        // call to super.
        if (pickerMode == 1) {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK) {
                        // Request 0 expects a Bitmap under "data" in the result extras; it only
                        // sets previewDrawable and writes nothing to preferences.
                        Bitmap bitmap = data.getExtras().getParcelable("data");
                        Log.d("hi", "hi");
                        previewDrawable = new BitmapDrawable(bitmap);
                    }
                    break;

                case 1:
                    if (resultCode == RESULT_OK) {
                        Uri selectedImageUri = data.getData();
                        // Request 1 expects a content URI; a picture with no file path leaves the
                        // saved theme as it was.
                        String selectedImagePath = getPathFromUri(selectedImageUri);
                        if (selectedImagePath == null) break;

                        // decodeForScreen takes the file path rather than the URI, which is why
                        // the path lookup above must succeed first.
                        Bitmap bitmap = LatinKeyboardView.decodeForScreen(this, selectedImagePath);

                        previewDrawable = new BitmapDrawable(bitmap);
                        // The drawable itself lives only in memory, shared through this static
                        // field; only the path is persisted below.
                        LatinKeyboardView.backgroundDrawable = previewDrawable;
                        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = user.edit();
                        // Theme code 11 marks a picked picture. Settings' preset buttons write 1
                        // to 10 with an empty path, while both picture handlers write 11 with the
                        // chosen path.
                        editor1.putInt("new", 11);
                        editor1.putString("path", selectedImagePath);
                        // commit writes synchronously, so the new theme is stored before
                        // Previewkeyboard is started.
                        editor1.commit();
                        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                                9).show();


                        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                                9).show();

                        // A missing Previewkeyboard activity is swallowed, so the saved theme
                        // stands even when the preview cannot open.
                        try {
                            startActivity(new Intent(MainActivity.this, Previewkeyboard.class));
                        } catch (ActivityNotFoundException anf) {
                        }
                    }
                    break;

                default:
                    break;
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner is created in code and appended as the last child of rootViewGroup, then
        // loaded right away.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdListener(new SilentAdListener(this));
        LinearLayout layout = findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(bannerAd, lp);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new MainInterstitialListener(this, this));
        gestureButton = findViewById(R.id.btn_gestureimage);
        moreButton = findViewById(R.id.more);
        // Each listener gets this activity so it can reach interstitialAd and start activities
        // from it.
        gestureButton.setOnClickListener(new GallerySettingsListener(this));
        imageMapButton = findViewById(R.id.btn_imagemapgestureview);
        moreButton.setOnClickListener(new PreviewButtonListener(this));
        imageMapButton.setOnClickListener(new ImageMapClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; returning false for every key, back included, reports the
        // event as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            finish();
        }
        return false;
    }

    public void style(View v) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
        startActivity(new Intent(this, AppsStyleSettings.class));
    }

}
