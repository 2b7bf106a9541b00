package b4a.example3;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * Stand-in for the CustomListView class, written from this project's calls: a vertical scrolling list of
 * panels, a divider between them; a tap raises <event>_itemclick(index, value).
 */
public class customlistview {
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
    }

    public B4XViewWrapper _sv;
    private B4XViewWrapper base;
    private final ArrayList<_clvitem> items = new ArrayList<>();
    private BA ba;
    private String eventName;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        return "";
    }

    /**
     * The designer props are ignored here, so the divider height and colour set in the designer
     * have no effect.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) {
        this.base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base.getObject());
        ScrollView sv = new ScrollView(base.getObject().getContext());
        sv.addView(new FrameLayout(sv.getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        base.getObject().addView(sv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        _sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    /** Adds the panel (its height as set) below the last item. */
    public void _add(B4XViewWrapper panel, Object value) {
        _clvitem item = new _clvitem();
        item.Panel = panel;
        item.Value = value;
        item.Offset = _sv.getScrollViewContentHeight();
        int index = items.size();
        items.add(item);
        ((ViewGroup) ((ViewGroup) _sv.getObject()).getChildAt(0)).addView(panel.getObject(),
                B4XViewWrapper.params(0, item.Offset, panel.getWidth(), panel.getHeight()));
        _sv.setScrollViewContentHeight(item.Offset + panel.getHeight() + (int) _getdividersize());
        panel.getObject().setOnClickListener(v -> ba.raiseEvent(this, eventName + "_itemclick", index, value));
    }

    public int _getsize() {
        return items.size();
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public float _getdividersize() {
        // This is fixed at 2 dip, while the real CustomListView takes the divider height from the
        // designer props.
        return Common.DipToCurrent(2);
    }
}
