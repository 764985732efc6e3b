/*
 * Talks to an S3-compatible store using temporary session credentials. initS3 builds the one
 * shared client, and each method that uses S3 checks for that client first. setkey stores the
 * playlist key that getM3U8Data later reads, so setkey must run before it. Playlists are fetched
 * as text and parsed by ResolveM3u8Utils; getDate turns folder listings into an
 * HhSubAlertVideoDataRsp. Results and failures reach the caller through M3u8CallBack. Every S3
 * call blocks on the caller's thread.
 */
package com.hk.garbelix.util.s3

import android.util.Log
import com.amazonaws.HttpMethod
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.amazonaws.services.s3.model.ListObjectsV2Request
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.hk.garbelix.MyApp
import com.hk.garbelix.bean.HhSubAlertVideoDataRsp
import com.hk.garbelix.bean.LogEventBean
import com.hk.garbelix.bean.wb.VideoListRsp
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.ResolveM3u8Utils
import com.hk.garbelix.util.Utils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URL
import java.util.Date

object AwsS3Util {

    /**
     * Each %s is filled in by String.format; S3_HOST filled with license, channel and date gives
     * the folder prefix that is passed to the playlist parser.
     */
    private val S3_HOST: String = "hkcloud/video/%s/%s/%s/"
    private val S3_KEY: String = "hkcloud/video/%s/%s/%s/playlist.m3u8"
    private val S3_DATE: String =  "hkcloud/video/%s/%s/"
    private val S3_PLAY_LIST_KEY: String =  "hkcloud/video/%s/%s/%s/playlist"

    /**
     * Null until initS3 runs, and each method checks it before touching S3.
     */
    private var sS3Client: AmazonS3Client? = null

    /**
     * This is the playlist key that getM3U8Data reads, and it is set through setkey.
     */
    public var key : String = ""

    /**
     * Starts as true and becomes false only when setkey, with checkStatu set, finds the key in the
     * bucket.
     */
    private var ossDevice :Boolean = true

    public fun isOssDevice(): Boolean = ossDevice

    public fun getS3_HOST():String{
        return  S3_HOST;
    }

    public fun getS3_KEY():String{
        return  S3_KEY;
    }

    public fun getS3_DATE():String{
        return  S3_DATE;
    }

    public fun getS3_PLAY_LIST_KEY():String{
        return  S3_PLAY_LIST_KEY;
    }

    public fun initS3(awsAccessKey:String? ,awsSecretKey :String?,sessionToken:String? ,endpoint:String? ){

        // The provider returns the same session credentials every time and refresh does nothing,
        // so replacing the credentials takes a new initS3 call.
        sS3Client =  AmazonS3Client(object : AWSCredentialsProvider {
            override fun refresh() {

            }

            override fun getCredentials(): AWSCredentials {
                return BasicSessionCredentials(awsAccessKey, awsSecretKey, sessionToken)
            }

        });

        sS3Client!!.run {
            // The region is fixed, and the endpoint set next decides which host the requests go
            // to.
            setRegion(Region.getRegion(Regions.CN_NORTHWEST_1))
            setEndpoint(endpoint);
        }
    }

    /**
     * 上传日志，objectName 为log文件夹名称
     */
    public fun uploadLog( sn:String, objectName: String) {
        // Logs for the device id mapped from the serial are zipped by Utils.zipLog before the
        // client check, so the zip is built even when nothing is uploaded.
        var deviceId = DeviceListManager.getInstance().getDeviceIdByLicence(sn)


        // The file name joins the serial, the upload time in milliseconds and the login account
        // with underscores. For example, serial SN1 and account acct give SN1_<millis>_acct.zip,
        // stored under objectName/.
        var name = sn + "_" + System.currentTimeMillis() +"_"+ PreferenceUtil.getLoginAccount(MyApp.myApp) + ".zip"

        var logPath = getLogPath(deviceId, true);
        if (sS3Client != null) {

            var file = File(logPath)

            var request = PutObjectRequest(PreferenceUtil.getBucketname(), "$objectName${File.separator}$name", file)

            val metadata = ObjectMetadata()
            metadata.contentLength = file.length()
            request.metadata = metadata

            sS3Client!!.putObject(request)

            // The event is posted only after putObject returns. An exception from the upload goes
            // to the caller, and no event is sent.
            EventBus.getDefault().post(LogEventBean(sn, objectName + File.separator + name))
        }
    }

    private fun getLogPath(deviceId: String, isAPPLog:Boolean): String {
        val selDeviceList: MutableList<String>  = ArrayList();
        selDeviceList.add(deviceId)
        return Utils.zipLog(MyApp.myApp, selDeviceList, isAPPLog);
    }

    /**
     * Reads the playlist at the stored key, not one built from the arguments; channel, license and
     * date only form the parser's prefix. With license L, channel C and date D, that prefix is
     * hkcloud/video/L/C/D/.
     */
    public fun getM3U8Data(channel:String ,license:String ,date :String ,callBack:M3u8CallBack?) {
        try {
            if(sS3Client != null){
                val s3Object = sS3Client!!.getObjectAsString(PreferenceUtil.getBucketname(),key);
                val apiDownloadUrl = String.format(S3_HOST, license, channel ,date)
                val videoList = ResolveM3u8Utils.parseM3U8String(s3Object, apiDownloadUrl)
                if (callBack != null){
                    callBack.callVideoBack(videoList)
                }
            }

        } catch (e: Exception) {
            if (callBack != null){
                callBack.onResultError()
            }
        }
    }

    /**
     * Works like getM3U8Data but reads the key passed in, which shadows the stored key.
     */
    public fun getM3U8DataByKey(channel:String ,license:String ,date :String ,key:String,callBack:M3u8CallBack?) {
        try {
            if(sS3Client != null){
                val s3Object = sS3Client!!.getObjectAsString(PreferenceUtil.getBucketname(),key);
                val apiDownloadUrl = String.format(S3_HOST, license, channel ,date)
                val videoList = ResolveM3u8Utils.parseM3U8String(s3Object, apiDownloadUrl)
                if (callBack != null){
                    callBack.callVideoBack(videoList)
                }
            }
        } catch (e: Exception) {
            if (callBack != null){
                callBack.onResultError()
            }
        }
    }

    public fun getObjcetSign(bucket:String?,key:String):String{
        if(sS3Client !=null){
            val generatePresignedUrlRequest = GeneratePresignedUrlRequest(bucket, key, HttpMethod.GET)
            // The signed GET link expires one hour from now: 60 * 60 * 1000 = 3,600,000 ms.
            generatePresignedUrlRequest.expiration = Date(System.currentTimeMillis() + (60 * 60 * 1000));
            val uRL: URL = sS3Client!!.generatePresignedUrl(generatePresignedUrlRequest);
            Log.e("info","=================getObjcetAc1 ")
            return uRL.toString()
        }
        // Without a client, an empty string is returned in place of a URL.
        return ""
    }

    /**
     * 保存key对象，checkStatu 为true 是需要判断这个key的对象是否存在
     */
    public fun setkey(key:String, checkStatu:Boolean){
        this.key = key
        if(checkStatu){
            // ossDevice ends up false only when a client exists and the object at the key is
            // found. With no client it becomes true. The existence check is a network request.
            ossDevice = !(null != sS3Client && sS3Client!!.doesObjectExist(PreferenceUtil.getBucketname(),AwsS3Util.key))
        }
    }

    public fun getDate(tempkey:String ,callBack:M3u8CallBack?) {
        try {
            // With "/" as the delimiter, S3 returns the immediate sub-folders under tempkey as
            // common prefixes instead of every object.
            val listObjectsV2Request =  ListObjectsV2Request().withBucketName(PreferenceUtil.getBucketname()).withPrefix(tempkey).withDelimiter("/");
            val result = if (sS3Client != null ) sS3Client!!.listObjectsV2(listObjectsV2Request) else null
            // A null client gives a null result, so callDataBack receives a response on which
            // setCode was never called, not an error.
            val commonPrefixes: MutableList<String>? = result?.getCommonPrefixes()
            val hhSubAlertVideoDataRsp = HhSubAlertVideoDataRsp()
            if (commonPrefixes != null && commonPrefixes.isNotEmpty()){
                hhSubAlertVideoDataRsp.setCode("200");
                val hhSubAlertItemDataRsps = ArrayList<HhSubAlertVideoDataRsp.HhSubAlertItemDataRsp>()
                hhSubAlertVideoDataRsp.setData(hhSubAlertItemDataRsps)

                for ( item in commonPrefixes){
                    val hhsubAlertItem = HhSubAlertVideoDataRsp.HhSubAlertItemDataRsp()
                    hhsubAlertItem.setIsAlarm("yes")
                    // A prefix like hkcloud/video/L/C/D/ splits into six parts, the last one
                    // empty, so index 4 holds D. Prefixes of any other depth are still added, but
                    // without a date.
                    val split = item.split("/");
                    if (split.isNotEmpty() && 6 == split.size){
                        val dateTime = split[4]
                        hhsubAlertItem.setDates(dateTime)
                    }
                    hhSubAlertItemDataRsps.add(hhsubAlertItem);
                }
            }

            if (callBack != null){
                callBack.callDataBack(hhSubAlertVideoDataRsp)
            }

        } catch (e: Exception) {
            // Errors from the listing, including S3 service errors, go to onResultError instead of
            // callDataBack.
            if (callBack != null){
                callBack.onResultError()
            }
        }
    }

    /**
     * callVideoBack answers the two playlist calls, callDataBack answers getDate, and
     * onResultError is used by all three.
     */
    public interface M3u8CallBack{
        fun onResultError();

        fun callVideoBack(videoListRsp: VideoListRsp?)

        fun callDataBack(hhDate:HhSubAlertVideoDataRsp)
    }

}
