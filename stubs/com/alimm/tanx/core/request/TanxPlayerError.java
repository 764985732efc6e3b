// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a video playback error.
package com.alimm.tanx.core.request;

public class TanxPlayerError {
}
