/*
 * Callback interface that receives one long value per report.
 */
package com.hk.garbelix.widget.publicApi;

public interface IReportDataListener {
    void onReport(long max);
}
