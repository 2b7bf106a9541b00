package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Stand-in for B4A's layout loader, written from this project's calls. A layout is res/layout/<name>.xml:
 * loading it inflates it into the parent, binds each view with an id to the module's field _<id>, hands
 * <id>_click to the module, creates the custom views that a FrameLayout's tag names ("class prop=value ..."),
 * then runs the designer script designerscripts.LS_<name> with the views by id.
 */
public class LayoutBuilder {
    private static double rate = 0.3;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double scaleRate) {
        rate = scaleRate;
    }

    /** Scales by 1 on a 320 x 480 dip screen, and more on larger screens as the rate allows. */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double s = 1 + rate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<View> v = a.vw;
            v.setLeft((int) (v.getLeft() * s));
            v.setTop((int) (v.getTop() * s));
            v.setWidth((int) (v.getWidth() * s));
            v.setHeight((int) (v.getHeight() * s));
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    /**
     * This inflates an Android XML layout, unlike B4A, which loads .bal layout files from the
     * assets.
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context c = ba.context;
        int first = parent.getChildCount();
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
        ViewWrapper<View> p = AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<>(), parent);
        HashMap<String, ViewWrapperAndAnchor> views = new HashMap<>();
        for (int i = first; i < parent.getChildCount(); i++) {
            add(parent.getChildAt(i), ba, views, p.getWidth(), p.getHeight());
        }
        Class<?> script;
        try {
            script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                java.util.Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, p.getWidth(), p.getHeight(),
                        Common.Density);
    }

    /** Sizes given as match_parent become pixels, as all B4A sizes are. */
    private static void add(View v, BA ba, HashMap<String, ViewWrapperAndAnchor> views, int width, int height)
            throws Exception {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (lp.width < 0) {
            lp.width = width - lp.leftMargin - lp.rightMargin;
        }
        if (lp.height < 0) {
            lp.height = height - lp.topMargin - lp.bottomMargin;
        }
        Object bound = v;
        String id = v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        if (v.getTag() instanceof String) {
            String[] parts = ((String) v.getTag()).split(" ");
            Class<?> cls = Class.forName(parts[0].contains(".") ? parts[0] : v.getContext().getPackageName() + "." + parts[0]);
            Map props = new Map();
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=");
                props.Put(kv[0], kv[1].startsWith("0x") ? (Object) (int) Long.parseLong(kv[1].substring(2), 16)
                        : (Object) Double.valueOf(kv[1]));
            }
            bound = cls.getDeclaredConstructor().newInstance();
            cls.getMethod("_initialize", BA.class, Object.class, String.class).invoke(bound, ba, ba.target, id);
            cls.getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class)
                    .invoke(bound, AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v), new LabelWrapper(), props);
        } else if (v.getClass() == FrameLayout.class) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                add(g.getChildAt(i), ba, views, lp.width, lp.height);
            }
        }
        if (id == null) {
            return;
        }
        views.put(id, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<>(), v)));
        if (ba.subExists(id + "_click")) {
            v.setOnClickListener(x -> ba.raiseEvent(v, id + "_click"));
        }
        try {
            Field f = ba.target.getClass().getField("_" + id);
            if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                f.set(ba.target, w);
            } else if (f.getType().isInstance(bound)) {
                f.set(ba.target, bound);
            }
        } catch (NoSuchFieldException e) {
            // the module doesn't use this view
        }
    }
}
