// Stand-in for the AdMob SDK's AdView, which no registry serves: a plain view for the layouts.
// There is no ad network here, so it loads and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void stopLoading() {
	}
}
