package anywheresoftware.b4a.objects;

import com.google.android.exoplayer2.ui.PlayerView;

/** Stand-in for B4A's ExoPlayer view wrapper, written from this project's calls: the real ExoPlayer view. */
public class SimpleExoPlayerViewWrapper extends ViewWrapper<PlayerView> {
    public void setPlayer(SimpleExoPlayerWrapper player) {
        getObject().setPlayer(player.getObject());
    }
}
