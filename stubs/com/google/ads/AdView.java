// Stand-in for the ad SDK's banner view, which is not rebuilt here: an empty view that shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * Here adSize and adUnitId are dropped, whereas the SDK's view uses them to size itself and to
	 * choose its ad.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
