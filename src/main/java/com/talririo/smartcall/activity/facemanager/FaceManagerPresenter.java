package com.talririo.smartcall.activity.facemanager;

import android.content.Context;
import android.text.TextUtils;

import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.BodyHeader;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.ListCameraPersonBody;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.ListPersonBody;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.Person;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Loads the account's faces (a type, page by page) or a device's faces with or without a service's access, deletes
 * faces and gives or takes access, through the AI server (FaceOperationPresenter.post); tells the view each result.
 */
public class FaceManagerPresenter {
    /** A page of faces. */
    public static final int PAGE = 30;

    public interface FaceManagerView {
        void onEmptyFaceManagerList();

        void onReceiveFaceManagerList(BodyHeader listPersonBody);

        void onFaceManagerListTimeout();

        void onFirstLoadFaceManagerList();

        void onFaceDeleteSuccess(List<Integer> indexList);

        void onFaceDeleteFailed();

        void onBadNetwork();

        void onOperateSuccess(List<Integer> indexList);
    }

    private final FaceManagerView view;
    private final FaceManagerProvider provider;
    private GroupPresent.DATA_TYPE type = GroupPresent.DATA_TYPE.ALL;

    public FaceManagerPresenter(FaceManagerView view, FaceManagerProvider provider, Context context) {
        this.view = view;
        this.provider = provider;
    }

    public void setType(GroupPresent.DATA_TYPE type) {
        this.type = type;
    }

    /** The account's faces of the type from offset on (search: a name to match, "" for all). */
    public void loadFaceManagerList(int offset, String search) {
        if (offset == 0) view.onFirstLoadFaceManagerList();
        load(FaceOperationPresenter.post(ListPersonBody.class, "ListPerson", "person_type", type.value, "offset", offset, "limit", PAGE, "name", search),
                offset == 0);
    }

    /** A device's faces of the type, with (or without) the service's access, created after createTime. */
    public void loadAccessFaceManagerList(int authType, int accessType, long createTime, String cid) {
        if (createTime == 0) view.onFirstLoadFaceManagerList();
        load(FaceOperationPresenter.post(ListCameraPersonBody.class, "ListCameraPerson", "cid", cid, "person_type", type.value,
                "auth_type", authType, "access_type", accessType, "create_time", createTime, "limit", PAGE), createTime == 0);
    }

    private <T extends BodyHeader> void load(Observable<T> call, boolean first) {
        call.subscribe(body -> {
            List<Person> data = body instanceof ListPersonBody ? ((ListPersonBody) body).data : ((ListCameraPersonBody) body).data;
            if (body.code != 200) {
                view.onFaceManagerListTimeout();
                return;
            }
            boolean empty = first && (data == null || data.isEmpty());
            // an empty group of the account's faces still tells the counts of all and of each group
            if (!empty || body instanceof ListPersonBody) view.onReceiveFaceManagerList(body);
            if (empty) view.onEmptyFaceManagerList();
        }, this::failed);
    }

    private void failed(Throwable e) {
        if (e instanceof IOException) view.onBadNetwork();
        else view.onFaceManagerListTimeout();
    }

    /** Deletes the faces at these places of the list. */
    public void deleteManagedFace(List<Integer> indexList) {
        FaceOperationPresenter.post(BodyHeader.class, "DelPerson", "person_ids", ids(indexList)).subscribe(body -> {
            if (body.code == 200) view.onFaceDeleteSuccess(indexList);
            else view.onFaceDeleteFailed();
        }, e -> view.onFaceDeleteFailed());
    }

    /** Gives or takes (operateType, an AUTH_OPERATE_TYPE value) the device's access for the faces at these places. */
    public void accessControlAuth(List<Integer> indexList, String cid, int operateType) {
        FaceOperationPresenter.post(BodyHeader.class, "AccessControlAuth", "cid", cid, "person_ids", ids(indexList), "operate_type", operateType).subscribe(body -> {
            if (body.code == 200) view.onOperateSuccess(indexList);
            else view.onFaceDeleteFailed();
        }, this::failed);
    }

    private String ids(List<Integer> indexList) {
        List<String> ids = new ArrayList<>();
        for (int i : indexList) {
            Person p = provider.getFaceItemByIndex(i);
            if (p != null) ids.add(p.person_id);
        }
        return TextUtils.join(",", ids);
    }
}
