package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.regex.Pattern;

/** Stand-in for B4A's keywords, written from this project's calls. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Set by BALayout.setDeviceScale. */
    public static float Density = 1;

    public static class Colors {
        public static final int Transparent = 0;
        public static final int Magenta = 0xFFFF00FF;
        public static final int White = 0xFFFFFFFF;
    }

    public static class Typeface {
        public static android.graphics.Typeface LoadFromAssets(String file) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
        }
    }

    public static class Regex {
        public static AbsObjectWrapper<java.util.regex.Matcher> Matcher(String pattern, String text) {
            return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<>(), Pattern.compile(pattern).matcher(text));
        }
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /**
     * The id and color are ignored here and only the message reaches logcat; in debug mode B4A
     * sends the message to its IDE log in that color.
     */
    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", msg);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Parks the sub until the event is raised on ba (from the sender that the filter names, if any). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        BA.waiting.add(new Object[] {event.toLowerCase(BA.cul), ba, rsub, senderFilter});
    }

    /** Raises complete with the value to the sub that waits for this one, once the current call returns. */
    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.handler.post(() -> {
            for (Object[] w : BA.waiting) {
                if (w[0].equals("complete") && BA.matches(w[3], rsub)) {
                    ((BA) w[1]).raiseEvent2(rsub, true, "complete", false, value);
                    return;
                }
            }
        });
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                rsub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /** Calls the sub of the component (an activity class) later, through that component's process BA. */
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        BA.handler.post(() -> {
            try {
                ((BA) ((Class<?>) component).getField("processBA").get(null)).raiseEvent2(null, true, sub, false, arg);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.currentContext();
        c.startActivity(new Intent(c, (Class<?>) activity));
    }
}
