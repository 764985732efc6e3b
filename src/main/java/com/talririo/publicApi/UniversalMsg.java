/*
 * Builds the msgpack request that carries bytes in a device's own protocol to that device through
 * the server.
 */
package com.talririo.publicApi;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** Data in a device's own protocol, passed through the server to it (20230). */
public class UniversalMsg {

    @Message
    public static class Request extends DP.MHeader {
        @Index(4)
        public int protocol;
        @Index(5)
        public byte[] data;

        public Request() {
            mId = 20230;
        }

        public Request(String caller, String callee, long seq, int protocol, byte[] data) {
            // Runs the no-argument constructor first, so the message id 20230 is set before the
            // fields are filled.
            this();
            this.caller = caller;
            this.callee = callee;
            this.seq = seq;
            this.protocol = protocol;
            this.data = data;
        }
    }
}
