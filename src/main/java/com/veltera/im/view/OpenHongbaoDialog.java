/*
 * Shows a red-envelope dialog for one chat message and lets the current user open it through a
 * server request. The constructor sets the open button's state from two things: whether the
 * current user (ImApplication.userInfo) sent the envelope, and the envelope's or message's open
 * flags. A successful open marks the message as received in local storage and posts two "notice"
 * chat messages as sticky EventBus events, saving the second locally. It then notifies the
 * AdapterEvents listener, dismisses the dialog and opens HongBaoDetailsActivity. The context must
 * be an Activity, because both paths that open the details screen cast it.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.HongBaoDetailsActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewOpenHongbaoLayoutBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the three-argument constructor inflates, binds and wires the layout; the other two leave
 * every field null.
 */
public class OpenHongbaoDialog extends Dialog {

    private View mView;
    private ViewOpenHongbaoLayoutBinding mBinding;
    /**
     * Envelope passed in by the caller; it drives the labels and button states. The open response
     * builds a separate local envelope instead of replacing this one.
     */
    private RedEnvelopeEntity mRedEnvelope;
    /**
     * Same object as the constructor's chatMessage parameter, which the click callbacks also use
     * directly, so changes through either name affect one message.
     */
    private ChatMessage mChatMessage;
    private Context mContext;

    /**
     * Optional listener; when null, a successful open skips the adapter notification.
     */
    private AdapterEvents events;

    /**
     * Must be called before the user taps open, because the callback reads this field only when
     * the server responds.
     */
    public void setEvents(AdapterEvents events) {
        this.events = events;
    }

    public OpenHongbaoDialog(@NonNull final Context context, final ChatMessage chatMessage, final RedEnvelopeEntity redEnvelope) {
        super(context, R.style.MyMiddleDialogStyle);
        mContext = context;
        // Inflated with no parent and attached at the end of the constructor through
        // addContentView.
        mView = LayoutInflater.from(context).inflate(R.layout.view_open_hongbao_layout, null);
        mBinding = DataBindingUtil.bind(mView);
        mRedEnvelope = redEnvelope;
        mChatMessage = chatMessage;

        GlideLoader.LoderAvatar(mContext, mRedEnvelope.sendIcon, mBinding.hongbaoSenderAvatarImg, 100);
        mBinding.hongbaoZhufu.setText(mRedEnvelope.title);
        // Uses a different sender label when the envelope belongs to someone else ("X's red
        // envelope") than when the current user sent it ("red envelope sent by X").
        if (!mRedEnvelope.uid.equals(ImApplication.userInfo.getId())) {
            mBinding.hongbaoSenderTv.setText(mRedEnvelope.userName + "的红包");
        } else {
            mBinding.hongbaoSenderTv.setText(mRedEnvelope.userName + "发的红包");
        }
        //拆开红包
        mBinding.hongbaoStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Sends the current user's token and this envelope's id. The dialog stays open
                // until a successful response dismisses it.
                SendRequest.openRedHongbao(ImApplication.userInfo.getToken(), mRedEnvelope.id, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ImApplication.mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject JsonData = new JSONObject(response);
                            // On a false "success", getString("msg") throws if the key is absent;
                            // the outer catch then only prints the stack trace.
                            if (JsonData.optBoolean("success")) {
                                // Local envelope parsed from the response "data"; it shadows the
                                // constructor parameter and supplies the names, ids and remaining
                                // count used below.
                                RedEnvelopeEntity redEnvelope = RedEnvelopeEntity.getInstanceFromJson(JsonData.optJSONObject("data"));

                                mChatMessage.setRedReceiveState("已领取");//红包状态
                                // Persists the "received" state on the original message before any
                                // notices are built.
                                IMChatManager.getInstance(ImApplication.mContext).updateRedOpenState(ImApplication.userInfo.getId(), mChatMessage);//红包的开启接收状态
                                // First notice, which goes out under the "ImSocketService_Seng"
                                // key and carries open1 as its content.
                                ChatMessage chatMessage1 = new ChatMessage();
                                chatMessage1.setState(mChatMessage.getState());
                                chatMessage1.setSendMessagePersonnel(ImApplication.userInfo);//发送者
                                UserInfo userInfo = new UserInfo();
                                // Picks the chat peer. If the current user sent the original
                                // message, the peer is its recipient; otherwise it is the sender.
                                // For a group message the icon comes from getUserIcon, otherwise
                                // from getAvatar.
                                if (chatMessage.getFromuser().equals(ImApplication.userInfo.getId())) {//发
                                    userInfo.setId(chatMessage.getTouser());//接收者ID
                                    userInfo.setName(chatMessage.getTousernick());//用户昵称
                                    userInfo.setRemark(chatMessage.getTouserremark());//获取备注
                                    userInfo.setIcon(chatMessage.getUserIcon());//用户头像
                                    userInfo.setType(chatMessage.getType());//消息类型
                                } else {//收
                                    userInfo.setId(chatMessage.getFromuser());//接收者ID
                                    userInfo.setName(chatMessage.getFromusernick());//用户昵称
                                    if (chatMessage.getType().equals("group")) {//群组
                                        userInfo.setIcon(chatMessage.getUserIcon());//用户头像
                                    } else {
                                        userInfo.setIcon(chatMessage.getAvatar());//用户头像
                                    }
                                    userInfo.setType(chatMessage.getType());//消息类型
                                }
                                chatMessage1.setReceiveMessagePersonnel(userInfo);//接收者
                                chatMessage1.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));//时间
                                // The client id is derived from the formatted time string, which
                                // has one-second resolution.
                                String date = CommonUtil.getStringToDate(chatMessage1.getTime());
                                chatMessage1.setClientId(date);//唯一标识
                                chatMessage1.setContentType("notice");//消息类型
                                chatMessage1.setMsgState("read");
                                chatMessage1.setProgress("true");//进度
                                chatMessage1.setPrompt("false");
                                chatMessage1.setRedOpenState("true");//开启状态


                                // open1 is worded for the envelope owner ("X claimed your
                                // envelope") and open2 for the current user ("you claimed X's
                                // envelope"). When the current user owns the envelope, both read
                                // "you claimed your own envelope".
                                String open1 = "";
                                String open2 = "";
                                if (ImApplication.userInfo.getId().equals(mRedEnvelope.uid)) {//自己领取了自己的红包
                                    open1 = "你领取了自己的红包";
                                    open2 = "你领取了自己的红包";
                                } else {
                                    open1 = redEnvelope.getUserName + "领取了你的红包";
                                    open2 = "你领取了" + redEnvelope.userName + "的红包";
                                }
                                // Appends the "all claimed" suffix only when getUid is "0" and
                                // remainNum is exactly 0. Example: "A claimed your envelope"
                                // becomes "A claimed your envelope, your envelope has been fully
                                // claimed".
                                if (redEnvelope.getUid.equals("0") && redEnvelope.remainNum == 0) {//红包剩余数量为0
                                    open1 = open1 + ",你的红包已被领完";
                                    open2 = open2 + "," + redEnvelope.userName + "的红包已被领完";
                                }
                                chatMessage1.setContent(open1);//提示语
                                // Builds the extra payload: type 8 plus a nested "extra" that is
                                // itself a JSON string (not an object) holding title, redId, uid
                                // and myuid.
                                JSONObject object = new JSONObject();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    object.put("title", open1);
                                    object.put("redId", redEnvelope.id);
                                    object.put("uid", redEnvelope.uid);
                                    object.put("myuid", ImApplication.userInfo.getId());
                                    jsonObject.put("type", 8);
                                    jsonObject.put("extra", object.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                chatMessage1.setExtra(jsonObject.toString());//拓展字段
                                UniteUpdateDataModel event1 = new UniteUpdateDataModel();
                                event1.setKey("ImSocketService_Seng");
                                event1.setValue(event1.toJson(chatMessage1));
                                // Posted sticky, so a subscriber that registers after this point
                                // still gets the latest event for this type.
                                EventBus.getDefault().postSticky(event1);
                                // Dismissed before the listener call and the activity start so the
                                // dialog does not stay over the details screen.
                                dismiss();
                                chatMessage.setRedOpenState("true");//红包的开启状态
                                // The listener gets the message with redOpenState already set to
                                // "true", but before redReceiveState is set again on the next
                                // lines.
                                if (events != null) {
                                    events.Click(chatMessage);
                                }
                                chatMessage.setRedReceiveState("已领取");//红包状态
                                // Updates the recent-chat entry for the same message, separate
                                // from the open-state update made earlier.
                                IMChatManager.getInstance(ImApplication.mContext).updateRecentChatUnread(ImApplication.userInfo.getId(), chatMessage);//领取红包状态

                                JSONObject object1 = new JSONObject();
                                JSONObject jsonObject1 = new JSONObject();
                                try {
                                    object1.put("title", open2);
                                    object1.put("redId", redEnvelope.id);
                                    object1.put("uid", redEnvelope.uid);
                                    object1.put("myuid", ImApplication.userInfo.getId());
                                    jsonObject1.put("type", 8);
                                    jsonObject1.put("extra", object1.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ChatMessage chatMessage2 = new ChatMessage();
                                chatMessage2.setState(mChatMessage.getState());
                                chatMessage2.setSendMessagePersonnel(ImApplication.userInfo);//发送者
                                chatMessage2.setReceiveMessagePersonnel(userInfo);//接收者
                                // Set one second (1000 ms) later than the first notice. Its time
                                // string, and the client and server ids derived from it, therefore
                                // differ from chatMessage1's even when both are built within the
                                // same second.
                                chatMessage2.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date().getTime() + 1000));//时间
                                String serverIdDte = CommonUtil.getStringToDate(chatMessage2.getTime());
                                chatMessage2.setClientId(serverIdDte);//唯一标识
                                chatMessage2.setContentType("notice");//消息类型
                                chatMessage2.setServeId(serverIdDte);//服务器id保持和clientId都唯一
                                chatMessage2.setMsgState("read");
                                chatMessage2.setProgress("true");//进度
                                // Unlike the first notice (prompt "false"), this one is marked as
                                // a prompt and carries open2, the current user's wording.
                                chatMessage2.setPrompt("true");
                                chatMessage2.setRedOpenState("true");//开启状态
                                chatMessage2.setContent(open2);//提示语
                                chatMessage2.setExtra(jsonObject1.toString());//拓展字段

                                chatMessage2.setMsgFrom("1");
                                chatMessage2.setSendMsgState("send_chatmessage_success");

                                UniteUpdateDataModel event = new UniteUpdateDataModel();
                                event.setKey("CHAT_NEW_MESSAGE");
                                event.setValue(event.toJson(chatMessage2));
                                // Posted under "CHAT_NEW_MESSAGE" and also saved through
                                // IMChatManager, so the notice is both shown live and stored.
                                EventBus.getDefault().postSticky(event);

                                IMChatManager.getInstance(ImApplication.mContext).save(chatMessage2);


                                Intent intent = new Intent(mContext, HongBaoDetailsActivity.class);
                                intent.putExtra("chatMessage", chatMessage);
                                // Uses the tapped open button as the shared element, with the
                                // transition name taken from a string resource. The cast requires
                                // an Activity context.
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, view, mContext.getResources().getString(R.string.title_activity_hong_bao_details));
                                ActivityCompat.startActivity(mContext, intent, options.toBundle());
                            } else {
                                String error = JsonData.getString("msg");
                                ToastUtils.showShort(ImApplication.mContext, error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Hidden by default; only the branches below that show an opened or owner view reveal it.
        mBinding.hongbaoDetails.setVisibility(View.GONE);
        // State table. Owner with getUid "0": button enabled plus a details link. Owner otherwise:
        // button disabled and shown closed, greeting hidden. Recipient with redOpenState "false":
        // button enabled. Recipient otherwise: closed, status text shown, details link shown.
        if (mRedEnvelope.uid.equals(ImApplication.userInfo.getId())) {
            if (mRedEnvelope.getUid.equals("0")) {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.open_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(true);
                mBinding.hongbaoStatusImg.setFocusable(true);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            } else {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.shut_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(false);
                mBinding.hongbaoStatusImg.setFocusable(false);
                mBinding.hongbaoZhufu.setVisibility(View.GONE);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            }
        } else {
            // Any redOpenState other than exactly "false" is treated as already opened.
            if (chatMessage.getRedOpenState().equals("false")) {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.open_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(true);
                mBinding.hongbaoStatusImg.setFocusable(true);
            } else {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.shut_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.VISIBLE);
                mBinding.hongbaoStatusImg.setEnabled(false);
                mBinding.hongbaoStatusImg.setFocusable(false);
                mBinding.hongbaoZhufu.setVisibility(View.GONE);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            }
        }


//        关闭
        mBinding.shutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Opens the details screen with a plain activity start, without the shared-element
        // transition used after a successful open, then dismisses.
        mBinding.hongbaoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HongBaoDetailsActivity.class);
                intent.putExtra("chatMessage", chatMessage);
                ((Activity) mContext).startActivity(intent);
                dismiss();
            }
        });

//        群红包
        if (mChatMessage.getType().equals("group") && !mRedEnvelope.getUid.equals("0")) {
            mBinding.statusLayout.setVisibility(View.GONE);
            mBinding.exclusiveLyaout.setVisibility(View.VISIBLE);
            mBinding.exclusiveSenderAvatarImg.setVisibility(View.VISIBLE);
            mBinding.exclusiveSendName.setText("来自" + mRedEnvelope.userName);
            GlideLoader.LoderAvatar(mContext, mRedEnvelope.sendIcon, mBinding.exclusiveSenderAvatarImg, 100);
        } else {
            mBinding.statusLayout.setVisibility(View.VISIBLE);
            mBinding.exclusiveLyaout.setVisibility(View.GONE);
            mBinding.exclusiveSenderAvatarImg.setVisibility(View.GONE);
        }

        StatusBarUtil.setWindowStatusBarColor(this);
        // Attached with MATCH_PARENT in both directions, so the dialog's window style
        // (MyMiddleDialogStyle) controls placement.
        addContentView(mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * Creates a plain Dialog with no layout, bindings or envelope; calling setEvents here has no
     * effect, because only the three-argument constructor's open handler reads the listener.
     */
    public OpenHongbaoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Pass-through to Dialog's cancelable constructor; no layout is set up.
     */
    protected OpenHongbaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
