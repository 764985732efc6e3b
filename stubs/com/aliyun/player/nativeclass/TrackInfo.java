// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a stream track.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
