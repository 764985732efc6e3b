/*
 * Shows one face a device saw, taking the title and the picture from the launch intent's extras.
 */
package com.talririo.smartcall.activity.ai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;

/** A face a device saw: its picture, titled with the person's name (or Stranger). */
public class FaceInformationActivity extends BaseActivity {

    public static void launch(Activity activity, String cid, String operationId, boolean isStranger, String imageUrl, int ossType,
                              String username, boolean attended) {
        activity.startActivity(new Intent(activity, FaceInformationActivity.class).putExtra("cid", cid).putExtra("operation_id", operationId)
                .putExtra("is_stranger", isStranger).putExtra("image_url", imageUrl).putExtra("oss_type", ossType)
                .putExtra("user_name", username).putExtra("attended", attended));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        // A stranger always gets the fixed stranger string, whatever user_name holds; otherwise
        // the name is shown as passed.
        setTitle(getIntent().getBooleanExtra("is_stranger", false) ? getString(R.string.MESSAGES_STRANGER) : getIntent().getStringExtra("user_name"));
        // The placeholder shows while the picture loads and also stands in when the URL is null or
        // the load fails.
        Glide.with(this).load(getIntent().getStringExtra("image_url")).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place)
                .into((ImageView) findViewById(R.id.person_face));
    }
}
