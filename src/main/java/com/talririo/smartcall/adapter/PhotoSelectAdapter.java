/*
 * Shows selected photos, given as URI strings, as square cells with a delete control.
 */
package com.talririo.smartcall.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.hiseex.R;

import java.util.List;

public class PhotoSelectAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private int itemWidth;
    public PhotoSelectAdapter(List<String> data,int width) {
        super(R.layout.item_photo_select, data);
        itemWidth = width;
        // Taps on the delete view go to the child-click listener set on this adapter rather than
        // to the row click.
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final ImageView picture = helper.getView(R.id.picture);
        // item must be a URI string that the ImageView can load.
        picture.setImageURI(Uri.parse(item));
        // square item of the given width
        RelativeLayout reContent = helper.getView(R.id.re_content);
        reContent.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));

    }
}
