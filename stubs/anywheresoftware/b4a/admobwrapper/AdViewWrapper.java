package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Plain ad stand-in (ads are not rebuilt), written from this project's calls: the banner is a view that says
 * it is an ad, and MobileAds is ready at once.
 */
public class AdViewWrapper extends ViewWrapper<View> {
    public static final int[] SIZE_BANNER = {320, 50};

    /**
     * The ad unit id and size are ignored, and no ad events are raised, unlike B4A's AdView.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, int[] size) {
        TextView v = new TextView(ba.context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(Color.LTGRAY);
        setObject(v);
    }

    /** The stand-in has no ad to load. */
    public void LoadAd() {
    }

    public static class MobileAdsWrapper {
        /** Raises mobileads_ready soon after; returns the sender of that event. */
        public Object Initialize(BA ba) {
            BA.handler.post(() -> ba.raiseEvent2(this, true, "mobileads_ready", false));
            return this;
        }
    }
}
