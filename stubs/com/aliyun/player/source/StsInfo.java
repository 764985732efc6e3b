// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: STS credentials of a source.
package com.aliyun.player.source;

public class StsInfo {
}
