package anywheresoftware.b4a;

import android.content.Intent;

/** Stand-in for B4A's activity result callback, written from this project's calls. */
public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
