package com.talririo.smartcall.activity.ai;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.talririo.publicApi.DP;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.oss.OssPresenter;
import com.talririo.smartcall.oss.entity.OssState;
import com.talririo.smartcall.utils.DPManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The face and message operations of a device (OssState's cid). Deleting messages sends a DP deletion (20206) and
 * reports the server's answer (20207), or a timeout after 10 s. The face operations are actions posted to the AI
 * server's face page (ai_face) with the cloud token, answered with a code (200 done).
 */
public class FaceOperationPresenter {
    protected final OssState ossState;

    /** What an operation reports; each screen hears the parts it needs. */
    public interface FaceFigureResult {
        default void onMsgDeleted() { }

        default void onDeleteMsgFailed() { }

        default void onLoading() { }

        default void onDismissLoading() { }

        default void onOperationError() { }

        default void onOperationTimeout() { }

        default void onOperationNoNetwork() { }
    }

    /** What a face screen hears of the presenter. */
    public interface FaceOperationDelegate extends FaceFigureResult {
        default void onFaceOperationSuccess() { }

        default void onFaceOperationPermissionDenied() { }

        default void onFaceOperationInvalidParams() { }
    }

    /** Hears an answer with its code. */
    public interface BaseFaceDelegate extends FaceFigureResult {
        void onNext(BodyHeader bodyHeader, int result);
    }

    /** The code (200 done) and message every answer has. */
    public static class BodyHeader {
        public int code;
        public String msg;
    }

    /** A registered person: a VIP (1), blacklisted (2) or whitelisted (3) face. */
    public static class Person implements Parcelable {
        public String person_id = "";
        public String person_name = "";
        public String face_url = "";
        public int person_type;
        public long create_time;
        public boolean is_star;

        public Person() {
        }

        protected Person(Parcel in) {
            person_id = in.readString();
            person_name = in.readString();
            face_url = in.readString();
            person_type = in.readInt();
            create_time = in.readLong();
            is_star = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(person_id);
            dest.writeString(person_name);
            dest.writeString(face_url);
            dest.writeInt(person_type);
            dest.writeLong(create_time);
            dest.writeInt(is_star ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Person> CREATOR = new Creator<Person>() {
            @Override
            public Person createFromParcel(Parcel in) {
                return new Person(in);
            }

            @Override
            public Person[] newArray(int size) {
                return new Person[size];
            }
        };
    }

    /** The account's faces of a type (a page of them) and the counts of each type. */
    public static class ListPersonBody extends BodyHeader {
        public List<Person> data = new ArrayList<>();
        public int count;
        public int vip_count;
        public int black_count;
        public int white_count;
    }

    /** The faces authorised (or not) on a device for door access or attendance. */
    public static class ListCameraPersonBody extends BodyHeader {
        public List<Person> data = new ArrayList<>();
        public int authorized_count;
        public int unauthorized_count;
    }

    /** A device's face repository: whether it takes faces (status) and how many it holds. */
    public static class AiDeviceFace {
        public String cid = "";
        public int status;
        public int face_used;
        public int face_total;
    }

    public static class AiDeviceFaceRepositoryBody extends BodyHeader {
        public List<AiDeviceFace> datas = new ArrayList<>();
    }

    /** A face a device saw: who (a registered person or a stranger), its picture and when (s). */
    public static class FaceRecord {
        public String id = "";
        public String cid = "";
        public String person_id = "";
        public String person_name = "";
        public String face_url = "";
        public boolean is_stranger;
        public long time;
    }

    public static class FaceRecordBody extends BodyHeader {
        public List<FaceRecord> datas = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();

    /** Posts an action with its parameters, the cloud token and the time (s); the answer on the main thread. */
    public static <T extends BodyHeader> Observable<T> post(Class<T> type, String action, Object... pairs) {
        return OssPresenter.getOssToken(OssState.getInstance()).map(token -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("action", action);
            body.put("auth_token", token);
            body.put("time", System.currentTimeMillis() / 1000);
            for (int i = 0; i + 1 < pairs.length; i += 2) body.put((String) pairs[i], pairs[i + 1]);
            Request request = new Request.Builder().url(RobotAddressV2.get().getFinalAddress() + "/ai_face")
                    .post(RequestBody.create(GSON.toJson(body), MediaType.get("application/json; charset=utf-8"))).build();
            try (Response response = Oss.CLIENT.newCall(request).execute()) {
                return GSON.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io()).timeout(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    /** Tells the result of a failed call: no answer in time, no network, or the server's error. */
    static void onFailure(Throwable e, FaceFigureResult result) {
        result.onDismissLoading();
        if (e instanceof TimeoutException) result.onOperationTimeout();
        else if (e instanceof IOException) result.onOperationNoNetwork();
        else result.onOperationError();
    }

    /** The face repositories of the account's devices (cid "" for all). */
    public Disposable listDeviceFace(String cid, BaseFaceDelegate delegate) {
        delegate.onLoading();
        return post(AiDeviceFaceRepositoryBody.class, "ListDeviceFace", "cid", cid).subscribe(body -> {
            delegate.onDismissLoading();
            delegate.onNext(body, body.code);
        }, e -> onFailure(e, delegate));
    }

    /** The faces the device (OssState's cid) saw, newest first. */
    public Disposable listFaceRecord(BaseFaceDelegate delegate) {
        delegate.onLoading();
        return post(FaceRecordBody.class, "ListFaceRecord", "cid", ossState.getCid()).subscribe(body -> {
            delegate.onDismissLoading();
            delegate.onNext(body, body.code);
        }, e -> onFailure(e, delegate));
    }

    /** Deletes a face the device saw (a stranger's or a registered person's visit). */
    public Disposable deleteFace(String faceId, boolean isStranger, FaceOperationDelegate delegate) {
        delegate.onLoading();
        return post(BodyHeader.class, "DelFaceRecord", "cid", ossState.getCid(), "id", faceId, "is_stranger", isStranger).subscribe(body -> {
            delegate.onDismissLoading();
            if (body.code == 200) delegate.onFaceOperationSuccess();
            else if (body.code == 403) delegate.onFaceOperationPermissionDenied();
            else if (body.code == 400) delegate.onFaceOperationInvalidParams();
            else delegate.onOperationError();
        }, e -> onFailure(e, delegate));
    }

    /** Registers a face (a JPEG, Base64) under a name and type on the devices (cids joined with ","). */
    public Disposable registerFace(String cids, String name, int personType, String image, BaseFaceDelegate delegate) {
        delegate.onLoading();
        return post(BodyHeader.class, "RegisterFace", "cids", cids, "person_name", name, "person_type", personType, "image", image).subscribe(body -> {
            delegate.onDismissLoading();
            delegate.onNext(body, body.code);
        }, e -> onFailure(e, delegate));
    }

    public FaceOperationPresenter(OssState ossState) {
        this.ossState = ossState;
    }

    public Disposable deleteMessage(List<MessageMapper.DPPair> pairs, String cid, FaceFigureResult result) {
        DP.DelDP req = new DP.DelDP();
        req.callee = cid;
        req.seq = System.nanoTime();
        req.delList = new ArrayList<>();
        for (MessageMapper.DPPair p : pairs) req.delList.add(new DP.DPVersion(p.msgId, p.version));
        result.onLoading();
        Disposable d = DPManager.get().getTargetObservable(req.seq).take(1)
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(header -> {
                    result.onDismissLoading();
                    DP.DelDPRsp rsp = MsgPackUtils.unpack(header.source, DP.DelDPRsp.class);
                    if (rsp.ret == 0) result.onMsgDeleted();
                    else result.onDeleteMsgFailed();
                }, e -> {
                    result.onDismissLoading();
                    result.onOperationTimeout();
                    result.onDeleteMsgFailed();
                });
        JniPlay.SendBytes(req.toBytes());
        return d;
    }
}
