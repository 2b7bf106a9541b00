/*
 * Records the BA, the activity and the process BA that _initialize receives in this object's
 * fields, then returns an empty string.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/** Material dialog helper; the player only initializes it, with the activity and the process BA. */
public class dialog_material extends B4AClass.ImplB4AClass {
public JavaObject _activity = null;
public JavaObject _processba = null;
public String  _initialize(BA _ba,JavaObject _activity,JavaObject _processba) throws Exception{
ba = _ba;
this._activity = _activity;
this._processba = _processba;
return "";
}
}
