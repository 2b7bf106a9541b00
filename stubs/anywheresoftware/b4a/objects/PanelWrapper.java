package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Stand-in for B4A's Panel, written from this project's calls. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
