package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.File;

/** Stand-in for B4A's ExoPlayer wrapper, written from this project's calls: it hands on to the real ExoPlayer. */
public class SimpleExoPlayerWrapper extends AbsObjectWrapper<ExoPlayer> {
    /**
     * No player events are raised under eventName, unlike B4A's ExoPlayer.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new ExoPlayer.Builder(ba.context).build());
    }

    public Object CreateFileSource(String dir, String file) {
        return new ProgressiveMediaSource.Factory(new FileDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(dir, file))));
    }

    public void Prepare(Object source) {
        getObject().setMediaSource((MediaSource) source);
        getObject().prepare();
    }

    public void Play() {
        getObject().play();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Release() {
        getObject().release();
    }
}
