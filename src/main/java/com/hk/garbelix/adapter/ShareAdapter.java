/*
 * Shows one text row per GroupUserBean, the text being the share name DeviceInfoUtil returns for
 * that user's id. The item layout's root is itself the TextView, which the holder casts directly.
 * getItem, getmList and getCount expose the same public mList that drives getItemCount.
 */
package com.hk.garbelix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    private Activity mContext;
    /**
     * Public and read without null checks; changes to it are shown only after the caller notifies
     * the adapter.
     */
    public List<GroupUserBean> mList;

    public ShareAdapter(Activity context, List<GroupUserBean> mList) {
        super();
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.near_share_list_item, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        holder.tvName.setText(DeviceInfoUtil.getInstance().getShareName(mList.get(position).getUserId()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public GroupUserBean getItem(int position) {
        return mList.get(position);
    }

    public List<GroupUserBean> getmList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it follows the position rather than the user.
        return position;
    }


    class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // The cast fails if near_share_list_item's root is not a TextView.
            tvName = (TextView) itemView;
        }
    }
}
