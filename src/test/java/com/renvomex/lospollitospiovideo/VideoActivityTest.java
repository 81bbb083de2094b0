/*
 * Checks VideoActivity under Robolectric, where JUnit makes a new instance per test, so the field
 * initialisers build a fresh activity each time. Interstitial behaviour is observed through the
 * stub ads: a shown ad is detected from an onPresentScreen message logged under MY_TEST_LOG, and
 * whether the looper is idled decides if the stub's delayed load has landed before the video ends.
 */
package com.renvomex.lospollitospiovideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.Menu;
import android.widget.VideoView;

import com.calnora.mana.Manager;
import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
	/**
	 * setup() runs create, start, postCreate, resume and visible, so the video has already started
	 * when each test begins.
	 */
	private final ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
	private final VideoActivity activity = controller.get();

	private ShadowVideoView video() {
		return shadowOf((VideoView)activity.findViewById(R.id.videoView1));
	}

	private boolean adShown() {
		return ShadowLog.getLogsForTag("MY_TEST_LOG").stream().anyMatch(log -> log.msg.equals("onPresentScreen"));
	}

	@Test
	public void startShowsLayoutAndSetsManagerFlagsThatOutlastTheScreen() {
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		// Destroying the screen before reading the flags shows they live on the Application, not
		// on the activity.
		controller.pause().stop().destroy();
		Manager manager = (Manager)RuntimeEnvironment.getApplication();
		assertTrue(manager.isVideoUp);
		assertTrue(manager.volviste);
	}

	@Test
	public void playsTheRawVideo() {
		assertEquals("android.resource://com.renvomex.lospollitospiovideo/" + R.raw.lospollitos, video().getVideoURIString());
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
	}

	@Test
	public void loadsTheBanner() {
		assertTrue(((AdView)activity.findViewById(R.id.adView)).isReady());
	}

	@Test
	public void videoEndShowsLoadedInterstitialThenCloses() {
		// Two seconds outlasts the stub interstitial's one-second delayed load, so the ad is ready
		// when the video ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		video().getOnCompletionListener().onCompletion(null);
		assertTrue(adShown());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void videoEndBeforeTheAdLoadsClosesWithoutAd() {
		// Without idling the looper the stub's delayed load has not run, so nothing is ready to
		// show.
		video().getOnCompletionListener().onCompletion(null);
		assertTrue(activity.isFinishing());
		assertFalse(adShown());
	}

	@Test
	public void optionsMenuHasSettings() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void rotationKeepsTheScreenAndItsVideo() {
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// assertSame holds only if the manifest lets the activity handle orientation changes
		// itself; otherwise the controller recreates it.
		controller.configurationChange(landscape);
		assertSame(activity, controller.get());
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
	}
}
