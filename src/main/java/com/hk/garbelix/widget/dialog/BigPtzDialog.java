/*
 * Bottom sheet for PTZ preset points and cruise, with a three-column grid of presets, an add
 * button, an edit link, a cruise switch and a cruise-duration row. The owner pushes state in
 * through setDatas, setIsOpenCrusie and setCruiseTime, and preset and cruise actions go back out
 * through CallBack; the dialog never changes presets itself. Cruise can be switched on only when
 * at least two presets are loaded. Choosing a duration opens a CruiseDurationDialog, whose result
 * updates the label and is passed on.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.IconTextAdapter;
import com.hk.garbelix.adapter.NewIconTextAdapter;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.GridSpaceDecoration;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class BigPtzDialog extends Dialog {
    private TextView tvDurationTime;
    private RelativeLayout rvDurationTime;
    private RecyclerView rvCotent;
    private SwitchButton switchButton;
    private TextView tvEdit;
    /**
     * initView hands this same list instance to the adapter, so the list is refilled in place
     * rather than replaced.
     */
    private List<BigBallPtzBean> bigBallPtzBeans = new ArrayList<>();
    private NewIconTextAdapter newIconTextAdapter;
    private CallBack callBack;
    private boolean isOpenCruise;
    private int cruiseTime;
    private Context context;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BigPtzDialog(Context context, boolean isSbCruis, int cruiseTime) {
        super(context, R.style.func_custom_dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_big_ball_ptz, null);
        // These are set before initView because initView reads both to set the switch, the
        // duration row and its label.
        this.isOpenCruise = isSbCruis;
        this.cruiseTime = cruiseTime;
        initView(view);
        setContentView(view);

    }


    public void setIsOpenCrusie(boolean isOpenCrusie) {
        if (switchButton != null) {
            switchButton.setChecked(isOpenCrusie, false);
        }

        // There is no null check because the constructor has already run initView.
        rvDurationTime.setVisibility(isOpenCrusie ? View.VISIBLE : View.GONE);

    }

    public void setCruiseTime(int time) {
        cruiseTime = time;
        if (tvDurationTime != null) {
            // The label shows seconds: a time of 30 becomes "30s".
            tvDurationTime.setText(time + "s");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("info", "===============BigPtzDialog onCreate");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("info", "===============BigPtzDialog setOnDismissListener");
    }

    public void setDatas(List<BigBallPtzBean> bigBallPtzBeans) {
        // Clearing and refilling keeps the list the adapter was built with; assigning a new list
        // would leave the adapter showing old items.
        if (this.bigBallPtzBeans != null) {
            this.bigBallPtzBeans.clear();
        } else {
            this.bigBallPtzBeans = new ArrayList<>();
        }
        this.bigBallPtzBeans.addAll(bigBallPtzBeans);
        if (newIconTextAdapter != null) {
            newIconTextAdapter.notifyDataChanged();
        }
        // The edit link is shown only when at least one preset exists.
        tvEdit.setVisibility(bigBallPtzBeans == null || bigBallPtzBeans.size() == 0 ? View.GONE : View.VISIBLE);
    }

    void initView(View view) {
        tvDurationTime = view.findViewById(R.id.tv_cruise_time);
        rvDurationTime = view.findViewById(R.id.re_cruise_duration);
        switchButton = view.findViewById(R.id.sb_content);
        rvCotent = view.findViewById(R.id.list_view);
        tvEdit = view.findViewById(R.id.tv_edit);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.addPtz();
                }

            }
        });

        // The starting state comes from the constructor arguments; later changes go through
        // setIsOpenCrusie and setCruiseTime.
        rvDurationTime.setVisibility(isOpenCruise ? View.VISIBLE : View.GONE);
        switchButton.setChecked(isOpenCruise, false);
        tvDurationTime.setText(cruiseTime + "s");
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // Cruise needs two or more presets: with one preset, turning the switch on sets it
                // back to off, shows the PTZ_COLLECT_TIP toast and skips sbCheck.
                if (bigBallPtzBeans != null && bigBallPtzBeans.size() >= 2) {
                    rvDurationTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (callBack != null) {
                        callBack.sbCheck(isChecked);
                    }
                } else {
                    switchButton.setChecked(false, false);
                    ToastUtil.showToast(getContext(), context.getString(R.string.PTZ_COLLECT_TIP));

                }


            }
        });

        rvDurationTime.setOnClickListener(v -> {
            // The picker is seeded with the current cruiseTime, so it opens on the value shown in
            // the label.
            CruiseDurationDialog cruiseDurationDialog = new CruiseDurationDialog(context, cruiseTime);

            cruiseDurationDialog.setCallBack(new CruiseDurationDialog.DurationCallBack() {
                @Override
                public void callBack(int time) {
                    cruiseTime = time;
                    tvDurationTime.setText(time + "s");
                    if (callBack != null) {
                        callBack.setDurationTime(time);
                    }
                }
            });

            // The constructor context must be an Activity, otherwise this cast throws when the row
            // is tapped.
            cruiseDurationDialog.showBottomDialog((Activity) context);
        });


        newIconTextAdapter = new NewIconTextAdapter(context, bigBallPtzBeans, false);
        newIconTextAdapter.setItemType(IconTextAdapter.GRID_TYPE);
        // Presets are laid out three to a row.
        rvCotent.setLayoutManager(new GridLayoutManager(context, 3));
        GridSpaceDecoration itemDecoration = new GridSpaceDecoration(2);
        rvCotent.addItemDecoration(itemDecoration);
        rvCotent.setAdapter(newIconTextAdapter);
        newIconTextAdapter.setItemClickListener(new CustomItemClickListener() {
            @Override
            public void onClick(int item) {
                // A position equal to the list size is the slot after the last preset and means
                // add: with three presets, positions 0 to 2 report their index through clickPtz
                // and position 3 calls addPtz.
                if (item == bigBallPtzBeans.size()) {
                    if (callBack != null) {
                        callBack.addPtz();
                    }
                } else {
                    Log.e("info", "===========onClick");
                    if (callBack != null) {
                        // The preset's own index string is sent, not its grid position.
                        callBack.clickPtz(bigBallPtzBeans.get(item).getIndex());
                    }

                }
            }

            @Override
            public void showStopCruise() {

            }

            @Override
            public void onSelectCallBack(int index) {

            }

            @Override
            public void openCruise(boolean isOpne) {

            }

            @Override
            public void onDelete(int position) {

            }
        });
        newIconTextAdapter.notifyDataChanged();

        tvEdit.setOnClickListener(v -> {

            if (callBack != null) {
                callBack.editPtz();
            }
        });


    }


    /**
     * Uses the same sizing as BottomDialog.showBottomDialog: show first, then stretch the window
     * to the display width with a height that fits the content, ignoring any exception.
     */
    public void showBottomDialog(Activity context) {
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        try {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = context.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    /**
     * The owner implements this and handles every preset and cruise change; the dialog only shows
     * the state it is given.
     */
    public interface CallBack {
        void setDurationTime(int time);

        void sbCheck(boolean isCheck);

        void addPtz();

        void clickPtz(String ptzIndex);

        void editPtz();
    }
}
