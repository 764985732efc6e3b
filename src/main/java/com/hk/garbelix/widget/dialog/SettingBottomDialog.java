/*
 * Bottom-sheet list picker. The constructor inflates the layout once and makes the content_click
 * area dismiss the dialog, and each showBottomDialog call installs a new adapter and item listener
 * before showing. CustomArrayAdapter highlights the row at the selected position and gives the
 * first, last, middle or only row a matching background. After showing, the window width is set
 * either to the full display width of the given activity or to a pixel value from the caller, and
 * the height wraps the list. Item clicks go straight to the caller's listener, which has to
 * dismiss the dialog itself if needed.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.garbelix.R;

import java.util.List;

public class SettingBottomDialog extends Dialog {
    ListView listView;
    Button cancelBtn;
    int position;
    View clickoutSide;
    Context context;


    public SettingBottomDialog(Context context) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        View main = View.inflate(context, R.layout.dialog_bottom_setting, null);
        listView = main.findViewById(R.id.item_list);
        cancelBtn = main.findViewById(R.id.cancel);
        clickoutSide = main.findViewById(R.id.content_click);
        // Taps on the content_click area close the dialog, alongside the outside-touch cancel set
        // when showing.
        clickoutSide.setOnClickListener(v -> this.dismiss());
        setContentView(main);
    }


    public void showBottomDialog(final Activity context, List<String> items, int selectPosition, AdapterView.OnItemClickListener listener, View.OnClickListener cancelListner) {
        // This dismiss handler is replaced by cancelListner a few lines later, so the cancel
        // button runs only the caller's listener and closes the dialog only if that listener does.
        cancelBtn.setOnClickListener(v -> dismiss());
        CustomArrayAdapter arrayAdapter = new CustomArrayAdapter(context, R.layout.dialog_bottom_setting_item, items, selectPosition);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(listener);
        cancelBtn.setOnClickListener(cancelListner);
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        // Any exception from show or from resizing is caught and ignored, so a failure leaves the
        // dialog unshown or at its default size with no notice.
        try {
            show();
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            // The display width in pixels, so the sheet spans the whole screen.
            wl.width = context.getWindowManager().getDefaultDisplay().getWidth();
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(wl);
        } catch (Exception e) {
        }

    }


    /**
     * Same as the other overload, except the cancel button always just dismisses and the width
     * comes from the width argument, in pixels.
     */
    public void showBottomDialog(final Activity context, List<String> items, int selectPosition, AdapterView.OnItemClickListener listener, int width) {
        cancelBtn.setOnClickListener(v -> dismiss());
        CustomArrayAdapter arrayAdapter = new CustomArrayAdapter(context, R.layout.dialog_bottom_setting_item, items, selectPosition);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(listener);
        cancelBtn.setOnClickListener(v -> dismiss());
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.width = width;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(wl);
        } catch (Exception e) {
        }

    }


    class CustomArrayAdapter extends ArrayAdapter<String> {

        List<String> data;
        int selectPosition;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not used, so rows are never
            // recycled; the row's TextView is what gets returned.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_setting_item, parent, false);
            TextView textView = inflate.findViewById(R.id.text2);
            // Only the selected row gets the blue text, since each row is inflated fresh with the
            // layout's default color.
            if (selectPosition == position) {
                textView.setTextColor(context.getResources().getColor(R.color.common_blue));
            }

            // Example: a single item gets select_bg_translate_10; with three items, rows 0, 1 and
            // 2 get the left_top, plain and bottom backgrounds.
            if (1 == data.size()) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate_10));
            } else if (0 == position) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate_left_top));
            } else if (position == data.size() - 1) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate_bottom));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate));
            }
            textView.setText(data.get(position));
            return textView;
        }

        /**
         * data holds the same list handed to ArrayAdapter, so getView reads sizes and text from
         * what the adapter was built with.
         */
        public CustomArrayAdapter(Context context, int resource, List<String> objects, int selectPosition) {
            super(context, resource, objects);
            this.selectPosition = selectPosition;
            this.data = objects;
        }
    }
}
