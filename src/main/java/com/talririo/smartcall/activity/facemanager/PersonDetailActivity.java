package com.talririo.smartcall.activity.facemanager;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.Person;
import com.talririo.smartcall.base.BaseActivity;

/** A registered person ("person_id", a Person): the name as the title and the face. */
public class PersonDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        Person person = getIntent().getParcelableExtra("person_id");
        if (person == null) return;
        setTitle(person.person_name);
        Glide.with(this).load(person.face_url).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place)
                .into((ImageView) findViewById(R.id.person_face));
    }
}
