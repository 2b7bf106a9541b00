package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Stand-in for B4A's Activity object, written from this project's calls: it wraps the activity's BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    /**
     * eventName is ignored in this stub, while B4A's Activity uses it to raise its events.
     */
    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, params(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}
