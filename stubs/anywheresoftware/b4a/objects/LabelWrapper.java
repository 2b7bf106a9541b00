package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Label, written from this project's calls. */
public class LabelWrapper extends ViewWrapper<TextView> {
    /**
     * No events are raised, unlike B4A's Label.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
