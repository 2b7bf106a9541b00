package com.moos.navigation;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the bottom navigation library's tab, written from this project's calls: icon over title. */
public class BottomTabView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private int selectedColor;
    private int unselectedColor;
    int position;

    public BottomTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        addView(title);
    }

    public void setTabIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTabTitle(String text) {
        title.setText(text);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        setSelected(false);
    }

    public TextView getTabTextView() {
        return title;
    }

    public int getTabPosition() {
        return position;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? selectedColor : unselectedColor;
        title.setTextColor(color);
        icon.setColorFilter(color);
    }
}
