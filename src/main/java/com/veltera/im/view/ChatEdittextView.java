/*
 * Inflates the input bar layout into a vertical LinearLayout and wires its buttons so that the
 * handlers hide the keyboard before showing the bottom panel, and hide the panel before typing.
 * The visibility of the views is the only instance state, and each click reads it to decide what
 * to toggle. The hosting screen fills the panels through getBinding and sizes them with
 * setPanlheight. That method records in a static flag, shared by all instances, that the height is
 * known.
 */
package com.veltera.im.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.veltera.im.databinding.ChatEdittextLayoutBinding;

/**
 * Chat input bar: text or hold-to-talk input, and below it a panel (emotions or the "+" items)
 * that takes the soft keyboard's place. The send button replaces "+" while there is text.
 */
public class ChatEdittextView extends LinearLayout {
    /** True once the panel was sized to the keyboard height (see setPanlheight). */
    public static boolean isSettingheight = false;

    private ChatEdittextLayoutBinding mBinding;

    public ChatEdittextView(Context context) {
        this(context, null);
    }

    public ChatEdittextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflated without a parent and added with explicit params, so the root gets match-parent
        // width and wrap-content height.
        mBinding = ChatEdittextLayoutBinding.inflate(LayoutInflater.from(context));
        addView(mBinding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starting state: text input mode, panel closed, "+" shown instead of send, and the
        // emotion icon rather than the keyboard icon.
        mBinding.paneLayout.setVisibility(GONE);
        mBinding.voiceText.setVisibility(GONE);
        mBinding.sendText.setVisibility(GONE);
        mBinding.editJianpan2.setVisibility(GONE);

        mBinding.editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send and "+" swap on every edit: any character shows send, and clearing the
                // field brings "+" back.
                boolean hasText = s.length() > 0;
                mBinding.sendText.setVisibility(hasText ? VISIBLE : GONE);
                mBinding.otherMessage.setVisibility(hasText ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.editTextInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field means typing, so the panel closes.
                hidePanel();
            }
        });
        // Voice <-> text input.
        mBinding.editYuyin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction is read from the current voice view before hidePanel changes
                // anything.
                boolean toVoice = mBinding.voiceText.getVisibility() != VISIBLE;
                hidePanel();
                // Voice mode replaces the text field with the hold-to-talk button and hides the
                // keyboard; leaving it focuses the field and raises the keyboard.
                mBinding.voiceText.setVisibility(toVoice ? VISIBLE : GONE);
                mBinding.editTextInput.setVisibility(toVoice ? GONE : VISIBLE);
                if (toVoice) {
                    hideKeyboard();
                } else {
                    showKeyboard();
                }
            }
        });
        mBinding.editEmotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(true);
            }
        });
        mBinding.otherMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // "+" toggles: a second tap while the "+" items show closes the panel, while a tap
                // during emotions switches to the "+" items.
                if (mBinding.paneLayout.getVisibility() == VISIBLE && mBinding.otherPane2Layout.getVisibility() == VISIBLE) {
                    hidePanel();
                } else {
                    showPanel(false);
                }
            }
        });
        mBinding.editJianpan2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
                // The keyboard icon, visible only while emotions are open, returns to typing.
                showKeyboard();
            }
        });
    }

    /**
     * The bar's views, for the screen that fills the panels (pane1 emotions, pane2 the "+" items).
     */
    public ChatEdittextLayoutBinding getBinding() {
        return mBinding;
    }

    /**
     * Gives the panel the keyboard's height (px), so switching between both keeps the input bar in
     * place; remember marks the height as known.
     */
    public void setPanlheight(int height, boolean remember) {
        // Reuses the params the layout gave the panel and changes only their height.
        ViewGroup.LayoutParams params = mBinding.paneLayout.getLayoutParams();
        params.height = height;
        mBinding.paneLayout.setLayoutParams(params);
        if (remember) {
            // Only ever set to true; this class never resets it.
            isSettingheight = true;
        }
    }

    private void showPanel(boolean emotions) {
        // The keyboard goes first so the panel appears in its place; text mode is forced because
        // the panel belongs to text input.
        hideKeyboard();
        mBinding.voiceText.setVisibility(GONE);
        mBinding.editTextInput.setVisibility(VISIBLE);
        mBinding.paneLayout.setVisibility(VISIBLE);
        mBinding.emotionPanelLayout.setVisibility(emotions ? VISIBLE : GONE);
        mBinding.otherPane2Layout.setVisibility(emotions ? GONE : VISIBLE);
        // While emotions show, the emotion icon is swapped for the keyboard icon.
        mBinding.editEmotion.setVisibility(emotions ? GONE : VISIBLE);
        mBinding.editJianpan2.setVisibility(emotions ? VISIBLE : GONE);
    }

    private void hidePanel() {
        mBinding.paneLayout.setVisibility(GONE);
        // Restores the emotion icon; the choice between text and voice is left as it was.
        mBinding.editEmotion.setVisibility(VISIBLE);
        mBinding.editJianpan2.setVisibility(GONE);
    }

    private void showKeyboard() {
        mBinding.editTextInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method serves the focused view; flag 0 asks
        // for no special show mode.
        imm.showSoftInput(mBinding.editTextInput, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token, so it has effect only while the bar is attached.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
