/*
 * An ad listener whose callbacks all do nothing; onAdFailedToLoad branches on the error code, but
 * each branch, including any unknown code, just returns.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * This class silently ignores all Ad events, including load errors.
 */
public class SilentAdListener extends AdListener {

	private Context context;

	public SilentAdListener(Context context) {
		this.context = context;
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The cases cover the codes 0 to 3 named in their labels; any other code reaches default
		// and likewise does nothing.
		switch (errorCode) {

		case 0: // INTERNAL_ERROR
			break;
		case 1: // INVALID_REQUEST
			break;
		case 2: // NETWORK_ERROR
			break;
		case 3: // NO_FILL
			break;
		default:

		}

	}

	@Override
	public void onAdOpened() {


	}

	@Override
	public void onAdLeftApplication() {

	}

	@Override
	public void onAdClosed() {


	}

}
