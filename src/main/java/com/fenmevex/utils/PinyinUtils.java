package com.fenmevex.utils;

public class PinyinUtils {

    /**
     * The upper-case first letter of a pinyin ("beijing" gives "B"), or "#" when it is no letter.
     */
    public static String getFirstLetter(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
