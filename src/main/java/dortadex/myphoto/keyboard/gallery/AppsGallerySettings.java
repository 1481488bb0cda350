/*
 * Screen where the user picks a keyboard background theme: one of ten built-in numbers, or a photo
 * chosen through an activity result. It also links to input method settings, the input method
 * picker, a preview screen and a store page. Each choice is saved in the "Score" preferences as an
 * int under "new" and a string under "path", and then the preview activity is opened. onCreate
 * must run first, because it sets up the interstitial that click2 and rate use, the default
 * backgroundDrawable, and the button listeners, each of which receives this activity.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppsGallerySettings extends Activity {

    AdView bannerAd;
    /**
     * Static, so every instance shares one drawable; onCreate resets it to the g1 image and
     * onActivityResult replaces it with the picked picture.
     */
    static BitmapDrawable backgroundDrawable;
    public SoftKeyboard softKeyboard;
    public LatinKeyboardView keyboardView;
    Button settingsButton;
    static boolean resultPending = false;
    /**
     * onActivityResult ignores every result unless this static value is 1; it starts at 0.
     */
    static int requestMode = 0;
    Button cameraButton, galleryButton;
    LinearLayout frame1,frame2;
    /**
     * Stays null until onCreate runs, so click2 or rate called before then would throw.
     */
    InterstitialAd interstitialAd = null;
    /**
     * Set to 11 when the back key closes the screen.
     */
    int exitCode = 0;

    /**
     * Looks up the DATA column for a content Uri and returns null when the query gives no cursor,
     * no such column or no row.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery hands the cursor to the activity to manage, so it is not closed here.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(column_index);
            }
        }
        return null;
    }

    public void click2(View V) {
        // The interstitial starts loading, and MainActivity opens at once without waiting for the
        // load to finish.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent i = new Intent(AppsGallerySettings.this, MainActivity.class);
        startActivity(i);
    }

    public void keyboard(View V) {
        try {

            // If the input method settings screen cannot be started, the catch falls back to the
            // general settings screen.
            Intent s = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            // Request code 0 is the one that case 0 in onActivityResult handles, and that case
            // runs only when requestMode is 1.
            startActivityForResult(s, 0);
        } catch (Exception e) {
            Intent s = new Intent(Settings.ACTION_SETTINGS);
            startActivity(s);
        }
    }

    public void ripple(View V) {
        try {
            // Without an app for the market scheme, startActivity throws; the catch then opens the
            // same listing as a web URL.
            Intent s = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.rippleboard"));
            startActivity(s);
        } catch (Exception e) {
            Intent s = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.rippleboard"));
            startActivity(s);
        }
    }

    public void rate(View V){
        {
            interstitialAd.loadAd(new AdRequest.Builder().build());

            try {
                // A missing preview activity is caught and ignored, so the user stays on this
                // screen.
                Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
                startActivity(s);
            } catch (ActivityNotFoundException e) {

            }
        }
    }


    public void input(View V) {
        try {
            InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure to show the picker opens the general settings screen instead.
            imeManager.showInputMethodPicker();

        } catch (Exception e) {
            Intent s = new Intent(Settings.ACTION_SETTINGS);
            startActivity(s);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: with requestMode 1, requestCode 1 and RESULT_OK, the picked image is decoded
        // and saved as theme 11; with requestMode 0, the same result is dropped.
        if (requestMode == 1)
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK) {
                        // Case 0 reads the bitmap from the "data" extra, so a result without
                        // extras throws here; this branch sets only backgroundDrawable and leaves
                        // LatinKeyboardView.backgroundDrawable and the preferences as they were.
                        Bitmap theImage = data.getExtras().getParcelable("data");
                        Log.d("hi", "hi");
                        backgroundDrawable = new BitmapDrawable(theImage);
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                        Uri selectedImage = data.getData();
                        // A picture with no file path leaves the saved theme as it was.
                        String yourRealPath = getRealPathFromUri(selectedImage);
                        if (yourRealPath == null) break;
                        // The image is decoded from the file path, not from the Uri, which is why
                        // a path is required above.
                        Bitmap myBitmap = LatinKeyboardView.decodeForScreen(this, yourRealPath);
                        backgroundDrawable = new BitmapDrawable(myBitmap);
                        // Copying the drawable into LatinKeyboardView's static field makes the
                        // keyboard view use the new picture without reading the preferences again.
                        LatinKeyboardView.backgroundDrawable=backgroundDrawable;

                        // theme 11 means a custom image taken from the stored path
                        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putInt("new", 11);
                        editor1.putString("path", yourRealPath);
                        // commit writes synchronously and returns a success flag, which is ignored
                        // here.
                        editor1.commit();
                    }
                    break;
            }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sets exitCode to 11 and finishes the activity. Every key, back included, returns
        // false, so the event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitCode = 11;
            finish();
        }

        return false;
    }

    /**
     * Each of b1 to b10 saves its own number under "new" and an empty "path", then opens the
     * preview. Emptying the path removes a custom image left by theme 11; for example, b7 leaves
     * new=7 and path="".
     */
    public void b1(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 1);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Same steps as b1 with theme number 10.
     */
    public void b10(View V) {
        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 10);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Same steps as b1 with theme number 2.
     */
    public void b2(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 2);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 3.
     */
    public void b3(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 3);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 4.
     */
    public void b4(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 4);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 5.
     */
    public void b5(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 5);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 6.
     */
    public void b6(View V) {


        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 6);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 7.
     */
    public void b7(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 7);
        editor1.putString("path","");

        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 8.
     */
    public void b8(View V) {

        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 8);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * Same steps as b1 with theme number 9.
     */
    public void b9(View V) {
        SharedPreferences prefs = getSharedPreferences("Score", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("new", 9);
        editor1.putString("path","");
        editor1.commit();
        try {
            Intent s = new Intent(AppsGallerySettings.this, Previewkeyboard.class);
            startActivity(s);
        } catch (ActivityNotFoundException e) {

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settingsgallery);

        settingsButton = findViewById(R.id.settings);
        // The banner is built in code, added to the root layout at full width, and loaded at once.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdListener(new SilentAdListener(this));
        LinearLayout layout =
                findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(bannerAd, params);
        bannerAd.loadAd(new AdRequest.Builder().build());

        // The interstitial is only created and given its listener here; it is loaded later, when
        // click2 or rate is tapped.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new GalleryInterstitialListener(this, this));

        cameraButton = findViewById(R.id.came);
        galleryButton = findViewById(R.id.galary);
        frame1 = findViewById(R.id.fram1);
        frame2 = findViewById(R.id.fram2);

        softKeyboard = new SoftKeyboard();
        // The keyboard view is built from the application context with no attribute set.
        keyboardView = new LatinKeyboardView(getApplicationContext(), null);


        // The cast to BitmapDrawable requires g1 to be a bitmap resource. The static
        // backgroundDrawable is replaced each time onCreate runs, which drops any earlier camera
        // image.
        Drawable d = getResources().getDrawable(R.drawable.g1);
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        backgroundDrawable = new BitmapDrawable(bitmap);


        // Each listener receives this activity, so its click handling can reach this screen's
        // fields and methods.
        settingsButton.setOnClickListener(new GalleryToggleListener(this));
        cameraButton.setOnClickListener(new GalleryCameraListener(this));
        galleryButton.setOnClickListener(new GalleryAdButtonListener(this));
    }
}
