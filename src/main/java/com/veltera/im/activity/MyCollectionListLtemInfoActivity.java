/*
 * Shows one collected message, passed as a Serializable under "info", with a layout chosen by its
 * content type: txt, audio, pic, video or location. Image, video cover and location views are
 * resized on a background thread to the screen width minus 40dp, keeping the bitmap's aspect
 * ratio. Tapping the message plays audio, opens the video player or opens the map. chatMessage
 * must be set before initView and LoderImage run, which happens only when the intent has extras.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityMyCollectionListLtemInfoBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.MediaManager;

public class MyCollectionListLtemInfoActivity extends FitterBaseActivity {
    private static final String TAG = "MyCollectionListLtemInf";
    private  ActivityMyCollectionListLtemInfoBinding mBinding;
    private ChatMessage chatMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityMyCollectionListLtemInfoBinding) getViewData(this,R.layout.activity_my_collection_list_ltem_info);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Without extras nothing is filled in and chatMessage stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            chatMessage = (ChatMessage) bundle.getSerializable("info");
            initView();
        }
    }

    private void initView() {
        GlideLoader.LoderCircleAvatar(this, chatMessage.getUserIcon(),mBinding.userIcon);
        mBinding.userName.setText(""+chatMessage.getNickname());
        mBinding.collectionTime.setText( chatMessage.getTime());
        // Text goes through CommonUtil.getExpressionString and is shown as a SpannableString.
        if(chatMessage.getContentType().equals("txt")){
            SpannableString spannableString = null;
            if(chatMessage.getContentType().equals("txt")){
                spannableString = CommonUtil.getExpressionString(getApplication(),chatMessage.getContent());
            }
            mBinding.content.setVisibility(View.VISIBLE);
            mBinding.content.setText(spannableString);
        }else if(chatMessage.getContentType().equals("audio")){
            mBinding.audioLayout.setVisibility(View.VISIBLE);
            // The extra is parsed as a decimal number and truncated. For example "3.7" gives 3,
            // which becomes 3000 before formatting.
            int second = Double.valueOf(chatMessage.getExtra()).intValue();
            mBinding.audioTime.setText(CommonUtil.stringForTime(second*1000));
        }else if(chatMessage.getContentType().equals("pic")){
            mBinding.picturesLayout.setVisibility(View.VISIBLE);
            LoderImage(mBinding.pictures);
        }else if(chatMessage.getContentType().equals("video")){
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            LoderImage(mBinding.videoCover);
        }else if(chatMessage.getContentType().equals("location")){
            mBinding.locationLayout.setVisibility(View.VISIBLE);
            LoderImage(mBinding.location);
        }
        // Tap handling depends on the content type; txt and pic taps do nothing.
        mBinding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(chatMessage.getContentType().equals("txt")){

                }else if(chatMessage.getContentType().equals("audio")){
                    // The completion listener only logs the player.
                    MediaManager.playSound(chatMessage, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            Log.i(TAG,mediaPlayer.toString());
                        }
                    });
                }else if(chatMessage.getContentType().equals("pic")){

                }else if(chatMessage.getContentType().equals("video")){
                    Intent intent =new Intent(MyCollectionListLtemInfoActivity.this, VideoPlayActivity.class);
                    intent.putExtra("attachVideo", chatMessage.getUrl());
                    intent.putExtra("friend","1");
                    // The video cover is the shared element, matched by the transition name from
                    // the string resource.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(MyCollectionListLtemInfoActivity.this,
                            mBinding.videoCover, getResources().getString(R.string.transitional_image));
                    ActivityCompat.startActivity(MyCollectionListLtemInfoActivity.this, intent, compat.toBundle());

                }else if(chatMessage.getContentType().equals("location")){
                    Intent intent = new Intent(MyCollectionListLtemInfoActivity.this, MapPositionActivity.class);
                    intent.putExtra("type","收藏定位");
                    // The stored extra is passed unchanged to the map screen.
                    intent.putExtra("extra",chatMessage.getExtra());
                    MyCollectionListLtemInfoActivity.this.startActivity(intent);
                }

            }
        });
    }

    /**
     * GlideLoader.load returns a Bitmap directly, so it runs off the UI thread. The ratio is width
     * / height. The view width is the screen width minus 40dp, and the height is that width
     * divided by the ratio: an 800x400 bitmap gives ratio 2.0, so a 960px width gets a 480px
     * height. The layout change and the Glide load then run on the UI thread, which requires the
     * view's params to be RelativeLayout.LayoutParams. If the bitmap is null the view keeps its
     * size and nothing is loaded.
     */
    private void LoderImage(ImageView view){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = GlideLoader.load(getApplication(),chatMessage.getUrl());
                if(bitmap!= null){
                    float width = (bitmap.getWidth() * 1.0f) / (bitmap.getHeight());
                    final int imageViewWidth = CommonUtil.getScreenWidth(MyCollectionListLtemInfoActivity.this)- CommonUtil.dip2px(getApplication(),40);
                    final int imageViewHeight = (int) (imageViewWidth / width);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            params.width = imageViewWidth;
                            params.height = imageViewHeight;
                            view.setLayoutParams(params);
                            GlideLoader.LoderGalleryImage(getApplication(),chatMessage.getUrl(),view);
                        }
                    });
                }
            }
        }).start();
    }
}
