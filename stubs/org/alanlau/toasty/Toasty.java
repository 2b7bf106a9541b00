package org.alanlau.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/** Stand-in for the Toasty library, written from this project's calls: a Toast of the text, a colour each. */
public class Toasty {
    public static Toast success(Context context, CharSequence text) {
        return make(context, text, 0xFF388E3C);
    }

    public static Toast error(Context context, CharSequence text) {
        return make(context, text, 0xFFD32F2F);
    }

    public static Toast normal(Context context, CharSequence text) {
        return make(context, text, 0xFF353A3E);
    }

    public static Toast warning(Context context, CharSequence text) {
        return make(context, text, 0xFFFFA900);
    }

    public static Toast info(Context context, CharSequence text) {
        return make(context, text, 0xFF3F51B5);
    }

    /**
     * This shows text only, on a plain rectangle, whereas Toasty's typed toasts add an icon on a
     * rounded frame.
     */
    private static Toast make(Context context, CharSequence text, int color) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color == 0xFFFFA900 ? Color.BLACK : Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(24, 16, 24, 16);
        toast.setView(view);
        return toast;
    }
}
