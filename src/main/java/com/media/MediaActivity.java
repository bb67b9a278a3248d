/*
 * Lets the user pick up to a limit of images and/or videos from the device media store and returns
 * the picks as JSON. onCreate fills two parallel lists through query, holding the path and the
 * kind at the same index. It shows the paths as a multiple-choice list and checks the limit on
 * each tap. The button calls finishWithResult, which turns the checked positions into the result
 * extra and closes the activity.
 */
package com.media;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 多媒体选择。extras: "maxstr"（最多几项）、"type"（"image" / "video"，其它为两者）、"compressor"。
 * 结果 "resultJson" = {"list":[{"path":..., "type":"image|video"}]}
 */
public class MediaActivity extends Activity {

    /**
     * Parallel to mTypes: index i of both lists describes the same row, which is also list
     * position i.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<String> mTypes = new ArrayList<>();
    private ListView mListView;
    private int mMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 9, and a value of 0 or below is also replaced by 9.
        mMax = getIntent().getIntExtra("maxstr", 9);
        if (mMax <= 0) {
            mMax = 9;
        }
        String type = getIntent().getStringExtra("type");
        // "video" queries videos only, "image" images only, and any other value, null included,
        // queries both. Images are queried first, so they come before the videos.
        if (!"video".equals(type)) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image");
        }
        if (!"image".equals(type)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video");
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        root.addView(done);
        mListView = new ListView(this);
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // The rows are read before the adapter is built, so the list shows every path as soon as
        // it appears.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mPaths));
        // Width -1 is MATCH_PARENT; a height of 0 with weight 1 gives the list all the space below
        // the button.
        root.addView(mListView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap has already toggled the row, so a count above mMax means this tap
                // checked one too many. With mMax 3, for example, a fourth check makes the count 4
                // and that row is unchecked again.
                if (mListView.getCheckedItemCount() > mMax) {
                    mListView.setItemChecked(position, false);
                    Toast.makeText(MediaActivity.this, "最多选择" + mMax + "项", Toast.LENGTH_SHORT).show();
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    private void query(Uri uri, String type) {
        // Reads only the file path column, newest first by the time the item was added.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor adds no rows for this kind.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            mPaths.add(cursor.getString(0));
            mTypes.add(type);
        }
        cursor.close();
    }

    private void finishWithResult() {
        JSONArray list = new JSONArray();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        try {
            for (int i = 0; i < mPaths.size(); i++) {
                // Positions the user never touched read as false.
                if (checked.get(i)) {
                    list.put(new JSONObject().put("path", mPaths.get(i)).put("type", mTypes.get(i)));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra("resultJson", new JSONObject().put("list", list).toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
    }
}
