package device.impl;

/**
 * The request shapes a task runs. execute() makes the native call and returns its request id, or
 * an ErrorEnum code (below 0) when the call could not be sent.
 */
public final class Requests {

    private Requests() {
    }

    /**
     * A request sent once through BaseTask.startRequest.
     */
    public interface CommandRequest {
        int execute();
    }

    /**
     * A request LinkReadyRetryTask resends while the link is not ready. onComplete runs once it is
     * sent, onTimeout when every retry failed.
     */
    public interface TimedCommandRequest {
        int execute();

        void onComplete();

        void onTimeout();
    }
}
