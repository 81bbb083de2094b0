/*
 * Plays a video bundled as a raw resource in a VideoView with a media controller, alongside a
 * banner ad and an interstitial ad that starts loading in onCreate. When playback completes, the
 * interstitial is shown if it has loaded, otherwise the screen closes; dismissing the interstitial
 * closes it too. On creation both flags on the shared Manager are set, and the banner is destroyed
 * with the activity.
 */
package com.renvomex.lospollitospiovideo;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.calnora.mana.Manager;

public class VideoActivity extends Activity {
	Manager manager;
	private InterstitialAd interstitial;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		
		// The cast succeeds only when the manifest names Manager as the application class;
		// otherwise it throws ClassCastException.
		manager = (Manager)getApplicationContext();
		manager.isVideoUp=true;
		manager.volviste=true;
		
		VideoView video = findViewById(R.id.videoView1);
		// The resource URI joins the package name with the numeric raw id, so the package string
		// must match the installed app.
		Uri path = Uri.parse("android.resource://com.renvomex.lospollitospiovideo/"+R.raw.lospollitos);
		video.setVideoURI(path);
		video.setMediaController(new MediaController(this));
		video.requestFocus();
		video.start();
		
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Show the interstitial when the video ends, otherwise close the screen
				if (interstitial.isReady()) {
					interstitial.show();
					
				} else {
					finish();
				}
			}
		});
		
		adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		// Create an ad.
		interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");

		// Create ad request.
		AdRequest adRequest = new AdRequest();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set Ad Listener to use the callbacks below
		interstitial.setAdListener(new AdListener() {
			
			@Override
			public void onReceiveAd(Ad ad) {
				Log.d("MY_TEST_LOG", "Did Receive Ad");
			}

			@Override
			public void onPresentScreen(Ad ad) {
				Log.d("MY_TEST_LOG","onPresentScreen");
				
			}
			
			@Override
			public void onLeaveApplication(Ad ad) {
				Log.d("MY_TEST_LOG","onLeaveApplication");
				
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				Log.d("MY_TEST_LOG","failed to receive ad (" + errorCode + ")");
			}

			@Override
			public void onDismissScreen(Ad ad) {
				Log.d("MY_TEST_LOG","onDismissScreen");
				// Closing after the interstitial is dismissed ends the screen the same way as the
				// no-ad branch on completion.
				finish();				
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.video, menu);
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner's resources when the activity goes away.
		adView.destroy();
		super.onDestroy();
	}
	
}
