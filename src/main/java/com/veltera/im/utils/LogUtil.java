package com.veltera.im.utils;

/**
 * The IM's name for baseim's LogUtil; all methods and the isDebug switch are inherited.
 */
public class LogUtil extends com.veltera.baseim.utils.LogUtil {
}
