/*
 * Static string helpers for link checks and file names, kept in a code module that has no instance
 * use, since getObject always throws. Link filtering, path splitting and file-name cleaning each
 * work only on the string passed in and share no state.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import anywheresoftware.b4a.BA;

public class common_utils {
	private static common_utils mostCurrent = new common_utils();

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public jalsator.doodstream.video.player.dood.url.downloader.main _main = null;
	public jalsator.doodstream.video.player.dood.url.downloader.act_offlinevideoplayer _act_offlinevideoplayer = null;
	public jalsator.doodstream.video.player.dood.url.downloader.api_downloadservice _api_downloadservice = null;
	public jalsator.doodstream.video.player.dood.url.downloader.act_onlinevideoplayer _act_onlinevideoplayer = null;
	public jalsator.doodstream.video.player.dood.url.downloader.api_httputils2service _api_httputils2service = null;
	public jalsator.doodstream.video.player.dood.url.downloader.frm_detecturl _frm_detecturl = null;
	public jalsator.doodstream.video.player.dood.url.downloader.frm_geturldood _frm_geturldood = null;
	public jalsator.doodstream.video.player.dood.url.downloader.starter _starter = null;
	public jalsator.doodstream.video.player.dood.url.downloader.httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	// Accepts http(s) links that do not point to YouTube.
	public static boolean _checkis_kslink(BA ba, String _url) throws Exception {
		// The scheme test ignores case and checks only the prefix, so both http and https pass; it
		// runs before the host test, and each rejection logs under its own id.
		if (_url.toLowerCase().startsWith("http") == false) {
			anywheresoftware.b4a.keywords.Common.LogImpl("226935299", "Bao loi nhe", 0);
			return false;
		}
		if (_url.toLowerCase().contains("youtube.com") || _url.toLowerCase().contains("youtu.be")) {
			anywheresoftware.b4a.keywords.Common.LogImpl("226935304", "Bao loi nhe", 0);
			return false;
		}

		return true;
	}

	
	public static String getFileNameWithoutExtension(BA ba, String path) throws Exception {
	    String fileName = getFileName(ba, path);
	    // Example: "videos/clip.mp4" becomes "clip.mp4" through getFileName and then "clip"; the
	    // cut is at the last dot, so "a.b.mp4" keeps "a.b".
	    int extensionIndex = fileName.lastIndexOf(".");
	    return fileName.substring(0, extensionIndex);
	}
	
	public static String getFileExtension(BA ba, String path) throws Exception {
	    // Returns the text after the last dot, so "clip.mp4" gives "mp4"; with no dot, -1 + 1
	    // gives 0 and the whole path comes back.
	    int extensionIndex = path.lastIndexOf(".");
	    return path.substring(extensionIndex + 1);
	}

	public static String getFileName(BA ba, String path) throws Exception {
	    // Keeps everything after the last slash; a path without a slash comes back whole, since -1
	    // + 1 gives 0.
	    int separatorIndex = path.lastIndexOf("/");
	    return path.substring(separatorIndex + 1);
	}


	public static String _process_globals() throws Exception {
		return "";
	}

	// Replaces characters not allowed in file names with "_".
	public static String _refix_filename(BA ba, String _filename) throws Exception {
		anywheresoftware.b4j.object.JavaObject m = new anywheresoftware.b4j.object.JavaObject();
		// The character class matches backslash, slash, colon, asterisk, question mark, double
		// quote, angle brackets and the pipe; replaceAll swaps each match for "_", so "a:b?.mp4"
		// becomes "a_b_.mp4".
		m = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
				new anywheresoftware.b4j.object.JavaObject(),
				(java.lang.Object) (anywheresoftware.b4a.keywords.Common.Regex
						.Matcher("[\\\\\\\\/:*?\\\"<>|]", _filename).getObject()));

		return BA.ObjectToString(m.RunMethod("replaceAll", new Object[] { (Object) ("_") }));
	}
}
