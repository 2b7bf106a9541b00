package com.moos.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for the bottom navigation library's bar, written from this project's calls: tabs in a row; a tap
 * selects a tab and tells the listener.
 */
public class BottomBarLayout extends LinearLayout {
    private final ArrayList<BottomTabView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int current = -1;
    private boolean animation;

    public interface OnTabSelectedListener {
        void onTabSelected(BottomTabView tab);

        void onTabUnselected(BottomTabView tab);

        void onTabReselected(BottomTabView tab);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBarLayout addTab(BottomTabView tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        return this;
    }

    public void create(OnTabSelectedListener listener) {
        this.listener = listener;
        for (BottomTabView tab : tabs) {
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(v -> setCurrentTab(tab.position));
        }
    }

    public void animationEnable(boolean enable) {
        animation = enable;
    }

    public int getCurrentTab() {
        return current;
    }

    public void setCurrentTab(int index) {
        BottomTabView tab = tabs.get(index);
        if (index == current) {
            listener.onTabReselected(tab);
            return;
        }
        if (current >= 0) {
            BottomTabView old = tabs.get(current);
            old.setSelected(false);
            old.setScaleX(1);
            old.setScaleY(1);
            listener.onTabUnselected(old);
        }
        current = index;
        tab.setSelected(true);
        if (animation) {
            tab.animate().scaleX(1.1f).scaleY(1.1f);
        }
        listener.onTabSelected(tab);
    }
}
