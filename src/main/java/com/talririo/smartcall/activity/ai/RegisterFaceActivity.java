/*
 * Registers a face on one or more devices: the album pick lands in face, submit sends it as a
 * Base64 JPEG with the name and chosen list through FaceOperationPresenter, and onNext either
 * shows the server's message or, on 200, swaps in the per-device result page over the form.
 */
package com.talririo.smartcall.activity.ai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.facemanager.GroupPresent;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.oss.entity.OssState;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Registers a face on one device or several ("cid", joined with ","; "type" single_register or multi_register): a
 * picture from the album, a name and the list it goes on; each device's answer shows in RegisterFaceSuccessFragment.
 */
public class RegisterFaceActivity extends BaseActivity implements FaceOperationPresenter.BaseFaceDelegate {
    /**
     * Request code for the album pick; onActivityResult checks it so other results are ignored.
     */
    private static final int PICK_PHOTO = 1;
    private String cid;
    private String type;
    private Bitmap face;

    public static void launch(Activity activity, String cid, String type) {
        // Started for a result with request code 12345, so the caller's onActivityResult can tell
        // when this screen returns.
        activity.startActivityForResult(new Intent(activity, RegisterFaceActivity.class).putExtra("cid", cid).putExtra("type", type), 12345);
    }

    public static void launch(Activity activity, ArrayList<String> cids, String type) {
        // Several devices travel as one string, for example [a, b] becomes "a,b", the form
        // registerFace's cids parameter takes.
        launch(activity, TextUtils.join(",", cids), type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_face);
        setTitle(R.string.scm_register_face);
        cid = getIntent().getStringExtra("cid");
        type = getIntent().getStringExtra("type");
        findViewById(R.id.register_face_picture).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        findViewById(R.id.register_face_submit).setOnClickListener(v -> {
            String name = ((EditText) findViewById(R.id.register_face_name)).getText().toString().trim();
            int list = ((RadioGroup) findViewById(R.id.register_face_type)).getCheckedRadioButtonId();
            // The allow and block buttons map to their types; any other id, including -1 when
            // nothing is checked, falls to VIP.
            GroupPresent.DATA_TYPE personType = list == R.id.register_face_white ? GroupPresent.DATA_TYPE.WHITELIST
                    : list == R.id.register_face_black ? GroupPresent.DATA_TYPE.BLACKLIST : GroupPresent.DATA_TYPE.VIP;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // With no picture the stream stays empty, so the request carries an empty image string
            // and the server's code decides.
            if (face != null) face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            new FaceOperationPresenter(OssState.getInstance()).registerFace(cid, name, personType.value,
                    Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick with a URI goes on; a cancel leaves the earlier picture in
        // place.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri picture = data.getData();
        // A picture that can't be opened or decoded leaves face null; decodeStream also returns
        // null for data that isn't an image.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            face = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            face = null;
        }
        if (face != null) ((ImageView) findViewById(R.id.register_face_picture)).setImageBitmap(face);
    }

    /** The server took the face: the devices' answers come to the result page. */
    @Override
    public void onNext(FaceOperationPresenter.BodyHeader bodyHeader, int result) {
        // Any code but 200 shows the server's own message and leaves the form as it is.
        if (result != 200) {
            ToastUtil.showToast(this, bodyHeader.msg);
            return;
        }
        // Added to the back stack so Back returns to the form; allowing state loss keeps an answer
        // that arrives after the activity has stopped from throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.register_face_result, RegisterFaceSuccessFragment.newInstance(cid, type))
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onOperationTimeout() {
        ToastUtil.showToast(this, getString(R.string.Request_TimeOut));
    }

    @Override
    public void onOperationNoNetwork() {
        ToastUtil.showToast(this, getString(R.string.WIFI_ERR_INFO));
    }

    /** Back from a result to register another face: the form starts empty. */
    public void setHasRegisterSuc() {
        // Only the picture and the name are reset; the chosen list stays checked.
        face = null;
        ((EditText) findViewById(R.id.register_face_name)).setText("");
        ((ImageView) findViewById(R.id.register_face_picture)).setImageResource(R.drawable.avatar_place);
    }
}
