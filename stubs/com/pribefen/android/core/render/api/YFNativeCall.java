// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the channel side of a
// self-render native ad.
package com.pribefen.android.core.render.api;

public interface YFNativeCall {
}
