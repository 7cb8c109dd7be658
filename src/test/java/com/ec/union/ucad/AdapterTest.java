/*
 * Drives RewardVideo and Splash as the host would, recording callbacks with a Recorder and
 * comparing them as strings. Delayed SDK work such as closes and reloads is run by advancing the
 * main looper's virtual clock. Each test resets Entry's static state first, so one test's init
 * cannot leak into the next.
 */
package com.ec.union.ucad;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * The reward video's load error for an empty posId: the SDK's code 1001 and message are folded
     * into the text, and the error itself carries code -1.
     */
    private static final String EMPTY_POS_ID = "reward video fail.error code: 1001error msg: posId is empty";
    private Activity activity;
    private final Recorder listener = new Recorder("test");

    @Before
    public void setUp() {
        // isInit is static and outlives each test, so it is cleared here to make every test start
        // the SDK afresh.
        Entry.isInit = false;
        Entry.appId = "app";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * idleFor advances the paused main looper's clock and runs every task posted up to that time;
     * for example, runFor(5) reaches the video's 5000 ms play time.
     */
    private void runFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private RewardVideo loadAndShowVideo() {
        RewardVideo video = new RewardVideo();
        video.load(activity, null, "video", null, listener);
        assertTrue(video.isReady());
        video.show(activity, null, "video", null, listener);
        // Five seconds lets the posted completion run, which yields reward and then dismissed.
        runFor(5);
        return video;
    }

    @Test
    public void videoLoadsShowsRewardsAndClosesOnce() {
        RewardVideo video = loadAndShowVideo();
        assertEquals(asList("ready", "show", "reward", "dismissed"), listener.events);
        // After the close the video is no longer ready, so this show becomes the fifth event, a
        // failure with code -1.
        video.show(activity, null, "video", null, listener);
        assertEquals("failed -1 The video is not ready", listener.events.get(4));
    }

    @Test
    public void videoClosedBeforeItEndsGivesNoReward() {
        RewardVideo video = new RewardVideo();
        video.load(activity, null, "video", null, listener);
        video.show(activity, null, "video", null, listener);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A long click closes the ad and cancels its pending completion, so no reward event is
        // recorded.
        content.getChildAt(0).performLongClick();
        assertEquals(asList("ready", "show", "dismissed"), listener.events);
    }

    @Test
    public void videoShownBeforeLoadFailsWith110() {
        // Showing with no load at all fails with code 110.
        new RewardVideo().show(activity, null, "video", null, listener);
        assertEquals(asList("failed 110 The video has not been loaded."), listener.events);
    }

    @Test
    public void videoLoadErrorIsReusedForALoadWithinEightSeconds() {
        RewardVideo video = new RewardVideo();
        // The empty posId fails. The load that follows within eight seconds receives the same
        // error again instead of a new request, and the video stays not ready.
        video.load(activity, null, "", null, listener);
        video.load(activity, null, "video", null, listener);
        assertEquals(asList("failed -1 " + EMPTY_POS_ID, "failed -1 " + EMPTY_POS_ID), listener.events);
        assertFalse(video.isReady());
    }

    @Test
    public void videoLoadsAgainByItselfAfterAClose() {
        RewardVideo video = loadAndShowVideo();
        // Eight seconds after the close, the video reloads by itself, which adds a fifth event,
        // ready.
        runFor(8);
        assertEquals(asList("ready", "show", "reward", "dismissed", "ready"), listener.events);
        assertTrue(video.isReady());

        video.show(activity, null, "video", null, listener);
        runFor(5);
        // The second show adds show, reward and dismissed, for eight events in all; onDestroy then
        // stops the automatic reload, so no ninth ready follows.
        video.onDestroy(activity);
        runFor(8);
        assertEquals(8, listener.events.size());
        assertFalse(video.isReady());
    }

    @Test
    public void splashShowsInTheContainerAndEmptiesItOnCloseAndError() {
        FrameLayout container = new FrameLayout(activity);
        // The splash view goes into the container at once, and the close after three seconds
        // empties it.
        new Splash().show(activity, container, "splash", null, listener);
        assertEquals(1, container.getChildCount());
        runFor(3);
        assertEquals(asList("ready", "show", "dismissed"), listener.events);
        assertEquals(0, container.getChildCount());

        // The extra view checks that an error also empties the container. Unlike the video, the
        // splash keeps the SDK's code 1001.
        container.addView(new View(activity));
        new Splash().show(activity, container, "", null, listener);
        assertEquals("failed 1001 posId is empty", listener.events.get(3));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void sdkStartsOnceAndOnlyWithAnAppId() {
        // With an empty appId, init fails for both ad types with code -1, and isInit stays false.
        Entry.appId = "";
        new RewardVideo().load(activity, null, "video", null, listener);
        new Splash().show(activity, new FrameLayout(activity), "splash", null, listener);
        assertEquals(asList("failed -1 appId is empty", "failed -1 appId is empty"), listener.events);

        Entry.appId = "app";
        new RewardVideo().load(activity, null, "video", null, listener);
        // Once init has succeeded, it is not run again, so this empty appId no longer matters and
        // both loads are ready.
        Entry.appId = "";
        new RewardVideo().load(activity, null, "video", null, listener);
        assertEquals(asList("ready", "ready"), listener.events.subList(2, 4));
    }
}
