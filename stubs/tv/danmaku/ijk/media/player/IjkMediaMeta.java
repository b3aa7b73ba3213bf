// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaMeta: only the duration the project reads.
package tv.danmaku.ijk.media.player;

public class IjkMediaMeta {
    public long mDurationUS;
}
