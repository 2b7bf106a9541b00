package jalsator.doodstream.video.player.dood.url.downloader;

/** A module of the app that these sources only name as a field type; none of its members is called here. */
public class act_onlinevideoplayer {
}
