/*
 * Lets the user pick a keyboard theme and shows the current choice on four preview buttons.
 * onCreate builds a banner ad, prepares an interstitial, and reads the "Score" preferences: key
 * "new" picks which drawable (g1 to g10) paints the previews, and value 11 means a saved image
 * path is decoded instead. A gallery result in onActivityResult writes that 11 and the path, and
 * the next onCreate reads them back. Handlers b1 to b10 store a number under the separate key
 * "color" and open Previewkeyboard. The static pickerMode gates onActivityResult, and the static
 * backgroundDrawable holds the latest picked or default bitmap.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Activity for the theme screen; public handlers that take a View (b1 to b10, rate, ripple,
 * click2, input, keyboard) have no listener set in this class, while the settings, camera and
 * gallery buttons get listeners in onCreate.
 */
public class AppsColorSettings extends Activity {
    /**
     * Values for pickerMode; any mode other than the wallpaper value makes onActivityResult return
     * before looking at the request code.
     */
    static final int APPS_PICKER_MODE_NONE = 0;
    static final int APPS_PICKER_MODE_WALLPAPER = 1;
    /** Picker results are only handled in wallpaper mode */
    static int pickerMode = APPS_PICKER_MODE_NONE;

    static boolean settingsChanged = false;
  
    /**
     * Set to 11 by the back key just before finish.
     */
    int exitState = 0;
    AdView adView;
	Button settingsButton;
	Button cameraButton;
	Button galleryButton;
	LinearLayout frame1;
	LinearLayout frame2;
    InterstitialAd interstitialAd = null;
    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to the g1
     * bitmap and onActivityResult replaces it with a camera or gallery image.
     */
    static BitmapDrawable backgroundDrawable;
    public LatinKeyboardView keyboardView;
    public SoftKeyboard softKeyboard;
    Button imageButton1;
    Button imageButton2;
    Button imageButton3;
    Button imageButton4;
    /**
     * Holds the saved image path read in onCreate when the stored theme number is 11.
     */
    String path;
             
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title window feature is requested before setContentView, because window features
        // must be set before content is added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stylesettingscolor);
 
        settingsButton = findViewById(R.id.settings);
        
        
        // The banner is built in code, appended as the last child of rootViewGroup, and its first
        // request is sent at once.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new SilentAdListener(this));
        LinearLayout rootViewGroup = findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootViewGroup.addView(adView, layoutParams);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
       
        
        // The interstitial is only configured here; rate and click2 are what call loadAd on it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ColorInterstitialListener(this, this));
        
        
         imageButton1 = findViewById(R.id.image);
         imageButton2 = findViewById(R.id.image2);
         imageButton3 = findViewById(R.id.image3);
         imageButton4 = findViewById(R.id.image4);
         
         
        	// Preferences file "Score" is shared with onActivityResult and b1 to b10; here only
        	// "new" and "path" are read.
        	SharedPreferences prefs = getSharedPreferences("Score",
    				 Context.MODE_PRIVATE);
    		// A missing "new" key gives 3, so a fresh install shows g3 on all four previews; any
    		// value outside 1 to 11 leaves the layout's own backgrounds in place.
    		int k=prefs.getInt("new",3);
    		// Each branch paints all four buttons with one drawable, e.g. k = 7 sets g7 on image,
    		// image2, image3 and image4.
    		if(k==8){
  
    			imageButton1.setBackgroundResource(R.drawable.g8);
    	    	imageButton2.setBackgroundResource(R.drawable.g8);
    	    	imageButton3.setBackgroundResource(R.drawable.g8);
    	    	imageButton4.setBackgroundResource(R.drawable.g8);
    		}
    		if(k==7){
    			imageButton1.setBackgroundResource(R.drawable.g7);
    	    	imageButton2.setBackgroundResource(R.drawable.g7);
    	    	imageButton3.setBackgroundResource(R.drawable.g7);
    	    	imageButton4.setBackgroundResource(R.drawable.g7);
    		}
    		if(k==6){
    			imageButton1.setBackgroundResource(R.drawable.g6);
    	    	imageButton2.setBackgroundResource(R.drawable.g6);
    	    	imageButton3.setBackgroundResource(R.drawable.g6);
    	    	imageButton4.setBackgroundResource(R.drawable.g6);
    		}
    		if(k==5){
    			imageButton1.setBackgroundResource(R.drawable.g5);
    	    	imageButton2.setBackgroundResource(R.drawable.g5);
    	    	imageButton3.setBackgroundResource(R.drawable.g5);
    	    	imageButton4.setBackgroundResource(R.drawable.g5);
    		}
    		if(k==4){
    			imageButton1.setBackgroundResource(R.drawable.g4);
    	    	imageButton2.setBackgroundResource(R.drawable.g4);
    	    	imageButton3.setBackgroundResource(R.drawable.g4);
    	    	imageButton4.setBackgroundResource(R.drawable.g4);
    		}
    		if(k==3){
    			imageButton1.setBackgroundResource(R.drawable.g3);
    			imageButton2.setBackgroundResource(R.drawable.g3);
    			imageButton3.setBackgroundResource(R.drawable.g3);
    			imageButton4.setBackgroundResource(R.drawable.g3);
    		}
    		if(k==2){
    			imageButton1.setBackgroundResource(R.drawable.g2);
    			imageButton2.setBackgroundResource(R.drawable.g2);
    			imageButton3.setBackgroundResource(R.drawable.g2);
    			imageButton4.setBackgroundResource(R.drawable.g2);
    		}
    		if(k==1){
    			imageButton1.setBackgroundResource(R.drawable.g1);
    	    	 imageButton2.setBackgroundResource(R.drawable.g1);
    	    	 imageButton3.setBackgroundResource(R.drawable.g1);
    	    	imageButton4.setBackgroundResource(R.drawable.g1);
    		}
    		if(k==9){
    			imageButton1.setBackgroundResource(R.drawable.g9);
    	    	imageButton2.setBackgroundResource(R.drawable.g9);
    	    	imageButton3.setBackgroundResource(R.drawable.g9);
    	    	imageButton4.setBackgroundResource(R.drawable.g9);
    		}
    		if(k==10){
    			imageButton1.setBackgroundResource(R.drawable.g10);
    	    	imageButton2.setBackgroundResource(R.drawable.g10);
    	    	imageButton3.setBackgroundResource(R.drawable.g10);
    	    	imageButton4.setBackgroundResource(R.drawable.g10);
    		}
    		// Value 11 is only stored by the gallery branch of onActivityResult, together with the
    		// chosen path.
    		if(k==11){
    			// The default "3" has length 1, so with no saved path the length check below fails
    			// and no image is decoded.
    			path=prefs.getString("path", "3");
    	    	if(path.length()>3){
    	    		
    	    		Bitmap bmp = null;
    			       // One decoded bitmap is shared by four separate BitmapDrawable wrappers,
    			       // one per button.
    			       bmp= LatinKeyboardView.decodeForScreen(this, path);
    	    	imageButton1.setBackgroundDrawable(new BitmapDrawable(bmp));
    	    	imageButton2.setBackgroundDrawable(new BitmapDrawable(bmp));
    	    	imageButton3.setBackgroundDrawable(new BitmapDrawable(bmp));
    	    	imageButton4.setBackgroundDrawable(new BitmapDrawable(bmp));
    	    	}
    		}
         
        	cameraButton = findViewById(R.id.came);
        	galleryButton = findViewById(R.id.galary);
        	frame1 = findViewById(R.id.fram1);
        	frame2 = findViewById(R.id.fram2);
        	softKeyboard=new SoftKeyboard();
        	
        	
        	
        	keyboardView = new LatinKeyboardView(getApplicationContext(), null);
        	// Every creation resets the static drawable to the g1 bitmap, whatever the stored
        	// theme is; LatinKeyboardView's own static field is not touched here.
        	Bitmap bitmap = ( (BitmapDrawable)getResources().getDrawable(R.drawable.g1)).getBitmap() ;
        	backgroundDrawable = new BitmapDrawable(bitmap);
   
        	// Each listener receives this activity so it can act on its fields and methods.
        	settingsButton.setOnClickListener(new AppsLayoutToggleClickListener(this));
        	cameraButton.setOnClickListener(new AppsCameraCaptureClickListener(this));
        	galleryButton.setOnClickListener(new AppsAdLoadClickListener(this));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the back key is acted on: a toast, exitState 11, then finish; for every key false
    	// is returned, so the event is not marked as consumed.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		
    			Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",9).show();
		    	  exitState = 11;
		    	 finish();
		    	
    	  
    	}
    	return false;
    }    
    
    /** Request codes of the image pickers */
    static final int CAMERA_ACTIVITY_RESULT = 0;
    static final int GALLERY_ACTIVITY_RESULT = 1;
    
    /** Called when the pickers are finshed */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling the superclass first keeps the activity's own result handling intact before the
        // picker checks.
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped entirely unless pickerMode has been set to the wallpaper value
        // before the picker returns.
        if (pickerMode != APPS_PICKER_MODE_WALLPAPER) return;
        switch (requestCode) {
            // The camera branch reads the bitmap passed back under the "data" extra and only
            // replaces this class's static drawable; nothing is saved, so the next onCreate resets
            // it to g1.
            case CAMERA_ACTIVITY_RESULT:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = extras.getParcelable("data");
                    Log.d("hi","hi");
                    backgroundDrawable = new BitmapDrawable(bitmap);
                }
                break;
            case GALLERY_ACTIVITY_RESULT:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = data.getData();
                    // A picture with no file path leaves the saved theme as it was.
                    String path = getPathFromUri(imageUri);
                    if (path == null) break;
                    // The picked file is decoded once and stored in both this class's and
                    // LatinKeyboardView's static drawable.
                    Bitmap bitmap = LatinKeyboardView.decodeForScreen(this, path);
                    backgroundDrawable = new BitmapDrawable(bitmap);
                    LatinKeyboardView.backgroundDrawable=backgroundDrawable;
                    
                	// Saving "new" as 11 with the path makes the next onCreate decode this same
                	// file for the previews; commit writes synchronously before the branch ends.
                	SharedPreferences prefs = getSharedPreferences("Score",
           				 Context.MODE_PRIVATE);
           		SharedPreferences.Editor editor = prefs.edit();
           		
           		editor.putInt("new", 11);// value to store
           		editor.putString("path", path);
           		editor.commit();   // commit changes
                }
                break;
            default:break;
        }
        
    }
    
    /** get the image path from the URI */
    public String getPathFromUri(Uri uri) {
        // Starts as null and stays null when the query returns no cursor.
        String path = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        // Asks the content provider behind the URI for the MediaStore DATA column; managedQuery
        // lets the activity manage the cursor's lifecycle.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A provider without the path column, or an empty result, leaves the path null.
            if (column_index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(column_index);
            }
        }
        return path;
    }
    
/**
 * Stores theme number 1 under "color", then opens the preview screen; unlike b2 to b10 it shows no
 * restart toast first.
 */
public void b1(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=1;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
	
   Intent mainIntent;
	// If no activity matches the preview intent, the exception is caught and the user stays on
	// this screen.
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}
}
    
/**
 * Same steps as b1 with value 2, plus a toast telling the user a restart or rotation is needed.
 */
public void b2(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=2;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
	
	 Toast.makeText( getBaseContext(),
		        "you have to restart phone or once change orientation for settings changes.",
		        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}

/**
 * Stores 3 under "color"; note this key is separate from "new", so the previews on this screen do
 * not change.
 */
public void b3(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=3;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}

/**
 * Stores 4 under "color", shows the restart toast and opens the preview.
 */
public void b4(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=4;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}


/**
 * Stores 5 under "color", shows the restart toast and opens the preview.
 */
public void b5(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=5;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}


/**
 * Stores 6 under "color"; the restart toast is shown twice before the preview opens.
 */
public void b6(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=6;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
	
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}


}

/**
 * Stores 7 under "color", then the same toast and preview steps as b6.
 */
public void b7(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=7;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}


/**
 * Stores 8 under "color", then the same toast and preview steps as b6.
 */
public void b8(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=8;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes

   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}

/**
 * Stores 9 under "color", then the same toast and preview steps as b6.
 */
public void b9(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=9;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}



/**
 * Stores 10 under "color", the highest number any of these handlers writes, then the same toast
 * and preview steps.
 */
public void b10(View v){
	SharedPreferences prefs = getSharedPreferences("Score",
			 Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	int k=10;
	editor.putInt("color", k);// value to store
	editor.commit();   // commit changes
   Toast.makeText( getBaseContext(),
	        "you have to restart phone or once change orientation for settings changes.",
	        9).show();
  	   Toast.makeText( getBaseContext(),
    	        "you have to restart phone or once change orientation for settings changes.",
    	        9).show();
    Intent mainIntent;
	try {
		mainIntent = new Intent(
		this,Previewkeyboard.class
				);
		    	startActivity(mainIntent); 

	} catch (ActivityNotFoundException e) {
		
	}

}


/**
 * Starts loading the interstitial and opens the preview without waiting; what happens once the ad
 * loads is up to the listener set in onCreate.
 */
public void rate(View v){
   interstitialAd.loadAd(new AdRequest.Builder().build());
  	
   Intent mainIntent;
   try {
	   mainIntent = new Intent(
	   this,Previewkeyboard.class
   			);
       	startActivity(mainIntent); 
   } catch (ActivityNotFoundException e) {
	   
   }
  }



public void ripple(View v){
	  // The market: scheme is tried first; any exception, such as no app handling that scheme,
	  // falls back to opening the store's web page, and that second start is not wrapped in a
	  // catch.
	  try {
          Intent i = new Intent(Intent.ACTION_VIEW);
          i.setData(Uri.parse("market://details?id=com.example.wavepad"));
          startActivity(i);
	  }
	  catch(Exception e) {
	     Intent i = new Intent(Intent.ACTION_VIEW);
	      i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.wavepad"));
	      startActivity(i);
	  }
}
public void click2(View v){
	// Starts an interstitial load, then opens MainActivity; the activity start is not guarded,
	// unlike the preview handlers.
	interstitialAd.loadAd(new AdRequest.Builder().build());
   Intent mainIntent = new Intent(
			this,MainActivity.class);
	    startActivity(mainIntent);  
}

public void input(View v) {
    // Shows the system input method picker; if obtaining or calling the manager throws, the
    // general Settings screen opens instead.
    try {
        InputMethodManager imeManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        imeManager.showInputMethodPicker();
    } catch (Exception e) {
    	Intent intent=new Intent(Settings.ACTION_SETTINGS);
    	   	startActivity(intent);
    }
}


public void keyboard(View v) {
    // Opens the input method settings with request code 0, the same value as
    // CAMERA_ACTIVITY_RESULT, so its result goes through the camera branch of onActivityResult
    // when pickerMode is the wallpaper value; failure falls back to the general Settings screen.
    try {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivityForResult(intent, 0);
    } catch (Exception e) {
    	Intent intent=new Intent(Settings.ACTION_SETTINGS);
    	   	startActivity(intent);
    }
}
}
