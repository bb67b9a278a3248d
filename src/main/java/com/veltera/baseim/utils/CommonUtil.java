/*
 * Adds static helpers for the IM screens on top of the base library's CommonUtil: a
 * running-service check, conversion between millisecond text and "yyyy-MM-dd HH:mm:ss" text,
 * relative chat times, emoji spans, version comparison, amount and duration formatting, and two
 * input and settings shortcuts. The methods share no state, and each date helper builds its own
 * SimpleDateFormat in the default locale and time zone.
 */
package com.veltera.baseim.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The IM helpers. isBlank, dip2px, the screen sizes and getStatusBarHeight are inherited from
 * com.baselibrary.utils.CommonUtil.
 */
public class CommonUtil extends com.baselibrary.utils.CommonUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * True if a service of this class name is running.
     */
    public static boolean isWorked(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares each running service's exact class name. From Android 8 the system lists only
        // the caller's own services, which is enough for checking this app's service.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A millisecond timestamp ("1546300800000") as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateToString(String millis) {
        // A non-numeric string throws NumberFormatException, and the date is written in the
        // device's default time zone.
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * The inverse of getDateToString: "yyyy-MM-dd HH:mm:ss" as milliseconds text; "0" when the
     * text is no such date.
     */
    public static String getStringToDate(String time) {
        try {
            // Parsing uses the same default time zone, so on one device the result inverts
            // getDateToString. Text after a valid date is ignored.
            return String.valueOf(new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * How long ago time was at now (both "yyyy-MM-dd HH:mm:ss"): 刚刚, N分钟前, HH:mm today,
     * 昨天 HH:mm, MM-dd this year, else yyyy-MM-dd.
     */
    public static String getDuration(Context context, String time, String now) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        Calendar then = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        try {
            then.setTime(format.parse(time));
            today.setTime(format.parse(now));
        } catch (ParseException e) {
            // Unparseable input is returned unchanged.
            return time;
        }
        // Whole minutes, truncated: 59 s gives 0, and a time after now gives 0 or less; both take
        // the first branch. Example: then 10:00 and now 10:45 give 45 and so 45分钟前.
        long minutes = (today.getTimeInMillis() - then.getTimeInMillis()) / 60000;
        boolean sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        // The day difference counts only within one year. For then 23:30 and now 00:40 the next
        // day, minutes is 70 and days is 1, giving 昨天 23:30. Across a new year, sameYear is false
        // and the full date is returned.
        int days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (sameYear && days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(then.getTime());
        } else if (sameYear && days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(then.getTime());
        } else if (sameYear) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(then.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(then.getTime());
    }

    /**
     * The text with each emoji code "[name]" shown as the app's drawable of that name, if any.
     */
    public static SpannableString getExpressionString(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // Matches a bracketed run with no brackets inside, so in "[a[b]" only "[b]" matches. The
        // inner text is looked up as a drawable name in the app's package, and a name with no
        // drawable stays as plain text.
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(text);
        while (matcher.find()) {
            String name = matcher.group();
            int resId = context.getResources().getIdentifier(name.substring(1, name.length() - 1), "drawable",
                    context.getPackageName());
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                // Each emoji is drawn as a 20 dp square, converted to pixels by the inherited
                // dip2px.
                int size = dip2px(context, 20);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * True if the dotted version remote is above local, e.g. "1.10" over "1.9".
     */
    public static boolean isHigherVersion(String remote, String local) {
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        // Runs over the longer list of parts and pads the shorter one with 0, so "1.0" and "1" are
        // equal and return false. A non-numeric part throws NumberFormatException.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? Integer.parseInt(r[i]) : 0;
            int b = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /**
     * An amount with two decimals, e.g. "5" gives "5.00".
     */
    public static String setDouble(String money) {
        // DecimalFormat uses the default locale's symbols, so some locales get a comma as the
        // decimal separator. Non-numeric input throws NumberFormatException.
        return new DecimalFormat("0.00").format(Double.parseDouble(money));
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String stringForTime(int timeMs) {
        // The part below one second is dropped. Example: 3,725,000 ms is 3725 s, which is 1 h, 2
        // min and 5 s, so "1:02:05"; 65,000 ms gives "1:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public static void showKeyboard(View view) {
        // showSoftInput acts on the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens the app's notification settings (Android 8+), else its system details page.
     */
    public static void toSetting(Context context) {
        Intent intent;
        // The per-app notification settings screen exists from Android 8 on; older versions open
        // the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        // Starting an activity from a context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
