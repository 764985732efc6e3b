/*
 * Horizontal strip of task icons built from a list of OutputBean entries. setData clears the strip
 * and rebuilds it. Each entry's IoTType picks a take-photo or delay drawable, and isSelect picks
 * the selected or normal variant. The last entry always ends the row as a bare 25 dp ImageView.
 * Lists longer than four entries are cut down to three task icons, a settings icon and that last
 * entry.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

import java.util.List;

public class CustomTaskView extends LinearLayout {

    private Context context;
    /**
     * Fixed 25 dp square, used only for the trailing ImageView.
     */
    private  LinearLayout.LayoutParams layoutParams;
    /**
     * Wrap-content params for each inflated task item, so those items take their size from the
     * item layout.
     */
    private  LinearLayout.LayoutParams iconLayoutParams;

    public CustomTaskView(Context context) {
        super(context);
        init(context);
    }
    public CustomTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(context,25),ScreenUtils.dp2px(context,25));
        iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(List<OutputBean> outputBeanList,boolean isSelect) {
        // Existing icons are dropped first, so an empty list leaves the strip empty; a null list
        // throws NullPointerException at the size check.
        removeAllViews();
        // Example with 6 entries: entries 0 to 2 become task items, entry 3 becomes the settings
        // item, entry 4 is inflated but never added, and entry 5 is the trailing ImageView, giving
        // five children. With exactly 5 entries, the settings icon replaces entry 3's icon.
        if (outputBeanList.size() > 4) {
            for (int i = 0; i < outputBeanList.size(); i++) {
                if (i == outputBeanList.size() - 1) {
                    ImageView imageView = new ImageView(context);
                    if(isSelect){
                        // IoTType 1033 selects the take-photo drawable and any other type selects
                        // the delay drawable; every branch below makes the same choice.
                        imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_select):context.getResources().getDrawable(R.drawable.cruising_delay_task_select));
                    }else {
                        imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_nomal):context.getResources().getDrawable(R.drawable.cruising_delay_task_nomal));
                    }
                    this.addView(imageView,layoutParams);
                } else {
                    // Inflated with no parent, so the item is added with iconLayoutParams.
                    View view =  LayoutInflater.from(context).inflate(R.layout.view_track_task, null);
                    ImageView imageView = view.findViewById(R.id.iv_task);
                    if(i<=2){
                        if(isSelect){
                            imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_select):context.getResources().getDrawable(R.drawable.cruising_delay_task_select));
                        }else {
                            imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_nomal):context.getResources().getDrawable(R.drawable.cruising_delay_task_nomal));
                        }
                        this.addView(view,iconLayoutParams);
                    }else if(i==3){
                        // Entry 3's own type is ignored; it always shows the settings icon.
                        imageView.setImageResource(R.drawable.cruising_task_setting_icon);
                        this.addView(view,iconLayoutParams);
                    }

                }

            }

        } else {
            // With up to four entries, every entry except the last becomes an inflated task item,
            // so a single entry yields only the trailing ImageView.
            for (int i = 0; i < outputBeanList.size(); i++) {
                if (i != outputBeanList.size() - 1) {
                    View view =  LayoutInflater.from(context).inflate(R.layout.view_track_task, null);
                    ImageView imageView = view.findViewById(R.id.iv_task);
                    if(isSelect){
                        imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_select):context.getResources().getDrawable(R.drawable.cruising_delay_task_select));
                    }else {
                        imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_nomal):context.getResources().getDrawable(R.drawable.cruising_delay_task_nomal));
                    }

                    this.addView(view,iconLayoutParams);

                } else {
                    ImageView imageView = new ImageView(context);
                    if(isSelect){
                        imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_select):context.getResources().getDrawable(R.drawable.cruising_delay_task_select));
                    }else {
                        imageView.setImageDrawable(outputBeanList.get(i).getIoTType()==1033?context.getResources().getDrawable(R.drawable.cruising_take_photo_task_nomal):context.getResources().getDrawable(R.drawable.cruising_delay_task_nomal));
                    }
                    this.addView(imageView,layoutParams);
                }

            }

        }
    }
}
