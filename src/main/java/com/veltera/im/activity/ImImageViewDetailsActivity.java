/*
 * Full-screen swipeable viewer for the picture messages of a chat, opened at the picture that was
 * tapped. initData reads the tapped message and a list of messages from the intent extras. It
 * keeps only "pic" items and finds the start page by client id. initView then gives that list to
 * GalleryPageAdapter and a ViewPager. Button events from the adapter arrive in Click, which saves
 * the current image, scans it for a QR code, or forwards it. Each of those reads the shared
 * current page index to pick the image URL.
 */
package com.veltera.im.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.FileUtils;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.Adapter.GalleryPageAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityImImageViewDetailsBinding;
import com.veltera.im.manager.LoadingManager;
import com.veltera.im.view.ImageViewDetailsOnLongDialog;
import com.zxing.ZxingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImImageViewDetailsActivity extends FitterBaseActivity implements ViewPager.OnPageChangeListener, OnClickListener,CustomClickEvents {
    private static final String TAG = "ImImageViewDetailsAct";
    private ActivityImImageViewDetailsBinding mBinding;
    private ChatMessage message;
    /**
     * Only "pic" messages, in their original order; pager positions index this list.
     */
    private List<ChatMessage> messageList = new ArrayList<>();
    /**
     * Position of the tapped message in messageList; stays 0 if it is not found.
     */
    private int pageIndex;
    private GalleryPageAdapter adapter;
    /**
     * Page now shown, updated in onPageSelected and read by the save, scan and forward actions.
     */
    private int current = 0;
    private ImageViewDetailsOnLongDialog mDialog;
    /**
     * Request code for the forward screen started in Click.
     */
    private static final int RESULT_ZHUANFA_MESSAGE = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityImImageViewDetailsBinding) getViewData(this, R.layout.activity_im_image_view_details);

        setStatusBarHeightAPI21();
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImImageViewDetailsActivity.this.onBackPressed();
            }
        });
        // initData must run first, because initView builds the adapter from messageList and jumps
        // to pageIndex.
        initData();
        initView();
    }

    private void initData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            message = (ChatMessage) mBundle.getSerializable("message");
            // The first element of "data" is expected to be the whole List<ChatMessage>.
            ArrayList data = mBundle.getParcelableArrayList("data");
            if (data != null) {
                List<ChatMessage> list = (List<ChatMessage>) data.get(0);
                if (list != null && list.size() > 0) {
                    for (ChatMessage object : list) {
                        if(object.getContentType().equals("pic")){
                            messageList.add(object);
                        }
                    }
                    // Matches by client id and stops at the first hit.
                    if (message != null) {
                        String id = message.getClientId();
                        for (int i = 0; i < messageList.size(); i++) {
                            if (id.equals(messageList.get(i).getClientId())) {
                                pageIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // With no extras the activity finishes. initView still runs afterwards with an empty
            // list.
            finish();
        }
    }

    private void initView() {
        adapter = new GalleryPageAdapter(this, messageList);
        adapter.setOnClickListener(this);
        adapter.setmCustomClickEvents(this);
        mBinding.viewPager.setOnPageChangeListener(this);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setCurrentItem(pageIndex);
        mBinding.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the new position so later actions use the picture now on screen.
        current = position;
        mBinding.viewPager.setCurrentItem(current);
    }

    @Override
    public void onClick(Object object, int position) {
        onBackPressed();
    }

    @Override
    public void onLongClick(Object object, int position) {

    }

    private void saveImage(){
        // current is read when the task is created, so it refers to the page shown at that moment.
        class DownLoadFile extends AsyncTask<Void, Void, String> {
            private final String url = messageList.get(current).getUrl();

            @Override
            protected String doInBackground(Void... voids) {
                // The file name is the part after the last slash, so ".../img/b.jpg" gives
                // "b.jpg"; it is saved under the app path.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                String mPath = FileUtils.getChatPath() + getUserInfo().id + File.separator + fileName;
                String path = FileUtils.getAppPath() + fileName;
                File mFile = new File(path);
                // An existing copy with the same name is deleted first, so the download writes a
                // fresh file.
                if (mFile.exists()) {
                    mFile.delete();
                }
                String result = FileUtils.DownLoadSound(ImApplication.mContext, url, path, fileName);
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // The result is either this failure text or a location that is shown in the toast.
                if (s.equals("下载失败")) {
                    ToastUtils.showShort(ImApplication.mContext, "下载失败");
                } else {
                    ToastUtils.showShort(ImApplication.mContext, "图片已保存至" + s + "文件夹");
                }
                super.onPostExecute(s);
            }
        }
        new DownLoadFile().execute();
    }
    private void ScanCode() {
        class ScanAsyncTask1 extends AsyncTask<Void, Void, String> {
            /**
             * Captured when the task is constructed, so a swipe during the scan does not change
             * which image is decoded.
             */
            private final String url = messageList.get(current).getUrl();

            @Override
            protected void onPreExecute() {
                LoadingManager.showLoadingDialog(ImImageViewDetailsActivity.this);
            }

            @Override
            protected String doInBackground(Void... voids) {
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                String mPath = FileUtils.getChatPath() + getUserInfo().id + File.separator + fileName;
                // Downloads into a per-user chat folder, replacing any file of the same name, then
                // decodes that file.
                File mFile = new File(mPath);
                if (mFile.exists()) {
                    mFile.delete();
                }
                FileUtils.DownLoadMedia(url, mPath);
                String result = ZxingManager.getInstance(ImImageViewDetailsActivity.this).ScanCode(mPath);
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                LoadingManager.hideLoadingDialog(ImImageViewDetailsActivity.this);
                // A blank result means nothing could be decoded, which leads to the blur/error
                // toast below.
                if(!CommonUtil.isBlank(s)){
                    if (s.startsWith("userId:")) {
                        // A result such as "userId:123" opens the profile of "123", taking the
                        // text after the first colon.
                        String userId = s.substring(s.indexOf(":") + 1);
                        Intent intent = new Intent(ImImageViewDetailsActivity.this, UserInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("friendId", userId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (s.indexOf("userId=") != -1) {
                        // For text containing "userId=", the id is what follows the last
                        // occurrence: "card?userId=77" gives "77". An empty tail shows a toast
                        // instead.
                        String userId = s.substring(s.lastIndexOf("userId=") + 7);
                        if(CommonUtil.isBlank(userId)){
                            ToastUtils.showShort(getApplication(), "名片不存在");
                            return;
                        }
                        Intent intent = new Intent(ImImageViewDetailsActivity.this, UserInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("friendId", userId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Any other text is opened as a browsable URI; if no app can handle it, it
                        // is only logged.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(s));
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.w(TAG, "onPostExecute: ", e);
                        }
                    }
                }else{
                    ToastUtils.showShort(getApplication(), "图片有误，或者图片模糊！");
                }
            }
        }
        new ScanAsyncTask1().execute();
    }

    @Override
    public void Click(View view, String extra) {
        // Dispatches the adapter's button clicks by view id.
        switch (view.getId()) {
            case R.id.saveImage:
                saveImage();
                break;
            case R.id.scanQRCode:
                ScanCode();
                break;
            case R.id.sendMsg:
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
                Intent mIntent = new Intent(this,ShareChatListAvtivity.class);
                mIntent.putExtra("type","type_zhuanfa");
                Bundle mBundle = new Bundle();
                // Forwards a new message holding only the current picture's URL, which is used as
                // both the full and the thumbnail URL.
                ChatMessage mChatMessage = new ChatMessage();
                mChatMessage.setUrl(messageList.get(current).getUrl());
                mChatMessage.setThumbnailUrl(messageList.get(current).getUrl());
                mChatMessage.setContentType("pic");
                mBundle.putSerializable("ChatMessage",mChatMessage);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, RESULT_ZHUANFA_MESSAGE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i(TAG, "onBackPressed: ");
    }
}
