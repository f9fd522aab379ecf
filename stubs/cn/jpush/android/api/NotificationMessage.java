package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's NotificationMessage (not served): the text a push carried.
 */
public class NotificationMessage {
    public String message;

    @Override
    public String toString() {
        return "NotificationMessage{message=" + message + "}";
    }
}
