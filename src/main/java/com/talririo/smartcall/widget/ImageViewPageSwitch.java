/*
 * Shows a swipeable row of icon-and-label buttons, one ViewPager page per drawable, with a
 * TabLayout linked to the pager. The adapter inflates each page from drawableArr and textArr and
 * records its SwitchButton and TextView in viewlist and textlist in creation order; setChecked,
 * setEnabled and getMicChecked work through those lists. A button tap reports its page index, a
 * pager tap the current page, and a page change reports 2. setData swaps both arrays, empties the
 * lists and installs a fresh adapter so they are rebuilt.
 */
package com.talririo.smartcall.widget;

import com.hk.garbelix.widget.view.SwitchButton;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hk.hiseex.R;

import java.util.ArrayList;

public class ImageViewPageSwitch extends FrameLayout {
    TabLayout tabLayout;
    ViewPager mViewPager;
    /**
     * getCount uses only drawableArr while textArr is indexed by the same position, so the two
     * arrays need equal length.
     */
    int[] drawableArr = new int[]{R.drawable.rockmotion_portrait_btn_selector, R.drawable.speak_portrait_btn_selector};
    String[] textArr = new String[]{"云台", "对讲"};
    Context ctx;
    ArrayList<SwitchButton> viewlist = new ArrayList<>() ;
    ArrayList<TextView> textlist = new ArrayList<>() ;

    public ImageViewPageSwitch(@NonNull Context context) {
        super(context);
        // ctx is assigned after initView, and instantiateItem reads it, so pages must not be
        // created before the constructor finishes.
        initView(context);
        ctx = context;
    }

    public ImageViewPageSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        ctx = context;

    }

    public ImageViewPageSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        ctx = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageViewPageSwitch(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        ctx = context;
    }

    /**
     * The adapter reads the fields when pages are created, so the new arrays are set before
     * setAdapter; clearing the lists first keeps their indices aligned with the new pages.
     */
    public void setData(int[] drawableArr, String[] textArr) {
        this.drawableArr = drawableArr;
        this.textArr = textArr;
        viewlist.clear();
        textlist.clear();
        mViewPager.setAdapter(new ImagePagerAdapter());
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_page_image, this);
        tabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new ImagePagerAdapter());
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                    // Every page change reports position 2, a value apart from the 0 and 1 that
                    // the default two buttons report.
                    if (listener != null) {
                        listener.onclick(2);
                    }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onclick(mViewPager.getCurrentItem());
            }
        });

    }

    private class ImagePagerAdapter extends PagerAdapter {


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return drawableArr.length;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.i("dhg", "come instantiateItem position:" + position);
            View rootView = LayoutInflater.from(ctx).inflate(R.layout.video_play_pager_item, container, false);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(params);
            SwitchButton sb = rootView.findViewById(R.id.img);
            // Null arrays leave the inflated defaults for background or text in place.
            if (drawableArr != null) {
                sb.setBackground(container.getContext().getDrawable(drawableArr[position]));
            }
            TextView textView = rootView.findViewById(R.id.text);
            if (textArr != null) {
                textView.setText(textArr[position]);
            }
            // Reports the position captured when the page was built and turns this page's label
            // blue; other labels keep their colour until setChecked runs.
            sb.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onclick(position);
                }
                textView.setTextColor(ctx.getResources().getColor(R.color.common_blue));
            });
            // The lists grow on each instantiateItem call and destroyItem leaves them unchanged,
            // so an index follows creation order, not page position.
            textlist.add(textView);
            viewlist.add(sb);
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    SwitchClickListener listener;

    public void setSwitchClickListener(SwitchClickListener listener) {
        this.listener = listener;
    }

    public interface SwitchClickListener {
        void onclick(int position);
    }

    /**
     * Applies one checked state to every recorded button and colours each label blue when checked,
     * grey otherwise.
     */
    public void setChecked(boolean isChecked){
        for (int i = 0;i<viewlist.size();i++) {
            SwitchButton s  = viewlist.get(i) ;
            s.setChecked(isChecked,false);
            TextView textView = textlist.get(i);
            textView.setTextColor(isChecked?ctx.getResources().getColor(R.color.common_blue):ctx.getResources().getColor(R.color.text_grey_4c4c4c));
        }
    }

    /**
     * 是否还在录音
     */
    public boolean getMicChecked(){
        // Reads the second recorded button, so at least two pages must have been created,
        // otherwise get(1) throws IndexOutOfBoundsException.
        return viewlist.get(1).isChecked() ;
    }

    /**
     * Enables or disables each recorded button with its label, pair by pair; both lists must be
     * the same size.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (int i = 0;i<viewlist.size();i++){
            SwitchButton s = viewlist.get(i);
            s.setEnabled(enabled);
            TextView textView = textlist.get(i);
            textView.setEnabled(enabled);
        }
    }
}
