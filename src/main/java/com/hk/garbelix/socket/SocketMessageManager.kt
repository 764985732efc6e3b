/*
 * Queues outgoing socket messages and sends them one at a time from a background scheduler.
 * startMessageTask runs dealMessage every 2 seconds after a 1-second delay. On each tick the head
 * message is sent only if the socket is connected, and it is removed only after sending. Messages
 * therefore wait in the queue while the socket is down. When the queue is empty and enableLive is
 * true, a connected socket is closed.
 */
package com.hk.garbelix.socket

import com.elranor.base.ext.util.loge
import com.hk.garbelix.util.SocketUtil
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object SocketMessageManager {

    /**
     * Two threads serve the scheduler. A task scheduled with scheduleAtFixedRate never overlaps
     * itself.
     */
    private val scheduledExecutorService = Executors.newScheduledThreadPool(2)

    /**
     * The list is synchronized because callers of addMessage and the scheduler thread both touch
     * it.
     */
    private val messages: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    private var enableLive = false

    fun addMessage(message: String) {
        messages.add(message)
    }

    /**
     * true 表示消息为空时关闭 Socket
     */
    fun enableLive(live: Boolean) {
        enableLive = live
    }

    fun startMessageTask() {
        "定时任务启动".loge()
        scheduledExecutorService.scheduleAtFixedRate({
            dealMessage()
        }, 1, 2, TimeUnit.SECONDS)
    }

    private fun dealMessage() {
        "定时任务启动  dealMessage".loge()

        if (messages.isEmpty()) {
            "定时任务启动 消息数为空".loge()
            if (enableLive) {
                if (SocketUtil.isConnect) {
                    "定时任务启动 CLOSE关闭Socket".loge()
                    SocketUtil.getInstance().close()
                }
            }
        } else {
            // Only the scheduler removes messages, so the head read here is still present after
            // the isEmpty check.
            val cmd = messages[0]
            "定时任务启动 取出的第一条消息为：$cmd".loge()
            if (SocketUtil.isConnect) {
                SocketUtil.getInstance().sendMsg(cmd)
                // Removal comes after sendMsg, so a message leaves the queue only once it has been
                // sent. For example, three queued messages with a connected socket drain over
                // three ticks, about 6 seconds.
                messages.removeAt(0)
            }
        }
    }
}
