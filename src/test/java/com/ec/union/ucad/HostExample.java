/*
 * Plays the host's side once, end to end. It sets the app id, then loads, shows and clicks a
 * reward video and lets it play out and reload. Last, it shows a splash, clicks it and lets it
 * close, printing each callback through Recorder.
 */
package com.ec.union.ucad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host SDK's part, with Robolectric as the Android host: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Entry.appId = "example-app";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RewardVideo video = new RewardVideo();
        Recorder videoListener = new Recorder("video");
        video.load(activity, null, "example-video", null, videoListener);
        // As a host would, it shows the video only after the load reported it ready.
        if (video.isReady()) {
            video.show(activity, null, "example-video", null, videoListener);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The video's view is the last child added to the content frame; clicking it reports a
            // click event.
            content.getChildAt(content.getChildCount() - 1).performClick();
            // Six seconds passes the 5000 ms play time, so completion, reward and dismissal all
            // run.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            // After the close, VideoAutoLoadManager loads the next video by itself: ready again.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        }

        FrameLayout container = new FrameLayout(activity);
        new Splash().show(activity, container, "example-splash", null, new Recorder("splash"));
        container.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The test suite expects 0 here, since the splash empties its container when it closes.
        System.out.println("splash container views left: " + container.getChildCount());
    }
}
