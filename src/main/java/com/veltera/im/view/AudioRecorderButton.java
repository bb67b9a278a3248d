/*
 * Drives one MediaRecorder through a touch gesture. A down event checks the microphone permission
 * and starts recording to a new attachment file. A move event updates the hint, depending on
 * whether the finger has gone above the top edge. An up or cancel event stops. A non-null
 * mRecorder marks a recording in progress; stop releases it and then either passes the elapsed
 * seconds and path to the listener or deletes the file.
 */
package com.veltera.im.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltera.baseim.utils.FileUtils;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.PermissionUtils;

import java.io.File;

/**
 * Hold-to-talk button of the chat input bar (chat_edittext_layout, shown in voice mode): records
 * (AMR) while pressed; letting go hands the file and its length to the listener, letting go
 * above the button cancels.
 */
public class AudioRecorderButton extends AppCompatButton {

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    /**
     * elapsedRealtime at start, so the measured length is unaffected by wall-clock changes.
     */
    private long mStart;

    public AudioRecorderButton(Context context) {
        super(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without the permission the touch only requests it (request code 0) and nothing
                // is recorded; the hosting activity receives the answer.
                if (!PermissionUtils.checkPermissionAllGranted(getContext(), PermissionUtils.AUDIO)) {
                    PermissionUtils.requestPermissions(getContext(), PermissionUtils.AUDIO, 0);
                    return true;
                }
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // Y below 0 means the finger is above the button.
                setText(event.getY() < 0 ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Sent only on a normal release at or below the top edge; ACTION_CANCEL always
                // discards.
                stop(event.getAction() == MotionEvent.ACTION_UP && event.getY() >= 0);
                break;
        }
        // The event is always consumed so the button keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    private void start() {
        // Named after the current time in milliseconds with the .amr extension.
        mFile = FileUtils.createAttachmentFile(ImApplication.userInfo.getId(), System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(mFile.getPath());
        try {
            mRecorder.prepare();
            mRecorder.start();
            mStart = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (Exception e) {
            // On failure the recorder is dropped, so the later stop returns early and nothing is
            // sent.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void stop(boolean send) {
        setText("按住 说话");
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken: nothing to send.
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (send && mListener != null) {
            // Example: released 2350 ms after start gives onFinish(2.35, path).
            mListener.onFinish((SystemClock.elapsedRealtime() - mStart) / 1000f, mFile.getPath());
        } else {
            mFile.delete();
        }
    }
}
