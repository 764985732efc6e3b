package com.hm

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.NatTypeEnum
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum

/**
 * Builder forwards each SDK callback here unchanged, so nullable parameters arrive exactly as the
 * SDK supplies them and may be null. Callbacks arrive only while the builder that build()
 * registered is still registered with the SDK. They stop after HmSdk.destroy() unregisters the
 * stored builder. A builder replaced by a later init is not unregistered by destroy, so its notice
 * listener can keep receiving calls until the SDK itself is destroyed.
 */
interface INoticeListener {
    /**
     * 鉴权服务器状态更新通知
     * @param serverStatus 服务器状态 @see ServerStatusEnum [ServerStatusEnum]
     * @param errorCode 错误码，若为{@link ServerStatusEnum#ERROR} 时有效
     * */
    fun onServerStatusChange(serverStatus : ServerStatusEnum?, errorCode : Int)

    /**
     * 用户配置更新通知，使用SDK时，注意其他用户在其他终端修改用户配置
     * @param userId 用户id
     * @param userCfgItem 用户配置枚举 @see UserCfgItemEnum [UserCfgItemEnum]
     * */
    fun onUserCfgUpdate(userId : String?, userCfgItem : UserCfgItemEnum?)

    /**
     * owner配置更新通知，使用SDK时需注意判断owner触发的配置，排除自己操作触发的配置更新通知消息
     * @param userCfgItem 用户配置枚举 @see UserCfgItemEnum [UserCfgItemEnum]
     * 告知枚举值，应用层根据枚举值，获取具体配置获取即可
     * */
    fun onOwnerCfgUpdate(userCfgItem : UserCfgItemEnum?)

    /**
     * 新事件通知
     * @param deviceId
     * @param count 新事件数
     * @param day 待时间字串 例如20200710
     * */
    fun onNewEventNotify(deviceId : String?, count : Int, day : String?);

    /**
     * 设备P2P状态更新，使用SDK时，注意设备P2P状态由不在线更新为在线的情况，
     * 需要触发界面刷新，提供辅助判断p2p打洞失败的情况
     * 建议是检查p2pSuccess 非法时，获取localNatType和oppositeNatType参数，查看是否是nat类型
     * 导致的问题,一般对称型 对称型或者对称型 端口受限 对称型 会造成P2P穿透失败
     * @param deviceId 已绑定设备id
     * @param p2pSuccess true表示在线,false表示离线
     * @param localNatType 客户端的网络nat类型。@see NatTypeEnum [NatTypeEnum]
     * @param oppositeNatType 设备端的网络nat类型。@see NatTypeEnum [NatTypeEnum]
     * */
    fun onP2PStatus(deviceId : String?,p2pSuccess : Boolean,localNatType: NatTypeEnum?,oppositeNatType: NatTypeEnum?)

    /**
     * 群组状态更新通知
     *
     * 1. 群组列表有新增群组
     * 2. 群组中有新增或删除的绑定设备/访客数/报警主机/场景模式
     * 3. 获取群组列表接口返回内容中 群组名和版本号 字段有变化
     * 建议应用层在获取群组列表接口，根据每个群组id存储上次获取的版本号，
     * 若接口返回的版本号和存储的不一致，则对群下的绑定设备/访客/报警主机等列表需要重新拉取，更新版本号。否则不需要重新拉取
     * */
    fun onGroupStatusChange()

    /**
     * 系统公告通知
     * @param systemNotice
     * */
    fun onSystemNotice(systemNotice : SystemNoticeBean?)

    /**
     * 设备状态更新通知
     * 应用层需要根据群组版本信息变化，自行拉取最新列表，对最新的设备状态覆盖缓存下来的状态
     * 通过设备id 获取设备列表， 再通过 getDeviceStatusBeanList() 获取最新设备状态
     * @param groupId 群组id
     * @param deviceId 已绑定设备id
     * @param deviceStatus 设备状态
     * */
    fun onDeviceStatusChange(groupId: String?, deviceId: String?, deviceStatus : DeviceStatusEnum?)

    /**
     * 设备配置更新通知
     * @param deviceId
     * @param deviceCfgItem 设备配置项目枚举 @see DeviceCfgItemEnum [DeviceCfgItemEnum]
     * 告知新枚举值，应用层根据枚举值，获取具体配置获取即可
     * */
    fun onDeviceConfigUpdate(deviceId : String?,deviceCfgItem : DeviceCfgItemEnum?)
}
