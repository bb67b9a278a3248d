/*
 * Lists every task the system DownloadManager query returns, one line each with its title and then
 * "已完成", "下载失败" or a percentage. The list is rebuilt in onResume, so coming back to the screen
 * refreshes it. It does not update while the screen stays visible.
 */
package com.downloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务列表（系统 DownloadManager 中的任务及进度）
 */
public class TasksDownLoaderActivity extends Activity {

    private ArrayAdapter<String> mAdapter;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough for the
     * ListView to show the new rows.
     */
    private final List<String> mTasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下载任务");
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTasks);
        listView.setAdapter(mAdapter);
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTasks.clear();
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager == null ? null : manager.query(new DownloadManager.Query());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Pending, running and paused tasks all show a percentage: 3,000,000 of 12,000,000
                // bytes gives 25%. A total not above zero, as when the size is not known yet,
                // shows 0% and avoids dividing by zero.
                String state = status == DownloadManager.STATUS_SUCCESSFUL ? "已完成"
                        : status == DownloadManager.STATUS_FAILED ? "下载失败"
                        : (total > 0 ? done * 100 / total : 0) + "%";
                mTasks.add(title + "  " + state);
            }
            cursor.close();
        }
        // Runs even when no cursor came back, so the cleared list replaces stale rows on screen.
        mAdapter.notifyDataSetChanged();
    }
}
