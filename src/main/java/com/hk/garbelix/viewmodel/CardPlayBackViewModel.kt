/*
 * Binds BaseAppViewModel to CardPlayBackRepository and adds no members of its own.
 */
package com.hk.garbelix.viewmodel

import com.hk.garbelix.repository.CardPlayBackRepository
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

class CardPlayBackViewModel : BaseAppViewModel<CardPlayBackRepository>()
