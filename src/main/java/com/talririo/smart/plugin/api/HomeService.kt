/*
 * Declares a Retrofit API in which every method posts a caller-built RequestBody to the same
 * relative path, ai_checkin, resolved against the client's base URL. Because the path never
 * changes, the body alone must tell the server which operation to run. The chosen method only
 * fixes the type the response is parsed into. Each call returns an RxJava Observable, so nothing
 * is sent until it is subscribed.
 */
package com.talririo.smart.plugin.api

import com.talririo.smart.base.BaseResponse
import com.talririo.smart.plugin.data.bean.DayKaoqinInfo
import com.talririo.smart.plugin.data.bean.DoorAccessMemberRsp
import com.talririo.smart.plugin.data.bean.DoorAccessRsp
import com.talririo.smart.plugin.data.bean.KaoqinAuthInfo
import com.talririo.smart.plugin.data.bean.KaoqinRule
import com.talririo.smart.plugin.data.bean.MonthAllKaoqinInfo
import com.talririo.smart.plugin.data.bean.MonthKaoqinState
import com.talririo.smart.plugin.data.bean.MonthOneKaoqinInfo
import com.talririo.smart.plugin.data.bean.QueryKaoqinInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeService {

    @POST("ai_checkin")
    fun checkinGeneralDay(@Body params: RequestBody): Observable<DayKaoqinInfo>

    @POST("ai_checkin")
    fun checkinGeneralMonth(@Body params: RequestBody): Observable<MonthKaoqinState>

    @POST("ai_checkin")
    fun checkinList(@Body params: RequestBody): Observable<QueryKaoqinInfo>

    @POST("ai_checkin")
    fun checkinListMonthAll(@Body params: RequestBody): Observable<MonthAllKaoqinInfo>

    @POST("ai_checkin")
    fun checkinListMonthOne(@Body params: RequestBody): Observable<MonthOneKaoqinInfo>

    @POST("ai_checkin")
    fun getCheckinRule(@Body params: RequestBody): Observable<KaoqinRule>

    /**
     * Setting, deleting and editing rules all parse into the bare BaseResponse, so no rule data
     * comes back to the caller.
     */
    @POST("ai_checkin")
    fun setCheckinRule(@Body params: RequestBody): Observable<BaseResponse>

    @POST("ai_checkin")
    fun delCheckinRule(@Body params: RequestBody): Observable<BaseResponse>

    @POST("ai_checkin")
    fun editCheckinRule(@Body params: RequestBody): Observable<BaseResponse>

    @POST("ai_checkin")
    fun getCheckinPersonListForWeb(@Body params: RequestBody): Observable<KaoqinAuthInfo>

    @POST("ai_checkin")
    fun listAccessControlMsg(@Body params: RequestBody): Observable<DoorAccessRsp>

    @POST("ai_checkin")
    fun listPersonAccessControlMsg(@Body params: RequestBody): Observable<DoorAccessMemberRsp>


}
