// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): a subtitle line handed to
// OnTimedTextListener. The stand-in player reads no subtitles, so it never makes one.
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {

    private final String mText;

    public IjkTimedText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
