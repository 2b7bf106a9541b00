package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's view wrapper, written from this project's calls: left and top are the margins of the
 * view in its FrameLayout parent, width and height its layout size, all in pixels.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public static FrameLayout.LayoutParams params(int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        return lp;
    }

    private ViewGroup.MarginLayoutParams lp() {
        return (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return lp().leftMargin;
    }

    public void setLeft(int left) {
        lp().leftMargin = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp().topMargin;
    }

    public void setTop(int top) {
        lp().topMargin = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        getObject().getLayoutParams().height = height;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
