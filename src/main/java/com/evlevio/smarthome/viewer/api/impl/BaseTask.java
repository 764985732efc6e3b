package com.evlevio.smarthome.viewer.api.impl;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import device.impl.Requests;

/**
 * One SDK request: the native call returns a request id, the task is registered under it in
 * NativeInternal, and the native answer reaches the callback. A command that gets no answer within
 * its timeout reports TIME_OUT. A stream task is keyed by its stream id and gets every state
 * change of the stream.
 */
public class BaseTask implements ITask {

    public static final int TASK_TYPE_COMMAND = 0;
    public static final int TASK_TYPE_STREAM = 1;

    private static final int DEFAULT_TIMEOUT = 15;

    protected int requestId = ErrorEnum.ERR.intValue();
    private final int taskType;
    private IBaseCallback baseCallback;
    private int timeout = DEFAULT_TIMEOUT;
    private boolean waiting;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            IBaseCallback callback = finish();
            if (callback != null) {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        }
    };

    public BaseTask() {
        this.taskType = TASK_TYPE_COMMAND;
    }

    public BaseTask(int streamId, int taskType, IMediaStreamStateCallback callback) {
        this.requestId = streamId;
        this.taskType = taskType;
        this.baseCallback = callback;
    }

    public int getTaskId() {
        return requestId;
    }

    public int getTaskType() {
        return taskType;
    }

    public IBaseCallback getBaseCallback() {
        return baseCallback;
    }

    public void setBaseCallback(IBaseCallback callback) {
        this.baseCallback = callback;
    }

    /**
     * Seconds to wait for the answer; a pending request restarts its wait with the new value.
     */
    public void setTimeout(int seconds) {
        this.timeout = seconds;
        if (waiting) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeout * 1000L);
        }
    }

    /**
     * Sends the request. A negative return is an error code and goes to the callback at once.
     */
    public void startRequest(Requests.CommandRequest request, IBaseCallback callback) {
        this.baseCallback = callback;
        requestId = request.execute();
        if (requestId < 0) {
            if (callback != null) {
                callback.onError(requestId);
            }
            return;
        }
        waiting = true;
        NativeInternal.getInstance().addCallback(requestId, this);
        handler.postDelayed(timeoutRunnable, timeout * 1000L);
    }

    /**
     * Called when the answer arrives: stops the wait of a command and hands back the callback to
     * answer, or null when the task was cancelled or already answered.
     */
    public IBaseCallback finish() {
        if (taskType == TASK_TYPE_STREAM) {
            return baseCallback;
        }
        handler.removeCallbacks(timeoutRunnable);
        waiting = false;
        NativeInternal.getInstance().removeCallback(requestId);
        IBaseCallback callback = baseCallback;
        baseCallback = null;
        return callback;
    }

    @Override
    public void cancelRequest() {
        handler.removeCallbacks(timeoutRunnable);
        waiting = false;
        NativeInternal.getInstance().removeCallback(requestId);
        if (taskType == TASK_TYPE_COMMAND && requestId > 0) {
            NativeUser.getInstance().cancelRequest(requestId);
        }
        baseCallback = null;
    }
}
