/*
 * Backs a RecyclerView with a raw List, while one state value decides whether the list shows its
 * rows, a single full-width status row (empty, network error or loading), or its rows plus a
 * trailing loading footer. getItemCount, getItemViewType and onBindViewHolder all read that state,
 * so each show* call sets it and then refreshes the whole list, while the data mutators reset it
 * to NORMAL. Subclasses supply their own view types, holders and binding through the abstract
 * getCustom and onCreateCustom hooks, which are reached only for list rows. Under a
 * GridLayoutManager, status rows are mapped to the full span count for getItemSpan.
 */
package net.obvitra.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.delegate.SmallPicAdapterDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obvitra.common.adapter.delegate.AdapterDelegatesManager;
import net.obvitra.common.adapter.delegate.OnCustomLongClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * RecyclerView列表适配器基类,通过管理器实现多Item.<br>
 * <li>{@link #mManager}为适配器管理器, Item由此管理器管理.
 * <li>默认实现普通Item的创建以及绑定方式.
 * <li>加载中,错误,空状态Item由基类完成,默认定义空Item,错误Item的点击事件,可通过Listener实现同步事件以及
 * View ID.
 * </p>
 *
 */

public abstract class BaseListRecyclerAdapter extends
		RecyclerView.Adapter<AbstractViewHolder> {
	// 普通列表状态
	enum State {
		/**
		 * 设置空状态Item.
		 */
		EMPTY,
		/**
		 * 设置错误状态Item.
		 */
		NET_ERROR,
		/**
		 * 设置加载状态Item
		 */
		LOADING,
		/**
		 * 正在加载更多状态Item他发生在上拉加载的时候.
		 */
		LOADING_MORE,
		/**
		 * 普通状态Item.
		 */
		NORMAL
	}

	/**
	 * Distinct view type ids for the built-in rows; custom types from getCustomItemViewType must
	 * differ from the four status ids switched on in onCreateViewHolder, or a status holder is
	 * built for them.
	 */
	protected static final int LOADING_ITEM = 9911;
	protected static final int LOADING_FOOTER_ITEM = 9912;
	protected static final int NORMAL_ITEM = 9913;
	protected static final int EMPTY_ITEM = 9914;
	protected static final int ERROR_ITEM = 9915;
	protected static final int USER_CUSTOM_ITEM = 9916;
	/**
	 * One footer row is added to the count while in LOADING_MORE.
	 */
	protected static final int EXTRA_LOADING_FOOTER_SIZE = 1;

	/**
	 * Read by getItemCount, getItemViewType and onBindViewHolder, so changing it without notifying
	 * the adapter leaves RecyclerView with a stale row count.
	 */
	protected State mCurrentSate = State.NORMAL;
	/**
	 * A flag only; nothing here derives mCurrentSate from it or refreshes the list when it
	 * changes.
	 */
	protected boolean isloadMore = false;
	// 管理器
	protected AdapterDelegatesManager<List> mManager;
	// 正在展示的列表
	protected List mList;
	// 上下文对象
	protected Context mContext;
	// 点击事件接口
	protected OnCustomClickListener mClickListener;
	/**
	 * Span size for status rows; it stays -1 until the adapter is attached to a RecyclerView using
	 * a GridLayoutManager, then becomes its span count, e.g. 3.
	 */
	protected int FULL_SPAN = -1;

	/**
	 * Maps a view type to its grid span size, read by getItemSpan.
	 */
	protected Map<Integer, Integer> mSpanMap = new HashMap<Integer, Integer>();

	/**
	 * Stable ids are enabled here, so getItemId must give each row a lasting id; a null list is
	 * replaced by an empty ArrayList, while a non-null list is kept by reference, so the caller
	 * and the adapter work on the same list.
	 */
	public BaseListRecyclerAdapter(Context context, List list) {
		setHasStableIds(true);
		mContext = context;
		mManager = new AdapterDelegatesManager<List>();
		mManager.setFallbackDelegate(new SmallPicAdapterDelegate(LayoutInflater
				.from(context)));
		this.mList = list;
		if (list == null) {
			mList = new ArrayList();
		}
	}

	/**
	 * Runs from onAttachedToRecyclerView after FULL_SPAN is set, so these four status types take
	 * the whole grid width; it overwrites any span given to them earlier through
	 * addViewItemTypeSpan.
	 */
	private void initViewItemTypeSet() {
		mSpanMap.put(LOADING_FOOTER_ITEM, FULL_SPAN);
		mSpanMap.put(EMPTY_ITEM, FULL_SPAN);
		mSpanMap.put(LOADING_ITEM, FULL_SPAN);
		// 网络错误
		mSpanMap.put(ERROR_ITEM, FULL_SPAN);
	}

	/**
	 * 自定义列表状态,若不想使用自带的ERROR,LOADING等状态. 需要覆盖 {@link #getCustomItemViewType}.
	 * <br>
	 * 需要自行管理Item状态.
	 * 
	 * @param type
	 *            用户自定义类型.
	 * @param cellType
	 *            占用grid单元
	 */
	public void addViewItemTypeSpan(int type, int cellType) {
		mSpanMap.put(type, cellType);
	}

	/**
	 * 注册自定义事件监听.
	 * 
	 * @param clickListener
	 */
	public void setListener(OnCustomClickListener clickListener) {
		mClickListener = clickListener;
	}

	/**
	 * 清空列表
	 */
	public void clearList() {
		if (mList != null) {
			mList.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * 添加单条数据.
	 * 
	 * @param bean
	 */
	public void addData(Object bean) {
		// Every data change puts the adapter back in NORMAL so the list rows show again instead of
		// a status row.
		mCurrentSate = State.NORMAL;
		int index = mList.size();
		mList.add(bean);
		notifyItemInserted(index);
	}

	public List getData() {
		return mList;
	}

	/**
	 * 移除单条数据.
	 * 
	 * @param position
	 * @return
	 */
	public Object remove(int position) {
		mCurrentSate = State.NORMAL;
		Object remove = mList.remove(position);
		notifyItemRemoved(position);
		return remove;
	}

	/**
	 * 添加列表在列表末尾.
	 * 
	 * @param data
	 */
	public void addAllData(List data) {
		mCurrentSate = State.NORMAL;
		// The state is reset even when there is nothing to add; in that case no change is
		// notified.
		if (data == null || data.isEmpty())
			return;
		int index = mList.size();
		mList.addAll(data);
		notifyItemRangeInserted(index, data.size());
	}

	/**
	 * 列表首添加列表.
	 * 
	 * @param data
	 */
	public void addAllDataBegin(List data) {
		mCurrentSate = State.NORMAL;
		if (data == null || data.isEmpty()) {
			return;
		}
		// The new order is built in a copy before clearList empties mList; e.g. data [a, b] and
		// mList [c] end as [a, b, c], with clearList notifying once and the last line again.
		List list = new ArrayList();
		list.addAll(data);
		list.addAll(mList);
		clearList();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 添加单条信息在指定位置
	 * 
	 * @param index
	 * @param bean
	 */
	public void addData(int index, Object bean) {
		mCurrentSate = State.NORMAL;
		// List.add accepts indexes 0 to size; anything else throws IndexOutOfBoundsException
		// before any notify.
		mList.add(index, bean);
		notifyItemInserted(index);
	}

	/**
	 * 用指定信息取代已经存在的信息.
	 * 
	 * @param index
	 * @param bean
	 */
	public void setData(int index, Object bean) {
		mCurrentSate = State.NORMAL;
		mList.set(index, bean);
		notifyItemChanged(index);
	}

	@Override
	public final int getItemViewType(int position) {
		if (mCurrentSate == State.NET_ERROR) {
			return ERROR_ITEM;
		} else if (mCurrentSate == State.EMPTY) {
			return EMPTY_ITEM;
		} else if (mCurrentSate == State.LOADING) {
			return LOADING_ITEM;
		} else if ((getItemCount() - 1) == position
				&& mCurrentSate == State.LOADING_MORE) {
			// In LOADING_MORE the last position, index mList.size(), is the footer because
			// getItemCount adds one row for it.
			return LOADING_FOOTER_ITEM;
		}
		// Rows in NORMAL, and list rows ahead of the footer, take the subclass's type.
		return getCustomItemViewType(position);
	}

	protected abstract int getCustomItemViewType(int position);

	@Override
	public final void onBindViewHolder(AbstractViewHolder holder, int position) {
		// Status rows carry no data to bind; in LOADING_MORE only the footer is skipped, e.g. with
		// 5 items the count is 6 and position 5 is not bound.
		if (mCurrentSate == State.LOADING || mCurrentSate == State.EMPTY
				|| mCurrentSate == State.NET_ERROR) {
			return;
		} else if (mCurrentSate == State.LOADING_MORE) {
			if (position == getItemCount() - 1) {
				return;
			}
		}
		onBindCustomViewHolder(holder, position);
	}

	/**
	 * 用户自定义Item类型绑定,不处理的默认不显示任何数据.
	 *
	 * @param holder
	 * @param position
	 */
	protected void onBindCustomViewHolder(AbstractViewHolder holder,
			int position) {
		// Default binding hands the position to the holder's own setData.
		holder.setData(position);
	}

	/**
	 * 显示错误信息,请实现点击回调.
	 * 
	 * @param isShow
	 */
	public void showNetError(boolean isShow) {
		mCurrentSate = isShow?State.NET_ERROR:State.NORMAL;
		notifyDataSetChanged();
	}

	@Override
	public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Built-in status types get holders from the getDefault factories; every other type goes
		// to the subclass.
		switch (viewType) {
		case LOADING_ITEM:
			return getDefaultLoadingView(parent);
		case ERROR_ITEM:
			return getDefaultErrorView(parent);
		case EMPTY_ITEM:
			return getDefaultEmptyView(parent);
		case LOADING_FOOTER_ITEM:
			return getDefaultFooterHolder(parent);
		}
		View initView = new View(mContext);
		AbstractViewHolder userHolder = onCreateCustomViewHolder(parent,
				viewType);
		// A null holder from the subclass is replaced with one wrapping a blank View, so a
		// non-null holder is returned.
		if (userHolder == null) {
			userHolder = new AbstractViewHolder(initView) {

				@Override
				public void setData(int position) {

				}
			};
		}
		return userHolder;
	}

	protected abstract AbstractViewHolder onCreateCustomViewHolder(
			ViewGroup parent, int customViewType);

	@Override
	public int getItemCount() {
		int count = 0;
		// The three full-screen states show exactly one row whatever mList holds.
		if (mCurrentSate == State.NET_ERROR || mCurrentSate == State.EMPTY
				|| mCurrentSate == State.LOADING) {
			return 1;
		}
		if (!mList.isEmpty()) {
			count = (count + mList.size());
		}
		// e.g. 10 items in LOADING_MORE give 11 rows.
		if (mCurrentSate == State.LOADING_MORE) {
			count += EXTRA_LOADING_FOOTER_SIZE;
		}
		return count;
	}

	/**
	 * 显示空数据,这里实现默认的Item,如需自定义请覆盖.
	 *
	 * @param isShow
	 */
	public void showEmptyView(boolean isShow) {
		mCurrentSate = isShow?State.EMPTY:State.NORMAL;
		notifyDataSetChanged();
	}

	public Object getItem(int position) {
		// Positions past the end of the list yield null instead of throwing.
		if (mList != null && position < mList.size()) {
			return mList.get(position);
		}
		return null;
	}

	/**
	 * 显示加载更多.
	 * 
	 * @param isShow
	 */
	public void showLoadingFooter(boolean isShow) {
		// Only sets the flag; the footer row appears only when mCurrentSate is LOADING_MORE.
		isloadMore = isShow;
	}

	/**
	 * 显示加载更多.
	 *
	 * @param isShow
	 */
	public void setLoadMore(boolean isShow) {
		isloadMore = isShow;

	}

	/**
	 * 是否加载更多
	 * */
	public boolean isIsloadMore() {
		return isloadMore;
	}

	/**
	 * 显示加载状态
	 * */
	public void showLoading(boolean isShow) {
		mCurrentSate = isShow?State.LOADING:State.NORMAL;
		notifyDataSetChanged();
	}

	/**
	 * 创建默认Item的加载中Footer,引入common_footer_load_more.
	 *
	 * @param viewGroup
	 * @return
	 */
	@SuppressLint("InflateParams")
	protected AbstractViewHolder getDefaultFooterHolder(ViewGroup viewGroup) {
		// The layout is looked up by name in the app's own package at run time, so
		// common_footer_load_more must exist there; getIdentifier returns 0 for an unknown name
		// and inflating 0 fails. The other default views follow the same pattern.
		String packageName = mContext.getPackageName();
		int footerInt = mContext.getResources().getIdentifier(
				"common_footer_load_more", "layout", packageName);
		View view = LayoutInflater.from(mContext).inflate(footerInt, viewGroup,
				false);
		AbstractViewHolder holder = new AbstractViewHolder(view) {
			@Override
			public void setData(int position) {
			}
		};
		return holder;
	}

	/**
	 * 空的Item,引入common_empty_rv_item.
	 *
	 * @param viewGroup
	 * @return
	 */
	@SuppressLint("InflateParams")
	protected AbstractViewHolder getDefaultEmptyView(ViewGroup viewGroup) {
		String packageName = mContext.getPackageName();
		int emptyInt = mContext.getResources().getIdentifier(
				"common_empty_rv_item", "layout", packageName);
		View view = LayoutInflater.from(mContext).inflate(emptyInt, viewGroup,
				false);
		AbstractViewHolder holder = new AbstractViewHolder(view) {
			@Override
			public void setData(int position) {
			}
		};
		return holder;
	}

	/**
	 * 加载中Item,引入common_loading_rv_item.
	 *
	 * @param viewGroup
	 * @return
	 */
	@SuppressLint("InflateParams")
	protected AbstractViewHolder getDefaultLoadingView(ViewGroup viewGroup) {
		String packageName = mContext.getPackageName();
		int loadingInt = mContext.getResources().getIdentifier(
				"common_loading_rv_item", "layout", packageName);
		View view = LayoutInflater.from(mContext).inflate(loadingInt,
				viewGroup, false);
		AbstractViewHolder holder = new AbstractViewHolder(view) {
			@Override
			public void setData(int position) {
			}
		};
		return holder;
	}

	/**
	 * 错误Item,提示点击重新加载,引入common_net_error_rv_item.
	 *
	 * @param viewGroup
	 * @return
	 */
	@SuppressLint("InflateParams")
	protected AbstractViewHolder getDefaultErrorView(ViewGroup viewGroup) {
		String packageName = mContext.getPackageName();
		int loadingInt = mContext.getResources().getIdentifier(
				"common_net_error_rv_item", "layout", packageName);
		View view = LayoutInflater.from(mContext).inflate(loadingInt,
				viewGroup, false);
		// 设置点击重新加载
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so one registered after this row was created
				// still receives onErrorClick.
				if (mClickListener != null) {
					mClickListener.onErrorClick();
				}
			}
		});
		AbstractViewHolder holder = new AbstractViewHolder(view) {
			@Override
			public void setData(int position) {
			}
		};
		return holder;
	}

	/**
	 * 创建Item.
	 *
	 * @param layoutId
	 * @param viewGroup
	 * @param attachToRoot
	 * @return
	 */
	protected View inflateItemView(int layoutId, ViewGroup viewGroup,
			boolean attachToRoot) {
		return LayoutInflater.from(mContext).inflate(layoutId, viewGroup,
				attachToRoot);
	}

	/**
	 * 注册点击事件.
	 * 
	 * @param view
	 * @param position
	 */
	protected void setClickListener(View view, final int position) {
		// A null view is ignored; the listener is attached only if one is registered at bind time,
		// and it reports the position passed in at binding.
		if (view == null) {
			return;
		}
		if (mClickListener != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mClickListener != null) {
						mClickListener.onCustomerListener(v, position);
					}
				}
			});
		}
	}

	/**
	 * 注销View点击事件.
	 * 
	 * @param view
	 */
	protected void cancelClick(View view) {
		if (view != null) {
			view.setOnClickListener(null);
		}
	}

	/**
	 * 发送点击获取对象
	 * 
	 * @param event
	 * @param view
	 * @param <T>
	 */
	public <T> void postClickEvent(final T event, View view) {
		// Each click posts the same event object to the default EventBus.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(event);
			}
		});
	}

	/**
	 * Follows the current state through getItemViewType; types without an entry, including every
	 * type when no grid was attached and no spans were added, return 0.
	 */
	public int getItemSpan(int position) {
		int type = getItemViewType(position);
		Integer integer = mSpanMap.get(type);
		if (integer != null) {
			return integer.intValue();
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		// Status rows use their view type as id, since Integer.hashCode is the int value itself,
		// so their ids stay the same across refreshes.
		int viewType = getItemViewType(position);
		boolean isDefaultViewItem = viewType == LOADING_FOOTER_ITEM
				|| viewType == LOADING_ITEM || viewType == ERROR_ITEM
				|| viewType == EMPTY_ITEM;
		if (isDefaultViewItem) {
			return new Integer(viewType).hashCode();
		}
		return getCustomItemId(position);
	}

	protected int getCustomItemId(int position) {
		// Positions beyond the list fall back to the position itself; list rows use the item's
		// hashCode, so items with equal hash codes share an id.
		if (mList == null || mList.size() <= position) {
			return position;
		}
		return getItem(position).hashCode();
	}

	public boolean isLoadingMore() {
		return mCurrentSate == State.LOADING_MORE;
	}

	public void removeAll(List data) {
		// A change is notified only when something was removed and data was non-empty.
		boolean removeAll = mList.removeAll(data);
		if (removeAll) {
			if (data == null || data.isEmpty()) {
				//数据为空时不需要通知.
				return;
			}
			notifyDataSetChanged();
		}
	}

	public void remove(Object data) {
		// List.remove(Object) drops the first equal element, the same one indexOf found, so the
		// notified index matches the removed row.
		int indexOf = mList.indexOf(data);
		if (indexOf != -1) {
			mList.remove(data);
			notifyItemRemoved(indexOf);
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The layout manager must be set on the RecyclerView before this adapter is attached, or
		// the status span entries are never filled.
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			FULL_SPAN = ((GridLayoutManager) layoutManager).getSpanCount();
			initViewItemTypeSet();
		}

	}

	protected OnCustomLongClickListener mLongClickListener;

	public void setLongClickListener(OnCustomLongClickListener listener) {
		mLongClickListener = listener;
	}

	/**
	 * Lets a caller observe holders entering and leaving the window; both callbacks run after
	 * RecyclerView's own handling.
	 */
	public static interface ViewHolderDetachListener<T extends AbstractViewHolder> {
		public void onAttach(T holder);

		public void onDetach(T holder);
	}

	private ViewHolderDetachListener mDetachListener;

	public void setDetachListener(ViewHolderDetachListener listener) {
		mDetachListener = listener;
	}

	@Override
	public void onViewAttachedToWindow(AbstractViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (mDetachListener != null) {
			mDetachListener.onAttach(holder);
		}
	}

	@Override
	public void onViewDetachedFromWindow(AbstractViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (mDetachListener != null) {
			mDetachListener.onDetach(holder);
		}
	}

	/**
	 * Checks only the data list, not the state, so an adapter showing its error row with no items
	 * counts as empty.
	 */
	public boolean isEmpty() {
		return mList == null || mList.isEmpty();
	}
}
