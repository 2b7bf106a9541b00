package jalsator.doodstream.video.player.dood.url.downloader;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the B4XImageView class library, written from this project's calls: an ImageView filling the
 * base panel, following the props Round, ResizeMode, BackgroundColor and CornersRadius.
 */
public class b4ximageview {
    public B4XViewWrapper _mbase;
    public B4XViewWrapper _iv;

    public String _initialize(BA ba, Object callback, String eventName) {
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup parent = (ViewGroup) base;
        ImageView iv = new ImageView(parent.getContext());
        String mode = String.valueOf(props.Get("ResizeMode"));
        // Every mode other than FIT and FILL falls to a centre crop here, while B4XImageView sizes
        // each of its other modes in its own way.
        iv.setScaleType(mode.equals("FIT") ? ImageView.ScaleType.FIT_CENTER
                : mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        GradientDrawable background = new GradientDrawable();
        background.setColor((int) BA.ObjectToNumber(props.Get("BackgroundColor")));
        if ((Boolean) props.Get("Round")) {
            background.setShape(GradientDrawable.OVAL);
        } else {
            background.setCornerRadius((float) BA.ObjectToNumber(props.Get("CornersRadius")) * Common.Density);
        }
        iv.setBackground(background);
        iv.setClipToOutline(true);
        parent.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent);
        _iv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv);
        return "";
    }
}
