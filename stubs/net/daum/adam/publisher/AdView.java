// Stand-in for the Daum AdAM SDK's AdView, which no registry serves: an empty frame for the layouts
// that keeps its listeners until destroyed. There is no ad network here, so it serves no ad.
package net.daum.adam.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends FrameLayout {

	public interface OnAdClickedListener {
		void OnAdClicked();
	}

	public interface OnAdFailedListener {
		void OnAdFailed(AdError error, String message);
	}

	public interface OnAdLoadedListener {
		void OnAdLoaded();
	}

	public interface OnAdWillLoadListener {
		void OnAdWillLoad(String url);
	}

	public interface OnAdClosedListener {
		void OnAdClosed();
	}

	OnAdClickedListener clickedListener;
	OnAdFailedListener failedListener;
	OnAdLoadedListener loadedListener;
	OnAdWillLoadListener willLoadListener;
	OnAdClosedListener closedListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
		clickedListener = listener;
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
		failedListener = listener;
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
		loadedListener = listener;
	}

	public void setOnAdWillLoadListener(OnAdWillLoadListener listener) {
		willLoadListener = listener;
	}

	public void setOnAdClosedListener(OnAdClosedListener listener) {
		closedListener = listener;
	}

	public void destroy() {
		clickedListener = null;
		failedListener = null;
		loadedListener = null;
		willLoadListener = null;
		closedListener = null;
	}
}
