/*
 * Lays out the main screen by setting a scale rate of 0.3 and then applying it to every view in
 * the table.
 */
package jalsator.doodstream.video.player.dood.url.downloader.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_mainuiapp {
	public static void LS_general (anywheresoftware.b4a.BA ba, View b4a_activity_base_b4a, LayoutValues _rv, Map _globals,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> _maintable, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		// The rate must be set before this call, because scaleAll reads the current rate when it
		// resizes each view.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_maintable);
	}
}
