package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK: a full-screen ad that is filled on the main thread a load time after
 * loadAd returns, with no network, and is dismissed as soon as it is shown, having no screen of its own.
 */
public class InterstitialAd implements Ad {
	private static final long LOAD_MILLIS = 1000;
	private AdListener listener;
	private boolean ready;

	/**
	 * Both arguments are ignored here, whereas the SDK uses the ad unit id to fetch an ad.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onReceiveAd(InterstitialAd.this);
			}
		}, LOAD_MILLIS);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		listener.onPresentScreen(this);
		listener.onDismissScreen(this);
	}
}
