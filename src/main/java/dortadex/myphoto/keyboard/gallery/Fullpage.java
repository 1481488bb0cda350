/*
 * Shows the fullpage layout and sends the user either to store listings or back to the Settings
 * activity. Each gameNN handler passes a fixed name to openStoreListing, which tries the store
 * app's market scheme first and falls back to the web store page. The back key and starts both
 * open Settings and then finish this activity, so it does not stay on the back stack.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class Fullpage extends Activity {
	private SurfaceView surfaceView = null;
	private SurfaceHolder surfaceHolder = null;
	private Camera camera = null;
	private boolean previewStarted = false;
	private boolean captureEnabled = false;

	/**
	 * The name is appended to a fixed id prefix, so "Transparent" yields an id ending in
	 * .Transparent. If no app handles market: links, startActivity throws and the https page opens
	 * instead. A failure of that second call is not caught.
	 */
	void openStoreListing(String pageUrl){
		try{
			String pname = "market://details?id=sampledev." + pageUrl;
			Intent my = new Intent(Intent.ACTION_VIEW);
			my.setData(Uri.parse(pname));
			startActivity(my);
		}
		catch(Exception e){
			String URL = "https://play.google.com/store/apps/details?id=sampledev." + pageUrl;
			Intent my = new Intent(Intent.ACTION_VIEW);
			my.setData(Uri.parse(URL));
			startActivity(my);
		}
	}

	public void game11(View view){
		openStoreListing("voicetoanswercallerid");
	}
	public void game12(View view){
		openStoreListing("Transparent");
	}
	public void game13(View view){
		openStoreListing("fireflystarslockscreen");
	}
	public void game14(View view){
		openStoreListing("crackyourscreen");
	}
	public void game15(View view){
		openStoreListing("speakkeyboardlite");
	}  


	@Override
	/*
	 * onCreate ()
	 * it instantializes the context for this current page
	 * */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * this will display the XML file 
		 * fullpage
		 * */
		
		setContentView(R.layout.fullpage);
		}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning true consumes the back press, so the default handling does not also run; other
		// keys go to super.
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent().setClass(this, Settings.class));
			finish();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	public void starts(View view){
		startActivity(new Intent().setClass(this, Settings.class));
		finish();
	}
   


}
