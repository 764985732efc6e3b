package com.evlevio.smarthome.viewer.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun CoroutineScope.startTimer(repeatMillis: Long, action: () -> Unit): Deferred<Unit> =
        async {
            // A non-positive period runs the action once; otherwise it repeats until this Deferred
            // or its scope is cancelled.
            if (repeatMillis > 0) {
                while (isActive) {
                    action()
                    delay(repeatMillis)
                }
            } else {
                action()
            }
        }
