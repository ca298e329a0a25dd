package com.telletia.business.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telletia.business.R;
import com.telletia.business.interfaces.CounterCompletionListener;
import com.telletia.business.webservices.model.SplittItem;

import java.util.Locale;

/**
 * Countdown of a splitt's remaining answer time, shown as "HH:mm:ss" in a TextView. The row's
 * SplittItem (when given) is kept up to date with the seconds left, so a rebound row resumes from
 * there. At zero the view shows "No time left", which the adapters compare against before letting
 * anyone answer, and the listener is told.
 */
public class CounterClass extends CountDownTimer {

    private final TextView textView;
    private final Activity activity;
    private final SplittItem splittItem;
    private final CounterCompletionListener listener;

    /**
     * @param millisInFuture    time left in milliseconds
     * @param countDownInterval tick length in milliseconds
     * @param splittItem        the row's item, or null when there is no list item to update
     */
    public CounterClass(long millisInFuture, long countDownInterval, TextView textView, Activity activity,
                        SplittItem splittItem, CounterCompletionListener listener) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
        this.splittItem = splittItem;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000;
        if (splittItem != null) {
            splittItem.setTimeLeft(String.valueOf(totalSeconds));
        }
        textView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60));
    }

    @Override
    public void onFinish() {
        if (splittItem != null) {
            splittItem.setTimeLeft("0");
        }
        textView.setText(activity.getString(R.string.no_time_left));
        if (listener != null) {
            listener.onCounterComplete();
        }
    }
}
