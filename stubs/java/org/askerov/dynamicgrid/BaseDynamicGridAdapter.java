/*
 * Stand-in for DynamicGridView's adapter base (org.askerov.dynamicgrid.BaseDynamicGridAdapter),
 * which no registry here serves: keeps the grid's items in their current order, with ids that
 * follow the items when DynamicGridView moves them. Subclasses only make the views (getView).
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Object> mItems = new ArrayList<>();
    private final Map<Object, Long> mIds = new HashMap<>();
    private long mNextId;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        mContext = context;
        set(items);
    }

    public Context getContext() {
        return mContext;
    }

    /** The items in their current order. */
    public List<Object> getItems() {
        return new ArrayList<>(mItems);
    }

    /** Replaces the items, e.g. to put back an earlier order. */
    public void set(List<?> items) {
        mItems.clear();
        mItems.addAll(items);
        for (Object item : items) {
            if (!mIds.containsKey(item)) {
                mIds.put(item, mNextId++);
            }
        }
        notifyDataSetChanged();
    }

    /** Moves the item at from to to; the items between shift by one. */
    public void reorderItems(int from, int to) {
        mItems.add(to, mItems.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mIds.get(mItems.get(position));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
