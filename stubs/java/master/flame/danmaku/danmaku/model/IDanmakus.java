// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): a collection of danmaku.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    void addItem(BaseDanmaku item);
}
