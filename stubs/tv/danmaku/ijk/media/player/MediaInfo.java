// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.MediaInfo: only the metadata the project reads.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public IjkMediaMeta mMeta = new IjkMediaMeta();
}
