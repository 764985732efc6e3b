/*
 * Lists phone numbers or email addresses, each row showing the address followed by the matching
 * contact's name in parentheses when one exists. onBindViewHolder calls
 * getContactNameByPhoneNumber, which queries the contacts provider's email or phone table by exact
 * match and returns the first display name or null.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.util.StringUtils;
import com.hk.hiseex.R;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

    private Activity mContext;
    public List<String> mList;

    public ShareAdapter(Activity context, List<String> contacts) {
        this.mContext = context;
        this.mList = contacts;
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.near_share_list_item, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        String name = "";
        try {
            // Looks the name up twice per bind. Any exception, such as a refused contacts
            // permission, is swallowed and leaves the name empty. For example, "123" with contact
            // "Ann" shows "123(Ann)", and without a contact just "123".
            name = StringUtils.isEmptyOrNull(getContactNameByPhoneNumber(mContext, mList.get(position))) ? "" : "(" + getContactNameByPhoneNumber(mContext, mList.get(position)) + ")";
        } catch (Exception e) {
        }
        holder.tvName.setText(mList.get(position) + name);
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    public String getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return (long) position;
    }

    public int getCount() {
        return this.mList.size();
    }

    public static String getContactNameByPhoneNumber(Context context, String address) {
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Email.DATA1};

        Cursor cursor = null;
        // Addresses StringUtils.isEmail accepts are matched against contact emails and everything
        // else against phone numbers, both by exact equality of the stored value.
        if (StringUtils.isEmail(address)) {
            cursor = context.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            projection,
                            ContactsContract.CommonDataKinds.Email.DATA1 + " = ?", new String[]{address}, null);
        } else {
            cursor = context.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection,
                            ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{address}, null);
        }

        // No cursor means no name.
        if (cursor == null) {
            return null;
        }

        String name = null;
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            // Only the first match counts when several contacts share the address.
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        // Null when nothing matched; the cursor has been closed on both paths.
        return name;
    }


    class ShareViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout's root must be a TextView, as it is cast directly.
            tvName = (TextView) itemView;
        }
    }
}
