/*
 * _initialize only keeps the given BA as the module's ba and returns an empty string.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** Ad module; the player initializes it before it sets up MobileAds and the banner. */
public class th74admodule extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}
}
