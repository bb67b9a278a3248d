package com.veltera.im.download;

import com.veltera.baseim.model.ChatMessage;

/**
 * Progress of one media download run by DownLoader, keyed there by the message.
 */
public interface DownLoadListener {
    void onStart(ChatMessage message);

    void onProgress(ChatMessage message);

    void onStop(ChatMessage message);

    void onError(ChatMessage message);

    void onSuccess(ChatMessage message);
}
