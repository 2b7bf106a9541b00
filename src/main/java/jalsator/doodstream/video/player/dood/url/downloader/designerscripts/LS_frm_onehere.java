/*
 * Lays out this screen by scaling every view at rate 0.3, then centring img_thumbnailmain
 * horizontally inside pnl_mainfunction rather than the screen.
 */
package jalsator.doodstream.video.player.dood.url.downloader.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_onehere {
	public static void LS_general (anywheresoftware.b4a.BA ba, View b4a_activity_base_b4a, LayoutValues _rv, Map _globals,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> _maintable, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_maintable);
		// Both widths are read after scaleAll, so they are final; left is panel width*0.5 minus
		// thumbnail width/2, e.g. 600 and 300 give 150.
		_maintable.get("img_thumbnailmain").vw.setLeft((int)((_maintable.get("pnl_mainfunction").vw.getWidth()*0.5d-_maintable.get("img_thumbnailmain").vw.getWidth()/2)));
	}
}
