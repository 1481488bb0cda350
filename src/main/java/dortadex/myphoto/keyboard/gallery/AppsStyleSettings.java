/*
 * Runs the keyboard style screen: it saves which built-in background or gallery image the user
 * picked in the private "Score" preferences, and it opens screens that preview or configure the
 * keyboard. onCreate reads "new" and "color" from those preferences to paint the eight image
 * buttons and the eight color buttons. It also wires the settings, camera and gallery buttons to
 * separate listener classes, adds a banner ad and prepares an interstitial ad. The handlers b1 to
 * b10 write 1 to 10 under "new", and a gallery result in onActivityResult writes 11 together with
 * the image path, which the next onCreate reads back. The static fields imagePickMode and
 * selectedBackground are shared by every instance, and onActivityResult handles picks only while
 * imagePickMode is 1.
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

/**
 * Public handlers such as b1, input or ripple take a single View, which is the shape Android
 * requires of methods named in a layout's onClick attribute.
 */
public class AppsStyleSettings extends Activity {

	/** The banner ad **/
	AdView adViewBanner;

	/** The interstitial ad **/
	InterstitialAd interstitial = null;

	static boolean fromGallery = false;

	/**
	 * Filled in onCreate only when the saved "new" value is 11; it then holds the saved gallery
	 * path, or the default "3" when no path was stored.
	 */
	String imagePath;

	/**
	 * In onCreate the eight image buttons all get one shared background, and the eight color
	 * buttons all get one shared color drawable.
	 */
	Button settingsButton

	,imageButton1, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8

	, colorButton1, colorButton2, colorButton3, colorButton4, colorButton5, colorButton6, colorButton7, colorButton8

	, cameraButton, galleryButton;

	LinearLayout frame1, frame2;

	/**
	 * Set to 11 when Back is pressed, just before finish().
	 */
	int exit = 0;

	/**
	 *  The image target mode **/
	static int imagePickMode = 0;

	public SoftKeyboard softKeyboard;
	public LatinKeyboardView keyboardView;

	/**
	 * The image the user has selected for their custom background
	 */
	static BitmapDrawable selectedBackground;

	/** Resolves a content URI to the file path stored in the media database **/
	public String getPathFromUri(Uri contentUri) {
		// Stays null when the query returns no cursor, no path column or no row.
		String res = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery hands the cursor's lifecycle to the activity, which is why it is not closed
		// here.
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			// getColumnIndex gives -1 when the column is absent, and moveToFirst is false when
			// there are no rows; either case leaves res null.
			if (column_index >= 0 && cursor.moveToFirst()) {
				res = cursor.getString(column_index);
			}
		}
		return res;
	}

	/**
	 * The handlers b1 to b10 each store their own number (1 to 10) under "new" in the "Score"
	 * preferences, then open Previewkeyboard. A missing Previewkeyboard activity is swallowed,
	 * leaving the user on this screen.
	 */
	public void b1(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		// commit() writes to disk before returning, so Previewkeyboard, started on the next lines,
		// already sees the new value.
		editor.putInt("new", 1);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b10(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 10);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b2(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 2);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b3(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 3);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b4(View v) {


		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 4);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b5(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 5);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b6(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 6);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b7(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 7);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b8(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 8);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void b9(View v) {

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("new", 9);
		editor.commit();

		try {
			Intent i = new Intent(this, Previewkeyboard.class);
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void click2(View v) {

		// loadAd only starts an asynchronous load, and MainActivity is started right away without
		// waiting for the ad.
		interstitial.loadAd(new AdRequest.Builder().build());

		Intent i = new Intent(AppsStyleSettings.this, MainActivity.class );
		startActivity(i);
	}

	public void input(View v) {
		try {
			InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// Opens the system chooser for the active input method; any exception it throws falls
			// back to the general settings screen.
			imeManager.showInputMethodPicker();
		} catch (Exception E) {
			Intent i = new Intent(Settings.ACTION_SETTINGS);
			startActivity(i);
		}


	}

	public void keyboard(View v) {
		try {
			// Request code 0 is the same value that onActivityResult handles as case 0, so this
			// result goes through that branch whenever imagePickMode is 1.
			startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
		} catch (Exception E) {
			Intent i = new Intent(Settings.ACTION_SETTINGS);
			startActivity(i);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// When the static imagePickMode is anything other than 1, every result is ignored,
		// whatever its request code.
		if (imagePickMode == 1) {

			switch (requestCode) {

			case 0:

				if (resultCode == RESULT_OK) {

					// Takes the Bitmap that was parcelled under the "data" extra of the returned
					// intent.
					Bitmap bitmap = data.getExtras().getParcelable("data");
					Log.d("hi", "hi");
					// Only the static selectedBackground changes here: nothing is written to
					// preferences, and onCreate replaces this value the next time the activity is
					// created.
					selectedBackground = new BitmapDrawable(bitmap);
				}

				break;
			case 1:

				if (resultCode == RESULT_OK) {

					// The content URI is resolved to a file path through the media database,
					// because both the decoder and the saved preference work with paths.
					String path = getPathFromUri(data.getData());
					// A picture with no file path leaves the saved theme as it was.
					if (path == null) break;
					// Decoding is left to LatinKeyboardView.decodeForScreen, the same call
					// onCreate uses when it redraws the buttons from the saved path.
					Bitmap bitmap = LatinKeyboardView.decodeForScreen(this, path);
					selectedBackground = new BitmapDrawable(bitmap);

					// Publishes the new background through the static field on LatinKeyboardView,
					// so it is visible there without a preference read.
					LatinKeyboardView.backgroundDrawable = selectedBackground;
					
					SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);

			        SharedPreferences.Editor editor = sp.edit();
			        // Storing 11 marks the custom-image case. For example, after this commit the
			        // next onCreate reads m == 11, loads "path", and paints all eight image
			        // buttons with the picture.
			        editor.putInt("new", 11);
			        editor.putString("path", path );
			        editor.commit();
				}

				break;

			default:

				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this line comes
		// first; called after content is set, it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.stylesettings);

		settingsButton = findViewById(R.id.settings);

		// Instantiate the banner ad
		this.adViewBanner = new AdView(this);
		// The banner uses the ad_unit_idb string, while the interstitial below uses a separate
		// ad_unit_id resource.
		adViewBanner.setAdUnitId(getResources().getString(R.string.ad_unit_idb ));
		adViewBanner.setAdSize(AdSize.BANNER);

		adViewBanner.setAdListener(new SilentAdListener( this));

		// Add the banner ad to the layout
		final LinearLayout layout = findViewById(R.id.rootViewGroup);
		// Full width and wrap-content height; the banner is added as the last child of
		// rootViewGroup, so it sits after the views from the layout.
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adViewBanner, params);

		// Request a banner ad
		adViewBanner.loadAd(new AdRequest.Builder().build());

		// Instantiate the full-screen interstitial ad
		this.interstitial = new InterstitialAd(this);
		// The interstitial is only configured here; click2 and rate are the places that request
		// its ad.
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		interstitial.setAdListener(new StyleAdListener( this,  this));

		imageButton1 = findViewById(R.id.image);
		imageButton2 = findViewById(R.id.image2);
		imageButton3 = findViewById(R.id.image3);
		imageButton4 = findViewById(R.id.image4);
		imageButton5 = findViewById(R.id.image5);
		imageButton6 = findViewById(R.id.image6);
		imageButton7 = findViewById(R.id.image7);
		imageButton8 = findViewById(R.id.image8);

		colorButton1 = findViewById(R.id.button1a);
		colorButton2 = findViewById(R.id.button2a);
		colorButton3 = findViewById(R.id.button3a);
		colorButton4 = findViewById(R.id.button4a);
		colorButton5 = findViewById(R.id.button5a);
		colorButton6 = findViewById(R.id.button6a);
		colorButton7 = findViewById(R.id.button7a);
		colorButton8 = findViewById(R.id.button8a);

		SharedPreferences sp = getSharedPreferences("Score", MODE_PRIVATE);
		// The defaults apply before anything is saved: m becomes 3 and l becomes 1, so a first
		// launch shows the g3 backgrounds and the cl1 color.
		int m = sp.getInt("new", 3);
		int l = sp.getInt("color", 1);


		// Color values map 1 to cl1, 2 to cl2, 3 to cl4 and 4 to cl3; any other value leaves the
		// color buttons as the layout drew them.
		if (l == 1) {
			colorButton1.setBackgroundResource(R.drawable.cl1);
			colorButton2.setBackgroundResource(R.drawable.cl1);
			colorButton3.setBackgroundResource(R.drawable.cl1);
			colorButton4.setBackgroundResource(R.drawable.cl1);
			colorButton5.setBackgroundResource(R.drawable.cl1);
			colorButton6.setBackgroundResource(R.drawable.cl1);
			colorButton7.setBackgroundResource(R.drawable.cl1);
			colorButton8.setBackgroundResource(R.drawable.cl1);
		}

		if (l == 2) {
			colorButton1.setBackgroundResource(R.drawable.cl2);
			colorButton2.setBackgroundResource(R.drawable.cl2);
			colorButton3.setBackgroundResource(R.drawable.cl2);
			colorButton4.setBackgroundResource(R.drawable.cl2);
			colorButton5.setBackgroundResource(R.drawable.cl2);
			colorButton6.setBackgroundResource(R.drawable.cl2);
			colorButton7.setBackgroundResource(R.drawable.cl2);
			colorButton8.setBackgroundResource(R.drawable.cl2);
		}

		if (l == 3) {
			colorButton1.setBackgroundResource(R.drawable.cl4);
			colorButton2.setBackgroundResource(R.drawable.cl4);
			colorButton3.setBackgroundResource(R.drawable.cl4);
			colorButton4.setBackgroundResource(R.drawable.cl4);
			colorButton5.setBackgroundResource(R.drawable.cl4);
			colorButton6.setBackgroundResource(R.drawable.cl4);
			colorButton7.setBackgroundResource(R.drawable.cl4);
			colorButton8.setBackgroundResource(R.drawable.cl4);
		}

		if (l == 4) {
			colorButton1.setBackgroundResource(R.drawable.cl3);
			colorButton2.setBackgroundResource(R.drawable.cl3);
			colorButton3.setBackgroundResource(R.drawable.cl3);
			colorButton4.setBackgroundResource(R.drawable.cl3);
			colorButton5.setBackgroundResource(R.drawable.cl3);
			colorButton6.setBackgroundResource(R.drawable.cl3);
			colorButton7.setBackgroundResource(R.drawable.cl3);
			colorButton8.setBackgroundResource(R.drawable.cl3);
		}


		// These checks are independent ifs, but at most one matches. Values 1 to 10 pick drawables
		// g1 to g10, 11 is handled below, and anything else keeps the layout's backgrounds.
		if (m == 8) {
			imageButton1.setBackgroundResource(R.drawable.g8);
			imageButton2.setBackgroundResource(R.drawable.g8);
			imageButton3.setBackgroundResource(R.drawable.g8);
			imageButton4.setBackgroundResource(R.drawable.g8);
			imageButton5.setBackgroundResource(R.drawable.g8);
			imageButton6.setBackgroundResource(R.drawable.g8);
			imageButton7.setBackgroundResource(R.drawable.g8);
			imageButton8.setBackgroundResource(R.drawable.g8);
		}

		if (m == 7) {
			imageButton1.setBackgroundResource(R.drawable.g7);
			imageButton2.setBackgroundResource(R.drawable.g7);
			imageButton3.setBackgroundResource(R.drawable.g7);
			imageButton4.setBackgroundResource(R.drawable.g7);
			imageButton5.setBackgroundResource(R.drawable.g7);
			imageButton6.setBackgroundResource(R.drawable.g7);
			imageButton7.setBackgroundResource(R.drawable.g7);
			imageButton8.setBackgroundResource(R.drawable.g7);
		}

		if (m == 6) {
			imageButton1.setBackgroundResource(R.drawable.g6);
			imageButton2.setBackgroundResource(R.drawable.g6);
			imageButton3.setBackgroundResource(R.drawable.g6);
			imageButton4.setBackgroundResource(R.drawable.g6);
			imageButton5.setBackgroundResource(R.drawable.g6);
			imageButton6.setBackgroundResource(R.drawable.g6);
			imageButton7.setBackgroundResource(R.drawable.g6);
			imageButton8.setBackgroundResource(R.drawable.g6);
		}

		if (m == 5) {
			imageButton1.setBackgroundResource(R.drawable.g5);
			imageButton2.setBackgroundResource(R.drawable.g5);
			imageButton3.setBackgroundResource(R.drawable.g5);
			imageButton4.setBackgroundResource(R.drawable.g5);
			imageButton5.setBackgroundResource(R.drawable.g5);
			imageButton6.setBackgroundResource(R.drawable.g5);
			imageButton7.setBackgroundResource(R.drawable.g5);
			imageButton8.setBackgroundResource(R.drawable.g5);
		}

		if (m == 4) {
			imageButton1.setBackgroundResource(R.drawable.g4);
			imageButton2.setBackgroundResource(R.drawable.g4);
			imageButton3.setBackgroundResource(R.drawable.g4);
			imageButton4.setBackgroundResource(R.drawable.g4);
			imageButton5.setBackgroundResource(R.drawable.g4);
			imageButton6.setBackgroundResource(R.drawable.g4);
			imageButton7.setBackgroundResource(R.drawable.g4);
			imageButton8.setBackgroundResource(R.drawable.g4);
		}

		if (m == 3) {
			imageButton1.setBackgroundResource(R.drawable.g3);
			imageButton2.setBackgroundResource(R.drawable.g3);
			imageButton3.setBackgroundResource(R.drawable.g3);
			imageButton4.setBackgroundResource(R.drawable.g3);
			imageButton5.setBackgroundResource(R.drawable.g3);
			imageButton6.setBackgroundResource(R.drawable.g3);
			imageButton7.setBackgroundResource(R.drawable.g3);
			imageButton8.setBackgroundResource(R.drawable.g3);
		}

		if (m == 2) {
			imageButton1.setBackgroundResource(R.drawable.g2);
			imageButton2.setBackgroundResource(R.drawable.g2);
			imageButton3.setBackgroundResource(R.drawable.g2);
			imageButton4.setBackgroundResource(R.drawable.g2);
			imageButton5.setBackgroundResource(R.drawable.g2);
			imageButton6.setBackgroundResource(R.drawable.g2);
			imageButton7.setBackgroundResource(R.drawable.g2);
			imageButton8.setBackgroundResource(R.drawable.g2);
		}

		if (m == 1) {
			imageButton1.setBackgroundResource(R.drawable.g1);
			imageButton2.setBackgroundResource(R.drawable.g1);
			imageButton3.setBackgroundResource(R.drawable.g1);
			imageButton4.setBackgroundResource(R.drawable.g1);
			imageButton5.setBackgroundResource(R.drawable.g1);
			imageButton6.setBackgroundResource(R.drawable.g1);
			imageButton7.setBackgroundResource(R.drawable.g1);
			imageButton8.setBackgroundResource(R.drawable.g1);
		}

		if (m == 9) {
			imageButton1.setBackgroundResource(R.drawable.g9);
			imageButton2.setBackgroundResource(R.drawable.g9);
			imageButton3.setBackgroundResource(R.drawable.g9);
			imageButton4.setBackgroundResource(R.drawable.g9);
			imageButton5.setBackgroundResource(R.drawable.g9);
			imageButton6.setBackgroundResource(R.drawable.g9);
			imageButton7.setBackgroundResource(R.drawable.g9);
			imageButton8.setBackgroundResource(R.drawable.g9);
		}
		
		if (m == 10) {
			imageButton1.setBackgroundResource(R.drawable.g10);
			imageButton2.setBackgroundResource(R.drawable.g10);
			imageButton3.setBackgroundResource(R.drawable.g10);
			imageButton4.setBackgroundResource(R.drawable.g10);
			imageButton5.setBackgroundResource(R.drawable.g10);
			imageButton6.setBackgroundResource(R.drawable.g10);
			imageButton7.setBackgroundResource(R.drawable.g10);
			imageButton8.setBackgroundResource(R.drawable.g10);
		}
		
		
		
		if (m == 11) {
		 // The "3" default stands in for a missing path and is rejected by the length check below.
		 imagePath = sp.getString("path","3" );


		// Only strings longer than three characters are decoded. For example, with no saved path
		// the default "3" has length 1, so the buttons keep their layout backgrounds.
		if (imagePath .length() >3) {
			// One decoded bitmap is shared by all eight buttons, each wrapped in its own
			// BitmapDrawable.
			Bitmap bitmap = LatinKeyboardView.decodeForScreen(this, imagePath);

			imageButton1.setBackgroundDrawable(new BitmapDrawable(bitmap));
			imageButton2.setBackgroundDrawable(new BitmapDrawable(bitmap));
			imageButton3.setBackgroundDrawable(new BitmapDrawable( bitmap));
			imageButton4.setBackgroundDrawable(new BitmapDrawable( bitmap));
			imageButton5.setBackgroundDrawable(new BitmapDrawable( bitmap));
			imageButton6.setBackgroundDrawable(new BitmapDrawable( bitmap));
			imageButton7.setBackgroundDrawable(new BitmapDrawable(bitmap));
			imageButton8.setBackgroundDrawable(new BitmapDrawable( bitmap));
		}
		}



		cameraButton = findViewById(R.id.came);
		galleryButton = findViewById(R.id.galary);

		frame1 = findViewById(R.id.fram1);
		frame2 = findViewById(R.id.fram2);

		// Both objects are created directly rather than through the input method framework; the
		// view gets the application context and a null attribute set.
		softKeyboard = new SoftKeyboard();
				keyboardView = new LatinKeyboardView(getApplicationContext(), null);

				// The cast requires the g1 resource to be a bitmap drawable, otherwise a
				// ClassCastException is thrown.
				BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.g1);
				Bitmap bitmap = drawable.getBitmap();

				// Every creation of this activity resets the shared selectedBackground to g1,
				// replacing any picture chosen earlier through onActivityResult.
				selectedBackground = new BitmapDrawable(bitmap);

		// Each listener gets this activity, so it can reach the activity's fields and start
		// activities from it.
		settingsButton.setOnClickListener(new StyleToggleListener(this));
		cameraButton.setOnClickListener(new StyleCameraListener(this));
		galleryButton.setOnClickListener(new StyleAdButtonListener(this)	);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly, and the method returns false for every key, Back
		// included, so no key event is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit = 11;

			finish();
		}

		return false;
	}

	public void rate(View v) {

		// Loads the interstitial and then opens Previewkeyboard without writing "new", so the
		// preview shows whatever value was saved last.
		interstitial.loadAd(new AdRequest.Builder().build());

		try {
			Intent i = new Intent(AppsStyleSettings.this, Previewkeyboard.class );
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void ripple(View v) {

		// Any exception from the market URI, not only a missing store app, triggers the web
		// fallback, and a failure of that fallback is not caught here.
		try {
			// Opens the app's page in Google Play
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.otherkeyboard"));
			startActivity(intent);
		} catch (Exception e) {
			// Opens the web page if Google Play is not installed
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherkeyboard"));
			startActivity(intent);
		}
	}

}
