/*
 * Lays out this screen by setting a scale rate of 0.3 and then scaling every view in the table
 * with it.
 */
package jalsator.doodstream.video.player.dood.url.downloader.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_wvgetlink {
	public static void LS_general (anywheresoftware.b4a.BA ba, View b4a_activity_base_b4a, LayoutValues _rv, Map _globals,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> _maintable, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		// The scale call comes after the rate is set, so every view is resized with the 0.3 rate.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_maintable);
	}
}
