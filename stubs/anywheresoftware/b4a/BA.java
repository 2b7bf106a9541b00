package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA, written from this project's calls: the context of a module, its subs by
 * lowercased name, events raised by name, the subs parked by Wait For, and activity results.
 */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The subs parked by Common.WaitFor: {event, ba, sub, sender filter}. */
    public static final ArrayList<Object[]> waiting = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The process BA of an activity's or class module's BA; null for a process BA. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    /** The class module instance or the activity whose subs and fields this BA reaches (null: static subs). */
    public final Object target;
    public HashMap<String, Method> htSubs;
    public Exception lastException;
    private boolean paused;
    private IOnActivityResult onResult;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A process BA (no layout, no shared process BA) or the BA of an activity. */
    public BA(Context context, BALayout vg, BA sharedProcessBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        processBA = sharedProcessBA;
        if (sharedProcessBA == null) {
            applicationContext = context;
            this.sharedProcessBA = new SharedProcessBA();
            activity = null;
        } else {
            this.sharedProcessBA = sharedProcessBA.sharedProcessBA;
            activity = (Activity) context;
            htSubs = sharedProcessBA.htSubs;
        }
        target = activity;
    }

    /** The BA of a class module instance. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        activity = parent.activity;
        vg = parent.vg;
        processBA = parent.processBA != null ? parent.processBA : parent;
        sharedProcessBA = parent.sharedProcessBA;
        this.target = target;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A sub parked on this event (from this sender) resumes; else the sub of that name runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        String ev = event.toLowerCase(cul);
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            for (Object[] w : waiting) {
                if (w[0].equals(ev) && w[1] == this && matches(w[3], sender)) {
                    waiting.remove(w);
                    ((ResumableSub) w[2]).resume(this, params);
                    return null;
                }
            }
            if (paused && !allowDuringPause) {
                return null;
            }
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound) {
                    return r;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(ev);
            if (m == null) {
                if (throwErrorIfMissing) {
                    throw new RuntimeException("Sub " + ev + " was not found.");
                }
                return null;
            }
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    public static boolean matches(Object filter, Object sender) {
        return filter == null || filter == sender
                || filter instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) filter).getObject() == sender;
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    /** The current activity of this BA's process, else its context. */
    public Context currentContext() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null ? a.activity : context;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        onResult = callback;
        ((Activity) currentContext()).startActivityForResult(intent, 1);
    }

    public void onActivityResult(int request, int result, Intent intent) {
        IOnActivityResult callback = onResult;
        onResult = null;
        if (callback != null) {
            callback.ResultArrived(result, intent);
        }
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
        Log.w("B4A", e);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    /**
     * This is fixed at false here; B4A returns true when the app runs in its debugger's shell
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /**
     * Numbers go through String.valueOf, so 5.0 gives "5.0"; B4A prints a Double with a whole
     * value without the fraction.
     */
    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
