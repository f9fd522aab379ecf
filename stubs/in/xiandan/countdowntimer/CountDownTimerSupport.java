/*
 * Start reports the full time at once; each later step subtracts the interval, and the step
 * reaching zero calls onFinish instead of onTick.
 */
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the CountDownTimer library's CountDownTimerSupport (not served): counts down on the main looper
 * in the given steps, onTick with the time left, onFinish at zero, onCancel when stopped.
 */
public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private long left;
    private boolean running;
    private OnCountDownTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            left -= interval;
            if (left <= 0) {
                running = false;
                if (listener != null) listener.onFinish();
                return;
            }
            if (listener != null) listener.onTick(left);
            handler.postDelayed(this, interval);
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.left = millisInFuture;
        this.interval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) return;
        running = true;
        if (listener != null) listener.onTick(left);
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(tick);
        if (listener != null) listener.onCancel();
    }
}
