/*
 * Receives an error code and the list of account types, which may be null, so callers must handle
 * a missing list.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import java.util.ArrayList

interface IGetAccountTypeListCallback : IBaseCallback {
    fun getAccountTypeList(errorCode: Int, accountTypeList: ArrayList<AccountTypeEnum>?)
}
