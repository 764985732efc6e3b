/*
 * A full-width bottom dialog that lists strings with one of them highlighted. The constructor
 * inflates the layout once, and tapping the content_click area dismisses the dialog. Each
 * showBottomDialog call replaces the adapter and item listener and then shows the dialog. The two
 * variants differ in who handles the cancel button and how wide the window is. CustomArrayAdapter
 * colours the selected row and picks a background by row position.
 */
package com.talririo.smartcall.activity.video.setting;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talririo.publicApi.DswLog;
import com.hk.hiseex.R;

import java.util.List;

public class SettingBottomDialog extends Dialog {
    ListView listView;
    Button cancelBtn;
    View clickoutSide;
    Context context;
    int position;
    public SettingBottomDialog(@NonNull Context context) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_bottom_setting, null);
        listView        = view.findViewById(R.id.item_list);
        cancelBtn       = view.findViewById(R.id.cancel);
        clickoutSide    = view.findViewById(R.id.content_click);
        clickoutSide.setOnClickListener(v ->{
            dismiss();
        });
        setContentView(view);
    }

    /**
     * The caller's onClickListener replaces the dismiss handler set just before, so the caller
     * decides what cancel does. Passing null leaves the button with no handler. The width is the
     * full display width.
     */
    public void  showBottomDialog(Activity activity, List<String> items, int currentPosition, AdapterView.OnItemClickListener itemClickListener, View.OnClickListener onClickListener){
        cancelBtn.setOnClickListener(v ->{
            dismiss();
        });
        // The item listener does not dismiss the dialog; the caller must do that.
        ArrayAdapter adapter = new CustomArrayAdapter(context, R.layout.dialog_bottom_setting_item, items, currentPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        cancelBtn.setOnClickListener(onClickListener);
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            // Window attributes are changed after show(); any failure is logged, not thrown.
            show();
            WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = activity.getWindowManager().getDefaultDisplay().getWidth(); // 宽度设置为全屏
            p.height    = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
            getWindow().setAttributes(p); // 设置生效
        } catch (Exception ex) {
            DswLog.ex(ex.toString());
        }
    }

    /**
     * Here cancel always dismisses, and width is taken as the window width as given.
     */
    public void  showBottomDialog(Activity activity, List<String> items, int currentPosition, AdapterView.OnItemClickListener itemClickListener, int width){
        cancelBtn.setOnClickListener(v ->{
            dismiss();
        });
        ArrayAdapter adapter = new CustomArrayAdapter(context, R.layout.dialog_bottom_setting_item, items, currentPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = width; // 宽度设置为指定值
            p.height    = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
            getWindow().setAttributes(p); // 设置生效
        } catch (Exception ex) {
            DswLog.ex(ex.toString());
        }
    }

    /**
     * Adapter that marks one row as selected and gives the top, middle and bottom rows their own
     * backgrounds.
     */
    class  CustomArrayAdapter extends ArrayAdapter<String>{
        int selectPosition;
        List<String> data;

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call, and the TextView found in it is what gets
            // returned.
            View node = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_setting_item, parent, false);
            TextView title    = node.findViewById(R.id.text2);
            // Only the selected row is set to blue; other rows keep the layout's colour. A
            // selected position outside the list highlights nothing.
            if (selectPosition == position){
                title.setTextColor(context.getResources().getColor(R.color.common_blue));
            }
            // With 3 items, rows get the top, middle and bottom backgrounds. With one item,
            // position 0 matches first and gets the top background.
            if (position ==  0){
                title.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate_left_top));
            }else if (position ==  data.size() -1){
                title.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate_bottom));
            }else{
                title.setBackground(context.getResources().getDrawable(R.drawable.select_bg_translate));
            }
            title.setText(data.get(position));
            return title;
        }

        /**
         * position is the index of the row to highlight; objects is kept so getView can read the
         * count and text.
         */
        public CustomArrayAdapter(@NonNull Context context, int resource, @NonNull List<String> objects, int position) {
            super(context, resource, objects);
            selectPosition  = position;
            data            = objects;
        }
    }


}
