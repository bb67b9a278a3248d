/*
 * Reads the options of an open call from a UZModuleContext and supplies a default wherever a value
 * is absent. The rect getters share one lookup that tolerates a missing rect, and the height
 * default is derived from the width, so both rest on the same screen metrics.
 */
package com.zendetia;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

/**
 * 解析 UIScrollVideo.open 的参数：{url, title, titleSize, titleColor, cover, rect:{x, y, w, h}, fixedOn, fixed}
 */
public class JsParamsUtil {

    private static JsParamsUtil instance;

    public static JsParamsUtil getInstance() {
        if (instance == null) {
            instance = new JsParamsUtil();
        }
        return instance;
    }

    public String url(UZModuleContext ctx) {
        return ctx.optString("url");
    }

    public String title(UZModuleContext ctx) {
        return ctx.optString("title");
    }

    public float titleSize(UZModuleContext ctx) {
        return (float) ctx.optDouble("titleSize", 14);
    }

    public int titleColor(UZModuleContext ctx) {
        String color = ctx.optString("titleColor");
        try {
            // An empty string and any text that parseColor rejects both give white.
            return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    public String cover(UZModuleContext ctx) {
        return ctx.optString("cover");
    }

    public int x(UZModuleContext ctx) {
        return rect(ctx).optInt("x", 0);
    }

    public int y(UZModuleContext ctx) {
        return rect(ctx).optInt("y", 0);
    }

    /** 默认屏幕宽度 */
    public int w(UZModuleContext ctx, Context context) {
        return rect(ctx).optInt("w", context.getResources().getDisplayMetrics().widthPixels);
    }

    /** 默认 16:9 */
    public int h(UZModuleContext ctx, Context context) {
        // With w 400 and no h this gives 400 * 9 / 16 = 225; integer division drops the fraction,
        // so a width of 1080 gives 607.
        return rect(ctx).optInt("h", w(ctx, context) * 9 / 16);
    }

    public String fixedOn(UZModuleContext ctx) {
        return ctx.isNull("fixedOn") ? null : ctx.optString("fixedOn");
    }

    public boolean fixed(UZModuleContext ctx) {
        return ctx.optBoolean("fixed", true);
    }

    private JSONObject rect(UZModuleContext ctx) {
        JSONObject rect = ctx.optJSONObject("rect");
        // A missing rect yields an empty object, so every field read falls through to its default
        // instead of failing.
        return rect != null ? rect : new JSONObject();
    }
}
