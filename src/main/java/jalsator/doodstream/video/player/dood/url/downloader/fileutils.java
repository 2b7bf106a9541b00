/*
 * openOrShare resolves name inside folder to a content URI under the authority of the package name
 * plus ".provider". It looks up the MIME type of the file's lower-cased extension and starts a
 * chooser titled with the name. _initialize must run first, because the Context comes from its BA.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/** Opens or shares a file of the app through a FileProvider content URI and a chooser. */
public class fileutils extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}

public void openOrShare(String folder, boolean open, String name) throws Exception {
    Context context = (Context) new JavaObject().InitializeContext(ba).getObject();
    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new java.io.File(folder, name));
    // MimeTypeMap expects a lower-case extension, so "CLIP.MP4" and "clip.mp4" both give
    // video/mp4; an unknown extension gives a null type.
    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(common_utils.getFileExtension(ba, name).toLowerCase());
    Intent intent = new Intent(open ? Intent.ACTION_VIEW : Intent.ACTION_SEND);
    if (open) {
        intent.setDataAndType(uri, mime);
    } else {
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    context.startActivity(Intent.createChooser(intent, name));
}
}
