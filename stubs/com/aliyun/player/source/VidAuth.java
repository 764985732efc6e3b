// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: the play auth of a source.
package com.aliyun.player.source;

public class VidAuth {
}
