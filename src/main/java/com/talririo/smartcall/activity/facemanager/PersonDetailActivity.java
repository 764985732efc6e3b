/*
 * Reads the Person passed under "person_id", shows its name as the title and its face, and makes
 * the right button send DelPerson for that one id. Only a reply with code 200 sets RESULT_OK with
 * "delete_result" true and closes the screen. Any other code, or an error, shows a failure toast
 * and keeps the screen open.
 */
package com.talririo.smartcall.activity.facemanager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.Person;
import com.talririo.smartcall.base.BaseActivity;

/**
 * A registered person ("person_id", a Person): the name as the title and the face; the right button deletes the
 * person, which goes back to the face list as "delete_result".
 */
public class PersonDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        Person person = getIntent().getParcelableExtra("person_id");
        // Without a person the layout stays bare: no title, no image and no delete button.
        if (person == null) return;
        setTitle(person.person_name);
        Glide.with(this).load(person.face_url).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place)
                .into((ImageView) findViewById(R.id.person_face));
        // person_ids carries a single id here.
        setRightBtn(R.string.DELETE, v -> FaceOperationPresenter.post(FaceOperationPresenter.BodyHeader.class, "DelPerson",
                "person_ids", person.person_id).subscribe(body -> {
            if (body.code != 200) {
                ToastUtil.showFailToast(this, getString(R.string.Cloud_Delete_fail));
                return;
            }
            // The caller learns of the deletion only through this result, not by any message.
            setResult(RESULT_OK, new Intent().putExtra("delete_result", true));
            finish();
        }, e -> ToastUtil.showFailToast(this, getString(R.string.Cloud_Delete_fail))));
    }
}
