/*
 * Persists every channel, the user's and the others, as one list under a single preferences key.
 * Each method reads the whole list, changes it and writes it back, and all of them synchronize on
 * the single instance so that these read-modify-write steps do not interleave. Lookups and
 * membership go by ChannelBean.equals. Each bean's isMine flag says which group it belongs to, and
 * list order gives the order within each group.
 */
package com.ixberix.qidian.repository.channel.disk;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.repository.channel.ChannelDataSource;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.Specification;
import net.obvitra.common.util.PreferencesUtil;

/**
 * Keeps the channel list in the preferences.
 */
public class DiskChannelDataSource implements ChannelDataSource {

    private static final String KEY = "news_channels";

    private static DiskChannelDataSource INSTANCE;

    private DiskChannelDataSource() {
    }

    public static synchronized DiskChannelDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DiskChannelDataSource();
        }
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private List<ChannelBean> read() {
        Object stored = PreferencesUtil.getPreferences(ProjectApplication.getInstance(), KEY);
        // Anything that is not a List, such as an empty store, reads as a new empty list, so
        // callers get no null; the elements' type is not checked.
        return stored instanceof List ? (List<ChannelBean>) stored : new ArrayList<ChannelBean>();
    }

    private void write(List<ChannelBean> channels) {
        // The list is copied into an ArrayList before it is handed to the preferences.
        PreferencesUtil.setPreferences(ProjectApplication.getInstance(), KEY, (Object) new ArrayList<>(channels));
    }

    @Override
    public synchronized List<ChannelBean> getChannel(Specification specification) {
        // Only Boolean.TRUE selects the user's channels; a missing key or any other value returns
        // the others.
        boolean mine = Boolean.TRUE.equals(specification.getParams().get("isMine"));
        List<ChannelBean> list = new ArrayList<>();
        for (ChannelBean channel : read()) {
            if (channel.isMine() == mine) {
                list.add(channel);
            }
        }
        return list;
    }

    /**
     * Channels already stored keep their place and the user's choice; new ones are added after
     * them, as the user's own when the server books them (isbook 1 or 2). Channels the server no
     * longer sends are dropped.
     */
    @Override
    public synchronized void synchronizeChannels(List<ChannelBean> channels) {
        if (channels == null) {
            return;
        }
        // Example: stored [A mine, B] and server [B, C with isbook 1] give [B not mine, C mine],
        // and A is dropped. The server's bean objects are the ones stored, so their fields replace
        // the old ones while isMine carries over.
        List<ChannelBean> stored = read();
        List<ChannelBean> result = new ArrayList<>();
        for (ChannelBean old : stored) {
            int index = channels.indexOf(old);
            if (index >= 0) {
                ChannelBean channel = channels.get(index);
                channel.setMine(old.isMine());
                result.add(channel);
            }
        }
        for (ChannelBean channel : channels) {
            if (!stored.contains(channel)) {
                // Any non-zero isBook value marks a new channel as the user's.
                channel.setMine(channel.getIsBook() != 0);
                result.add(channel);
            }
        }
        write(result);
    }

    @Override
    public synchronized void resetChannels(List<ChannelBean> channels) {
        // Written as given, so the beans' isMine flags and the list order are taken unchanged.
        write(channels);
    }

    @Override
    public synchronized void saveChannel(ChannelBean channel) {
        List<ChannelBean> list = read();
        // A channel already present by equals leaves the store untouched; a new one is appended at
        // the end with whatever isMine it carries.
        if (!list.contains(channel)) {
            list.add(channel);
            write(list);
        }
    }

    @Override
    public synchronized void subscribeChannel(ChannelBean channel) {
        // Integer.MAX_VALUE is clamped to the number of the user's channels, so the channel lands
        // right after the last of them.
        subscribeChannel(channel, Integer.MAX_VALUE);
    }

    @Override
    public synchronized void subscribeChannel(ChannelBean channel, int position) {
        List<ChannelBean> list = read();
        int index = list.indexOf(channel);
        // A channel already stored is taken out first, so it moves instead of appearing twice, and
        // mineCount does not include it. The stored copy, not the passed bean, is what gets
        // reinserted.
        ChannelBean stored = index >= 0 ? list.remove(index) : channel;
        stored.setMine(true);
        // The screen holds the channel it gave, not the stored copy: both take the flag.
        channel.setMine(true);
        int mineCount = 0;
        for (ChannelBean bean : list) {
            if (bean.isMine()) {
                mineCount++;
            }
        }
        // Placed so that it is the position-th (from 0) of the user's channels.
        int count = Math.max(0, Math.min(position, mineCount));
        // Example: list [A mine, X, B mine, Y] with position 1 gives count 1; the scan stops after
        // A with at 1, giving [A, C, X, B, Y]. A position of 0 or less puts it at index 0 of the
        // whole list.
        int at = 0;
        for (int i = 0, seen = 0; i < list.size() && seen < count; i++) {
            if (list.get(i).isMine()) {
                seen++;
                at = i + 1;
            }
        }
        list.add(at, stored);
        write(list);
    }

    @Override
    public synchronized void unSubscribeChannel(ChannelBean channel) {
        List<ChannelBean> list = read();
        int index = list.indexOf(channel);
        // The passed bean is cleared even if it is not stored; only a stored channel causes a
        // write, and it keeps its place in the list.
        channel.setMine(false);
        if (index >= 0) {
            list.get(index).setMine(false);
            write(list);
        }
    }
}
