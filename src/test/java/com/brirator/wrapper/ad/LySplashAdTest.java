/*
 * Drives LySplashAd under Robolectric against a real FrameLayout root. One Recorder serves as both
 * the show callback and the load callback, and writes every event as a string into events, so each
 * test checks the exact order of calls. Results arrive through the main looper, so a test idles it
 * before asserting. setUp puts an app id and a numeric channel into the app's manifest meta-data,
 * and a test removes or replaces them to cause setup failures.
 */
package com.brirator.wrapper.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brirator.wrapper.interfaces.ISplashAdCallback;
import com.brirator.wrapper.interfaces.ISplashAdLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class LySplashAdTest {

    /**
     * Ordered event log shared by all callbacks, with entries such as "failed -1 param error".
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Recorder is an inner class, so it writes into this test instance's events.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private FrameLayout root;
    private Bundle metaData;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        metaData = new Bundle();
        metaData.putString("LYSDK_AD_APP_ID", "app-1");
        // A numeric meta-data value is stored as an Integer.
        metaData.putInt("LYSDK_APP_CHANNEL", 1001);
        // Tests later edit metaData directly and expect the code under test to see the change.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        // Drains work posted during setup so that it cannot show up inside a test.
        idle();
    }

    private static void idle() {
        // idle runs only tasks that are already due; delayed tasks stay queued, which is why the
        // time-over check uses idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LySplashAdBuilder builder(String splashId) {
        return new LySplashAdBuilder().setSplashId(splashId).setViewRoot(root);
    }

    /**
     * Runs both entry points with one builder and one recorder, then drains the looper so that all
     * their events are logged before the next assertion.
     */
    private void launchAndLoad(LySplashAdBuilder builder) {
        new LySplashAd().launchSplash(activity, builder, recorder);
        new LySplashAd().loadSplashAd(activity, builder, recorder);
        idle();
    }

    @Test
    public void launchSplashShowsTheAdInTheRootAndRelaysItsClick() {
        new LySplashAd().launchSplash(activity, builder("splash-1"), recorder);
        idle();

        // Launching alone must show the ad: one show event and one child added to root.
        assertEquals(List.of("show"), events);
        assertEquals(1, root.getChildCount());
        // Clicking that child must reach onAdClick.
        root.getChildAt(0).performClick();
        assertEquals(List.of("show", "click"), events);
    }

    @Test
    public void loadSplashAdHandsOnAnActionThatShowsTheAd() {
        new LySplashAd().loadSplashAd(activity, builder("splash-1"), recorder);
        idle();
        assertEquals(List.of("loaded"), events);
        // A load alone must leave root empty until the game runs the action.
        assertEquals(0, root.getChildCount());

        // Runs the saved action with the recorder as the show callback, as a game would.
        recorder.showAd.accept(recorder);
        idle();
        assertEquals(List.of("loaded", "show"), events);
        // Moves the clock ten seconds ahead so that delayed tasks due by then run; the time-over
        // event is expected among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("loaded", "show", "time over"), events);
    }

    @Test
    public void setupProblemsAndLoadErrorsEndTheJobs() {
        // A blank splash id is expected to produce a skip and a "param error" failure with code
        // -1.
        launchAndLoad(builder(""));
        // With the channel gone, even a valid splash id must fail the same way.
        metaData.remove("LYSDK_APP_CHANNEL");
        launchAndLoad(builder("splash-1"));
        assertEquals(List.of("skip", "failed -1 param error", "skip", "failed -1 param error"), events);

        events.clear();
        // Restores a channel, as a string this time, so the run can get past setup.
        metaData.putString("LYSDK_APP_CHANNEL", "channel-1");
        FrameLayout empty = new FrameLayout(activity);
        // The child gets 0 by 0 layout params; the expected 1002 message names a 0x0 size.
        root.addView(empty, 0, 0);
        idle();
        launchAndLoad(new LySplashAdBuilder().setSplashId("splash-1").setViewRoot(empty));
        assertEquals(List.of("failed 1002 no ad fits a view of size 0x0", "load fail 1002"), events);
    }

    /**
     * A single object implements both interfaces, so events from launch and from load land in one
     * ordered list. onLoaded keeps the action for a test to run, and onLoadFail records only the
     * code.
     */
    private class Recorder implements ISplashAdCallback, ISplashAdLoadCallback {
        Consumer<ISplashAdCallback> showAd;

        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdSkip() { events.add("skip"); }
        public void onAdTimeOver() { events.add("time over"); }
        public void onLoadFail(int code, String message) { events.add("load fail " + code); }
        public void onFailed(int code, String message) { events.add("failed " + code + " " + message); }
        public void onLoaded(Consumer<ISplashAdCallback> showAd) { this.showAd = showAd; events.add("loaded"); }
    }
}
