/*
 * Lays out this screen with a scale rate of 0.3, then centres img_logoapp and coffe_view1
 * horizontally across the full width. It does not call scaleAll, so their sizes are left as they
 * are.
 */
package jalsator.doodstream.video.player.dood.url.downloader.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_firstload {
	public static void LS_general (anywheresoftware.b4a.BA ba, View b4a_activity_base_b4a, LayoutValues _rv, Map _globals,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> _maintable, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		// Left is width*0.5 minus half the view width, e.g. a 1080-pixel width and a 200-pixel
		// view give 440; the half width uses integer division.
		_maintable.get("img_logoapp").vw.setLeft((int)((width*0.5d-_maintable.get("img_logoapp").vw.getWidth()/2)));
		_maintable.get("coffe_view1").vw.setLeft((int)((width*0.5d-_maintable.get("coffe_view1").vw.getWidth()/2)));
	}
}
