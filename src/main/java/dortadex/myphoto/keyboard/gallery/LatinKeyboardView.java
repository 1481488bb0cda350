/*
 * Keyboard view whose background follows a theme number saved under "new" in the Score
 * preferences. The constructor and onSharedPreferenceChanged apply the same mapping: 1 to 10 pick
 * the bundled drawables g1 to g10, and 11 decodes the photo stored under "path" through
 * decodeForScreen. The view registers itself as a listener, so a theme change written elsewhere is
 * shown without recreating it. Long presses on certain special keys are turned into a
 * keyboard-list key event.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import java.util.List;

public class LatinKeyboardView extends KeyboardView implements SharedPreferences.OnSharedPreferenceChangeListener {
 static BitmapDrawable backgroundDrawable;

/**
 * Decodes the photo at path sampled down to about the screen's size, so that a full-size camera
 * photo does not fill the memory.
 */
static Bitmap decodeForScreen(Context context, String path) {
	// The first pass only reads the image size. The sample size is the smaller of the width and
	// height ratios, truncated and at least 1. For example, a 4320x7680 photo on a 1080x1920
	// screen gives min(4, 4) = 4 and decodes to 1080x1920, while a 4000x3000 photo gives min(3, 1)
	// = 1 and decodes at full size. Taking the smaller ratio keeps both sides no smaller than the
	// screen, and BitmapFactory rounds the sample size down to a power of two. If the file cannot
	// be read, the second decode returns null.
	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inJustDecodeBounds = true;
	BitmapFactory.decodeFile(path, options);
	DisplayMetrics screen = context.getResources().getDisplayMetrics();
	options.inSampleSize = Math.max(1, Math.min(options.outWidth / screen.widthPixels,
			options.outHeight / screen.heightPixels));
	options.inJustDecodeBounds = false;
	return BitmapFactory.decodeFile(path, options);
}
String[] colorPalette = {
		"#FCFCFC",
		"#FFFFFFFF",
		"#DDDDDD",
		"#FFFFFFFF",
		"#FFFFFFFF",
		"#FFFFFFFF",
		"#FFFFFF",
		"#FFFFFF",
		"#FCFCFC"		
};
String backgroundPath ;
Typeface typeface = null;
List items = null;
int counter = 0;
Paint keyPaint = new Paint();
String[] symbolLabels = {"1", "2", "3", "4", "5",  
                    "6", "7", "8", "9", "0", "@", "#", "$",
                    "&", "*", "-", "+", "(", ")", "!",
                    "\"", "'", ":", ";", "/", "?"};
Paint labelPaint = new Paint();
private Context context ;
	public LatinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		SharedPreferences prefs = getContext().getSharedPreferences("Score",Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		// With nothing saved, the default 3 selects g3. Numbers outside 1 to 11 leave the current
		// background untouched.
		int theme=prefs.getInt("new", 3);
	
	
	
	if (theme==8){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g8);		
	}
	if (theme==7){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g7);	
	}
	if (theme==6){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g6);		
	} 
	if (theme==5){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g5);
	}
	if (theme==4){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g4);
	}
	if (theme==3){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g3);
	}
	if (theme==2){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g2);
	}
	
	if (theme==1){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g1);
	}
	if (theme==9){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g9);
	}
	if (theme==10){
		LatinKeyboardView.this.setBackgroundResource(R.drawable.g10);
	}
	if (theme==11){
		// The default "3", and any path of three characters or fewer, fail the length test. So
		// theme 11 without a saved path keeps whatever background the view already had.
		backgroundPath=prefs.getString("path", "3");
		if (backgroundPath.length()>3){
			Bitmap bitmap = decodeForScreen(getContext(), backgroundPath);
			BitmapDrawable drawable = new BitmapDrawable(bitmap) ;
			LatinKeyboardView.this.setBackgroundDrawable(drawable);
			
			}
	} 
	
	 
	
	labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
	keyPaint.setTypeface(Typeface.DEFAULT_BOLD);
	labelPaint.setTextAlign(Paint.Align.CENTER);
	// Size 14 is in raw pixels, not scaled for screen density.
	labelPaint.setTextSize(14);
	labelPaint.setStrokeWidth(1);
	labelPaint.setStyle(Paint.Style.FILL);
	keyPaint.setTextAlign(Paint.Align.CENTER);
	keyPaint.setStrokeWidth(1);
	keyPaint.setStyle(Paint.Style.FILL);
}
	/**
	 * This constructor neither registers the preference listener nor applies a theme, so a view
	 * built through it keeps its default background.
	 */
	public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
 
	@Override
	public void onDraw(Canvas canvas){ 
		super.onDraw(canvas);
		
	}   
	
	@Override
	protected boolean onLongPress(Keyboard.Key key){
	
	// Cancel and the codes -9 and -13 to -17 all send KEYCODE_KEYBOARD_LIST with null key codes
	// and return true, which marks the press as handled. Any other key gets the default long-press
	// behaviour, such as opening a popup keyboard.
	if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	} 
	else if (key.codes[0] == -9) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	}
	else if (key.codes[0] == -13) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	}
	else if (key.codes[0] == -14) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	} 
	else if (key.codes[0] == -15) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	}
	else if (key.codes[0] == -17) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	}
	else if (key.codes[0] == -16) {
		getOnKeyboardActionListener().onKey(SoftKeyboard.KEYCODE_KEYBOARD_LIST, null);
	}
	else {
	    return super.onLongPress(key);
	} 
	    return true;
	    
	} 

	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		

		// Both arguments are ignored. The Score file is read again and the whole theme mapping is
		// reapplied on any key change, so writing "path" alone also decodes the photo again when
		// the theme is 11.
		SharedPreferences prefs = getContext().getSharedPreferences("Score",Context.MODE_PRIVATE);
		 
		
		int theme=prefs.getInt("new", 3);
		
		if (theme==8){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g8);		
		}
		if (theme==7){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g7);	
		}
		if (theme==6){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g6);		
		} 
		if (theme==5){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g5);
		}
		if (theme==4){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g4);
		}
		if (theme==3){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g3);
		}
		if (theme==2){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g2);
		}
		
		if (theme==1){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g1);
		}
		if (theme==9){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g9);
		}
		if (theme==10){
			LatinKeyboardView.this.setBackgroundResource(R.drawable.g10);
		}
		if (theme==11){
			backgroundPath=prefs.getString("path", "3");
			if (backgroundPath.length()>3){
				Bitmap bitmap = decodeForScreen(getContext(), backgroundPath);
				BitmapDrawable drawable = new BitmapDrawable(bitmap) ;
				LatinKeyboardView.this.setBackgroundDrawable(drawable);
				
				}
		} 
	}
}
