/*
 * onCreate builds the starter's own BA and registers its subs. It then runs every module's process
 * globals through main's once-only guard, which creates _translator. Last it raises
 * service_create, whose handler loads the translation table.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import android.content.Context;

import anywheresoftware.b4a.BA;

/**
 * The starter module. ServiceHelper.StarterHelper runs onCreate once, before the first activity's create:
 * the process globals first, then Service_Create.
 */
public class starter {
public static BA processBA;
public static translator _translator = null;

    public static void onCreate(Context context) {
        processBA = new BA(context, null, null, "jalsator.doodstream.video.player.dood.url.downloader",
                "jalsator.doodstream.video.player.dood.url.downloader.starter");
        processBA.loadHtSubs(starter.class);
        // Because the guard is shared, main's afterFirstLayout later finds the globals already
        // done.
        main.initializeProcessGlobals();
        processBA.raiseEvent(null, "service_create");
    }

public static String  _process_globals() throws Exception{
_translator = new translator();
return "";
}
public static String  _service_create() throws Exception{
_translator._initialize(processBA);
return "";
}
}
