/*
 * Shows the details of one red envelope taken from a chat message: its status text, sender, title,
 * and either the viewer's own amount or the list of receivers. onCreate needs a "chatMessage"
 * extra and finishes at once without it. It then binds the RecyclerView to mList through
 * HongbaoReceiveAdapter, works out the envelope id from the message extra, and requests the record
 * with the current user's token. The asynchronous response fills the header views; when the viewer
 * is not getUid, it also adds one HongbaoReceive per user to mList and refreshes the adapter.
 */
package com.veltera.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.HongbaoReceiveAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityHongBaoDetailsBinding;
import com.veltera.im.model.HongbaoReceive;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 红包接收记录、领取记录
 */

public class HongBaoDetailsActivity extends FitterBaseActivity {

    private ActivityHongBaoDetailsBinding mBinding;
    /**
     * Rows shown by the adapter; they are added only in the response callback, so the list stays
     * empty until a successful reply arrives.
     */
    List<HongbaoReceive> mList = new ArrayList<>();
    private HongbaoReceiveAdapter adapter;
    /**
     * Message from the intent; its extra carries the envelope id, and its type decides whether the
     * group mark is shown.
     */
    private ChatMessage mChatMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mBinding = (ActivityHongBaoDetailsBinding) getViewData(this, R.layout.activity_hong_bao_details);
        // Without the extra there is nothing to load, so the screen closes and return skips the
        // rest of setup.
        if (getIntent().hasExtra("chatMessage")) {
            mChatMessage = (ChatMessage) getIntent().getSerializableExtra("chatMessage");
        } else {
            finish();
            return;
        }

        // Adds a 1-unit light grey divider between receiver rows; over-scroll effects are turned
        // off below.
        RecycleViewDivider mDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#E2E2E2"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.receiveListRl.setLayoutManager(linearLayoutManager);
        mBinding.receiveListRl.addItemDecoration(mDivider);
        mBinding.receiveListRl.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is handed mList; the callback later fills that list and calls
        // notifyDataSetChanged.
        adapter = new HongbaoReceiveAdapter(this, mList);
        mBinding.receiveListRl.setAdapter(adapter);
        JSONObject jsonObject = null;
        // The raw extra is the fallback id. If the extra is JSON such as
        // {"extra":"{\"redId\":\"42\"}"}, the nested string is parsed and redId becomes "42".
        String redId = mChatMessage.getExtra();
        try {
            jsonObject = new JSONObject(mChatMessage.getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the outer parse failed, jsonObject is null and the raw extra is sent. If the inner
        // lookup throws, redId keeps whatever it held.
        if (jsonObject != null) {
            try {
                JSONObject root = new JSONObject(jsonObject.getString("extra"));
                redId = root.getString("redId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // onError is empty, so on failure the views keep their layout defaults.
        SendRequest.loadRedRecord(ImApplication.userInfo.getToken(), redId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The whole update runs only when "success" is true; any exception inside is
                    // swallowed and leaves the screen as it was.
                    boolean flag = jsonObject.optBoolean("success");
                    if (flag) {
                        RedEnvelopeEntity redEnvelopeEntity;
                        redEnvelopeEntity = RedEnvelopeEntity.getInstanceFromJson(jsonObject.optJSONObject("data"));
                        // The group mark appears only for group-type messages whose getUid is "0".
                        if (mChatMessage.getType().equals("group") && redEnvelopeEntity.getUid.equals("0")) {
                            mBinding.ping.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.ping.setVisibility(View.GONE);
                        }

                        // Status "0" and "1" each get their own amount text. Any other status sets
                        // a count-and-total text only when getUid is not "0".
                        if (redEnvelopeEntity.status.equals("0")) {
                            mBinding.hongbaoStatusDescription.setText("红包金额" + redEnvelopeEntity.money + "元，等待领取");
                        } else if (redEnvelopeEntity.status.equals("1")) {
                            mBinding.hongbaoStatusDescription.setText("红包金额" + redEnvelopeEntity.money + "元，已经领取完");
                        } else if (!redEnvelopeEntity.getUid.equals("0")) {
                            mBinding.hongbaoStatusDescription.setText(redEnvelopeEntity.redNum + "个红包共" + redEnvelopeEntity.money + "元");
                        }
                        // Once at least one envelope is taken, this replaces the status text.
                        // Example: money "10", remainMoney "3.456", redNum 5, remainNum 2 gives 10
                        // − 3.456 = 6.544, rounded half-up to 6.54, so "3/5" and "6.54/10.0" are
                        // shown.
                        if (redEnvelopeEntity.remainNum < redEnvelopeEntity.redNum) {
                            BigDecimal oneBig = new BigDecimal(redEnvelopeEntity.money);
                            BigDecimal twoBig = new BigDecimal(redEnvelopeEntity.remainMoney);
                            BigDecimal bd = oneBig.subtract(twoBig);
                            BigDecimal quotient = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                            mBinding.hongbaoStatusDescription.setText("已领取" + (redEnvelopeEntity.redNum - redEnvelopeEntity.remainNum) + "/" + redEnvelopeEntity.redNum + "个，共" +quotient.doubleValue() +"/"+oneBig.doubleValue() + "元");
                        }

                        if (redEnvelopeEntity.uid.equals(ImApplication.userInfo.getId())) {//我的发的红包
                            mBinding.hongbaoSenderTv.setText(redEnvelopeEntity.userName + "发的红包");
                        } else {
                            mBinding.hongbaoSenderTv.setText(redEnvelopeEntity.userName + "发的红包");
                        }
                        mBinding.content.setText(redEnvelopeEntity.title);
                        GlideLoader.LoderAvatar(HongBaoDetailsActivity.this, redEnvelopeEntity.sendIcon, mBinding.senderAvatarImg, 100);

                        // When getUid matches the viewer, the full money goes into the amount
                        // area, the receiver list is hidden, and the text block is pushed down by
                        // 60dp.
                        if (redEnvelopeEntity.getUid.equals(ImApplication.userInfo.getId())) {//点开自己的红包
                            mBinding.getMoney.setText(CommonUtil.setDouble("" + redEnvelopeEntity.money));
                            mBinding.getMoneyLayout.setVisibility(View.VISIBLE);
                            mBinding.receiveListLayout.setVisibility(View.GONE);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.textLayout.getLayoutParams();
                            params.topMargin = UnitUtils.dip2px(HongBaoDetailsActivity.this, 60);
                            mBinding.textLayout.setLayoutParams(params);
                        } else {//抢红包
                            // This branch builds the receiver rows and tracks the largest amount.
                            // maxMoney stays null until the first user.
                            BigDecimal maxMoney = null;
                            HongbaoReceive maxMoneyReceive = new HongbaoReceive();
                            for (UserInfo userInfo : redEnvelopeEntity.users) {
                                // When the viewer is among the users, their own share is shown in
                                // the amount area, with the same 60dp margin as above.
                                if (userInfo.getId().equals(ImApplication.userInfo.getId())) {//本人抢到的红包
                                    mBinding.getMoneyLayout.setVisibility(View.VISIBLE);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.textLayout.getLayoutParams();
                                    params.topMargin = UnitUtils.dip2px(HongBaoDetailsActivity.this, 60);
                                    mBinding.textLayout.setLayoutParams(params);
                                    mBinding.getMoney.setText(CommonUtil.setDouble("" + userInfo.getMoney()));
                                }
                                HongbaoReceive hongbaoReceive = new HongbaoReceive();
                                hongbaoReceive.setAvatarURL(userInfo.getIcon());
                                hongbaoReceive.setName(userInfo.getName());
                                hongbaoReceive.setReceiveTime(CommonUtil.getDateToString(userInfo.getCtime()));
                                hongbaoReceive.setReceiveAmount(userInfo.getMoney());
                                // Only a strictly larger amount (compareTo == 1) takes over. With
                                // amounts 1.2, 3.5, 3.5, the first 3.5 stays best.
                                if (maxMoney == null) {
                                    maxMoney = new BigDecimal(Double.parseDouble(userInfo.getMoney()));
                                    maxMoneyReceive = hongbaoReceive;
                                } else {
                                    BigDecimal compareBig = new BigDecimal(Double.parseDouble(userInfo.getMoney()));
                                    int i = compareBig.compareTo(maxMoney);
                                    if (i == 1) {//说明比当前手气最佳还大
                                        maxMoney = compareBig;
                                        maxMoneyReceive = hongbaoReceive;
                                    }
                                }
                                mList.add(hongbaoReceive);
                            }
                            int poi = mList.indexOf(maxMoneyReceive);
                            // The best mark is set only when getUid is "0" and there is more than
                            // one envelope.
                            if (redEnvelopeEntity.getUid.equals("0") && redEnvelopeEntity.redNum > 1) {//群红包
                                maxMoneyReceive.setBest(true);
                            }
                            // Writes the chosen receipt back at its looked-up position before the
                            // adapter redraws the whole list.
                            mList.set(poi, maxMoneyReceive);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // Only the left button acts; it closes the screen.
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
    }
}
