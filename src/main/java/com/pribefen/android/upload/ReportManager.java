/*
 * ReportManager is a single shared instance that builds EventData records from ad-reporting calls
 * and passes them to a ScheduledTask handler running on its own HandlerThread. init must run
 * before report(EventData) is used, because that method calls scheduledTask directly. The other
 * methods that post messages skip the work while scheduledTask is still null. Every report
 * overload first applies the isNotReportEvent filter, fills an EventData, and then funnels into
 * report(EventData). Lifecycle callbacks push foreground and background flags to the front of the
 * handler queue.
 */
package com.pribefen.android.upload;

import android.app.Activity;
import android.os.Bundle;
import android.os.HandlerThread;

import com.pribefen.android.libs.utils.Util;
import com.pribefen.android.lifecycle.LifecycleListener;
import com.pribefen.android.lifecycle.LifecycleObserver;
import com.pribefen.android.model.EventData;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFLog;

/**
 * Implements LifecycleListener only to learn about foreground and background switches, so the
 * per-activity callbacks are left empty.
 */
public final class ReportManager implements LifecycleListener {
    private static final String TAG = "FCUploadManager";

    /**
     * Created in the constructor but started only by the first init, and its looper drives
     * scheduledTask.
     */
    private final HandlerThread mHandlerThread;

    /**
     * Stays null until init, so start, checkReportPermission and the lifecycle callbacks do
     * nothing before then.
     */
    private ScheduledTask scheduledTask;
    /**
     * Static and refreshed on every init call, and the default false means new-type events are
     * filtered out until init reads the setting.
     */
    private static boolean isEventOpen = false;
    private ReportManager() {
        mHandlerThread = new HandlerThread("handlerThread");
    }


    public static ReportManager getInstance() {
        return ReportManagerHold.INSTANCE;
    }


    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * builds INSTANCE exactly once.
     */
    public static class ReportManagerHold {
        private static final ReportManager INSTANCE = new ReportManager();

        private ReportManagerHold() { }
    }

    /**
     * Removing this instance before adding it again keeps repeated init calls from stacking
     * registrations.
     */
    private void registerLifecycleListener(){
        LifecycleObserver.getInstance().unRegisterLifecycleListener(this);
        LifecycleObserver.getInstance().registerLifecycleListener(this);
    }

    public void checkReportPermission(){//检测是否有主动上报权限
        if (scheduledTask != null) {
            // Message code 4 is handled on the handler thread, not on the caller's thread.
            scheduledTask.sendMessage(scheduledTask.obtainMessage(4));
        }
    }

    public void init() {
        isEventOpen = InitUtils.isEventOpen();
        if (scheduledTask == null) {
            // Only the first init starts the thread, because starting the same HandlerThread a
            // second time throws IllegalThreadStateException.
            mHandlerThread.start();
            scheduledTask = new ScheduledTask(mHandlerThread.getLooper());
        }

        registerLifecycleListener();
    }

    //判断是否要不上报的事件
    public boolean isNotReportEvent(int eType){
        if(isEventOpen){
            return false;
        }
        return eType >= YFAdsConst.ReportETypeValue.NEW_EVENT_TYPE.getValue();
    }


    @Override
    public void onBackToBackground() {
        YFLog.high( "FCUploadManager onBackToBackground");
        if (scheduledTask != null) {
            // Posting at the front lets the state change run before reports already queued, and
            // false marks the move to background.
            scheduledTask.sendMessageAtFrontOfQueue(false);
        }
    }

    @Override
    public void onBackToForeground() {
        YFLog.high("FCUploadManager onBackToForeground");
        if (scheduledTask != null) {
            scheduledTask.sendMessageAtFrontOfQueue(true);
        }
    }

    public void report(EventData eventData) {
        // Every overload ends here, so this call needs init to have created scheduledTask.
        scheduledTask.report(eventData);
    }

    public void report(SdkSupplier supplier, int eType){
        // The event-type filter runs before the supplier null check.
        if(isNotReportEvent(eType)){
            return;
        }

        if (supplier == null) { return; }

        EventData eventData = new EventData();
        eventData.eId = Util.getRandomUuid();
        eventData.t = Util.getCurrentTime(); //当前事件时间
        eventData.eType = eType;
        // The supplier fills its own fields after the id, time and type are set, so it can
        // overwrite them.
        supplier.getReport(eventData);

        report(eventData);
    }
    /**
     * Same flow as the two-argument supplier overload, with the extra tCost stored before the
     * supplier runs.
     */
    public void report(SdkSupplier supplier,int eType,int tCost){
        if(isNotReportEvent(eType)){
            return;
        }

        if (supplier == null) { return; }

        EventData eventData = new EventData();
        eventData.eId=Util.getRandomUuid();
        eventData.t = Util.getCurrentTime(); //当前事件时间
        eventData.tCost=tCost;
        eventData.eType = eType;
        supplier.getReport(eventData);

        report(eventData);
    }
    //对外暴露接口
    public void report(String rId,int eType){
        if(isNotReportEvent(eType)){
            return;
        }

        EventData eventData = new EventData();
        //generate  eid
        eventData.eId = Util.getRandomUuid();
        eventData.rId = rId;
        eventData.eType = eType;
        eventData.t = Util.getCurrentTime();

        report(eventData);
    }

    public void report(String rId,int eType,int adnId,String adnAppId){
        if(isNotReportEvent(eType)){
            return;
        }

        EventData eventData = new EventData();
        eventData.rId = rId;
        //generate  eid
        eventData.eId = Util.getRandomUuid();
        eventData.eType = eType;
        eventData.adnId=adnId;
        eventData.adnAppId=adnAppId;
        eventData.t = Util.getCurrentTime();

        report(eventData);
    }

    public void report(String rId,int eType,String adId,int adnId,String adnAdId){
        if(isNotReportEvent(eType)){
            return;
        }

        EventData eventData = new EventData();
        eventData.rId = rId;
        //generate  eid
        eventData.eId = Util.getRandomUuid();
        eventData.eType = eType;
        eventData.adId=adId;
        eventData.adnId=adnId;
        eventData.adnAdId=adnAdId;
        eventData.t = Util.getCurrentTime();

        report(eventData);
    }

    public void report(String rId,int eType,int aType,String adId,int adnId,String adnAdId){
        if(isNotReportEvent(eType)){
            return;
        }

        EventData eventData = new EventData();
        eventData.rId = rId;
        //generate  eid
        eventData.eId = Util.getRandomUuid();
        eventData.eType = eType;
        eventData.aType=aType;
        eventData.adId=adId;
        eventData.adnId=adnId;
        eventData.adnAdId=adnAdId;
        eventData.t = Util.getCurrentTime();

        report(eventData);
    }

    /**
     * Takes the caller's eId instead of generating one, and no supplier is involved.
     */
    public void report(String eId,int eType,int aType,String rId,String adId,String sId,String abId,String gId){
        if(isNotReportEvent(eType)){
            return;
        }

        EventData eventData = new EventData();
        eventData.eId=eId;
        eventData.t = Util.getCurrentTime();
        eventData.eType=eType;
        eventData.aType=aType;
        eventData.rId=rId;
        eventData.adId=adId;
        eventData.sId=sId;
        eventData.abId=abId;
        eventData.gId=gId;

        report(eventData);

    }

    /**
     * Also keeps the caller's eId, so repeated calls with the same value produce events that share
     * an id.
     */
    public void report(String rId, String eId, int eType) {
        if(isNotReportEvent(eType)){
            return;
        }

        EventData eventData = new EventData();
        eventData.rId = rId;
        eventData.eId = eId;
        eventData.eType = eType;
        eventData.t = Util.getCurrentTime();
        report(eventData);

    }

    public void start(){
        if (scheduledTask != null) {
            // Messages 1 and 3 go onto the same looper in this order, so 1 is handled first unless
            // front-of-queue messages arrive in between.
            scheduledTask.sendMessage(scheduledTask.obtainMessage(1));
            scheduledTask.sendMessage(scheduledTask.obtainMessage(3));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
