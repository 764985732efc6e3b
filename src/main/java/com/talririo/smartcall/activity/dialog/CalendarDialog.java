/*
 * A month-picker dialog shows a CustomCalenderView under a "year-month" title, with left and right
 * arrows that step one month back or forward. The title, the arrows and the calendar view all
 * share one Calendar field, which starts at the current time. The view reports its own month
 * changes through callBack, which keeps the title in step. Video days must be passed in with
 * setVideoDays before the view is created, because they reach the calendar view only once.
 */
package com.talririo.smartcall.activity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.calendar.CustomCalenderView;
import com.talririo.smartcall.utils.DensityUtil;
import com.hk.hiseex.R;

import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends DialogFragment implements CustomCalenderView.CallBackCalender{

    @BindView(R.id.ccv_content)
    public CustomCalenderView customCalenderView;

    @BindView(R.id.tv_calender)
    public TextView tvCalender;
    private Calendar calendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_calenedar,container,false);
        ButterKnife.bind(this,view);
        initData();
        setCalenderTitle();
        return view;
    }

    /**
     * Only initData reads this, so a setVideoDays call made after the view exists does not reach
     * the calendar view.
     */
    private List<Integer> videos;

    public void setVideoDays(List videos){
        this.videos = videos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_Dialog);
    }

    @OnClick(R.id.iv_left)
    public void leftClick(){
        // Calendar.add carries across years, so stepping back from 2024-01 gives 2023-12. The
        // title and the view are then both refreshed from the same instance.
        calendar.add(Calendar.MONTH,-1);
        setCalenderTitle();
        customCalenderView.setCalendar(calendar);
    }

    @OnClick(R.id.iv_right)
    public void rightClick(){
        calendar.add(Calendar.MONTH,1);
        setCalenderTitle();
        customCalenderView.setCalendar(calendar);
    }

    private void initData() {
        // A new instance is made on every view creation, so the dialog always opens on the current
        // month.
        calendar=Calendar.getInstance();
        if (customCalenderView != null) {
            customCalenderView.setVideo(videos);
        }
        customCalenderView.setCallBackCalender(this);
    }

    private void setCalenderTitle(){
        // Calendar months are zero-based, hence the +1, so March 2024 shows as "2024-03".
        tvCalender.setText(String.format("%s-%02d",calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1)));
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // -1 is the value of MATCH_PARENT, so the window fills the screen width while its height
        // is fixed from 350 dp through DensityUtil.
        params.width = -1;
        params.height = (int) DensityUtil.dp2xp(350f);
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    @Override
    public void callBack(Calendar calendar) {
        // The month is zero-padded here as in the title, so month index 2 of 2024 gives "2024-03".
        String dateStart = String.format("%s-%02d", calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
        // The title is written only when the reported month differs from the one shown, so
        // repeated reports of the same month cause no update.
        if (!dateStart.equals(tvCalender.getText().toString())) {
            tvCalender.setText(dateStart);
        }
    }
}
