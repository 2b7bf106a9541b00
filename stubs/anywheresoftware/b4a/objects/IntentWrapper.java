package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

/** Stand-in for B4A's Intent, written from this project's calls. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, (Serializable) value);
    }

    public void SetType(String type) {
        getObject().setType(type);
    }
}
