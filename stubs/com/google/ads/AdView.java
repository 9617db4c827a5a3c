// Stand-in for the AdMob SDK's AdView, which no registry serves: an empty frame for the layouts.
// There is no ad network here, so it loads and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void stopLoading() {
	}
}
