package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.ImageView;

/** Stand-in for B4A's ImageView, written from this project's calls: FILL stretches the bitmap. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
