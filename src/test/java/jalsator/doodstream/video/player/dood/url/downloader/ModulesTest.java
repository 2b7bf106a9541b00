/*
 * Robolectric tests of the helper modules. They cover the common_utils name and link checks,
 * called with a null BA, and the translator's table lookup under a switched default locale. They
 * also cover the xuiviewsutils view helpers on a BA from a started main, and the filler panel that
 * ends the gallery list. gallery creates the videos before main starts, since the list is filled
 * from the files folder when tab 1 is selected.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Test
    public void linkCheckTakesHttpLinksButNotYouTube() throws Exception {
        // Only http links pass, with the scheme matched in any letter case; ftp fails.
        assertTrue(common_utils._checkis_kslink(null, "HTTPS://example.com/e/abc"));
        assertFalse(common_utils._checkis_kslink(null, "ftp://example.com/e/abc"));
        // YouTube hosts fail in any letter case, including the youtu.be short form.
        assertFalse(common_utils._checkis_kslink(null, "https://www.YouTube.com/watch?v=1"));
        assertFalse(common_utils._checkis_kslink(null, "https://youtu.be/1"));
    }

    @Test
    public void fileNames() throws Exception {
        assertEquals("clip.mp4", common_utils.getFileName(null, "/v/clip.mp4"));
        assertEquals("clip.mp4", common_utils.getFileName(null, "clip.mp4"));
        assertEquals("my.clip", common_utils.getFileNameWithoutExtension(null, "/v/my.clip.mp4"));
        assertEquals("mp4", common_utils.getFileExtension(null, "/v/clip.mp4"));
        // Each of the nine reserved characters in the input becomes an underscore, while the
        // extension's dot stays.
        assertEquals("a_b_c_d_e_f_g_h_i_.mp4", common_utils._refix_filename(null, "a\\b/c:d*e?f\"g<h>i|.mp4"));
    }

    @Test
    public void translatorUsesTheDeviceLanguagesTable() throws Exception {
        Locale english = Locale.getDefault();
        translator t = new translator();
        try {
            // The table is chosen when _initialize runs, so only that call needs the other locale;
            // finally restores the default for the other tests.
            Locale.setDefault(new Locale("vi"));
            t._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "", ""));
        } finally {
            Locale.setDefault(english);
        }
        // This needs assets/translations_vi.txt to hold a line for "Canceled saving!!"; a text not
        // in the table comes back unchanged.
        assertEquals("Đã hủy lưu!!", t._translate("Canceled saving!!"));
        assertEquals("Other text", t._translate("Other text"));
    }

    BA ba() {
        // A full start gives an activity BA whose activity can hold the created views.
        return new MainTest().startToMainUi().activityBA;
    }

    @Test
    public void viewHelpers() throws Exception {
        BA ba = ba();
        b4ximageview iv = xuiviewsutils._createimageview(ba);
        ImageView image = (ImageView) iv._iv.getObject();
        assertSame(iv._mbase.getObject(), image.getParent());
        assertEquals(Common.DipToCurrent(100), iv._mbase.getWidth());
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
        assertEquals(0xFFAAAAAA, ((GradientDrawable) image.getBackground()).getColor().getDefaultColor());

        B4XViewWrapper label = xuiviewsutils._createlabelview(ba);
        xuiviewsutils._setviewtext(ba, label, 12);
        assertEquals("12", ((TextView) label.getObject()).getText().toString());
        xuiviewsutils._setviewalpha(ba, label, 0.5f);
        assertEquals(0.5f, label.getObject().getAlpha(), 0);

        View view = main.mostCurrent._pnl_content.getObject();
        xuiviewsutils._performhapticfeedback(ba, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view));
        // _performhapticfeedback is expected to use HapticFeedbackConstants.VIRTUAL_KEY.
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(view).lastHapticFeedbackPerformed());

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        xuiviewsutils._setimagebitmap(ba, iv._iv, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap));
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // Setting a bitmap replaces the FIT_CENTER that _createimageview set with FIT_XY.
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
    }

    /** The gallery of that many videos, before its filler panel. */
    customlistview gallery(int videos) throws Exception {
        for (int i = 0; i < videos; i++) {
            new File(RuntimeEnvironment.getApplication().getFilesDir(), i + ".mp4").createNewFile();
        }
        main m = new MainTest().startToMainUi();
        // Calls the tab handler directly instead of clicking the tab, with the files already in
        // place.
        main._nav_ontabselected(1);
        return m._clv;
    }

    @Test
    public void fillerPanelFillsOnlyAGap() throws Exception {
        customlistview clv = gallery(2);
        assertEquals(3, clv._getsize());
        customlistview._clvitem last = clv._getrawlistitem(1), filler = clv._getrawlistitem(2);
        int height = clv._asview().getHeight();
        // The filler takes what is left under the last item, less 3 dip. On a 500 px list whose
        // last item ends at 120 px, at density 1, it is 500 - 120 - 3 = 377 px high.
        assertEquals(height - last.Offset - last.Panel.getHeight() - Common.DipToCurrent(3), filler.Panel.getHeight());
        // The filler ends the scroll content, so nothing scrolls below it.
        assertEquals(filler.Offset + filler.Panel.getHeight(), clv._sv.getScrollViewContentHeight());
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) filler.Panel.getObject().getBackground()).getColor());
    }

    @Test
    public void noFillerWhenTheItemsReachTheBottom() throws Exception {
        // Ten rows of 60 dip are taller than the list, so no filler is added and the size stays
        // 10.
        assertEquals(10, gallery(10)._getsize());
    }
}
