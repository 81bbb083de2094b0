package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad SDK: the banner a layout inflates; it loads with no network and draws nothing. */
public class AdView extends View implements Ad {
	private boolean ready;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request and sets ready at once.
	 */
	public void loadAd(AdRequest request) {
		ready = true;
	}

	public void destroy() {
		ready = false;
	}

	@Override
	public boolean isReady() {
		return ready;
	}
}
