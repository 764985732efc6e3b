package com.talririo.smartcall.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.publicApi.UniversalMsg;
import com.talririo.smartcall.entity.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Singleton that sends DP requests through JniPlay and returns each request's seq. Replies arrive
 * in onDpCallBack, which posts them on RxBus and hands them to every registered DPCallback.
 */
public class DPManager {
    private static final String TAG = "DPManager";
    private static Random random;
    private static Handler handler;
    private static DPManager manager;
    private static final Object lock = new Object();

    /**
     * Copy-on-write lets callbacks be added or removed while onDpCallBack is iterating, without a
     * ConcurrentModificationException. addIfAbsent keeps one registration per callback, so each
     * header reaches a callback once.
     */
    private CopyOnWriteArrayList<DPCallback> mDpCallbacks = new CopyOnWriteArrayList<>();

    public static interface DPCallback {
        void onDpCallback(DP.MHeader mHeader);
    }

    public void addDpCallback(DPCallback dpCallback) {
        mDpCallbacks.addIfAbsent(dpCallback);
    }

    public void removeDpCallback(DPCallback callback) {
        mDpCallbacks.remove(callback);
    }

    /**
     * Creation is guarded by lock, so only one instance is built and only one DPManagerThread is
     * started.
     */
    public static DPManager get() {
        synchronized (lock) {
            if (manager == null) {
                manager = new DPManager();
            }
        }
        return manager;
    }

    private DPManager() {
        random = new Random();
        HandlerThread handlerThread = new HandlerThread("DPManagerThread");
        // The thread must be started before getLooper(), which returns null for a thread that has
        // not started.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * The seq comes from System.nanoTime, not from the random field. Every send method returns it
     * so the caller can match the reply header's seq.
     */
    private static long getRandomSeq() {
        return Math.abs(System.nanoTime());
    }

    /**
     * to listen the target seq data response
     *
     * @return observable emitting the response headers with the given seq
     */
    public Observable<DP.MHeader> getTargetObservable(long seq) {
        // Passes on every RxBus header whose seq equals the given one. Nothing limits it to one
        // reply, so the subscriber must dispose of it. It listens from the moment it is subscribed
        // (the request went out just before), so an answer that comes at once is not missed.
        return Observable.just(seq)
                .timeout(10, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<DP.MHeader>>() {
                    @Override
                    public ObservableSource<DP.MHeader> apply(final Long seq) throws Exception {
                        return RxBus.get().toObservable(DP.MHeader.class).filter(new Predicate<DP.MHeader>() {
                            @Override
                            public boolean test(DP.MHeader mHeader) throws Exception {
                                return mHeader.seq == seq;
                            }
                        });
                    }
                });
    }

    /**
     * when receive data, use the method to parse and distribute data
     *
     * @param obj data sources
     */
    public synchronized void onDpCallBack(final byte[] obj) {
        DP.MHeader mHeader = null;
        try {
            mHeader = MsgPackUtils.unpack(obj, DP.MHeader.class);
            // The raw bytes are kept so listeners can unpack the full message as their own body
            // type.
            mHeader.source = obj;
            // RxBus subscribers see the header before any DPCallback does.
            RxBus.get().send(mHeader);
            for (DPCallback dpCallback : mDpCallbacks) {
                dpCallback.onDpCallback(mHeader);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.w("" + e.getLocalizedMessage());
        }
    }


    /**
     * query data
     *
     * @param peer the peer
     * @param id
     * @param version
     * @return seq
     */
    public synchronized long querySingleDP(final String peer, final long id, long version) {
        return querySingleDP(peer, id, version, 1);//只能查最新的一条数据
    }

    /**
     * query data
     *
     * @param peer the peer
     * @param id
     * @param version
     * @param limit   how many
     * @return seq
     */
    public synchronized long querySingleDP(final String peer, final long id, long version, final int limit) {
        // Queries one id at one version. Ascending order is off, so this overload always uses the
        // default order.
        ArrayList<DP.DPVersion> versions = new ArrayList<DP.DPVersion>();
        versions.add(new DP.DPVersion(id, version));
        long seq = getRandomSeq();
        JniPlay.SendBytes(
                new DP.QueryDP().setCaller("")
                        .setCallee(peer)
                        .setSeq(seq)
                        .setLimit(limit)
                        .setAse(false)
                        .queryData(versions)
                        .toByte()
        );
        return seq;
    }

    /**
     * query data
     *
     * @param peer the peer
     * @param id
     * @param version
     * @param limit   how many
     * @param isAse   是否按时间升序排序
     * @return seq
     */
    public synchronized long querySingleDP(final String peer, final long id, long version, final int limit, boolean isAse) {
        ArrayList<DP.DPVersion> versions = new ArrayList<DP.DPVersion>();
        versions.add(new DP.DPVersion(id, version));
        long seq = getRandomSeq();
        JniPlay.SendBytes(
                new DP.QueryDP().setCaller("")
                        .setCallee(peer)
                        .setSeq(seq)
                        .setLimit(limit)
                        .setAse(isAse)
                        .queryData(versions)
                        .toByte()
        );
        return seq;
    }

    public synchronized long sendUniversalMsg(String peer, int protocol, byte[] data) {
        long seq = getRandomSeq();
        JniPlay.SendBytes(
                new UniversalMsg.Request("", peer, seq, protocol, data).toBytes()
        );
        return seq;
    }

    /**
     * query data
     *
     * @param peer    the peer
     * @param ids
     * @param version
     * @return seq
     */
    public synchronized long queryMultDPByVersion(String peer, long[] ids, long version) {
        return queryMultDPByVersion(peer, ids, version, 1);//只能查最新的一条数据
    }

    /**
     * query data
     *
     * @param peer    the peer
     * @param ids
     * @param version
     * @param limit   how many
     * @return seq
     */
    public synchronized long queryMultDPByVersion(String peer, long[] ids, long version, int limit) {
        // Returns 0 and sends nothing for a null or empty id array. Callers should treat 0 as "no
        // request".
        if (ids == null || ids.length == 0) {
            return 0;
        }
        long seq = getRandomSeq();
        ArrayList<DP.DPVersion> versions = new ArrayList<DP.DPVersion>();
        // Every id is queried with the same version.
        for (long id : ids) {
            versions.add(new DP.DPVersion(id, version));
        }
        JniPlay.SendBytes(
                new DP.QueryDP().setCaller("")
                        .setCallee(peer)
                        .setSeq(seq)
                        .setLimit(limit)
                        .setAse(false)
                        .queryData(versions)
                        .toByte()
        );
        return seq;
    }

    /**
     * query list dp
     *
     * @param peer the peer
     * @param ids
     * @return seq
     */
    public synchronized long queryMultDPList(String peer, List<Integer> ids, long startTime, boolean isAse) {
        if (ids == null || ids.size() == 0) {
            return 0;
        }
        long seq = getRandomSeq();
        // A null element in ids throws a NullPointerException at intValue().
        ArrayList<Integer> reqList = new ArrayList<Integer>();
        for (Integer entry : ids) {
            reqList.add(entry.intValue());
        }

        DP.QueryListDp dp = new DP.QueryListDp();
        dp.callee = peer;
        dp.seq = seq;
        dp.time = startTime;
        dp.reqList = reqList;
        dp.ase = isAse;
        JniPlay.SendBytes(dp.toByte());
        return seq;
    }

    /**
     * forward dp messages to the peer
     *
     * @param peer   the peer
     * @param action action of the request
     * @param dpMsgs dpmsgs
     */
    public synchronized long forwordDP(String peer, byte action, DP.DPMsg... dpMsgs) {
        // Sends every given message in one forward request. An empty varargs call sends an empty
        // list.
        MsgpackMsg.MsgForwardDP req = MsgpackMsg.MsgForwardDP.getForwordReq();
        req.callee = peer;
        req.seq = getRandomSeq();
        req.list = new ArrayList<>();
        req.list.addAll(Arrays.asList(dpMsgs));
        req.action = action;
        JniPlay.SendBytes(req.toBytes());
        return req.seq;
    }

    public long forwordDPByGet(String peer, int... ids) {
        // Locks the same monitor as the synchronized methods, so sends from this class never
        // interleave.
        synchronized (this) {
            MsgpackMsg.MsgForwardDP req = MsgpackMsg.MsgForwardDP.getForwordReq();
            req.callee = peer;
            req.seq = getRandomSeq();
            req.action = MsgpackMsg.MsgForwardDP.getAction(0, 2);//action get
            req.list = new ArrayList<>();
            for(int id : ids) {
                // A get request carries only ids: each entry has the current time and an empty
                // payload.
                req.list.add(new DP.DPMsg(id, System.currentTimeMillis(), new byte[0]));
            }
            JniPlay.SendBytes(req.toBytes());
            return req.seq;
        }
    }

    /**
     * 使用get获取透传数据
     */
    public synchronized long forwordDPByGet(String peer, DP.DPMsg... dpMsgs) {
        MsgpackMsg.MsgForwardDP req = MsgpackMsg.MsgForwardDP.getForwordReq();
        req.callee = peer;
        req.seq = getRandomSeq();
        req.action = MsgpackMsg.MsgForwardDP.getAction(0, 2);//action get
        req.list = new ArrayList<>();
        req.list.addAll(Arrays.asList(dpMsgs));
        JniPlay.SendBytes(req.toBytes());
        return req.seq;
    }

    /**
     * 使用get获取透传数据
     */
    public synchronized long restartByGet(String deviceId, DP.DPMsg... dpMsgs) {
        // Same as forwordDPByGet except that the request comes from getSingReq instead of
        // getForwordReq.
        MsgpackMsg.MsgForwardDP req = MsgpackMsg.MsgForwardDP.getSingReq();
        req.callee = deviceId;
        req.seq = getRandomSeq();
        req.action = MsgpackMsg.MsgForwardDP.getAction(0, 2);
        req.list = new ArrayList<>();
        req.list.addAll(Arrays.asList(dpMsgs));
        JniPlay.SendBytes(req.toBytes());
        return req.seq;
    }

    /**
     * set single dp to peer
     *
     * @param peer
     * @param id
     * @param value
     */
    public synchronized long setSingleDP(final String peer, final long id, byte[] value) {
        long seq = getRandomSeq();
        DP.SetDP dp = new DP.SetDP()
                .setCaller("")
                .setCallee(peer)
                .setSeq(seq);
        List<DP.DPMsg> list = new ArrayList<>();
        // Exactly one message, stamped with the current time, is sent per call.
        list.add(new DP.DPMsg(id, System.currentTimeMillis(), value));
        dp.setList(list);
        JniPlay.SendBytes(dp.toByte());
        return seq;
    }

    public synchronized long setRebootDP(final String peer, final long id, byte[] value) {
        long seq = getRandomSeq();
        DP.RebootDp dp = new DP.RebootDp()
                .setCaller("")
                .setCallee(peer)
                .setSeq(seq);
        // Besides the RebootDp type, this explicit action value is the only difference from
        // setSingleDP.
        dp.action = 5;
        List<DP.DPMsg> list = new ArrayList<>();
        list.add(new DP.DPMsg(id, System.currentTimeMillis(), value));
        dp.setList(list);
        JniPlay.SendBytes(dp.toByte());
        return seq;
    }
}
