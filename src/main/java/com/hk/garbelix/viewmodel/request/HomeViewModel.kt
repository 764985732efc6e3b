/*
 * Loads the full device list on request; the view model hands deviceListStateLiveData to the
 * repository's query, and observers of that LiveData are where the list state is expected. The
 * first call creates mRepository lazily.
 */
package com.hk.garbelix.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.hk.garbelix.bean.Device
import com.hk.garbelix.bean.state.ListDataUiState
import com.hk.garbelix.repository.HomeRepository
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

class HomeViewModel: BaseAppViewModel<HomeRepository>() {

    /**
     * 设备列表数据
     */
    val deviceListStateLiveData by lazy { MutableLiveData<ListDataUiState<List<Device>>>() }

    fun queryAllDeviceList(){
       mRepository.queryAllDeviceList(deviceListStateLiveData)
    }
}
