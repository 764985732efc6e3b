/*
 * Requests the problem categories over HTTP with an OssUtil signature and, when the reply
 * succeeds, shows one tab per category over a ViewPager2. The reply arrives in onSuccess keyed by
 * request name. Only the "REQ_PROBLEM_TAG" case is handled, and initTabData fills mData, which
 * both the pager adapter and the tab titles read.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.HhCommonProbleAdapter;
import com.hk.garbelix.bean.HhCommonProblemBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity implements IHttpCallListener {

    @BindView(R.id.tl_indicator)
    public TabLayout tabLayout;

    @BindView(R.id.vp_home_pager)
    public ViewPager2 viewPager2;

    private List<HhCommonProblemBean.HhCommonProblemDataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        initData();
    }

    private void initData() {
        setTitle(getString(R.string.ACCOUNT_HLEP_COMMON_PROBLEM));

        // The result comes back asynchronously through onSuccess or onError of this activity.
        new HttpManger(this).getProblemtag(OssUtil.getSign());
    }

    @Override
    public void onSuccess(String url, final JSONObject result) {
        switch (url) {
            case "REQ_PROBLEM_TAG":
                Log.e("info", "===================" + result.toString());
                HhCommonProblemBean hhCommonProbleBean = GsonUtil.GsonToBean(result.toString(), HhCommonProblemBean.class);
                // Tabs are built only for code 200 with a non-empty data list; any other reply
                // leaves the page without tabs.
                if (hhCommonProbleBean != null && 200 == hhCommonProbleBean.getCode()) {
                    if (hhCommonProbleBean.getData() != null && hhCommonProbleBean.getData().size() != 0) {
                        initTabData(hhCommonProbleBean.getData());
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed request does nothing, so the page stays without tabs.
     */
    @Override
    public void onError() {

    }

    /**
     * The adapter and the tab-title strategy both read mData by position, so tab n is titled with
     * the name of the category whose page sits at n.
     */
    private void initTabData(List<HhCommonProblemBean.HhCommonProblemDataBean> data) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(data);
        HhCommonProbleAdapter adapter = new HhCommonProbleAdapter(this, mData);
        viewPager2.setAdapter(adapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mData.get(position).getName());
            }
        });
        // attach() creates the tabs from the adapter's items and keeps tab and page selection in
        // step.
        tabLayoutMediator.attach();
    }

    private void changeTabFont() {
    }

}
