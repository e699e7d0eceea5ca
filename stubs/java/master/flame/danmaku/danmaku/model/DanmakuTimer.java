// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the danmaku clock passed to
// DrawHandler.Callback.updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}
