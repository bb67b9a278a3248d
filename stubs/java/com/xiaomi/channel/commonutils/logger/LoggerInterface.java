// Stand-in for com.xiaomi.channel.commonutils.logger.LoggerInterface (Xiaomi MiPush SDK).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
