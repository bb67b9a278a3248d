/*
 * Shows a complaint form with a live character counter. The title bar's right button accepts
 * non-blank text by showing a success toast and closing the screen; this code sends nothing.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityComplaintsBinding;

public class ComplaintsActivity extends FitterBaseActivity {
    private ActivityComplaintsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= (ActivityComplaintsBinding) getViewData(this,R.layout.activity_complaints);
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
                // Trimming rejects input made only of spaces or line breaks.
                if (!TextUtils.isEmpty(mBinding.content.getText().toString().trim())){
                    ToastUtils.showShort(ComplaintsActivity.this,"提交成功");
                    finish();
                }else {
                    ToastUtils.showShort(ComplaintsActivity.this,"请输入举报内容");
                }
            }
        });

        mBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence == null || charSequence.toString().isEmpty()){
                    mBinding.textSum.setText("0/300");
                }
                // The counter shows the untrimmed length, so "ab " gives "3/300". This watcher
                // does not cap the text at 300.
                int textSum=charSequence.toString().length();
                mBinding.textSum.setText(textSum+"/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
