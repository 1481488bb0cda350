/*
 * Preference screen stored in the cube2settings file. Its clickable entries open store pages, a
 * share chooser, the Settings activity or the system live wallpaper picker for KissWallpaper.
 * onCreate loads the preference XML and registers this activity as both change and click listener,
 * and onDestroy removes the change listener. onPreferenceClick acts on the clicked key, and keys
 * it does not test do nothing. onCreate also reads the device's account names and device id into
 * fields.
 */
package dortadex.myphoto.keyboard.gallery;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.widget.Toast;

import java.util.regex.Pattern;

public class KissWallpaperSettings extends PreferenceActivity implements
SharedPreferences.OnSharedPreferenceChangeListener,
Preference.OnPreferenceClickListener {

	/**
	 * These stay empty strings unless the lookup in onCreate succeeds.
	 */
	String deviceId = "";
	String EmailId = "";
	String packageName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set before addPreferencesFromResource so the inflated preferences read and write
		// the cube2settings file rather than the default one.
		getPreferenceManager().setSharedPreferencesName("cube2settings");
		addPreferencesFromResource(R.xml.cube2_settings);

		getPreferenceManager().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);

		// findPreference returns null when the key is absent from cube2_settings, and the next
		// call would then throw, so each key used here must exist in that XML.
		Preference button1 = getPreferenceManager().findPreference("bgImagePref1");
		button1.setOnPreferenceClickListener(this);
		
		Preference button10 = getPreferenceManager().findPreference("bgImagePref10");
		button10.setOnPreferenceClickListener(this);
		
		Preference button2 = getPreferenceManager().findPreference("bgImagePref2");
		button2.setOnPreferenceClickListener(this);
		
		Preference button3 = getPreferenceManager().findPreference("bgImagePref3");
		button3.setOnPreferenceClickListener(this);

		Preference button5 = getPreferenceManager().findPreference("bgImagePref5");
		button5.setOnPreferenceClickListener(this);
		
		Preference button7 = getPreferenceManager().findPreference("bgImagePref7");
		button7.setOnPreferenceClickListener(this);
		
		Preference button8 = getPreferenceManager().findPreference("bgImagePref8");
		button8.setOnPreferenceClickListener(this);
		
		Preference button9 = getPreferenceManager().findPreference("bgImagePref9");
		button9.setOnPreferenceClickListener(this);
				
		Preference buttonT = getPreferenceManager().findPreference("bgImagePrefT");
		buttonT.setOnPreferenceClickListener(this);

		Preference button = getPreferenceManager().findPreference("bgImagePrefCh");
		button.setOnPreferenceClickListener(this);
try {
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(this).getAccounts();
		// Every account name that matches the email pattern overwrites EmailId, so the last match
		// in the returned order is kept.
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				EmailId = account.name;
			}
		}      
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Any exception in this block, such as a missing permission or no telephony service, is
		// swallowed. Fields assigned before it keep their values and the rest stay empty.
		deviceId = tm.getDeviceId();

} catch (Exception e)
{	
	
}
  
	}

	@Override
	protected void onDestroy() { 
		// Balances the registration in onCreate so the preferences stop calling back into a
		// destroyed activity.
		getPreferenceManager().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();   
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		if (preference.getKey().equals("bgImagePrefCh")) {
		}
		// This branch does not return, so control runs through the remaining key checks and
		// reaches return false.
		if (preference.getKey().equals("bgImagePrefT")) {
			startActivity(new Intent().setClass(this, Settings.class));
		}
		// Only keys 1 to 3 form an else-if chain and the later checks are separate ifs. Each click
		// still triggers at most one action, because a preference has only one key.
		if (preference.getKey().equals("bgImagePref1")) {

			Intent i = new Intent("android.intent.action.VIEW");
			i.setData(Uri.parse("https://play.google.com/store/search?q=Sample+Dev"));
			startActivity(i);

		} else
		if (preference.getKey().equals("bgImagePref2")) {

			Intent i = new Intent("android.intent.action.VIEW");
			i.setData(Uri.parse("https://play.google.com/store/search?q=Sample+Dev"));
			startActivity(i);
}else
			if (preference.getKey().equals("bgImagePref3")) {

				// The intent is sent through a chooser so the user picks the sending app, and only
				// apps that accept the text/html type are offered.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/html");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=Sample+Dev");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Moving Blue Skies & More apps by Sample Dev");
				String emailBody = "https://play.google.com/store/search?q=Sample+Dev.";
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
				startActivity(Intent.createChooser(emailIntent, "Send Email"));
			}
			if (preference.getKey().equals("bgImagePref5")) {
			try{
				Intent intent1 = new Intent();
				// From API 16 the picker can open straight on one wallpaper. The component is
				// built from this package's name and the KissWallpaper class name.
				if (Build.VERSION.SDK_INT >= 16) {
					intent1.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent1.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							new ComponentName(KissWallpaperSettings.class
									.getPackage().getName(), 
									KissWallpaper.class.getCanonicalName()));
					// Request code 0; this activity does not override onActivityResult. Without
					// the direct preview, the generic chooser opens.
					try {
						startActivityForResult(intent1, 0);
					} catch (ActivityNotFoundException e) {
						// On devices with no handler for the direct preview, the generic chooser
						// opens, with the same extra still attached.
						intent1.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivityForResult(intent1, 0);
					}
				}
				else{ 
					try {
						Intent intenta = new Intent();
						// Older versions only have the chooser, so a toast asks the user to pick
						// the wallpaper there. If even the chooser is missing, nothing happens.
						intenta.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivity(intenta); 
						Toast.makeText(getApplicationContext(), "Set Hanuman Touch Live Wall Pappers", Toast.LENGTH_SHORT).show();
					}  catch (ActivityNotFoundException e) {
					}
				}
			}catch(Exception e){
				
			}
			} 
				
				if (preference.getKey().equals("bgImagePref7")) {
					Intent i = new Intent("android.intent.action.VIEW");
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=sampledev.SMS"));
					startActivity(i);

				} 
				if (preference.getKey().equals("bgImagePref8")) {
					Intent i = new Intent("android.intent.action.VIEW");
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=sampledev.kickchat"));
					startActivity(i);

				}
				
				if (preference.getKey().equals("bgImagePref9")) {
					Intent i = new Intent("android.intent.action.VIEW");
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=sampledev.Transparent"));
					startActivity(i);

				} 
				// Only this key returns true; every other path, including the handled ones above,
				// returns false.
				if (preference.getKey().equals("bgImagePref10")) {
					Intent i = new Intent("android.intent.action.VIEW");
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=sampledev.Diwali"));
					startActivity(i);
					return true;
				} 
					return false;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	}
}
