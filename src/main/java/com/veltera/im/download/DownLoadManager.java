/*
 * Queues chat-message upload tasks and runs them one at a time. addTask wraps each message in a
 * DownLoader that shares one single-thread pool. The first task starts at once, and later ones
 * wait in taskList. When a task reports success through the shared success callback, it is removed
 * and the new head of the list is started. So taskList holds the running task at index 0, followed
 * by the waiting ones, and the shared listener only logs each lifecycle event by client id.
 */
package com.veltera.im.download;

import android.content.Context;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.im.application.ImApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    private Context context;
    private ArrayList<DownLoader> taskList = new ArrayList<DownLoader>();
    private ThreadPoolExecutor pool;
    private DownLoader.DownLoadSuccess downloadsuccessListener;
    private DownLoadListener alltasklistener;
    /**
     * Used as both the core and the maximum pool size, so the pool runs at most one task at a
     * time.
     */
    private final int MAX_DOWNLOADING_TASK = 1;

    public DownLoadManager(Context context) {
        LogUtil.d(TAG, "DownLoadManager: ");
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LogUtil.d(TAG, "init: ");
        // Tasks beyond the running one wait in a bounded queue of 2000. Because core-thread
        // timeout is allowed, an idle thread ends after 30 minutes.
        pool = new ThreadPoolExecutor(MAX_DOWNLOADING_TASK, MAX_DOWNLOADING_TASK,
                30L, TimeUnit.MINUTES, new ArrayBlockingQueue<Runnable>(2000));
        pool.allowCoreThreadTimeOut(true);

        downloadsuccessListener = new DownLoader.DownLoadSuccess() {

            @Override
            public void onTaskSeccess(String id) {
                int size = taskList.size();
                for (int i = 0; i < size; i++) {
                    DownLoader task = taskList.get(i);
                    // Tasks are matched by the message client id, which getTaskID returns.
                    if (task.getTaskID().equals(id)) {
                        taskList.remove(task);
                        //当前任务完成；再开始下一个任务下载
                        if (taskList.size() > 0) {
                            taskList.get(0).start(taskList.get(0).getChatMessage());
                        }
                        // Returning right after the removal keeps the index loop from reading past
                        // the shortened list.
                        return;
                    }
                }
            }
        };

        alltasklistener = new DownLoadListener() {

            @Override
            public void onSuccess(ChatMessage chatMessage) {
                LogUtil.d(TAG, "onSuccess: " + chatMessage.getClientId());

            }

            @Override
            public void onStart(ChatMessage chatMessage) {
                LogUtil.d(TAG, "onStart: " + chatMessage.getClientId());
            }

            @Override
            public void onProgress(ChatMessage chatMessage) {
                LogUtil.d(TAG, "onProgress: " + chatMessage.getClientId());

            }

            @Override
            public void onStop(ChatMessage chatMessage) {
                LogUtil.d(TAG, "onStop: " + chatMessage.getClientId());
            }

            @Override
            public void onError(ChatMessage chatMessage) {
                LogUtil.d(TAG, "onError: " + chatMessage.getClientId());
            }
        };
        recoverData(context, getUserInfo().getId());
    }

    private void recoverData(Context context, String sessionID) {
    }

    public void addTask(ChatMessage chatMessage) {
        addTask(chatMessage, null);
    }

    public int addTask(ChatMessage chatMessage, String priPath) {
        LogUtil.d(TAG, "addTask: ");
        // A non-empty list means a task is already running or waiting, so the new one only queues;
        // the success callback starts it later.
        if (taskList.size() > 0) {
            DownLoader downLoader = new DownLoader(context, chatMessage, pool);
            downLoader.setDownLodSuccesslistener(downloadsuccessListener);
            downLoader.setDownLoadListener("public",alltasklistener);
            taskList.add(downLoader);
        } else {
            DownLoader newDownLoader = new DownLoader(context, chatMessage, pool);
            newDownLoader.setDownLodSuccesslistener(downloadsuccessListener);
            // start posts no start event, unlike DownLoader.init, so onStart is not logged for
            // tasks added here.
            newDownLoader.start(chatMessage);
            newDownLoader.setDownLoadListener("public",alltasklistener);
            taskList.add(newDownLoader);
        }
        // Returns 1 for every call; priPath is not read.
        return 1;
    }

    /**
     * Returns 1 when a file exists at path and 0 when it does not.
     */
    private int getAttachmentState(String path) {
        File attachment = new File(path);
        if (!attachment.exists()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Stops each task but leaves all of them in taskList.
     */
    public void stopAllTask() {
        int size = taskList.size();
        for (int i = 0; i < size; i++) {
            taskList.get(i).stop();

        }
    }

    /**
     * Reads the cached user under "user_info", falling back to a new UserInfo instead of null.
     */
    public UserInfo getUserInfo() {
        UserInfo info = (UserInfo) MsgCache.get(ImApplication.getInstance())
                .getAsObject("user_info");
        if (!CommonUtil.isBlank(info)) {
            return info;
        }
        return new UserInfo();
    }

}
