/*
 * Backs an expandable list of permission entries grouped under string headers. setData copies the
 * group labels and the matching per-group child lists into the adapter's own lists, and
 * getGroupView and getChildView inflate rows from them. Both buttons on a child row forward that
 * row's PermissionItemInfo to the listener given to setOnPermissionClickOpenListener. Group i in
 * mGroupList pairs with list i in mChildList, so both must hold the same number of entries. The
 * height of an unopened group header is measured after layout, cached in mHeaderHeight and read
 * back through getHeaderHeight.
 */
package com.eltaria.callmodule.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.data.model.PermissionItemInfo;
import com.eltaria.callmodule.ui.activity.FixToolActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfoHelper;
import unnamed.PreferenceCache;
import unnamed.StringDecoder;

public class FixToolAdapter extends BaseExpandableListAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; inflation and preference writes
     * only happen while get() still returns it.
     */
    private WeakReference<Context> mContext;

    /**
     * Parallel to mChildList: the children in mChildList.get(i) are shown under the label
     * mGroupList.get(i). Both lists are created here and only cleared and refilled by setData.
     */
    private List<String> mGroupList = new ArrayList<>();
    private List<List<PermissionItemInfo>> mChildList = new ArrayList<>();
    /**
     * Pixel height of the last unopened group header after layout; it stays 0 until the posted
     * measurement runs, and getHeaderHeight then uses a fallback.
     */
    private int mHeaderHeight;
    private OnPermissionClickOpenListener mOnPermissionClickOpenListener;

    public FixToolAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return mGroupList == null ? 0 : mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition must be below the child list's size or get throws; a null inner list
        // counts as zero children.
        return (mChildList != null && mChildList.get(groupPosition) != null) ? mChildList.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList == null ? null : mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mChildList != null && mChildList.get(groupPosition) != null) {
            return mChildList.get(groupPosition).get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so the children of different groups share ids; hasStableIds
        // returning false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (mContext.get() != null) {
            // The group label is compared with a decoded constant. A match inflates the open-group
            // layout; any other label gets the unopened layout, which has a tips line and is
            // measured. A new view is inflated on every call, so the passed convertView is never
            // reused.
            if (StringDecoder.decode("").equals(mGroupList.get(groupPosition))) {//正常的
                convertView = LayoutInflater.from(mContext.get()).inflate(
                        R.layout.fix_tool_item_group_open, parent, false);
            } else {//未开启的
                convertView = LayoutInflater.from(mContext.get()).inflate(
                        R.layout.fix_tool_item_group_unopen, parent, false);

                final View finalConvertView = convertView;
                // getHeight is still 0 right after inflation, so it is read in a posted runnable
                // that runs once the view has been laid out; if several unopened headers exist,
                // the last one to run sets the value.
                convertView.post(new Runnable() {
                    @Override
                    public void run() {
                        mHeaderHeight = finalConvertView.getHeight();
                    }
                });

                TextView textView =  (TextView)convertView.findViewById(R.id.tv_tips);
                // The tips text depends on the static FixToolActivity.shouldShowOneKey flag as it
                // is at bind time, so a later change only shows after the group is rebound.
                if (FixToolActivity.shouldShowOneKey){
                    textView.setText(StringDecoder.decode(""));
                }else{
                    textView.setText(StringDecoder.decode(""));
                }
            }
            ((TextView) convertView.findViewById(R.id.tv_num)).setText(String.valueOf(mChildList.get(groupPosition).size()));
        }


        // If the context is gone, convertView is returned as passed in, which may be null.
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // View-holder pattern: a freshly inflated row stores a ChildViewHolder in its tag, and a
        // recycled row gets its holder back from the tag without repeating findViewById.
        if (convertView == null && mContext.get() != null) {
            convertView = LayoutInflater.from(mContext.get()).inflate(
                    R.layout.fix_tool_item_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ChildViewHolder) convertView.getTag();

        // If the item is null, the block is skipped and a recycled row keeps the text, icon and
        // listeners from its previous item.
        final PermissionItemInfo itemInfo = mChildList.get(groupPosition).get(childPosition);
        if (itemInfo != null) {
            holder.mIvIcon.setImageResource(itemInfo.getResId());
            holder.mTvTitle.setText(itemInfo.getName());
            // The listeners are created on every bind so they capture this row's itemInfo and
            // replace any left from a recycled row.
            holder.mTvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // An analytics event is recorded before the listener runs, and
                    // trackViewOnClick reports the click last.
                    DeviceInfoHelper.trackEvent3Str(StringDecoder.decode(""),StringDecoder.decode(""),"");
                    if (mOnPermissionClickOpenListener != null) {
                        mOnPermissionClickOpenListener.openClicked(itemInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.mIvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    DeviceInfoHelper.trackEvent3Str(StringDecoder.decode(""),StringDecoder.decode(""),"");
                    // Unlike the open button, this path also needs a live context because it
                    // writes to PreferenceCache after notifying the listener.
                    if (mOnPermissionClickOpenListener != null && mContext.get() != null) {
                        mOnPermissionClickOpenListener.openClicked(itemInfo);
                        // Permission ids 1, 3, 31, 32 and 100 each set one decoded boolean key to
                        // false after the listener runs; for example id 31 takes the third branch.
                        // Any other id only notifies the listener.
                        if (itemInfo.getPermissionId() == 1) {
                            PreferenceCache.getInstance(mContext.get()).putBoolean(StringDecoder.decode(""), false);
                        }  else if (itemInfo.getPermissionId() == 3) {
                            PreferenceCache.getInstance(mContext.get()).putBoolean(StringDecoder.decode(""), false);
                        } else if (itemInfo.getPermissionId() == 31) {
                            PreferenceCache.getInstance(mContext.get()).putBoolean(StringDecoder.decode(""), false);
                        } else if (itemInfo.getPermissionId() == 32) {
                            PreferenceCache.getInstance(mContext.get()).putBoolean(StringDecoder.decode(""), false);
                        } else if (itemInfo.getPermissionId() == 100) {
                            PreferenceCache.getInstance(mContext.get()).putBoolean(StringDecoder.decode(""), false);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Both views are set on every bind because a recycled row may come in either state;
            // afterwards exactly one of mIvOk and mTvOpen is visible.
            if (itemInfo.isGranted()) {
                holder.mIvOk.setVisibility(View.VISIBLE);
                holder.mTvOpen.setVisibility(View.GONE);
            } else {
                holder.mIvOk.setVisibility(View.GONE);
                holder.mTvOpen.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so taps only take effect through the two buttons.
        return false;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public boolean isEmpty() {
        // Emptiness is judged by the child list alone; one group whose inner list is empty still
        // makes the adapter non-empty.
        return mChildList == null || mChildList.isEmpty();
    }

    /**
     * Before any unopened header has been measured, 70 is converted through getDimenPixels.
     * Otherwise 12 pixels are added to the measured height, so a 180 px header gives 192.
     */
    public int getHeaderHeight() {
        if (mHeaderHeight == 0) {
            return DeviceInfoHelper.getDimenPixels(mContext.get(), 70);
        }
        return mHeaderHeight + 12;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * The contents are copied, so later changes to the caller's lists do not show until setData is
     * called again. Clearing first makes each call replace the data instead of appending, and a
     * null argument throws from addAll.
     */
    public void setData(List<String> groupList, List<List<PermissionItemInfo>> childList) {
        mGroupList.clear();
        mChildList.clear();

        mGroupList.addAll(groupList);
        mChildList.addAll(childList);

        notifyDataSetChanged();
    }

    public void setOnPermissionClickOpenListener(OnPermissionClickOpenListener listener) {
        mOnPermissionClickOpenListener = listener;
    }

    /**
     * Caches a child row's subviews; mIvOk is looked up as a TextView.
     */
    public static class ChildViewHolder {
        public View itemView;

        public ImageView mIvIcon;
        public TextView mTvTitle;
        public TextView mTvOpen;
        public TextView mIvOk;

        public ChildViewHolder(View view) {
            this.itemView = view;

            mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTvTitle = (TextView) view.findViewById(R.id.tv_coin_tip);
            mTvOpen = (TextView) view.findViewById(R.id.tv_open);
            mIvOk = (TextView) view.findViewById(R.id.iv_ok);
        }
    }

    public static class GroupViewHolder {
        public View itemView;

        public TextView mTvOpenState;
        public TextView mTvNum;

        public GroupViewHolder(View view) {
            this.itemView = view;

            mTvOpenState = (TextView) view.findViewById(R.id.tv_open_state);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);

        }
    }


    /**
     * Called with the row's item from both the open button and the mIvOk button.
     */
    public interface OnPermissionClickOpenListener {
        void openClicked(PermissionItemInfo itemInfo);
    }
}
