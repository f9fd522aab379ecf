package in.xiandan.countdowntimer;

/**
 * Stand-in for the CountDownTimer library's listener (not served).
 */
public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
