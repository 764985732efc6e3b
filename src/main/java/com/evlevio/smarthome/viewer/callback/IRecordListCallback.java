/*
 * Callback contract that delivers a list of record beans; failures use the inherited onError.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import java.util.List;

/**
 * A list of records.
 */
public interface IRecordListCallback extends IBaseCallback {
    void onSuccess(List<RecordBean> recordList);
}
