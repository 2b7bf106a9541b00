package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's service helper, written from this project's calls. */
public class ServiceHelper {
    public static class StarterHelper {
        private static boolean started;

        /** Runs the starter module's Service_Create once, before the first activity's create; then true: post the layout poll. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            // No Starter service is started here, unlike B4A; the starter's onCreate is called
            // directly, and waitForLayout and b are ignored.
            if (!started) {
                try {
                    Class.forName(activity.getPackageName() + ".starter").getMethod("onCreate", android.content.Context.class)
                            .invoke(null, activity.getApplicationContext());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                started = true;
            }
            return true;
        }
    }
}
