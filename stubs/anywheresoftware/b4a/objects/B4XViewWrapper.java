package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Stand-in for B4A's cross-platform view (B4XView) and XUI, written from this project's calls. */
public class B4XViewWrapper extends ViewWrapper<View> {
    /**
     * The duration is ignored, so the view jumps to its new place; B4X animates it over that many
     * milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        getObject().setLayoutParams(params(left, top, width, height));
    }

    public void SetBitmap(Bitmap bitmap) {
        ((ImageView) getObject()).setImageBitmap(bitmap);
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    /** The height of a ScrollView's content panel. */
    public int getScrollViewContentHeight() {
        return ((ViewGroup) getObject()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        View content = ((ViewGroup) getObject()).getChildAt(0);
        content.getLayoutParams().height = height;
        content.requestLayout();
    }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.context));
        }

        public boolean getIsB4J() {
            return false;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
