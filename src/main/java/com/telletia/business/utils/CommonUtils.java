package com.telletia.business.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.telletia.business.R;
import com.telletia.business.webservices.model.BusinessImageModel;
import com.telletia.business.webservices.model.SignUpData;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Helpers shared by the screens: toasts, keyboard, fragment switching, date and time pickers and
 * conversions, and a few view tweaks.
 * <p>
 * Dates: the pickers write "MM/dd/yyyy" into their view; {@link #convertDate(String, String, String)}
 * turns that into the "yyyy-MM-dd HH:mm:ss" the API takes, and the "...FromTS..." methods turn the
 * API's epoch timestamps (10-digit seconds or 13-digit milliseconds) back into display text.
 */
public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    // Text a date picker writes, and what getDateFromTSDate gives back for the same field.
    private static final String PICKER_DATE_FORMAT = "MM/dd/yyyy";
    private static final String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm a";
    private static final String TIME_FORMAT = "hh:mm a";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or its window when nothing has
     * focus).
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as {@link #hideSoftKeyboard(Activity)}.
     */
    public static void hide_keyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    /**
     * Same as {@link #hideSoftKeyboard(Activity)}.
     */
    public static void hideKeyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    /**
     * True when a network is connected; same test as {@link Connectivity#isConnected(Context)}.
     */
    public static boolean isOnline(Context context) {
        return Connectivity.isConnected(context);
    }

    /**
     * True when the text is an e-mail address (the opposite sense of
     * ValidationHelper.emailFieldValidation).
     */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Logs the app's signing key hash (SHA, Base64), the value Facebook login asks to register.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static void printKeyHash(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                LogUtils.debugLog(TAG, "KeyHash: " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            LogUtils.errorLog(TAG, "printKeyHash: " + e.getMessage());
        }
    }

    /**
     * Puts the fragment into the container under the tag, replacing what is there.
     *
     * @param removeStack true to clear the back stack first (the fragment becomes the new root);
     *                    false to add this change to the back stack, so Back returns to the
     *                    previous fragment
     */
    public static void setFragment(Fragment fragment, boolean removeStack, FragmentActivity activity,
                                   int container, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (removeStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(container, fragment, tag);
        if (!removeStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Sets the bottom margin of the fragment container, e.g. room for the footer or 0 without it.
     */
    public static void setContainerBottomMargin(Context context, View container, int bottomMargin) {
        setBottomMargin(container, bottomMargin);
    }

    /**
     * Sets the bottom margin of the answer card.
     */
    public static void setAnswerBottomMargin(Context context, View view, int bottomMargin) {
        setBottomMargin(view, bottomMargin);
    }

    private static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottomMargin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Opens a time picker that writes the chosen time into the view as "hh:mm a". An end-time
     * field passes its start time, and the picker then opens at that time.
     *
     * @param startTime the matching start time, or null for a start-time field
     */
    public static void setTimeToView(Context context, TextView view, String startTime) {
        Calendar calendar = Calendar.getInstance();
        Date initial = parse(view.getText().toString(), TIME_FORMAT);
        if (initial == null && startTime != null) {
            initial = parse(startTime, TIME_FORMAT);
        }
        if (initial != null) {
            calendar.setTime(initial);
        }
        new TimePickerDialog(context, (picker, hourOfDay, minute) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
            chosen.set(Calendar.MINUTE, minute);
            view.setText(new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(chosen.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * Makes (but does not show) a date picker that writes the chosen date into the view as
     * "MM/dd/yyyy". It opens at the view's current date, or today. Callers set limits such as a
     * minimum date on getDatePicker() and then show it.
     */
    public static DatePickerDialog showNewDateOfBirth(Context context, TextView view) {
        Calendar calendar = Calendar.getInstance();
        Date current = parse(view.getText().toString(), PICKER_DATE_FORMAT);
        if (current != null) {
            calendar.setTime(current);
        }
        return new DatePickerDialog(context, (picker, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, dayOfMonth);
            view.setText(new SimpleDateFormat(PICKER_DATE_FORMAT, Locale.ENGLISH).format(chosen.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Epoch timestamp to "MM/dd/yyyy" (the picker's format, so the text converts back with
     * convertDate). Empty or unreadable input gives "".
     */
    public static String getDateFromTSDate(String timestamp) {
        return TimeStampFormatter.getValueFromTS(timestamp, PICKER_DATE_FORMAT);
    }

    /**
     * Epoch timestamp to "MM/dd/yyyy hh:mm a".
     */
    public static String getDateAndTimeFromTSDate(String timestamp) {
        return TimeStampFormatter.getValueFromTS(timestamp, DATE_TIME_FORMAT);
    }

    /**
     * Epoch timestamp to a date and time for lists, e.g. "Mar 05, 2024 09:30 AM".
     */
    public static String getDateAndTimeFromTSDateNew(String timestamp) {
        return TimeStampFormatter.getValueFromTS(timestamp, "MMM dd, yyyy hh:mm a");
    }

    /**
     * Epoch timestamp to "MM/dd/yyyy".
     */
    public static String getDateFromTS(Context context, String timestamp) {
        return TimeStampFormatter.getValueFromTS(timestamp, PICKER_DATE_FORMAT);
    }

    /**
     * Converts a date text from one pattern to another. An empty pattern means the default: the
     * picker's "MM/dd/yyyy" in, the API's "yyyy-MM-dd HH:mm:ss" out, so convertDate("", "",
     * "03/05/2024") gives "2024-03-05 00:00:00". Text that does not parse gives "".
     */
    public static String convertDate(String inputFormat, String outputFormat, String date) {
        String in = inputFormat == null || inputFormat.isEmpty() ? PICKER_DATE_FORMAT : inputFormat;
        String out = outputFormat == null || outputFormat.isEmpty() ? API_DATE_FORMAT : outputFormat;
        Date parsed = parse(date, in);
        return parsed == null ? "" : new SimpleDateFormat(out, Locale.ENGLISH).format(parsed);
    }

    /**
     * An API date ("yyyy-MM-dd HH:mm:ss", e.g. a gift's expiry) as "MM/dd/yyyy" for display.
     */
    public static String convertDate(String date) {
        return convertDate(API_DATE_FORMAT, PICKER_DATE_FORMAT, date);
    }

    /**
     * The request body as text, for logging. A multipart body includes its file bytes.
     */
    public static String bodyToString(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "body could not be read: " + e.getMessage();
        }
    }

    /**
     * The store photos of a profile as the image models the photo lists show.
     */
    public static List<BusinessImageModel> getBusinessModel(List<SignUpData> images) {
        List<BusinessImageModel> models = new ArrayList<>();
        for (SignUpData image : images) {
            models.add(new BusinessImageModel(image.getImage_name(), image.getImage_id()));
        }
        return models;
    }

    /**
     * Reads a string the app stored through PrefManager (its "SPLITT_PREF" file), e.g. the user's
     * "country_code"; "" when absent.
     */
    public static String getPreferencesString(Context context, String key) {
        return context.getSharedPreferences("SPLITT_PREF", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A number with thousands separators and at most two decimals, e.g. 12500.5 as "12,500.5".
     */
    public static String getFormattedNumber(double number) {
        return new DecimalFormat("#,##0.##").format(number);
    }

    /**
     * Draws the count as a red badge into the icon's ic_badge layer; "0" or empty hides it.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge = reuse instanceof BadgeDrawable ? (BadgeDrawable) reuse : new BadgeDrawable(context);
        badge.setCount(count);
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Makes a player for the video at the address, shows it in the view and starts playing. The
     * caller keeps the player and releases it when the screen goes away.
     */
    public static SimpleExoPlayer setupVideoPlayer(Context context, SimpleExoPlayerView playerView, String videoUrl) {
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context);
        playerView.setPlayer(player);
        MediaSource mediaSource = new ExtractorMediaSource.Factory(
                new DefaultDataSourceFactory(context, context.getString(R.string.app_name)))
                .createMediaSource(Uri.parse(videoUrl));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        return player;
    }

    private static Date parse(String text, String format) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A red circle with the count in white, drawn in the top-right part of the icon's bounds.
     */
    private static class BadgeDrawable extends Drawable {

        private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textRect = new Rect();
        private String count = "";
        private boolean willDraw;

        BadgeDrawable(Context context) {
            badgePaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    context.getResources().getDisplayMetrics()));
        }

        void setCount(String count) {
            this.count = count == null ? "" : count;
            willDraw = !this.count.isEmpty() && !this.count.equals("0");
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (!willDraw) {
                return;
            }
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;
            canvas.drawCircle(centerX, centerY, radius, badgePaint);
            textPaint.getTextBounds(count, 0, count.length(), textRect);
            canvas.drawText(count, centerX, centerY + textRect.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }
}
