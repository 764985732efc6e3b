package com.talririo.smartcall.engine;

import com.talririo.publicApi.MsgPackUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Pings the LAN's devices and gives their answers as they come, for 3 s. */
public class RxUdp {
    private static final RxUdp INSTANCE = new RxUdp();

    public static RxUdp get() {
        return INSTANCE;
    }

    public Observable<ClientUDP.JFG_PONG> sendPing(byte[] ping) {
        return ask(ping, ClientUDP.JFG_PONG.class);
    }

    public Observable<ClientUDP.JFG_F_PONG> sendFPing(byte[] ping) {
        return ask(ping, ClientUDP.JFG_F_PONG.class);
    }

    private <T> Observable<T> ask(byte[] ping, Class<T> answer) {
        return Observable.<T>create(emitter -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setBroadcast(true);
                // Receive blocks at most 300 ms, so the loop rechecks the deadline and disposal at
                // least that often; a timeout just continues the loop.
                socket.setSoTimeout(300);
                socket.send(new DatagramPacket(ping, ping.length, ClientUDP.target(InetAddress.getByName("255.255.255.255"), ClientUDP.PORT)));
                long end = System.currentTimeMillis() + 3000;
                // One 2048-byte buffer is reused for every receive; the copy below trims it to
                // this datagram's length so decoding never sees bytes left from an earlier, longer
                // reply.
                byte[] buf = new byte[2048];
                while (System.currentTimeMillis() < end && !emitter.isDisposed()) {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    byte[] data = java.util.Arrays.copyOf(packet.getData(), packet.getLength());
                    // A null result is not emitted, so the subscriber sees only replies that
                    // produced an object.
                    T reply = MsgPackUtils.unpackNoThrow(data, answer);
                    // Only the F_PONG answer is stamped with its sender as "host:port".
                    if (reply instanceof ClientUDP.JFG_F_PONG) ((ClientUDP.JFG_F_PONG) reply).address = packet.getAddress().getHostAddress() + ":" + packet.getPort();
                    if (reply != null) emitter.onNext(reply);
                }
            }
            // Runs after the try block has closed the socket.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
