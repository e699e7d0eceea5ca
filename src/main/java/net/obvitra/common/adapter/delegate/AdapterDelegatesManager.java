/*
 * Maps integer view types to delegates for a RecyclerView adapter. addDelegate fills a map that
 * keeps insertion order. getItemViewType walks that map in order and returns the key of the first
 * delegate that claims the position, or the reserved fallback type. onCreateViewHolder and
 * onBindViewHolder look the delegate up again by view type, using the fallback delegate for keys
 * not in the map. Without a fallback, a position that no delegate claims throws
 * IllegalStateException.
 */
package net.obvitra.common.adapter.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理 {@link AdapterDelegate}: 每个delegate对应一个view type. 某位置的view type是按注册顺序第一个
 * isForViewType 为 true 的delegate的类型; 都不匹配时使用 fallback delegate.
 *
 * @param <T> 列表数据类型
 */
public class AdapterDelegatesManager<T> {

    /**
     * fallback delegate 的 view type
     */
    public static final int FALLBACK_DELEGATE_VIEW_TYPE = Integer.MAX_VALUE - 1;

    /**
     * Shared immutable empty list passed as the payloads argument on every bind.
     */
    private static final List<Object> PAYLOADS_EMPTY_LIST = Collections.emptyList();

    // view type -> delegate, 保持注册顺序
    private final Map<Integer, AdapterDelegate<T>> mDelegates = new LinkedHashMap<>();

    private AdapterDelegate<T> mFallbackDelegate;

    /**
     * 注册delegate, 自动分配未被占用的最小 view type (从已注册数量开始).
     */
    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        // Starts at the current count and steps past keys already taken. With types 0 and 2
        // registered (size 2), 2 is taken, so 3 is used.
        int viewType = mDelegates.size();
        while (mDelegates.containsKey(viewType)) {
            viewType++;
        }
        return addDelegate(viewType, delegate);
    }

    /**
     * 以指定的 view type 注册delegate.
     */
    public AdapterDelegatesManager<T> addDelegate(int viewType, AdapterDelegate<T> delegate) {
        // This type is reserved so that it always resolves to the fallback delegate in
        // getDelegateForViewType.
        if (viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
            throw new IllegalArgumentException("The view type = " + FALLBACK_DELEGATE_VIEW_TYPE
                    + " is reserved for the fallback delegate.");
        }
        // A duplicate type is rejected instead of replacing the delegate registered earlier.
        if (mDelegates.containsKey(viewType)) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = "
                    + viewType + ". Already registered AdapterDelegate is " + mDelegates.get(viewType));
        }
        mDelegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T items, int position) {
        // Registration order decides ties: when two delegates both claim a position, the one added
        // first wins.
        for (Map.Entry<Integer, AdapterDelegate<T>> entry : mDelegates.entrySet()) {
            if (entry.getValue().isForViewType(items, position)) {
                return entry.getKey();
            }
        }
        // That key is never in the map, so creation and binding for it go to the fallback
        // delegate.
        if (mFallbackDelegate != null) {
            return FALLBACK_DELEGATE_VIEW_TYPE;
        }
        throw new IllegalStateException("No AdapterDelegate added that matches position=" + position + " in data source");
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<T> delegate = getDelegateForViewType(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No AdapterDelegate added for ViewType " + viewType);
        }
        return delegate.onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        // Uses the holder's own view type instead of recomputing it from the data, so binding goes
        // to the delegate that created the holder.
        AdapterDelegate<T> delegate = getDelegateForViewType(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalStateException("No delegate found for item at position = " + position
                    + " for viewType = " + holder.getItemViewType());
        }
        // Every bind passes an empty payload list, so delegates always see a full bind.
        delegate.onBindViewHolder(items, position, holder, PAYLOADS_EMPTY_LIST);
    }

    public AdapterDelegatesManager<T> setFallbackDelegate(AdapterDelegate<T> fallbackDelegate) {
        mFallbackDelegate = fallbackDelegate;
        return this;
    }

    public AdapterDelegate<T> getFallbackDelegate() {
        return mFallbackDelegate;
    }

    /**
     * 返回该 view type 的delegate; 未注册时返回 fallback delegate (可能为 null).
     */
    public AdapterDelegate<T> getDelegateForViewType(int viewType) {
        AdapterDelegate<T> delegate = mDelegates.get(viewType);
        // Null only when the type is not registered and no fallback is set; both callers turn that
        // into IllegalStateException.
        return delegate != null ? delegate : mFallbackDelegate;
    }
}
