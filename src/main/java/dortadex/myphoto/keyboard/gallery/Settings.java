/*
 * Settings home screen. onCreate adds a banner ad, builds an interstitial, starts background tasks
 * for remote configuration and four images, and wires the settings, camera and gallery buttons to
 * listener classes. The handlers b1 to b10 each store a preset theme number under "new" in the
 * "Score" preferences with an empty "path". When pickerMode is 1, onActivityResult instead stores
 * theme 11 with the picked image's file path. Back builds an exit dialog whose four image slots
 * show the exitBitmap fields, chosen by comparing the imageSource strings with appPackage. The
 * remaining handlers open the input method picker, input method settings, MainActivity or store
 * listings.
 */
package dortadex.myphoto.keyboard.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Settings extends Activity {

    /**
     * Starts as the bundled g1 image in onCreate and is replaced by a picked picture; being
     * static, it is shared by every instance of this screen.
     */
    static BitmapDrawable backgroundDrawable;

    static boolean keyboardSelected = false;
    /**
     * Separate from MainActivity.pickerMode, and the only gate for Settings.onActivityResult; it
     * starts at 0, so results are ignored until it is set to 1.
     */
    static int pickerMode = 0;

    public SoftKeyboard softKeyboard;
    public LatinKeyboardView keyboardView;
    Button settingsButton, cameraButton, galleryButton;
    ProgressDialog progressDialog1, progressDialog2, progressDialog3, progressDialog4, progressDialog5;
    /**
     * These start null, and onKeyDown only places a non-null bitmap in a dialog slot, so an unset
     * one leaves that slot's layout image in place.
     */
    Bitmap exitBitmap1, exitBitmap2, exitBitmap3, exitBitmap4, exitBitmap5;

    InterstitialAd interstitialAd = null;
    /**
     * Set to 11 each time the exit dialog is built in onKeyDown.
     */
    int exitDialogState = 0;
    /**
     * The initial "h" never equals appPackage, so while a source keeps that value its exit slot
     * never gets exitBitmap1.
     */
    String imageSource1 = "h", imageSource2 = "h", imageSource3 = "h", imageSource4 = "h", imageSource5 = "h";

    /**
     * onKeyDown compares this with imageSource1 to imageSource4 to decide which exit slots show
     * exitBitmap1.
     */
    String appPackage = "dortadex.myphoto.keyboard.gallery";
    String imageUrl1 = "http://images.example/one.jpg";
    String imageUrl2 = "http://images.example/two.jpg";
    String imageUrl3 = "http://images.example/three.jpg";
    String imageUrl4 = "http://images.example/four.jpg";
    String imageUrl5 = "http://images.example/five.jpg";
    LinearLayout frameLayout1, frameLayout2;
    AdView bannerAd;

    final void fetchAppInfo() {
        // Builds a new task bound to this activity and starts it with a single argument, a
        // one-space string.
        Link4DownloadTask link4DownloadTask = new Link4DownloadTask(this);
        link4DownloadTask.execute(new String[]{" "});

    }

    /**
     * onCreate calls this inside a try block, so any exception thrown while starting the task is
     * swallowed there.
     */
    final void loadRemoteSettings() {
        new Link4DownloadTask(this).execute(" ");
    }

    private void loadNetworkConfig() {
        Link3DownloadTask link3DownloadTask = new Link3DownloadTask(this);
        link3DownloadTask.execute(new String[]{" "});
    }

    private void loadAdConfig() {
        Link2DownloadTask link2DownloadTask = new Link2DownloadTask(this);
        link2DownloadTask.execute(new String[]{" "});
    }

    private void loadThemeConfig() {
        Link1DownloadTask link1DownloadTask = new Link1DownloadTask(this);
        link1DownloadTask.execute(new String[]{" "});
    }

    /**
     * Queries only the media DATA column and returns the first row's value, or null when the query
     * gives no cursor. managedQuery leaves the cursor to the activity's lifecycle, so it is not
     * closed here.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) {
            // No path column or no row gives no path.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                res = cursor.getString(column_index);
            }
        }
        return res;
    }

    /**
     * Tries the market: URI first. If starting it throws, for example ActivityNotFoundException
     * when no app handles that scheme, the same listing opens as an https link instead; an
     * exception from that second startActivity propagates to the caller.
     */
    void openStoreListing(String packageName) {
        try {
            String url = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            String url = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Preset handler: it stores theme 1 with an empty path, clearing any path a picked picture
     * left behind; commit writes synchronously, so the choice is stored before the toasts appear.
     */
    public void b1(View v) {
        // Private mode: the keyboard and the other screens are this app, so they all read the
        // same "Score" file.
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 1);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    /**
     * b10 is the highest preset number; 11 is left for a picked picture, which onActivityResult
     * writes together with its path.
     */
    public void b10(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 10);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    /**
     * b2, b3 and b5 to b9 follow b1 exactly, except for the number stored under "new".
     */
    public void b2(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 2);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    public void b3(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 3);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    /**
     * Stores preset 4 the same way as the others but shows no toast.
     */
    public void b4(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 4);
        editor1.putString("path", "");
        editor1.commit();

    }

    public void b5(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 5);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    public void b6(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 6);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    public void b7(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 7);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    public void b8(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 8);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }

    public void b9(View v) {
        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = user.edit();
        editor1.putInt("new", 9);
        editor1.putString("path", "");
        editor1.commit();
        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();


        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                9).show();

    }


    /**
     * Requests an interstitial, which loads asynchronously, and opens MainActivity at once;
     * onCreate must already have built interstitialAd.
     */
    public void click2(View v) {

        interstitialAd.loadAd(new AdRequest.Builder().build());

        startActivity(new Intent(this, MainActivity.class));

    }

    /**
     * Opens the system dialog for choosing the active input method; any exception falls back to
     * the general settings screen.
     */
    public void input(View v) {
        try {
            InputMethodManager input_method_manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input_method_manager.showInputMethodPicker();
        } catch (Exception keyboardNotFoundException) {
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        }
    }

    /**
     * Uses request code 0, so on return onActivityResult sees requestCode 0, which it acts on only
     * when pickerMode is 1.
     */
    public void keyboard(View v) {
        try {
            startActivityForResult(new Intent(
                            android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS),
                    0);
        } catch (Exception keyboardNotFoundException) {
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gated by this class's own pickerMode, not MainActivity's; with any other value every
        // request code is ignored.
        if (Settings.pickerMode == 1) {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK) {
                        // Request 0 takes a Bitmap from the "data" extra and only replaces
                        // backgroundDrawable; nothing is persisted.
                        Bitmap bitmap = data.getExtras().getParcelable("data");
                        Log.d("hi", "hi");
                        backgroundDrawable = new BitmapDrawable(bitmap);
                    }
                    break;

                case 1:
                    if (resultCode == RESULT_OK) {
                        Uri selectedImageUri = data.getData();
                        String selectedImagePath = getPathFromUri(selectedImageUri);
                        // A picked item without a file path ends the case before any field or
                        // preference changes.
                        if (selectedImagePath == null) break;

                        Bitmap bitmap = LatinKeyboardView.decodeForScreen(this, selectedImagePath);

                        backgroundDrawable = new BitmapDrawable(bitmap);
                        // The decoded drawable is shared through LatinKeyboardView's static field
                        // as well as this class's; only the path is persisted, under theme 11.
                        LatinKeyboardView.backgroundDrawable = backgroundDrawable;
                        SharedPreferences user = getSharedPreferences("Score", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = user.edit();
                        editor1.putInt("new", 11);
                        editor1.putString("path", selectedImagePath);
                        editor1.commit();
                        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                                9).show();


                        Toast.makeText(getBaseContext(), "you have to restart phone or once change orientation for settings changes.",
                                9).show();
                    }

                    break;

                default:
                    break;
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to run before setContentView, or the platform throws.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settingshome);
        settingsButton = findViewById(R.id.settings);

        // Same banner setup as MainActivity: the ad unit from ad_unit_idb and the standard banner
        // size, appended as the last child of rootViewGroup and then loaded.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdListener(new SilentAdListener(this));
        LinearLayout layout = findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(bannerAd, lp);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // The interstitial uses the separate ad_unit_id string; onCreate only configures it, and
        // the loadAd calls come from click handlers such as click2.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new SettingsInterstitialListener(this, this));

        // Each task start sits in its own try block, so an exception while starting one does not
        // stop the later ones; those exceptions are dropped.
        try {
            loadRemoteSettings();
        } catch (Exception e) {
        }

        try {
            loadNetworkConfig();
        } catch (Exception e) {
        }

        try {
            loadAdConfig();
        } catch (Exception e) {
        }

        try {
            loadThemeConfig();
        } catch (Exception e) {
        }

        try {
            FirstImageLoadTask firstImageLoadTask = new FirstImageLoadTask(this);
            firstImageLoadTask.execute(new String[]{imageUrl1});
        } catch (Exception e) {
        }

        try {
            SecondImageLoadTask secondImageLoadTask = new SecondImageLoadTask(this);
            secondImageLoadTask.execute(new String[]{imageUrl2});
        } catch (Exception e) {
        }

        try {
            ThirdImageLoadTask thirdImageLoadTask = new ThirdImageLoadTask(this);
            thirdImageLoadTask.execute(new String[]{imageUrl3});
        } catch (Exception e) {
        }

        try {
            FourthImageLoadTask fourthImageLoadTask = new FourthImageLoadTask(this);
            fourthImageLoadTask.execute(new String[]{imageUrl4});
        } catch (Exception e) {
        }


        cameraButton = findViewById(R.id.came);
        galleryButton = findViewById(R.id.galary);

        frameLayout1 = findViewById(R.id.fram1);
        frameLayout2 = findViewById(R.id.fram2);

        softKeyboard = new SoftKeyboard();
        keyboardView = new LatinKeyboardView(getApplicationContext(), null);

        // The bundled g1 image becomes the default backgroundDrawable each time this screen is
        // created, replacing in the static field any picture picked earlier.
        BitmapDrawable d = (BitmapDrawable) this.getResources().getDrawable(R.drawable.g1);
        Bitmap bitmap = d.getBitmap();

        backgroundDrawable = new BitmapDrawable(bitmap);
        // Each listener receives this activity so it can use its fields and start activities from
        // it.
        settingsButton.setOnClickListener(new SettingsLayoutToggleClickListener(this));
        cameraButton.setOnClickListener(new CameraCaptureClickListener(this));
        galleryButton.setOnClickListener(new AdLoadStartClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is acted on; on every press the dialog is rebuilt from the exitpage layout
        // with the NewDialog style.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialogState = 11;
            LayoutInflater factory = LayoutInflater.from(this);
            final View addview = factory.inflate(R.layout.exitpage, null);

            AlertDialog.Builder alertbox = new AlertDialog.Builder(this, R.style.NewDialog);
            alertbox.setView(addview);
            alertbox.setCancelable(true);
            final AlertDialog lds = alertbox.create();

            Window window = lds.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            final ImageView application11 = addview.findViewById(R.id.lefle11);
            final ImageView application12 = addview.findViewById(R.id.lefle12);
            final ImageView application13 = addview.findViewById(R.id.lefle13);
            ImageView application14 = addview.findViewById(R.id.lefle14);
            // Each slot first takes its own downloaded image; where a slot's package matches
            // appPackage, that slot is given exitBitmap1.
            if (exitBitmap2 != null) {
                application14.setImageBitmap(exitBitmap2);
            }
            // The match test runs second, so it wins: if imageSource4 equals appPackage and
            // exitBitmap1 is set, slot lefle14 shows exitBitmap1 even after exitBitmap2 was
            // placed.
            if (imageSource4.equals(appPackage) && exitBitmap1 != null) {
                application14.setImageBitmap(exitBitmap1);
            }

            // The remaining slots pair up the same way: lefle13 with exitBitmap3 and imageSource3,
            // lefle12 with exitBitmap4 and imageSource2, lefle11 with exitBitmap5 and
            // imageSource1.
            if (exitBitmap3 != null) {
                application13.setImageBitmap(exitBitmap3);
            }
            if (imageSource3.equals(appPackage) && exitBitmap1 != null) {
                application13.setImageBitmap(exitBitmap1);
            }

            if (exitBitmap4 != null) {
                application12.setImageBitmap(exitBitmap4);
            }
            if (imageSource2.equals(appPackage) && exitBitmap1 != null) {
                application12.setImageBitmap(exitBitmap1);
            }

            if (exitBitmap5 != null) {
                application11.setImageBitmap(exitBitmap5);
            }
            if (imageSource1.equals(appPackage) && exitBitmap1 != null) {
                application11.setImageBitmap(exitBitmap1);
            }

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.somet);
            application11.startAnimation(animation);
            application12.startAnimation(animation);
            application13.startAnimation(animation);
            application14.startAnimation(animation);

            final ImageView exit = addview.findViewById(R.id.exit);
            final ImageView cancel = addview.findViewById(R.id.cancel);
            final ImageView exit3 = addview.findViewById(R.id.exit4);
            final ImageView rate = addview.findViewById(R.id.rate);
            // Every dialog button listener except rate's receives lds along with this activity.
            exit3.setOnClickListener(new FinishDialogClickListener(this, lds));
            rate.setOnClickListener(new EmptyClickListener(this));
            exit.setOnClickListener(new ExitDialogClickListener(this, lds));
            cancel.setOnClickListener(new DismissClickListener(this, lds));
            application11.setOnClickListener(new TransparentDialogClickListener(this, lds));
            application12.setOnClickListener(new ComputerThemeDialogClickListener(this, lds));
            application13.setOnClickListener(new PdfScannerDialogClickListener(this, lds));
            application14.setOnClickListener(new LingamDialogClickListener(this, lds));


            // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed, and the mask
            // keeps all other window flags as they were.
            lp.flags = lp.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.gravity = Gravity.CENTER;

            lds.setOnShowListener(new DialogDividerHider(this, lds));

            // The changed attributes take effect only once passed back through setAttributes,
            // which happens before show.
            window.setAttributes(lp);


            // A transparent window background leaves only the exitpage layout's own drawing
            // visible.
            lds.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lds.show();

        }
        // Returning false for every key, back included, reports the event as not consumed.
        return false;
    }

    /**
     * Uses the same market-then-https order as openStoreListing, but with a fixed package id
     * instead of a parameter.
     */
    public void rate(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + "example.GalleryKeyBoard"));

            startActivity(intent);

        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "example.GalleryKeyBoard"));
            startActivity(i);
        }
    }

    /**
     * Works like rate, differing only in the package id.
     */
    public void ripple(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + "example.waterripple3dKeyBoard"));

            startActivity(intent);

        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "example.waterripple3dKeyBoard"));
            startActivity(i);
        }
    }
}
