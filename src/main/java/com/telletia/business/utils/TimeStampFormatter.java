/*
 * Converts between epoch timestamps, date strings and short relative-time labels for display. The
 * getValueFromTS family takes a numeric string and decides its unit by length: 10 digits are
 * seconds and 13 are milliseconds. getCommentTime formats both timestamps through getValueFromTS,
 * parses them back and hands the two dates to printDifference, which builds an "ago" label.
 * Parsing helpers return 0 and formatting helpers return an empty string when input is empty or
 * fails, so callers must treat those values as "no result". setTime writes a localized relative
 * time straight into a TextView.
 */
package com.telletia.business.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.telletia.business.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeStampFormatter {
    /**
     * Formats an epoch string with the given pattern in the default time zone and locale; a
     * 10-digit value such as "1234567890" is multiplied by 1000, a 13-digit one is used as is, and
     * any other length returns "". A non-numeric string or bad pattern throws inside the try, so
     * the empty default is returned.
     */
    public static String getValueFromTS(final String millis, final String format) {

        String stringDate = "";
        try {
            if (TextUtils.isEmpty(millis)) {
                return stringDate;
            } else if (millis.length() == 10) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis) * 1000));
            } else if (millis.length() == 13) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis)));
            } else {
                return stringDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Turns a remaining duration in milliseconds into a countdown label by splitting it into whole
     * days, hours, minutes and seconds with successive division and remainder, then reporting only
     * the largest unit present.
     */
    public static String getWeekDayTime(long different) {
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long weekInMilli = daysInMilli * 7;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours,
                elapsedMinutes,
                elapsedSeconds);

        // Example: 9 days 3 hours gives elapsedDays 9, so 9 / 7 = 1 and the result is "1 week
        // left"; 5400000 ms (90 minutes) falls through to "1 hr left".
        if (elapsedDays >= 7) {
            long elapsedWeeks = elapsedDays / 7;
            String result = String.valueOf(elapsedWeeks);
            result = result + (elapsedWeeks == 1 ? " week " : " weeks ");
            result = result + "left";
            return result;

        } else if (elapsedDays > 0) {
            String result = String.valueOf(elapsedDays);
            result = result + (elapsedDays == 1 ? " day " : " days ");
            result = result + "left";
            return result;

        } else if (elapsedHours > 0) {
            String result = String.valueOf(elapsedHours);
            result = result + (elapsedHours == 1 ? " hr " : " hrs ");
            result = result + "left";
            return result;

        } else if (elapsedMinutes > 0) {
            String result = String.valueOf(elapsedMinutes);
            result = result + (elapsedMinutes == 1 ? " min " : " mins ");
            result = result + "left";
            return result;
        } else if (elapsedSeconds > 0) {
            return "Just now";
        }
        return "No time left";
    }


    /**
     * Same length-based unit detection as getValueFromTS; only the caller's pattern decides which
     * part of the date comes out.
     */
    public static String getDayFromTS(final String millis, final String format) {

        String stringDate = "";

        try {
            if (TextUtils.isEmpty(millis)) {
                return stringDate;
            } else if (millis.length() == 10) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis) * 1000));
            } else if (millis.length() == 13) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis)));
            } else {
                return stringDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Same length-based unit detection as getValueFromTS; only the caller's pattern decides which
     * part of the date comes out.
     */
    public static String getMonthYearFromTS(final String millis, final String format) {

        String stringDate = "";
        try {
            if (TextUtils.isEmpty(millis)) {
                return stringDate;
            } else if (millis.length() == 10) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis) * 1000));
            } else if (millis.length() == 13) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis)));
            } else {
                return stringDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Like getValueFromTS, but each formatter is pinned to GMT so the text does not shift with the
     * device time zone.
     */
    public static String getGmtValueFromTS(final String millis, final String format) {

        String stringDate = "";
        try {
            if (TextUtils.isEmpty(millis)) {
                return stringDate;
            } else if (millis.length() == 10) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                // The zone must be set before format is called, since the formatter uses it at
                // that point.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                stringDate = formatter.format(new Date(Long.valueOf(millis) * 1000));
            } else if (millis.length() == 13) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                stringDate = formatter.format(new Date(Long.valueOf(millis)));
            } else {
                return stringDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    public static String getValueFromTS1(final String millis, final String format) {

        String stringDate = "";
        try {
            if (TextUtils.isEmpty(millis)) {
                return stringDate;
            } else if (millis.length() == 10) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis)));
            } else if (millis.length() == 13) {
                DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                stringDate = formatter.format(new Date(Long.valueOf(millis)));
            } else {
                return stringDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Parses a date string with the given pattern in the default locale and time zone and returns
     * its epoch milliseconds; an empty string or a parse failure leaves the result at 0.
     */
    public static long getTimeStamp(String date, String dateFormat) {

        long timeStamp = 0;
        Date newDate;
        try {

            if (!TextUtils.isEmpty(date)) {
                DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
                newDate = formatter.parse(date);
                LogUtils.infoLog("TimeStampFormatter", "_____dateFormat_____" + dateFormat);
                LogUtils.infoLog("TimeStampFormatter", "_____getTimeStamp_____" + newDate.getTime());
                timeStamp = newDate.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;

    }

    /**
     * Parses the string as a UTC time; Locale.US keeps month and day names matching English text
     * whatever the device language.
     */
    public static long getTimeStampAsPerTimeZone(String date, String dateFormat) {

        long timeStamp = 0;
        Date newDate;
        try {

            if (!TextUtils.isEmpty(date)) {
                DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                newDate = formatter.parse(date);
                LogUtils.infoLog("TimeStampFormatter", "_____dateFormat_____" + dateFormat);
                LogUtils.infoLog("TimeStampFormatter", "_____getTimeStamp_____" + newDate.getTime());
                timeStamp = newDate.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;

    }


    /*
     *   Change date format
     *
     */
    public static String changeDateTimeFormat(String currentDateTimeString, String oldDateFormat, String newDateFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(oldDateFormat, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(newDateFormat, Locale.getDefault());
        Date date = null;
        String str = "";
        try {
            date = inputFormat.parse(currentDateTimeString);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /*
     *   Change date format
     *
     */
    public static String changeDateTimeFormatAfterOneDay(String currentDateTimeString, String oldDateFormat, String newDateFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(oldDateFormat, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(newDateFormat, Locale.getDefault());
        Date date = null;
        String str = "";
        try {
            date = inputFormat.parse(currentDateTimeString);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /*
     *   Pass date to find suffix result is 1st,21st,31st,2nd,22nd,3rd,23rd
     *
     */
    public static String getDateSuffix(int date) {
        String result;
        switch (date) {
            case 1:
            case 21:
            case 31:
                result = date + "st";
                break;

            case 2:
            case 22:
                result = date + "nd";
                break;

            case 3:
            case 23:
                result = date + "rd";
                break;

            default:
                result = date + "th";
                break;

        }
        return result;
    }

    /**
     * Both timestamps go to text and back through the same pattern and zone, so the difference is
     * measured in whole seconds; a bad timestamp yields "" from getValueFromTS, parse then throws
     * and the method returns "".
     */
    public static String getCommentTime(String createdAt, String now) {
        //HH converts hour in 24 hours format (0-23), day calculation
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date d1 = null;
        Date d2 = null;
        String result = "";
        try {
            d1 = simpleDateFormat.parse(getValueFromTS(createdAt, "yyyy-MM-dd HH:mm:ss"));
            d2 = simpleDateFormat.parse(getValueFromTS(now, "yyyy-MM-dd HH:mm:ss"));
            result = printDifference(d1, d2, now);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }

    //1 minute = 60 seconds
    //1 hour = 60 x 60 = 3600
    //1 day = 3600 x 24 = 86400
    public static String printDifference(Date startDate, Date endDate, String date) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Example: a gap of 3700000 ms is 0 days, 1 hour with 100000 ms left, then 1 minute and 40
        // seconds, so the result is "1 hr ago".
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours,
                elapsedMinutes,
                elapsedSeconds);


        if (elapsedDays > 0) {
            String result = String.valueOf(elapsedDays);
            result = result + (elapsedDays == 1 ? " day " : " days ");
            result = result + "ago";
            return result;
        } else if (elapsedHours > 0) {
            String result = String.valueOf(elapsedHours);
            result = result + (elapsedHours == 1 ? " hr " : " hrs ");
            result = result + "ago";
            return result;
        } else if (elapsedMinutes > 0) {
            String result = String.valueOf(elapsedMinutes);
            result = result + (elapsedMinutes == 1 ? " min " : " mins ");
            result = result + "ago";
            return result;
        } else if (elapsedSeconds < 61) {
            return "Just now";
        } else {
            return TimeStampFormatter.getValueFromTS(date, "dd/MM/yyyy");
        }
    }


    /**
     * A digits-only string is read directly as epoch milliseconds; anything else is parsed as
     * "yyyy-MM-dd HH:mm:ss" in UTC.
     */
    public static void setTime(String createdAt, TextView tvMessageTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            if (!TextUtils.isEmpty(createdAt) && TextUtils.isDigitsOnly(createdAt)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(createdAt));
                date = calendar.getTime();
            } else
                date = sdf.parse(createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable date: leave the view unchanged
        if (date == null) {
            return;
        }
        long then = date.getTime();
        long now = new Date().getTime();

        // Relative text such as "5 minutes ago" is rounded to minute resolution against the
        // current clock.
        CharSequence relTime = DateUtils.getRelativeTimeSpanString(then,
                now,
                DateUtils.MINUTE_IN_MILLIS);

        // Gaps of two minutes or less, and times in the future, show the just_now string instead
        // of the relative text.
        if ((now - then) > 2 * DateUtils.MINUTE_IN_MILLIS) {
            tvMessageTime.setText(relTime);
        } else {

            tvMessageTime.setText(R.string.just_now);
        }
    }

}
