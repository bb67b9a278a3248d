package com.veltera.im.utils;

import android.content.Context;
import android.icu.text.Transliterator;
import android.os.Build;

import com.veltera.baseim.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * Small helpers of the IM screens; isBlank, dip2px and getStatusBarHeight are inherited.
 */
public class CommonUtil extends com.baselibrary.utils.CommonUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to its epoch millis as text (used to build client ids); "" when the
     * date cannot be read.
     */
    public static String getStringToDate(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static int getNavigationBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Fills the pinyin from the name when the server sent none (API 24+, via ICU), and the
     * upper-case initial letter used by the side letter bar ("#" when it is no letter).
     */
    public static void setUserInitialLetter(UserInfo user) {
        String pingin = user.getPingin();
        if (isBlank(pingin) || "#".equals(pingin)) {
            pingin = toPinyin(user.getName());
            user.setPingin(pingin.length() == 0 ? "#" : pingin);
        }
        char c = Character.toUpperCase(user.getPingin().charAt(0));
        user.setInitialLetter(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
    }

    private static String toPinyin(String name) {
        if (isBlank(name)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= 24) {
            name = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name);
        }
        return name.replace(" ", "").toLowerCase();
    }
}
