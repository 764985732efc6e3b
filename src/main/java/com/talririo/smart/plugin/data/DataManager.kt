/*
 * Wraps the attendance and door-access requests to the remote HomeService behind plain callbacks,
 * reached through one lazily created shared instance. Every method follows the same path.
 * OssPresenter.getOssToken(ossState) supplies a token, and flatMap builds a request body holding
 * an action name, the current time in seconds and that token. The Retrofit call then runs on the
 * io scheduler, and its result is delivered on the Android main thread. Successes pass through
 * DataConsume and failures through NetError, so the caller's listener gets the response with its
 * code, or null with a code. The returned Disposable is never kept, so a started request cannot be
 * cancelled through this class.
 */
package com.talririo.smart.plugin.data

import android.annotation.SuppressLint
import com.talririo.smart.base.BaseResponse
import com.talririo.smart.base.DataConsume
import com.talririo.smart.base.NetError
import com.talririo.smart.base.RetrofitCore
import com.talririo.smart.base.getRequestBodyByPair
import com.talririo.smart.plugin.api.HomeService
import com.talririo.smart.plugin.data.bean.DayKaoqinInfo
import com.talririo.smart.plugin.data.bean.DoorAccessMemberRsp
import com.talririo.smart.plugin.data.bean.DoorAccessRsp
import com.talririo.smart.plugin.data.bean.KaoqinRule
import com.talririo.smart.plugin.data.bean.MonthAllKaoqinInfo
import com.talririo.smart.plugin.data.bean.MonthKaoqinState
import com.talririo.smart.plugin.data.bean.MonthOneKaoqinInfo
import com.talririo.smart.plugin.data.bean.QueryKaoqinInfo
import com.talririo.smartcall.oss.OssPresenter
import com.talririo.smartcall.oss.entity.OssState
import com.talririo.smartcall.utils.DateFormatUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DataManager {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still share a single DataManager.
         */
        private val DATA_MANAGER by lazy { DataManager() }

        /**
         * Callers reach the request methods only through this accessor, so they all share the same
         * ossState and service proxy.
         */
        fun getInstance(): DataManager {
            return DATA_MANAGER
        }
    }

    /**
     * This one OssState is passed to every getOssToken call, so all requests draw their token from
     * the same shared state.
     */
    private val ossState = OssState.getInstance()

    /**
     * Created once per instance; every request method below calls its endpoint through this proxy.
     */
    private var service = RetrofitCore.service(HomeService::class.java)

    /**
     *  1.获取考勤规则
     */
    @SuppressLint("CheckResult")
    fun getKaoqinRule(cid: String, listener: ((KaoqinRule?, Int?) -> Unit)) {
        // Only this request has a timeout: if no response arrives within 10 seconds, the chain
        // errors and the failure path reports it. observeOn is placed before subscribeOn here, but
        // subscribeOn still moves the token fetch and network call onto the io scheduler.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // The time field is whole seconds, because integer division drops the
                // milliseconds: 12_345 ms becomes 12.
                service.getCheckinRule(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "GetCheckinRule",
                        "auth_token" to it,
                        "cid" to cid
                    )
                )
            }
            .timeout(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                DataConsume { t: KaoqinRule? ->
                    if (t?.code == 200) {
                        // Success means code 200 exactly, and the listener then receives the
                        // parsed rule together with that code.
                        listener.invoke(t, 200)
                    } else {
                        // Any other code yields a null rule. For example, code 403 calls
                        // listener(null, 403), and a null response calls listener(null, null). The
                        // error path casts the same listener to accept any value plus an Int, so
                        // it is called through that wider signature.
                        listener.invoke(null, t?.code)
                    }
                },
                NetError(listener as (Any?, Int) -> Unit)
            )
    }

    /**
     *  2.设置考勤规则
     */
    @SuppressLint("CheckResult")
    fun setKaoqinInfo(cid: String?, bean: KaoqinRule?, listener: ((BaseResponse?, Int?) -> Unit)) {
        // The timezone offset is read once, at call time, before the token is fetched; the request
        // uses that value even if the device zone changes while it waits.
        val deviationTime = DateFormatUtil.getGMTDeviationTime()
        // The response handler dereferences both the response and its code with !!, so this path
        // expects the server to return a non-null body carrying a code.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // Fields of a null bean are sent as null values; only set and edit send the rule's
                // persons, working times and work week.
                service.setCheckinRule(
                    getRequestBodyByPair(
                        "action" to "SetCheckinRule",
                        "auth_token" to it,
                        "time" to (System.currentTimeMillis() / 1000),
                        "name" to bean?.name,
                        "cid" to cid,
                        "persons" to bean?.persons,
                        "timezone" to deviationTime,
                        "work_time_am" to bean?.work_time_am,
                        "work_time_pm" to bean?.work_time_pm,
                        "work_week" to bean?.work_week
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: BaseResponse? ->
                    listener.invoke(t, t!!.code!!)
                },
                NetError(listener as (Any?, Int) -> Unit)
            )
    }

    /**
     *  3.编辑考勤规则
     */
    @SuppressLint("CheckResult")
    fun editKaoqinInfo(cid: String?, bean: KaoqinRule, listener: ((BaseResponse?, Int?) -> Unit)) {
        // bean is non-null here, unlike setKaoqinInfo. No timezone field is sent when editing, so
        // only the name, persons and time settings change.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // The same rule fields as the set request, minus timezone, under the
                // EditCheckinRule action.
                service.editCheckinRule(
                    getRequestBodyByPair(
                        "action" to "EditCheckinRule",
                        "auth_token" to it,
                        "time" to (System.currentTimeMillis() / 1000),
                        "name" to bean.name,
                        "cid" to cid,
                        "persons" to bean.persons,
                        "work_time_am" to bean.work_time_am,
                        "work_time_pm" to bean.work_time_pm,
                        "work_week" to bean.work_week
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: BaseResponse? ->
                    listener.invoke(t, t!!.code!!)
                },
                NetError(listener as (Any?, Int) -> Unit)
            )
    }

    /**
     *  4.删除考勤规则
     */
    @SuppressLint("CheckResult")
    fun deleteKaoqinInfo(cid: String?, listener: ((BaseResponse?, Int?) -> Unit)) {
        // The rule is identified only by cid; the listener gets the raw response and its code,
        // with no check against 200.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // DelCheckinRule carries no rule fields, only time, action, token and cid.
                service.delCheckinRule(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "DelCheckinRule",
                        "auth_token" to it,
                        "cid" to cid
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: BaseResponse? ->
                    listener.invoke(t, t!!.code!!)
                },
                NetError(listener as (Any?, Int) -> Unit)
            )
    }

    /**
     *  5-1.查询某天考勤统计数据
     */
    @SuppressLint("CheckResult")
    fun getDayKaoqinInfo(day: String, cid: String?, listener: ((DayKaoqinInfo?, Int?) -> Unit)) {
        // Unlike the rule methods, this passes any non-null response to the listener whatever its
        // code. A null response calls the listener not at all, and errors give it a null result
        // with the code NetError supplies.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // day is forwarded as the caller's string, unparsed, and the server reads its
                // format.
                service.checkinGeneralDay(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "CheckinGeneralDay",
                        "auth_token" to it,
                        "cid" to cid,
                        "day" to day
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: DayKaoqinInfo? ->
                    t?.let { info ->
                        listener.invoke(info, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }

    /**
     *  5-2.查询某个月考勤统计数据
     */
    @SuppressLint("CheckResult")
    fun getMonthKaoqinInfo(month: String, listener: ((MonthKaoqinState?, Int?) -> Unit)) {
        // No cid is sent, so the monthly summary is selected by the month string and the token
        // alone. The callback rules match getDayKaoqinInfo: non-null responses are passed through,
        // and null ones are dropped silently.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // The CheckinGeneralMonth action takes only month besides the common time, action
                // and token fields.
                service.checkinGeneralMonth(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "CheckinGeneralMonth",
                        "auth_token" to it,
                        "month" to month
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: MonthKaoqinState? ->
                    t?.let { info ->
                        listener.invoke(info, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }

    /**
     *  5-3.查询某月所有人考勤日志
     */
    @SuppressLint("CheckResult")
    fun getKaoqinListByMonth(month: String, limit: Int, offset: Int, listener: ((MonthAllKaoqinInfo?, Int?) -> Unit)) {
        // limit and offset are forwarded unchanged, so any paging through the month's logs is
        // driven by the caller repeating the call with new values.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // The CheckinListMonthAll body has no cid or person filter, only month and the two
                // paging numbers.
                service.checkinListMonthAll(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "CheckinListMonthAll",
                        "auth_token" to it,
                        "month" to month,
                        "limit" to limit,
                        "offset" to offset
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: MonthAllKaoqinInfo? ->
                    t?.let { info ->
                        listener.invoke(info, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }

    /**
     *  5-4.查询某个人某个月的考勤情况
     */
    @SuppressLint("CheckResult")
    fun getPersonalKaoqinByMonth(
        month: String,
        person_id: String,
        listener: ((MonthOneKaoqinInfo?, Int?) -> Unit)
    ) {
        // Fetches one person's month, keyed by person_id; a null response produces no callback.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // person_id is sent under that exact key, and no cid accompanies it in this
                // request.
                service.checkinListMonthOne(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "CheckinListMonthOne",
                        "auth_token" to it,
                        "month" to month,
                        "person_id" to person_id
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: MonthOneKaoqinInfo? ->
                    t?.let { info ->
                        listener.invoke(info, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }

    /**
     *  6.查询所有人考勤/体温信息
     */
    @SuppressLint("CheckResult")
    fun getKaoqinRecord(
        begin_time: String,
        end_time: String,
        cid: String?,
        status: Int,
        temperature_status: Int,
        person_name: String?,
        offset: String?,
        limit: Int,
        listener: ((QueryKaoqinInfo?, Int?) -> Unit)
    ) {
        // status and temperature_status are sent as plain Ints, while person_name and offset are
        // nullable strings passed through as-is. Here offset is a String, whereas the door-access
        // methods take a Long.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // Every filter parameter is copied into the CheckinList body, including the
                // nullable ones, which go in as null values.
                service.checkinList(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "CheckinList",
                        "auth_token" to it,
                        "begin_time" to begin_time,
                        "end_time" to end_time,
                        "cid" to cid,
                        "status" to status,
                        "temperature_status" to temperature_status,
                        "person_name" to person_name,
                        "offset" to offset,
                        "limit" to limit
                    )
                )

            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: QueryKaoqinInfo? ->
                    t?.let { info ->
                        listener.invoke(info, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }

    /**
     *  7.获取门禁提醒信息
     */
    @SuppressLint("CheckResult")
    fun getDoorAccessMemberDetail(
        cid: String, person_id: String, offset: Long,
        limit: Int, listener: ((DoorAccessMemberRsp?, Int?) -> Unit)
    ) {
        // The listener receives t itself, the same object as info, with its code; a null response
        // is dropped, and errors pass null plus NetError's code.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // offset is a Long here and is forwarded unchanged next to the Int limit.
                service.listPersonAccessControlMsg(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "ListPersonAccessControlMsg",
                        "auth_token" to it,
                        "cid" to cid,
                        "person_id" to person_id,
                        "offset" to offset,
                        "limit" to limit
                    )
                )

            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: DoorAccessMemberRsp? ->
                    t?.let { info ->
                        listener.invoke(t, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }

    /**
     *  8.获取门禁通知时间段
     */
    @SuppressLint("CheckResult")
    fun getDoorAccessList(
        cid: String?,
        begin_time: String,
        end_time: String,
        person_name: String,
        offset: Long,
        limit: Int, listener: ((DoorAccessRsp?, Int?) -> Unit)
    ) {
        // This combines a time window, a name filter and paging for access messages; the callback
        // handling is the same as getDoorAccessMemberDetail.
        OssPresenter.getOssToken(ossState)
            .flatMap {
                // person_name is non-null in this method, so an empty filter has to be passed as a
                // string value rather than null.
                service.listAccessControlMsg(
                    getRequestBodyByPair(
                        "time" to System.currentTimeMillis() / 1000,
                        "action" to "ListAccessControlMsg",
                        "auth_token" to it,
                        "cid" to cid,
                        "begin_time" to begin_time,
                        "end_time" to end_time,
                        "person_name" to person_name,
                        "offset" to offset,
                        "limit" to limit
                    )
                )

            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConsume { t: DoorAccessRsp? ->
                    t?.let { info ->
                        listener.invoke(t, info.code)
                    }
                },
                NetError { e, i ->
                    listener.invoke(null, i)
                }
            )
    }
}
