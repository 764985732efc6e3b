package com.hk.garbelix.viewmodel

import com.hk.garbelix.repository.BaseAppRepository
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

/**
 * 无网络数据类型请求的ViewModel，继承BaseAppViewModel
 *
 */
class EmptyAppViewModel : BaseAppViewModel<BaseAppRepository>()
