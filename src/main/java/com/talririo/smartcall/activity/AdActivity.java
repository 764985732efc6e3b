package com.talririo.smartcall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.activity.websupport.WebViewActivity;

/**
 * The splash ad: the stored picture for 3 s (each showing counts, so an ad is shown fewer than 3 times), skippable;
 * a tap on it opens its page. Then the app goes on as the splash would: the login, or the device list.
 */
public class AdActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartcall_ad);
        PreferenceUtil.setAdShowTimes(this, PreferenceUtil.getAdtimes(this) + 1);
        ImageView picture = findViewById(R.id.iv_ad);
        picture.setImageBitmap(BitmapFactory.decodeFile(PathGetter.getAdimagePaht()));
        picture.setOnClickListener(v -> {
            String href = PreferenceUtil.getAdHrefUrl(this);
            if (TextUtils.isEmpty(href)) return;
            handler.removeCallbacksAndMessages(null);
            goOn();
            startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", href));
        });
        TextView skip = findViewById(R.id.tv_skip);
        skip.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            goOn();
        });
        handler.postDelayed(this::goOn, 3000);
    }

    private void goOn() {
        boolean loggedOut = PreferenceUtil.getIsLogout(this) || TextUtils.isEmpty(PreferenceUtil.getSessionId(this));
        startActivity(new Intent(this, loggedOut ? LoginActivity.class : MyVideos.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
