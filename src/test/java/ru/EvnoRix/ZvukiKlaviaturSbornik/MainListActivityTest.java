/*
 * Robolectric tests for MainListActivity cover its launch state, twelve image buttons that each
 * start and stop a looping sound, a Stop button that releases every playing sound, and the release
 * of all sounds on pause. Each test builds a fresh activity in setUp. Each player is read by
 * reflection from the activity's fields sound1 to sound12, and resources are found by name with
 * the patterns sound<n>, imgBut<n> and btn<n>on/off, so renaming any of them breaks these tests.
 */
package ru.EvnoRix.ZvukiKlaviaturSbornik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {

    /**
     * Kept so a test can drive the later lifecycle steps: pause, stop and destroy.
     */
    private ActivityController<MainListActivity> controller;
    private MainListActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // shown before any assertion.
        controller = Robolectric.buildActivity(MainListActivity.class).setup();
        activity = controller.get();
        for (int n = 1; n <= 12; n++) {
            // Without registered MediaInfo the shadow player rejects the data source. Here that is
            // a 100 ms duration with no preparation delay. Registering after setup still works
            // because players are made only on click.
            ShadowMediaPlayer.addMediaInfo(source(n), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    @Test
    public void launchShowsActionBarButtonsInPortraitAndBanner() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        Button stop = activity.findViewById(R.id.btnStop);
        assertEquals(activity.getString(R.string.stop), stop.getText().toString());
        for (int n = 1; n <= 12; n++) {
            assertImage(n, "off");
        }
        TextView banner = activity.findViewById(R.id.adView);
        // This passes only if the activity called loadAd during setup, since the AdView below
        // writes "Ad" there.
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void eachButtonTogglesItsOwnLoopingSound() throws Exception {
        for (int n = 1; n <= 12; n++) {
            button(n).performClick();
            assertEquals(source(n), shadowOf(player(n)).getDataSource());
            assertEquals(State.STARTED, shadowOf(player(n)).getState());
            assertTrue(player(n).isLooping());
            assertImage(n, "on");
        }
        for (int n = 1; n <= 12; n++) {
            // Held before the click, because reading the field afterwards may give a different
            // player or null.
            MediaPlayer playing = player(n);
            button(n).performClick();
            // END is the state reached through release(), not just stop().
            assertEquals(State.END, shadowOf(playing).getState());
            assertImage(n, "off");
        }
    }

    @Test
    public void stopReleasesOnlyPlayingSoundsAndCanRepeat() throws Exception {
        button(1).performClick();
        // Stopping this player again after its release, as Android would refuse, fails the test.
        shadowOf(player(1)).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        // Sound 1 is now off, so a later Stop that touched its released player would trip ASSERT.
        button(1).performClick();
        button(4).performClick();
        button(12).performClick();
        MediaPlayer four = player(4), twelve = player(12);

        activity.findViewById(R.id.btnStop).performClick();
        assertEquals(State.END, shadowOf(four).getState());
        assertEquals(State.END, shadowOf(twelve).getState());
        assertImage(4, "off");
        assertImage(12, "off");

        // A second Stop with nothing playing must change nothing.
        activity.findViewById(R.id.btnStop).performClick();
        assertImage(4, "off");

        // The field is read again, so restarting after Stop must give a new, started player.
        button(4).performClick();
        assertEquals(State.STARTED, shadowOf(player(4)).getState());
        assertImage(4, "on");
    }

    @Test
    public void leavingScreenStopsAllSounds() throws Exception {
        button(3).performClick();
        button(7).performClick();
        MediaPlayer three = player(3), seven = player(7);

        controller.pause();
        assertEquals(State.END, shadowOf(three).getState());
        assertEquals(State.END, shadowOf(seven).getState());
        assertImage(3, "off");
        assertImage(7, "off");

        // Finishes the lifecycle; an exception from onStop or onDestroy after the release would
        // fail the test.
        controller.stop().destroy();
    }

    private int id(String name, String type) {
        // Gives 0 for an unknown name, which later shows up as a null view or a failed equality.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private DataSource source(int n) {
        return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + id("sound" + n, "raw"));
    }

    private ImageButton button(int n) {
        return activity.findViewById(id("imgBut" + n, "id"));
    }

    private MediaPlayer player(int n) throws Exception {
        // There is no setAccessible call, so a private field throws IllegalAccessException here.
        return (MediaPlayer) MainListActivity.class.getDeclaredField("sound" + n).get(activity);
    }

    private void assertImage(int n, String state) {
        // Only drawables loaded from a resource id record it, so the activity must set images by
        // resource id.
        assertEquals(id("btn" + n + state, "drawable"), shadowOf(button(n).getDrawable()).getCreatedFromResId());
    }
}
