/*
 * Embeds a native video player as an overlay on the host web page and drives it from JS calls that
 * open, hide, show and close it. Opening first tears down any earlier session through close, then
 * inflates the controls, creates the player (which starts preparing the JS-supplied URL at once)
 * and inserts the overlay at the JS-specified bounds. Player events arrive through static listener
 * classes holding weak references and land in private handlers that update the controls. A
 * one-second main-thread timer keeps the progress widgets current, and the inSeek and isCompleted
 * flags coordinate seek-bar drags with those refreshes. The fullscreen and back buttons move the
 * overlay between its JS bounds and a landscape full-screen layout, and an EventBus "fullScreen"
 * message forces the small layout back.
 */
package com.zendetia;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.baselibrary.MessageBus;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.GlideLoader;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one player, its view tree and the context of the latest open call; every helper reads its
 * options from mModuleContext through mJsParamsUtil, so open must run before any other method does
 * useful work.
 */
public class UIScrollVideo extends UZModule {

    private final static String TAG = "UIScrollVideo";

    /**
     * Null until initPlayer runs; the control helpers check it before calling into the player.
     */
    private AliVcMediaPlayer mPlayer;
    /**
     * Context of the most recent open call; JS options are read from it during init and again by
     * smallScreen to restore the original bounds.
     */
    private UZModuleContext mModuleContext;
    private JsParamsUtil mJsParamsUtil;

    private SurfaceView mSurfaceView;
    /**
     * Overlay container that holds mPlayerView; null when nothing is inserted, and hide, show,
     * fullScreen and smallScreen do nothing in that case.
     */
    private MainLayout mMainView;
    private View mPlayerView;

    private ImageView thumbnails;
    private View topBar;
    private TextView tvTitle;
    private ImageView back;
    private View viewLayout;
    private ImageView btnPlay;
    private ImageView fullscreen;

    private TextView positionTxt;
    private TextView durationTxt;
    private ProgressBar loading;

    private SeekBar progressBar;
    /**
     * Hides the control layer; message code 100 is posted with a 3000 ms delay after init and each
     * time a tap reveals the controls, and any delivered message hides them.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewLayout != null) {
                viewLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * True from a seek-bar release until a frame-info or seek-complete callback clears it; while
     * true, showVideoProgressInfo leaves the time labels and bar untouched so the thumb stays
     * where the user released it.
     */
    private boolean inSeek = false;
    /**
     * Set when playback finishes and cleared by replay; while set, releasing the seek bar does not
     * raise inSeek.
     */
    private boolean isCompleted = false;

    /**
     * Each tick refreshes the progress display, and that refresh schedules the next tick, so the
     * loop runs until stopUpdateTimer removes the pending message.
     */
    private Handler progressUpdateTimer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };


    public UIScrollVideo(UZWebView webView) {
        super(webView);
    }

    /**
     * Stores the context and params first because init reads them; close then destroys any
     * previous player and removes its overlay before the new UI is built, and the EventBus
     * registration comes last.
     */
    public void jsmethod_open(UZModuleContext moduleContext) {
        Log.e(TAG,"jsmethod_open: ");
        //当前context
        this.mModuleContext = moduleContext;
        //初始化js数据
        this.mJsParamsUtil = JsParamsUtil.getInstance();
        //先关闭上一次操作
        close();

        if (mMainView != null) {
            mMainView.setVisibility(View.VISIBLE);
        } else {
            //初始化ui
            init();
        }
        //注册EventBus事件
        EventBus.getDefault().register(this);
    }


    /**
     * 隐藏
     */
    public void jsmethod_hide(UZModuleContext moduleContext) {
        // Only hides and pauses; the player and view tree are kept, so jsmethod_show resumes the
        // same stream.
        if (mMainView != null) {
            mMainView.setVisibility(View.GONE);
            pause();
        }
    }

    /**
     * 显示
     */
    public void jsmethod_show(UZModuleContext moduleContext) {
        if (mMainView != null) {
            mMainView.setVisibility(View.VISIBLE);
            resume();
        }
    }

    /**
     * 关闭
     */
    public void jsmethod_close(UZModuleContext moduleContext) {
        // Runs the same teardown that open performs before building a new session.
        close();
    }


    /**
     * Order matters: the player is constructed with mSurfaceView and start() touches btnPlay and
     * loading, so the views must exist first, and insertView attaches the finished tree last.
     */
    private void init() {
        //初始化UI
        initView();

        //阿里播放器
        initPlayer();

        //插入窗口
        insertView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //初始化播放器Layout
        initPlayerView();
    }

    /**
     * 初始化播放器Layout
     */
    private void initPlayerView() {
        // Inflated without a parent; addChildViews attaches it to mMainView later.
        mPlayerView = mContext.getLayoutInflater().inflate(R.layout.view_scroll_video_play, null);
        mSurfaceView = mPlayerView.findViewById(R.id.surfaceView);
        thumbnails = mPlayerView.findViewById(R.id.thumbnails);
        positionTxt = mPlayerView.findViewById(R.id.currentPosition);
        durationTxt = mPlayerView.findViewById(R.id.totalDuration);
        progressBar = mPlayerView.findViewById(R.id.progress);
        tvTitle = mPlayerView.findViewById(R.id.tv_title);
        btnPlay = mPlayerView.findViewById(R.id.btn_play);
        fullscreen = mPlayerView.findViewById(R.id.fullscreen);
        viewLayout = mPlayerView.findViewById(R.id.view_layout);
        topBar = mPlayerView.findViewById(R.id.topBar);
        back = mPlayerView.findViewById(R.id.back);
        loading = mPlayerView.findViewById(R.id.loading);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    // Progress is in the player's position units because showVideoProgressInfo
                    // sets the bar's max to the duration, so the value maps straight to a seek
                    // target.
                    mPlayer.seekTo(seekBar.getProgress());
                    // After completion inSeek stays false; otherwise it stays true until
                    // onFrameInfoListener or onSeekCompleted clears it.
                    if (isCompleted) {
                        inSeek = false;
                    } else {
                        inSeek = true;
                    }
                }
            }
        });

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeps the display awake while the surface exists and hands the new surface to
                // the player; the null check covers a surface created while no player exists.
                holder.setKeepScreenOn(true);
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // Title text, size and colour come from the JS options; the cover image is loaded only
        // when the option is not blank and stays visible until onPrepared hides it.
        tvTitle.setText(mJsParamsUtil.title(mModuleContext));
        tvTitle.setTextSize(mJsParamsUtil.titleSize(mModuleContext));
        tvTitle.setTextColor(mJsParamsUtil.titleColor(mModuleContext));
        if (!CommonUtil.isBlank(mJsParamsUtil.cover(mModuleContext))) {
            GlideLoader.LoderImage(mContext, mJsParamsUtil.cover(mModuleContext), thumbnails);
            thumbnails.setVisibility(View.VISIBLE);
        }

        btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //按播放器状态切换：2 暂停，4 继续，3 重新播放
                if (mPlayer.getPlayerState() == 2) {
                    pause();
                } else if (mPlayer.getPlayerState() == 4) {
                    resume();
                } else if (mPlayer.getPlayerState() == 3) {
                    replay();
                }

            }
        });

        fullscreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fullscreen and back buttons both toggle, so back in full-screen mode returns
                // to the small layout.
                toggleOrientation();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });

        mSurfaceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing the pending hide first means each tap that reveals the controls
                // restarts a full 3000 ms countdown; for example, showing them at 0 ms and again
                // at 2000 ms hides them at 5000 ms, not 3000 ms.
                handler.removeMessages(100);
                if (viewLayout.isShown()) {
                    viewLayout.setVisibility(View.GONE);
                } else {
                    viewLayout.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(100, 3000);
                }
            }
        });

        // The controls shown at startup hide themselves 3000 ms after init.
        handler.sendEmptyMessageDelayed(100, 3000);

    }

    /**
     * 初始化阿里播放器
     */
    private void initPlayer() {
        //创建播放器
        mPlayer = new AliVcMediaPlayer(mContext, mSurfaceView);
        // Cache directory on external storage; 60 * 60 gives a 3600 s duration limit alongside the
        // 300 MB size limit.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mPlayer.setPlayingCache(true, savePath, 60 * 60 /*时长, s */, 300/*大小，MB*/);
        // Looping is off, so the end of the stream reaches onCompleted, and the play button can
        // then trigger replay.
        mPlayer.setCirclePlay(false);
        //设置监听器
        //播放准备完成监听器
        mPlayer.setPreparedListener(new MyPrepareListener(this));
        //播放视频帧的pts监听器
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        //播放错误监听器
        mPlayer.setErrorListener(new MyErrorListener(this));
        //播放完成监听器
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        // Seek完成监听器
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        mPlayer.setRefer("http://aliyun.com");
        //视频的缩放模式
        mPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        //播放视频
        start();
    }

    /**
     * 插入窗口
     */
    private void insertView() {
        // Transparent container whose only child is mPlayerView.
        mMainView = new MainLayout(context());
        mMainView.setBackgroundColor(Color.TRANSPARENT);
        //添加子布局
        addChildViews();
        // The fixedOn and fixed options are passed through unchanged together with the bounds
        // built by mainLayout.
        String fixedOn = mJsParamsUtil.fixedOn(mModuleContext);
        boolean fixed = mJsParamsUtil.fixed(mModuleContext);
        //插入窗口
        insertViewToCurWindow(mMainView, mainLayout(), fixedOn, fixed, true);

        mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件，不做处理
            }
        });
    }

    /**
     * 添加子布局
     */
    private void addChildViews() {
        // Clearing first lets fullScreen and smallScreen re-add mPlayerView safely; Android throws
        // IllegalStateException when a view that already has a parent is added again.
        mMainView.removeAllViewsInLayout();
        mMainView.addView(mPlayerView);
    }


    /*主view*/
    private RelativeLayout.LayoutParams mainLayout() {
        // Width and height are resolved against the context, while x and y become the left and top
        // margins, with right and bottom margins left at zero.
        int w = mJsParamsUtil.w(mModuleContext, context());
        int h = mJsParamsUtil.h(mModuleContext, context());
        int x = mJsParamsUtil.x(mModuleContext);
        int y = mJsParamsUtil.y(mModuleContext);


        RelativeLayout.LayoutParams mainLayout = new RelativeLayout.LayoutParams(w, h);
        mainLayout.setMargins(x, y, 0, 0);

        return mainLayout;
    }

    private RelativeLayout.LayoutParams mainLayoutFull() {
        int sw = CommonUtil.getScreenWidth(context());
        int sh = CommonUtil.getScreenHeight(context());
        // The long side becomes the width and the short side the height, whichever way the screen
        // currently reports; a 1080 x 1920 portrait screen yields 1920 x 1080.
        int w = Math.max(sw, sh);
        int h = Math.min(sw, sh);

        RelativeLayout.LayoutParams mainLayout = new RelativeLayout.LayoutParams(w, h);
        mainLayout.setMargins(0, 0, 0, 0);

        return mainLayout;
    }


    /* 播放器要用的方法 */
    /**
     * 播放准备完成
     */
    private void onPrepared() {
        // Playback starts as soon as preparation completes, and the spinner and cover placeholder
        // are removed.
        mPlayer.play();
        loading.setVisibility(View.GONE);
        thumbnails.setVisibility(View.GONE);

    }

    /**
     * 播放帧数据更新
     */
    private void onFrameInfoListener() {
        // A rendered frame means any seek has taken effect, so the flag clears before the display
        // refreshes.
        inSeek = false;
        showVideoProgressInfo();
    }

    /**
     * With a duration of 120000 and a position of 30000, the bar gets max 120000 and progress
     * 30000, and the buffered position becomes the secondary progress.
     */
    private void showVideoProgressInfo() {
        if (null != mPlayer) {
            int currentPosition = mPlayer.getCurrentPosition();
            int duration = mPlayer.getDuration();
            int bufferPosition = mPlayer.getBufferPosition();
            if (!inSeek) {
                positionTxt.setText(CommonUtil.Formatter.formatTime(currentPosition));
                durationTxt.setText(CommonUtil.Formatter.formatTime(duration));
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(bufferPosition);
                progressBar.setProgress(currentPosition);
            }
        }
        // Scheduled outside both checks, so the tick keeps running even while a seek suppresses
        // the updates.
        startUpdateTimer();
    }

    private void startUpdateTimer() {
        // Removing before sending keeps at most one pending tick, so frequent frame callbacks do
        // not stack timers.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }
    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }


    /**
     * 播放视频
     */
    private void start() {
        if (null != mPlayer) {
            // Prepares the URL from the JS options; the spinner shown here is hidden again by
            // onPrepared, onError or onCompleted.
            mPlayer.prepareToPlay(mJsParamsUtil.url(mModuleContext));
            // Icon convention used throughout: start and resume set ic_media_play, while pause,
            // stop and completion set ic_media_pause.
            btnPlay.setImageResource(com.alilibrary.R.drawable.ic_media_play);
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 暂停视频
     */
    private void pause() {
        if (null != mPlayer) {
            mPlayer.pause();
            btnPlay.setImageResource(com.alilibrary.R.drawable.ic_media_pause);
        }
    }
    /**
     * 停止播放视频
     */
    private void stop() {
        if (null != mPlayer) {
            mPlayer.stop();
            btnPlay.setImageResource(com.alilibrary.R.drawable.ic_media_pause);
        }
    }

    /**
     * 继续播放
     */
    private void resume() {
        if (null != mPlayer) {
            mPlayer.play();
            btnPlay.setImageResource(com.alilibrary.R.drawable.ic_media_play);
        }
    }

    /**
     * 销毁播放器
     */
    private void videoDestroy() {
        if (null != mPlayer) {
            // Stops playback before the player releases its resources.
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    /**
     * 播放完成后，重新加载播放
     */
    private void replay() {
        // Stops, clears isCompleted so later seeks raise inSeek again, then re-prepares the same
        // URL; onPrepared starts playback.
        stop();
        isCompleted = false;
        start();
    }

    /**
     * 播放错误
     */
    private void onError(int errorCode, String errorMsg) {
        // Pauses, removes the spinner and shows a fixed short toast whose text does not depend on
        // errorCode or errorMsg.
        pause();
        loading.setVisibility(View.GONE);
        Toast.makeText(mContext, "网络连接似乎出现问题，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 播放完成
     */
    private void onCompleted() {
        // The flag is set first so a seek released after the end does not raise inSeek;
        // stopUpdateTimer must follow showVideoProgressInfo, because that refresh schedules a new
        // tick that would otherwise keep running.
        isCompleted = true;
        showVideoProgressInfo();
        stopUpdateTimer();
        btnPlay.setImageResource(com.alilibrary.R.drawable.ic_media_pause);
        loading.setVisibility(View.GONE);
    }

    /**
     * 拖拽完成
     */
    private void onSeekCompleted() {
        // Clears the flag set on seek-bar release; onFrameInfoListener clears it as well.
        inSeek = false;

    }

    /* 播放器要用的监听类 */
    private static class MyPrepareListener implements MediaPlayer.MediaPlayerPreparedListener {
        /**
         * The weak reference lets the module be collected while the player still holds this
         * listener; callbacks arriving after that are dropped.
         */
        private WeakReference<UIScrollVideo> activityWeakReference;

        public MyPrepareListener(UIScrollVideo videoPlay) {
            activityWeakReference = new WeakReference<UIScrollVideo>(videoPlay);
        }

        @Override
        public void onPrepared() {
            UIScrollVideo videoPlay = activityWeakReference.get();
            if (videoPlay != null) {
                videoPlay.onPrepared();
            }
        }
    }

    /**
     * 播放帧信息回调
     */
    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        /**
         * Forwards frame updates, which drive both the progress refresh and the clearing of
         * inSeek.
         */
        private WeakReference<UIScrollVideo> activityWeakReference;

        public MyFrameInfoListener(UIScrollVideo videoPlay) {
            activityWeakReference = new WeakReference<UIScrollVideo>(videoPlay);
        }

        @Override
        public void onFrameInfoListener() {
            UIScrollVideo videoPlay = activityWeakReference.get();
            if (videoPlay != null) {
                videoPlay.onFrameInfoListener();
            }
        }
    }

    /**
     * 视频播放异常回调
     */
    private static class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        /**
         * Forwards the error code and message unchanged.
         */
        private WeakReference<UIScrollVideo> activityWeakReference;

        public MyErrorListener(UIScrollVideo videoPlay) {
            activityWeakReference = new WeakReference<UIScrollVideo>(videoPlay);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            UIScrollVideo videoPlay = activityWeakReference.get();
            if (videoPlay != null) {
                videoPlay.onError(errorCode, errorMsg);
            }
        }
    }

    /**
     * 播放完成回调
     */
    private static class MyCompletedListener implements MediaPlayer.MediaPlayerCompletedListener {
        /**
         * Forwards end of playback so the completion state and icon are set.
         */
        private WeakReference<UIScrollVideo> activityWeakReference;

        public MyCompletedListener(UIScrollVideo videoPlay) {
            activityWeakReference = new WeakReference<UIScrollVideo>(videoPlay);
        }

        @Override
        public void onCompleted() {
            UIScrollVideo videoPlay = activityWeakReference.get();
            if (videoPlay != null) {
                videoPlay.onCompleted();
            }
        }
    }

    /**
     * 拖拽完成回调
     */
    private static class MySeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        /**
         * Forwards seek completion, clearing inSeek.
         */
        private WeakReference<UIScrollVideo> activityWeakReference;

        public MySeekCompleteListener(UIScrollVideo videoPlay) {
            activityWeakReference = new WeakReference<UIScrollVideo>(videoPlay);
        }

        @Override
        public void onSeekCompleted() {
            UIScrollVideo videoPlay = activityWeakReference.get();
            if (videoPlay != null) {
                videoPlay.onSeekCompleted();
            }
        }
    }

    /**
     * 销毁
     */
    private void close() {
        //销毁播放器
        videoDestroy();
        if (mMainView != null) {
            // Removing the overlay and nulling the field makes the next open rebuild the UI.
            removeViewFromCurWindow(mMainView);
            mMainView = null;
        }
        // Cancels the pending auto-hide and progress tick so neither fires against a torn-down
        // session.
        handler.removeMessages(100);
        stopUpdateTimer();
        //注销EventBus事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 屏幕旋转
     */
    private void toggleOrientation() {
        // Decides by the requested orientation: landscape goes to portrait with the small layout,
        // and any other value goes to landscape with the full layout.
        if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            smallScreen();
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreen();
        }
    }

    /**
     * 全屏
     */
    private void fullScreen() {
         // Re-inserts the overlay with full-screen params and no fixedOn options, pads the top bar
         // by the status-bar height so the title sits below it, and shows the back button.
         if (mMainView != null) {
            //移除窗口
             removeViewFromCurWindow(mMainView);
            //添加子布局
            addChildViews();
            //插入全屏窗口
             insertViewToCurWindow(mMainView, mainLayoutFull());

            //设置头部
            topBar.setPadding(0, CommonUtil.getStatusBarHeight(mContext),0,0);
            back.setVisibility(View.VISIBLE);
            fullscreen.setImageResource(com.alilibrary.R.drawable.ic_vod_fullscreen);
        }
    }
    /**
     * 小屏
     */
    private void smallScreen() {
        if (mMainView != null) {
            //移除窗口
            removeViewFromCurWindow(mMainView);
            //添加子布局
            addChildViews();
            // Re-reads the options from the latest context so the overlay returns to its
            // JS-specified bounds; the top padding is reset and the back button hidden.
            String fixedOn = mJsParamsUtil.fixedOn(mModuleContext);
            boolean fixed = mJsParamsUtil.fixed(mModuleContext);
            //按原位置插入窗口
            insertViewToCurWindow(mMainView, mainLayout(), fixedOn, fixed, true);

            //设置头部
            topBar.setPadding(0, 0,0,0);
            back.setVisibility(View.GONE);
            fullscreen.setImageResource(com.alilibrary.R.drawable.ic_vod_fullscreen);
        }
    }

    /**
     * Delivered on the main thread, where view changes must happen; only the "fullScreen" code is
     * handled, and it changes the layout through smallScreen without changing the orientation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBus messageBus) {
        //收到fullScreen事件时恢复为小屏
        if (messageBus.getCodeType().equals("fullScreen")) {
            smallScreen();
        }
    }

}
