/*
 * Shows the user's orders in a tabbed pager, with one tab and one OrderListFragment for each entry
 * of the order_titles array. Tab labels start as plain titles. The view model's query fills two
 * count LiveData sources, and each change triggers a relabel of every tab. setTabTitleNum writes a
 * number only when both sources hold a value, and adds them together per order state. Fragments,
 * adapter and tabs are built once in initView.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.base.BaseAppActivity;
import com.hk.garbelix.adapter.OrderListViewPagerAdapter;
import com.hk.garbelix.bean.CountDataBean;
import com.hk.garbelix.databinding.ActivityOrderListMainBinding;
import com.hk.garbelix.fragment.OrderListFragment;
import com.hk.garbelix.viewmodel.OrderMainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListMainActivity extends BaseAppActivity<OrderMainViewModel, ActivityOrderListMainBinding> {
    /**
     * One fragment per title, in title order, so list index, tab position and the index passed to
     * getInstance always match.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Filled in initTabLayout and read by both the tab builder and setTabTitleNum by tab position.
     */
    private String[] titles;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.title.set(getResources().getString(R.string.my_order));
        // Posting delays requestFocus until the view is attached and laid out.
        mDatabind.tvWarmMessage.post(new Runnable() {
            @Override
            public void run() {
                mDatabind.tvWarmMessage.requestFocus();
            }
        });
        initTabLayout();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result does not come back here: it arrives through the two LiveData observed in
        // createObserver.
        mViewModel.queryOrderCount();
    }

    @Override
    public void createObserver() {
        // Either observer firing alone changes nothing until the other source has a value too,
        // because setTabTitleNum checks both. After that, any later update from either side
        // relabels all tabs.
        mViewModel.getTorreliaOrderCountLiveData().observe(this, new Observer<CountDataBean>() {
            @Override
            public void onChanged(CountDataBean countDataBean) {
                if (countDataBean!=null){
                    setTabTitleNum();
                }
            }
        });

        mViewModel.getElraNorOrderCountLiveData().observe(this, new Observer<CountDataBean>() {
            @Override
            public void onChanged(CountDataBean countDataBean) {
                if (countDataBean!=null){
                    setTabTitleNum();
                }
            }
        });
    }



    private void initTabLayout() {
        // The field is created non-null. Clearing stops a second call from doubling the fragment
        // list.
        if (fragments != null) {
            fragments.clear();
        }

        titles = getResources().getStringArray(R.array.order_titles);

        for (int i = 0; i < titles.length; i++) {
            OrderListFragment fragment = OrderListFragment.getInstance(i);
            fragments.add(fragment);

        }

        OrderListViewPagerAdapter adapter = new OrderListViewPagerAdapter(this, fragments);
        mDatabind.viewpager.setAdapter(adapter);

        // autoRefresh is false, so tabs are not rebuilt when the adapter changes and the custom
        // views set here stay in place. smoothScroll is true for tab-click paging.
        new TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewpager, false, true, (tab, position) -> {
            tab.setCustomView(getTabView(titles[position]));

        }).attach();
        // A limit equal to the title count keeps every page alive. With five titles, all five
        // fragments stay created while swiping.
        mDatabind.viewpager.setOffscreenPageLimit(titles.length);
    }

    private View getTabView(String title){
        // Inflating with a null parent returns the layout's root view itself, which setTabTitleNum
        // later casts to TextView.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_order_item_view,null);
        TextView tvTitle = view.findViewById(R.id.tvCustomView);
        tvTitle.setText(title);
        return view;
    }

    /**
     * Label is title plus the sum of both sources, e.g. TorreLia 3 and ElraNor 4 waiting gives
     * "title(7)". Only a custom view whose root is a TextView is updated, so tab_order_item_view
     * must keep tvCustomView as its root.
     */
    private void setTabTitleNum(){
        CountDataBean countDataBeanTorreLia = mViewModel.getTorreliaOrderCountLiveData().getValue();
        CountDataBean countDataBeanElraNor = mViewModel.getElraNorOrderCountLiveData().getValue();
        // both counts are summed below, so wait until both have arrived
        if (countDataBeanTorreLia==null||countDataBeanElraNor==null){
            return;
        }
        // Only positions 0 to 4 have a count mapping. Any further tab keeps its plain title.
        for (int i = 0; i < mDatabind.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDatabind.tabLayout.getTabAt(i);
            if (tab!=null){
                View view = tab.getCustomView();
                if (view!=null&&(view instanceof TextView)){
                    if (i==0){
//                        全部订单
                        ((TextView) view).setText(titles[i]+"("+(countDataBeanTorreLia.getAll_num()+countDataBeanElraNor.getAll_num())+")");
                    }else if (i==1){
//                        待付款
                        ((TextView) view).setText(titles[i]+"("+(countDataBeanTorreLia.getWait_num()+countDataBeanElraNor.getWait_num())+")");
                    }else if (i==2){
//                        已支付
                        ((TextView) view).setText(titles[i]+"("+(countDataBeanTorreLia.getPaid_num()+countDataBeanElraNor.getPaid_num())+")");
                    }else if (i==3){
//                        已退款
                        ((TextView) view).setText(titles[i]+"("+(countDataBeanTorreLia.getRefund_num()+countDataBeanElraNor.getRefund_num())+")");
                    }else if (i==4){
//                        已取消和关闭
                        ((TextView) view).setText(titles[i]+"("+(countDataBeanTorreLia.getCancel_num()+countDataBeanElraNor.getCancel_num())+")");
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_order_list_main;
    }
}
