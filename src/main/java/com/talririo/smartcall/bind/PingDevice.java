/*
 * Sends UDP f_ping requests built from one cid, and the same cid filters the answers. start()
 * waits for the first matching JFG_F_PONG, turns it into a BindUtils.DevicePortrait that keeps the
 * address the answer came from, and reports it (or -1) to the listener. getLocalFping sends
 * several timed rounds and wraps every answer in a LocalFPong. A LocalFPong can be written to a
 * Parcel and equals any other LocalFPong for the same device cid, whatever its isSelect.
 */
package com.talririo.smartcall.bind;

import com.hk.garbelix.util.BindUtils;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.engine.RxUdp;
import com.talririo.smartcall.entity.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Finds a device on the LAN (or on its hotspot): start() asks it about itself and tells the listener what it said,
 * or that it did not answer (-1); getLocalFping posts every device that answers, as a LocalFPong, on RxBus.
 */
public class PingDevice {
    private final String cid;
    private PingListener listener;

    public interface PingListener {
        void onSuccess(BindUtils.DevicePortrait devicePortrait);

        void onFailed(int errCode);
    }

    /** A device that answered, and whether the user picked it. */
    public static class LocalFPong implements android.os.Parcelable {
        /**
         * Only cmd, mCid, os, net, mac and version go into a Parcel, followed by isSelect; address
         * is not among them.
         */
        public final ClientUDP.JFG_F_PONG fpong;
        public boolean isSelect;

        public static final Creator<LocalFPong> CREATOR = new Creator<LocalFPong>() {
            @Override
            public LocalFPong createFromParcel(android.os.Parcel in) {
                // Reads fields in exactly the order writeToParcel writes them; changing one side
                // without the other shifts every later field.
                ClientUDP.JFG_F_PONG p = new ClientUDP.JFG_F_PONG();
                p.cmd = in.readString();
                p.mCid = in.readString();
                p.os = in.readInt();
                p.net = in.readInt();
                p.mac = in.readString();
                p.version = in.readString();
                LocalFPong l = new LocalFPong(p);
                // isSelect travels as an int, with 1 meaning true.
                l.isSelect = in.readInt() == 1;
                return l;
            }

            @Override
            public LocalFPong[] newArray(int size) {
                return new LocalFPong[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            out.writeString(fpong.cmd);
            out.writeString(fpong.mCid);
            out.writeInt(fpong.os);
            out.writeInt(fpong.net);
            out.writeString(fpong.mac);
            out.writeString(fpong.version);
            out.writeInt(isSelect ? 1 : 0);
        }

        public LocalFPong(ClientUDP.JFG_F_PONG fpong) {
            this.fpong = fpong;
        }

        public boolean getSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hashCode use only mCid, so repeated answers from one device, such as
            // one per getLocalFping round, match as the same item in a set or list lookup.
            return o instanceof LocalFPong && ((LocalFPong) o).fpong.mCid.equals(fpong.mCid);
        }

        @Override
        public int hashCode() {
            return fpong.mCid.hashCode();
        }
    }

    public PingDevice(String cid) {
        // A null cid becomes the empty string: the ping then asks every device, and the filter in
        // start() lets any answer through.
        this.cid = cid == null ? "" : cid;
    }

    /** A device by the name of its hotspot (its cid). */
    public PingDevice(String ssid, boolean fromHotspot) {
        this(fromHotspot ? BindUtils.getDigitsString(ssid) : ssid);
    }

    public void setPingListener(PingListener listener) {
        this.listener = listener;
    }

    public Disposable start() {
        // Each call sends a fresh JFG_F_PING, and firstElement keeps only the first answer that
        // passes the filter; for example, cid "3456" accepts a pong from "12003456" by its suffix.
        return RxUdp.get().sendFPing(new ClientUDP.JFG_F_PING(cid).getBytes())
                .filter(pong -> cid.isEmpty() || pong.mCid.endsWith(cid))
                .firstElement()
                .subscribe(pong -> {
                    BindUtils.DevicePortrait device = new BindUtils.DevicePortrait(pong.mCid, pong.net, pong.os, pong.mac, pong.version);
                    // address is copied on its own because the DevicePortrait constructor does not
                    // take it.
                    device.address = pong.address;
                    // With no listener set, the result is dropped; the returned Disposable lets
                    // the caller stop waiting.
                    if (listener != null) listener.onSuccess(device);
                }, e -> {
                    // An error and an end with no matching answer both report -1, so the listener
                    // cannot tell them apart.
                    if (listener != null) listener.onFailed(-1);
                }, () -> {
                    if (listener != null) listener.onFailed(-1);
                });
    }

    /** Asks the LAN times over, interval ms apart; each answer is posted on RxBus. */
    public void getLocalFping(int times, int interval) {
        // All rounds are scheduled up front, and round i subscribes after i * interval ms: times 3
        // and interval 500 send at 0, 500 and 1000 ms. The long cast keeps the product from
        // overflowing int.
        for (int i = 0; i < times; i++) {
            // Errors of a round are swallowed, and each answer is posted as its own LocalFPong, so
            // one device may be posted once per round.
            RxUdp.get().sendFPing(new ClientUDP.JFG_F_PING(cid).getBytes())
                    .delaySubscription(i * (long) interval, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .subscribe(pong -> RxBus.get().send(new LocalFPong(pong)), e -> { });
        }
    }
}
