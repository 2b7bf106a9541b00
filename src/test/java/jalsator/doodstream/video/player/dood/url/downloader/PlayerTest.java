/*
 * Robolectric tests of act_offlinevideoplayer. start copies a real clip.mp4 into the files folder,
 * opens it through the gallery as the app does and builds the player from that intent. ExoPlayer
 * decodes on its own threads, so run idles the main looper in 10 ms steps with short real sleeps
 * between them. The tests check playback and release, the back button and key, the pause glyph,
 * the open and share intents, saving to a picked document and the banner's place.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    ActivityController<act_offlinevideoplayer> controller;
    act_offlinevideoplayer player;

    /** Starts the player as the app does: the gallery's item of clip.mp4. */
    @Before
    public void start() throws Exception {
        // The decoder list cache is static, so it is cleared to keep one test's list from reaching
        // the next.
        MediaCodecUtil.clearDecoderInfoCache();
        // Null so the player builds a process BA for this test's application.
        act_offlinevideoplayer.processBA = null;
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // /clip.mp4 is a test resource holding about one second of video.
        try (InputStream in = getClass().getResourceAsStream("/clip.mp4")) {
            Files.copy(in, clip.toPath());
        }
        // clip.mp4 is the only video, so item 0 sets the player's static folder and file name to
        // it.
        Intent intent = new MainTest().openGalleryItem(0);
        controller = Robolectric.buildActivity(act_offlinevideoplayer.class, intent).setup();
        run(300);
        player = act_offlinevideoplayer.mostCurrent;
    }

    /** Idles the main looper while ExoPlayer's own threads work. */
    static void run(int ms) throws InterruptedException {
        // run(300) is 30 rounds of 10 ms looper time and 5 ms real sleep; a value under 10 does
        // nothing.
        for (int i = 0; i < ms / 10; i++) {
            MainTest.idle(10);
            Thread.sleep(5);
        }
    }

    @Test
    public void playsAndPausesWithTheActivity() throws Exception {
        ExoPlayer exo = act_offlinevideoplayer._player.getObject();
        assertSame(exo, player._simpleexoplayerview1.getObject().getPlayer());
        // Waits up to 300 rounds of run(10) for the player to become ready.
        for (int i = 0; i < 300 && exo.getPlaybackState() != Player.STATE_READY; i++) {
            run(10);
        }
        assertTrue(exo.isPlaying());
        // The clip is one second long, within 100 ms.
        assertEquals(1000, exo.getDuration(), 100);
        controller.pause();
        assertFalse(exo.getPlayWhenReady());
    }

    @Test
    public void openingAgainReleasesThePreviousPlayer() throws Exception {
        ExoPlayer first = act_offlinevideoplayer._player.getObject();
        // Tears the first activity down completely before a second one opens the same intent.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(act_offlinevideoplayer.class, controller.getIntent()).setup();
        run(300);
        // The first ExoPlayer is back in STATE_IDLE, so opening again released it, while the new
        // static player plays.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertTrue(act_offlinevideoplayer._player.getObject().isPlaying());
    }

    @Test
    public void backFinishes() throws Exception {
        player._lbl_back.getObject().performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void backKeyFinishes() throws Exception {
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MainTest.idle(10);
        assertTrue(player.isFinishing());
    }

    @Test
    public void pausePlayTogglesItsGlyph() {
        View label = player._lblpauseplay.getObject();
        label.performClick();
        // Each click swaps the label's glyph, and a second click restores the first one.
        assertEquals(String.valueOf((char) 57399), player._lblpauseplay.getText());
        label.performClick();
        assertEquals(String.valueOf((char) 57396), player._lblpauseplay.getText());
    }

    Intent chooser(View label) {
        label.performClick();
        // Both labels start a chooser; the intent it wraps is the one fileutils built.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void opensAndSharesThroughAContentUri() {
        // The expected URI uses the package's .provider authority with a videos path before the
        // file name.
        Uri uri = Uri.parse("content://jalsator.doodstream.video.player.dood.url.downloader.provider/videos/clip.mp4");
        Intent open = chooser(player._lbl_openwith.getObject());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(uri, open.getData());
        assertEquals("video/mp4", open.getType());
        // Without the read grant, the chosen app could not open the content URI.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent share = chooser(player._lbl_sharefile.getObject());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/mp4", share.getType());
    }

    @Test
    public void savesACopyToThePickedDocument() throws Exception {
        player._lbl_save.getObject().performClick();
        assertEquals("Please select where to save file!", ShadowToast.getTextOfLatestToast());
        // The save pick is started for a result: ACTION_CREATE_DOCUMENT with the file name as the
        // title.
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        assertEquals("clip.mp4", pick.getStringExtra(Intent.EXTRA_TITLE));
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.mp4");
        // The picked document is a file URI in the cache folder; after the result, the copy must
        // match the original byte for byte.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        MainTest.idle(10);
        assertEquals("Successfull save!!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(new File(player.getFilesDir(), "clip.mp4").toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void canceledPickWarns() {
        player._lbl_save.getObject().performClick();
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        shadowOf(player).receiveResult(pick, Activity.RESULT_CANCELED, null);
        MainTest.idle(10);
        assertEquals("Canceled saving!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFileEndsSilently() {
        // The name now points at no file, so the save stops after its first toast: no second toast
        // follows, nothing is started, and the FileNotFoundException is kept as lastException.
        act_offlinevideoplayer._current_videofilename = "gone.mp4";
        player._lbl_save.getObject().performClick();
        MainTest.idle(10);
        assertEquals("Please select where to save file!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(act_offlinevideoplayer.processBA.lastException instanceof FileNotFoundException);
    }

    @Test
    public void bannerSitsCentredUnderTheHeader() {
        View banner = (View) player._mybanner.getObject();
        View header = player._pnl_header.getObject();
        assertSame(header.getParent(), banner.getParent());
        assertEquals(header.getBottom(), banner.getTop());
        // The banner is 320 dip wide, sits right under the header in the same parent, and is
        // centred by equal side margins.
        assertEquals((int) (320 * player.getResources().getDisplayMetrics().density), banner.getWidth());
        assertEquals(((View) banner.getParent()).getWidth() - banner.getRight(), banner.getLeft());
    }
}
