/*
 * Lays out this screen by scaling every view at rate 0.3. It then makes imgemty square and centres
 * it, and places btn_gotoconvert centred below it.
 */
package jalsator.doodstream.video.player.dood.url.downloader.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_twotoo {
	public static void LS_general (anywheresoftware.b4a.BA ba, View b4a_activity_base_b4a, LayoutValues _rv, Map _globals,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> _maintable, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_maintable);
		_maintable.get("imgemty").vw.setHeight((_maintable.get("imgemty").vw.getWidth()));
		_maintable.get("imgemty").vw.setLeft((int)((width*0.5d-_maintable.get("imgemty").vw.getWidth()/2)));
		// Top is the image top plus its height plus 50 times scale, e.g. top 100, height 400 and
		// scale 2 give 600.
		_maintable.get("btn_gotoconvert").vw.setTop((int)((_maintable.get("imgemty").vw.getTop()+_maintable.get("imgemty").vw.getHeight()+scale*50d)));
		_maintable.get("btn_gotoconvert").vw.setLeft((int)((width*0.5d-_maintable.get("btn_gotoconvert").vw.getWidth()/2)));
	}
}
