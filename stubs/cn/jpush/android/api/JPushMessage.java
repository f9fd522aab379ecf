package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's JPushMessage (not served): the text a push carried.
 */
public class JPushMessage {
    public String message;

    @Override
    public String toString() {
        return "JPushMessage{message=" + message + "}";
    }
}
