/*
 * Robolectric tests that start main from the launcher intent and drive it on the main looper. idle
 * advances that looper's clock, so the 2000 ms splash Sleep passes only when a test idles that
 * long. The helpers reach a bottom-bar tab as a child of the bar's panel, open a gallery item and
 * save screenshots under target/. PlayerTest and ModulesTest reuse startToMainUi and
 * openGalleryItem.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moos.navigation.BottomBarLayout;
import com.moos.navigation.BottomTabView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import widgets.HorizontalProgressView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts main from the launcher intent. */
    main start() {
        // Cleared so main builds a new process BA for this test's application, as on a fresh
        // process.
        main.processBA = null;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(main.class, launcher).setup();
        // 100 ms lets WaitForLayout's 5 ms polls find the measured layout and run activity_create,
        // leaving the splash up.
        idle(100);
        return main.mostCurrent;
    }

    main startToMainUi() {
        main m = start();
        // The further 2000 ms ends the splash Sleep, so the main UI and Home are loaded.
        idle(2000);
        return m;
    }

    BottomTabView tab(main m, int index) throws Exception {
        // The BottomBarLayout is the first child of the nav panel, and its children are the tabs
        // in order.
        return (BottomTabView) ((BottomBarLayout) ((ViewGroup) m._nav._getpanel().getObject()).getChildAt(0)).getChildAt(index);
    }

    /** Opens the gallery and taps an item; returns the intent that this starts. */
    Intent openGalleryItem(int index) throws Exception {
        main m = startToMainUi();
        tab(m, 1).performClick();
        idle(10);
        // Clicking the item's panel raises _clv_itemclick, which starts the player; the shadow
        // application records that intent.
        m._clv._getrawlistitem(index).Panel.getObject().performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the activity must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startShowsTheSplashThenHomeUnderTheBar() throws Exception {
        main m = start();
        screenshot(m, "screen-splash");
        // The splash's loading view is animating right after start, and it is detached once the
        // main UI replaces it.
        assertTrue(((Animatable) m._coffe_view1._loadingview.getObject()).isRunning());
        idle(2000);
        screenshot(m, "screen-main");
        assertFalse(((View) m._coffe_view1._loadingview.getObject()).isAttachedToWindow());
        assertEquals("Home", tab(m, 0).getTabTextView().getText().toString());
        assertEquals("Gallery", tab(m, 1).getTabTextView().getText().toString());
        assertEquals(0, m._nav._getcurrenttab());
        HorizontalProgressView progress = (HorizontalProgressView) m._beauty_processpercentview1._material_processview.getObject();
        assertTrue(progress.isAttachedToWindow());
        // 40 is the progress Home starts with; _setprogress changes the view itself.
        assertEquals(40, progress.getProgress(), 0);
        m._beauty_processpercentview1._setprogress(75);
        assertEquals(75, progress.getProgress(), 0);
    }

    @Test
    public void tabsShowTheirPages() throws Exception {
        main m = startToMainUi();
        tab(m, 1).performClick();
        idle(10);
        assertEquals(1, m._nav._getcurrenttab());
        assertTrue(m._clv._asview().getObject().isAttachedToWindow());
        assertFalse(m._beauty_processpercentview1._getpanel().getObject().isAttachedToWindow());
        m._nav._setcurrenttab(0);
        idle(10);
        assertEquals(0, m._nav._getcurrenttab());
        assertTrue(m._beauty_processpercentview1._getpanel().getObject().isAttachedToWindow());
    }

    @Test
    public void galleryListsTheVideosAndOpensOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The text file checks that only .mp4 files become items.
        for (String name : new String[] {"b.mp4", "a.mp4", "notes.txt"}) {
            new File(dir, name).createNewFile();
        }
        Intent started = openGalleryItem(1);
        main m = main.mostCurrent;
        assertEquals("a", ((TextView) ((ViewGroup) m._clv._getrawlistitem(0).Panel.getObject()).getChildAt(0)).getText().toString());
        // Two videos plus the filler panel make 3 items.
        assertEquals(3, m._clv._getsize());
        assertEquals(View.GONE, m._imgemty.getObject().getVisibility());
        assertEquals(act_offlinevideoplayer.class.getName(), started.getComponent().getClassName());
        assertEquals(dir.toString(), act_offlinevideoplayer._current_videofolder);
        // Item 1 is b.mp4, so the player receives that name and the files folder.
        assertEquals("b.mp4", act_offlinevideoplayer._current_videofilename);
    }

    /** On a 600 x 1000 dip screen the designer script scales its views once, by 1 + 0.3 * (1600 / 800 - 1). */
    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void emptyGalleryLeadsBackHome() throws Exception {
        main m = startToMainUi();
        tab(m, 1).performClick();
        idle(10);
        View image = m._imgemty.getObject(), button = m._btn_gotoconvert.getObject();
        assertEquals(View.VISIBLE, image.getVisibility());
        // (int) (120 * 1.3) = 156, and the height equals the width.
        assertEquals((int) (120 * 1.3), image.getWidth());
        assertEquals(image.getWidth(), image.getHeight());
        // Equal margins on both sides mean the image is centred in pnl_content.
        assertEquals(m._pnl_content.getObject().getWidth() - image.getRight(), image.getLeft());
        // The button sits 50 dip below the image, converted with the screen density.
        assertEquals(image.getBottom() + (int) (50 * m.getResources().getDisplayMetrics().density), button.getTop());
        button.performClick();
        idle(10);
        assertEquals(0, m._nav._getcurrenttab());
        assertTrue(m._beauty_processpercentview1._getpanel().getObject().isAttachedToWindow());
    }
}
