package com.talririo.smartcall.activity.ai;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.oss.entity.OssState;
import com.talririo.smartcall.utils.DPManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The face and message operations of a device (OssState's cid). Deleting messages sends a DP deletion (20206) and
 * reports the server's answer (20207), or a timeout after 10 s.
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
