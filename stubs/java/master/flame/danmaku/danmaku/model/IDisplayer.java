// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the display a parser is
// bound to; only its density is read.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    int DANMAKU_STYLE_STROKEN = 2;

    float getDensity();
}
