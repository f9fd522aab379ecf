package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's CmdMessage (not served): the text a push carried.
 */
public class CmdMessage {
    public String message;

    @Override
    public String toString() {
        return "CmdMessage{message=" + message + "}";
    }
}
