/*
 * Boots the app under Robolectric the way the launcher would, runs the main looper for two seconds
 * so delayed work such as ad loads can finish, then prints the Manager flags and the video state,
 * and ends playback by hand to show whether the screen closes.
 */
package com.renvomex.lospollitospiovideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.calnora.mana.Manager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

/** Starts the app under Robolectric as the launcher does: mvn test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// Sends android.util.Log output to the console so the app's logs interleave with the
		// printed lines.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class is taken from the manifest's launch intent rather than named here;
		// asSubclass throws if it is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// This cast requires the manifest's application class to be Manager.
		Manager manager = (Manager)app;
		ShadowVideoView video = shadowOf((VideoView)activity.findViewById(R.id.videoView1));
		System.out.println("started " + screen.getSimpleName() + ": isVideoUp=" + manager.isVideoUp + " volviste=" + manager.volviste);
		System.out.println("video " + video.getVideoURIString() + " playing=" + (video.getCurrentVideoState() == ShadowVideoView.START));
		// Simulates the end of playback by calling the registered completion listener directly,
		// with a null player.
		video.getOnCompletionListener().onCompletion(null);
		System.out.println("video ended: screen closed=" + activity.isFinishing());
	}
}
