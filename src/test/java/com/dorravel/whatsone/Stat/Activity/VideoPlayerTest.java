/*
 * Checks that a status video can be played and then released. The viewer page for a registered
 * video starts the player screen with the file's path. The player loads that file and plays at
 * once. Pressing back finishes the screen, stops playback and leaves the player idle.
 */
package com.dorravel.whatsone.Stat.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dorravel.whatsone.R;
import com.google.android.exoplayer2.Player;

import app.stat.presenter.StatusRegistry;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void playsTheVideoOfThePageAndReleasesItOnBack() throws Exception {
        File video = StatMainTest.put("v.mp4");
        // statusVideos is a static list that outlives each test, so it is emptied first; position
        // 0 in the intent then points at this one file.
        StatusRegistry.statusVideos.clear();
        StatusRegistry.statusVideos.add(video);
        ShowItem show = Robolectric.buildActivity(ShowItem.class,
                new Intent().putExtra("type", "video").putExtra("position", 0)).setup().get();
        // Pressing play on the first page is what starts the player; its intent carries the path
        // under "link".
        show.viewPager.getChildAt(0).findViewById(R.id.imageView_play).performClick();
        Intent play = shadowOf(show).getNextStartedActivity();
        assertEquals(video.getPath(), play.getStringExtra("link"));
        // The player screen is built from the very intent the viewer started, so the hand-off
        // between the two screens is exercised as a whole.
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
        assertEquals(Uri.fromFile(video), player.player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.player.getPlayWhenReady());
        // Back must both finish the screen and release the player: no pending play and STATE_IDLE.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertFalse(player.player.getPlayWhenReady());
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }
}
