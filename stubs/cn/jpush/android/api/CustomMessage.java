package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's CustomMessage (not served): the text a push carried.
 */
public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + "}";
    }
}
