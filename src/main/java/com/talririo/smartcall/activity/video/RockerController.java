package com.talririo.smartcall.activity.video;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.utils.DPManager;

import java.io.IOException;

import io.reactivex.disposables.Disposable;

/**
 * Turns the pan-tilt camera as the rocker says: each direction is sent as DP 578 (type 4 turn, val the angle in
 * degrees); the callback hears whether the camera took it, and when it cannot turn further.
 */
public class RockerController {
    private final String cid;
    private final int os;
    private RockerCommandFeedbackCallback callback;
    private Disposable pending;

    public interface RockerCommandFeedbackCallback {
        void onSendRockerDirectionFinished(boolean success);

        /** The camera cannot turn further that way. */
        void onRockerDirectionLimit(float rockerAngle, int edgeSlide);
    }

    public RockerController(String cid, int os) {
        this.cid = cid;
        this.os = os;
    }

    public void setCommandFeedbackCallback(RockerCommandFeedbackCallback callback) {
        this.callback = callback;
    }

    /**
     * angle in degrees (0 right, 90 up); edgeSlide 0 stops. The arrow pad (CustomControllerView) gives no angle (0),
     * only its arrow as edgeSlide: 1 left, 2 right, 4 up, 8 down.
     */
    public void sendRockerDirection(float angle, int edgeSlide) {
        DP.RockerControl control = new DP.RockerControl();
        control.type = 4;
        float turn = angle != 0 ? angle : edgeSlide == 1 ? 180 : edgeSlide == 4 ? 90 : edgeSlide == 8 ? 270 : 0;
        control.val = edgeSlide == 0 ? -1 : Math.round(turn);
        try {
            long seq = DPManager.get().setSingleDP(cid, 578L, MsgPackUtils.pack(control));
            release();
            pending = DPManager.get().getTargetObservable(seq).subscribe(h -> {
                DP.SetDPRsp rsp = MsgPackUtils.unpackNoThrow(h.source, DP.SetDPRsp.class);
                boolean ok = rsp != null && rsp.rspList != null && !rsp.rspList.isEmpty() && rsp.rspList.get(0).ret == 0;
                if (callback == null) return;
                callback.onSendRockerDirectionFinished(ok);
                if (!ok) callback.onRockerDirectionLimit(angle, edgeSlide);
            }, e -> {
                if (callback != null) callback.onSendRockerDirectionFinished(false);
            });
        } catch (IOException e) {
            if (callback != null) callback.onSendRockerDirectionFinished(false);
        }
    }

    /** The finger left the rocker: the device stops turning. */
    public void sendRockerEnd() {
        sendRockerDirection(0, 0);
    }

    public void release() {
        if (pending != null) pending.dispose();
        pending = null;
    }
}
