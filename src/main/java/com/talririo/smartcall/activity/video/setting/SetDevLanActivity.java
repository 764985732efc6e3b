/*
 * Lets the user view and change a device's language, stored as data point 573 on the device named
 * by the "cid" extra. onCreate builds the list of selectable languages from the device's OS, then
 * queryLanguge reads the current code asynchronously and shows its name. That read also sets index
 * and preIndex, which are positions in itemList, not codes. Tapping the row opens a wheel picker
 * at index, and confirm passes itemList[index] to setLanguageDP when the choice differs from
 * preIndex. The dialog and its wheel are built on first open and reused after that.
 */
package com.talririo.smartcall.activity.video.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;
import com.talririo.smartcall.widget.wheel.adapters.MyWheelViewAdapter;
import com.hk.hiseex.R;

import java.io.IOException;

public class SetDevLanActivity  extends BaseActivity implements View.OnClickListener {
    /**
     * Picker wheel inside the dialog; it stays null until pickupLanuage first builds the dialog.
     */
    private WheelView language;
    private Dialog mLanguageDialog;
    /**
     * Static, so it is shared by every instance of this screen, which is why onCreate clears it
     * before rebuilding.
     */
    static String[] sLanguage;
    private String mCid;
    TextView mLanguageText;
    /**
     * Position of the current selection in sLanguage and itemList, not a language code.
     */
    private int index = 0;
    /**
     * Position the device reported; -1 means unknown, so any confirmed choice counts as a change.
     */
    private int preIndex = index;
    /**
     * 1-based language codes, parallel to sLanguage, so itemList[i] is the code for the name
     * sLanguage[i].
     */
    private int[] itemList;  //可选语言
    /**
     * Every display name; code n is at position n - 1.
     */
    String[] languageArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_set_dev_lan);
        setTitle(R.string.greenpass_lanswitching);
        mCid = getIntent().getStringExtra("cid");
        // Only an empty string stops setup here, leaving the row without a click listener and
        // running no query; a missing extra gives null and setup continues.
        if ("".equals(mCid)) { return;}
        languageArr = getResources().getStringArray(R.array.show_languages);
        // The OS value chooses which language codes DeviceParamUtil reports as supported for this
        // device.
        int os = DevicePropsManager.getInstance().getOsByCid(mCid);
        setBackBtnOnClickListener(this);
        mLanguageText = findViewById(R.id.language_text);
        String supportedCodes = DeviceParamUtil.getGreenLanguageType(os);
        // Cleared so that a list left by an earlier instance isn't reused when this device
        // supports none.
        sLanguage = null;
        if (!TextUtils.isEmpty(supportedCodes)) {
            // The supported list is 1-based codes joined by "、". For example, "1、3" gives
            // sLanguage {languageArr[0], languageArr[2]} and itemList {1, 3}. An empty list leaves
            // sLanguage null, and the picker won't open while it is null.
            String[] arr = supportedCodes.split("、");
            sLanguage = new String[arr.length];
            itemList = new int[arr.length];
            for (int i = 0; i < arr.length; i++) {
                // Each code must be a number from 1 to languageArr.length, or Integer.valueOf or
                // the array lookup throws.
                sLanguage[i] = languageArr[Integer.valueOf(arr[i]) - 1];
                itemList[i] = Integer.valueOf(arr[i]);
            }
        }
        findViewById(R.id.set_dev_lan_ly).setOnClickListener(this);
        queryLanguge();
    }

    private void queryLanguge() {
        addDisposable(DPManager.get().getTargetObservable(
                DPManager.get().querySingleDP(mCid, 573L, now()))
                .subscribe(pack -> {
                    DP.QueryDPRsp rsp = MsgPackUtils.unpack(pack.source, DP.QueryDPRsp.class);
                    Log.i("DHG测试", "comeinthere" + DP.hasDpById(rsp.map, 573));
                    // With no stored value the first name is shown, index keeps its current value,
                    // and preIndex becomes -1.
                    if (!DP.hasDpById(rsp.map, 573)) {
                        preIndex = -1;
                        mLanguageText.setText(languageArr[0]);
                        return;
                    }
                    DP.MapArray mapArray = rsp.map.get(573);
                    int languageCode = -1;
                    if (mapArray != null) {
                        if (mapArray.size() == 0) {
                            languageCode = -1;
                        } else {
                            languageCode = MsgPackUtils.unpackInt(mapArray.get(0).value);
                        }

                    }
                    // A code outside 1..languageArr.length, or a missing or empty value (-1),
                    // leaves the text and index unchanged. For example, code 0 changes nothing.
                    if (languageCode != -1 && languageCode > 0 && languageCode <= languageArr.length) {
                        mLanguageText.setText(languageArr[languageCode - 1]);
                        if (itemList != null) {
                            // Turns the code into a position in itemList. For example, itemList
                            // {1, 3, 5} with code 5 gives index 2. If nothing matches, index wraps
                            // back to 0 and preIndex stays -1, so any confirm is sent.
                            preIndex = -1;
                            for (int i : itemList) {
                                if (i == languageCode) {
                                    preIndex = index;
                                    break;
                                }else{
                                    index++;
                                }
                                if(index >= itemList.length){
                                    index=0;
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * The argument is a language code taken from itemList, packed with MessagePack into a set
     * request for data point 573. A packing IOException is only printed.
     */
    private void setLanguageDP(int index) {
        try {
            DPManager.get().getTargetObservable(
                    DPManager.get().setSingleDP(mCid, 573L, MsgPackUtils.pack(index)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the row, the back button and the dialog's confirm button, which
        // pickupLanuage registers.
        switch (v.getId()) {
            case R.id.set_dev_lan_ly:
                pickupLanuage(index);
                break;
            case R.id.ico_back:
                onBackPressed();
                break;
            case R.id.confirm:
                // For example, with sLanguage {English, French}, itemList {1, 3} and the wheel on
                // 1, the text becomes French and code 3 is passed unless preIndex is 1.
                index = language.getCurrentItem();
                mLanguageText.setText(sLanguage[index]);
                if (itemList != null && index != preIndex){
                    setLanguageDP(itemList[index]);
                }
                // The dialog closes whether or not a new value was passed on.
                mLanguageDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows errMsg as a failure toast.
     */
    public void onError(String errMsg) {
        ToastUtil.showFailToast(this, errMsg);
    }

    /**
     * 选择语言
     */
    void pickupLanuage(int index) {
        // With no supported-language list, tapping the row does nothing.
        if (sLanguage == null) {
            return;
        }
        // Built once, so the adapter keeps the sLanguage array that existed at the first open.
        if (mLanguageDialog == null) {
            mLanguageDialog = new Dialog(this, R.style.func_custom_dialog);
            View view = View.inflate(this, R.layout.dialog_pickup_language, null);
            TextView cancle = view.findViewById(R.id.cancle);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLanguageDialog.dismiss();
                }
            });
            TextView confirm = view.findViewById(R.id.confirm);
            confirm.setOnClickListener(this);

            language = view.findViewById(R.id.picker_lan);
            // 添加change事件
            language.addChangingListener(new OnWheelChangedListener() {

                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Moves the adapter's highlight to the new position and redraws the rows.
                    if (language.getViewAdapter() != null) {
                        ((MyWheelViewAdapter) language.getViewAdapter()).setCurrent(newValue);
                        ((MyWheelViewAdapter) language.getViewAdapter()).notifyDataSetChanged();
                    }
                }
            });

            language.setViewAdapter(new MyWheelViewAdapter(this, sLanguage));
            OnWheelClickedListener c = new OnWheelClickedListener() {
                @Override
                public void onItemClicked(WheelView wheel, int itemIndex) {
                    // Tapping an item only scrolls the wheel to it; nothing is applied until
                    // confirm.
                    wheel.setCurrentItem(itemIndex, true);
                }
            };
            language.addClickingListener(c);
            mLanguageDialog.setContentView(view);
            mLanguageDialog.setOwnerActivity(this);
            mLanguageDialog.setCanceledOnTouchOutside(true);
        }
        // The wheel is reset to the passed position on each open, so a scroll that ended in cancel
        // is not kept.
        language.setCurrentItem(index);
        // The width is set after show(); any exception from showing or resizing is logged, not
        // thrown.
        try {
            mLanguageDialog.show();
            Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

            WindowManager.LayoutParams p = mLanguageDialog.getWindow().getAttributes(); // 获取对话框当前的参数值

            p.width = display.getWidth(); // 宽度设置为全屏

            mLanguageDialog.getWindow().setAttributes(p); // 设置生效
        } catch (Exception ex) {
            DswLog.ex(ex.toString());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
