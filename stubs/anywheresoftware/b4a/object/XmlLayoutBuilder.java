package anywheresoftware.b4a.object;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's XmlLayoutBuilder, written from this project's calls: Android XML layouts and resource ids. */
public class XmlLayoutBuilder {
    public void LoadXmlLayout(BA ba, ViewGroup parent, String layout) {
        LayoutInflater.from(ba.context).inflate(GetResourceId("layout", layout), parent, true);
    }

    public int GetResourceId(String type, String name) {
        return BA.applicationContext.getResources().getIdentifier(name, type, BA.applicationContext.getPackageName());
    }
}
