// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp.push), which no registry serves: a data message.
package com.heytap.msp.push.mode;

public class DataMessage {
}
