/*
 * Robolectric tests that drive the app's red envelope, wallet, pay password, WeChat and call
 * screens against TestServer, starting each screen with the same clicks or intents the app uses.
 * Each test logs in through login(), which starts the socket and call services and keeps their
 * controllers in services. tearDown destroys those services, stops every CallPeer and clears
 * static singletons so the next test builds its managers from scratch. Envelope tests go from the
 * chat's "+" panel to the send screen and the pay dialog, then read the stored message and the
 * server's record. Wallet tests open WalletModule from the main screen, call the page's bridge and
 * wait for the script sent back. Call tests pair an app call screen with a CallPeer that joins,
 * leaves or sends close on the relay.
 */
package com.veltera.im.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.baselibrary.utils.WebFileUtils;
import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.misarex.TestServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.brag.ImSocketService;
import com.veltera.im.R;
import com.veltera.im.activity.ChoiceFriendListActivity;
import com.veltera.im.activity.HongBaoDetailsActivity;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.PayPassWordManagerActivity;
import com.veltera.im.activity.SendRedActivity;
import com.veltera.im.activity.SendRedGroupctivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.activity.VideoAChatctivity;
import com.veltera.im.activity.VideoGroupActivity;
import com.veltera.im.activity.VoiceChatActivity;
import com.veltera.im.activity.WalletModule;
import com.veltera.im.application.ImApplication;
import com.veltera.im.brag.wxapi.ThirdConstants;
import com.veltera.im.brag.wxapi.WXManager;
import com.veltera.im.brag.wxapi.WXPayEntryActivity;
import com.veltera.im.service.AVChatService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of red envelopes, wallet, payment password, WeChat and calls, each started
 * the way the app reaches it. A call's other side is a second phone on the call relay (CallPeer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class WalletCallJobsTest {

    /**
     * Controllers of the services started for the current login; logout destroys each one and
     * empties the list. The group-notice test adds a second socket service without logging out, so
     * two phones' services can sit here at once until the next logout.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * TestServer is started before each test, and RECORD_AUDIO is granted so call screens can
     * open; the one test that needs it denied revokes it inside its own body, after this has run.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // Services and call peers are shut down first, and only then are the static fields below
        // reset, so the next test's getInstance calls build new managers.
        logout();
        CallPeer.stopAll();
        // Static state a new process would start without.
        VoiceChatActivity.isShowing = VideoAChatctivity.isShowing = VideoGroupActivity.isShowing = false;
        // With defaultInstance set to null, EventBus.getDefault() creates a new bus, so
        // subscribers registered by this test's screens and services are not carried into the next
        // test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(IMChatManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ChatSettingManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
    }

    // ---- red envelopes ----

    @Test
    public void f1_envelopeToFriendIsPaidThenSent() throws Exception {
        // The balance is read as a string and parsed, then compared later with a 0.001 tolerance,
        // because 1.5 is subtracted in double arithmetic.
        double before = Double.parseDouble(login("13800000001").getMoney());
        IMChatActivity chat = chat("10003", "friend");
        JSONObject red = sendRed(chat, "1.5");
        // The typed "1.5" comes back formatted to two decimals, "1.50".
        assertEquals("1.50", red.getString("money"));
        // A one-to-one envelope sent from SendRedActivity carries no password field in its extra.
        assertFalse(red.has("password"));
        // For a friend envelope, the server's getUid is the recipient, the friend 10003.
        assertEquals("10003", record(red).getString("getUid"));
        TestServer.Reply me = new TestServer.Reply();
        // The profile is loaded again from the server so the balance reflects the debit and not
        // the copy held in ImApplication.userInfo.
        SendRequest.loadUserInfo(ImApplication.userInfo.getToken(), me);
        assertEquals(before - 1.5, me.json().getJSONObject("data").getDouble("money"), 0.001);
        // The first bubble shows the fixed label used for red envelope messages, not the amount.
        assertEquals("[红包]", ((TextView) bubble(chat, 0).findViewById(R.id.mes)).getText().toString());
    }

    @Test
    public void f1_wrongPasswordOrTooMuchSendsNothing() throws Exception {
        login("13800000001");
        IMChatActivity chat = chat("10003", "friend");
        Activity send = Robolectric.buildActivity(SendRedActivity.class, panel(chat, 1)).setup().get();
        type(send, R.id.hongbao_edit, "1");
        send.findViewById(R.id.send_btn).performClick();
        // "000000" is not this user's password, so the server rejects it and the pay dialog stays
        // open (checked below) so the password can be entered again.
        pay("000000");
        awaitToast("支付密码错误");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The amount is changed to one larger than the balance; with the right password the server
        // answers with the insufficient-balance toast instead.
        type(send, R.id.hongbao_edit, "99999");
        send.findViewById(R.id.send_btn).performClick();
        pay("123456");
        awaitToast("余额不足");
        // Neither failed attempt added a message to the chat list.
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.chatList)).getAdapter().getItemCount());
    }

    /**
     * An amount of zero on either send screen must be rejected before the pay dialog opens; the
     * group screen also gets a count of 1, so only the amount can be the cause.
     */
    @Test
    public void f1f2_zeroAmountOpensNoPayment() throws Exception {
        UserInfo me = login("13800000001");
        Activity send = Robolectric.buildActivity(SendRedActivity.class, panel(chat("10003", "friend"), 1)).setup().get();
        type(send, R.id.hongbao_edit, "0");
        send.findViewById(R.id.send_btn).performClick();
        Activity group = Robolectric.buildActivity(SendRedGroupctivity.class, panel(chat(group(me, "10003"), "group"), 1)).setup().get();
        type(group, R.id.hongbao_edit, "0.0");
        type(group, R.id.hongbaoNumberEdit, "1");
        group.findViewById(R.id.send_btn).performClick();
        // No dialog of any kind was shown, so neither send button reached the pay dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void f2_luckyEnvelopeToGroup() throws Exception {
        UserInfo me = login("13800000001");
        // The group holds the owner plus 10002 and 10003, three members in all.
        IMChatActivity chat = chat(group(me, "10002,10003"), "group");
        Activity send = Robolectric.buildActivity(SendRedGroupctivity.class, panel(chat, 1)).setup().get();
        // The member count loads asynchronously; sending before it arrives would check the count
        // against an incomplete value.
        TestServer.await(() -> text(send, R.id.groupPeopleNumberTv).equals("本群共3人"));
        type(send, R.id.hongbao_edit, "3");
        send.findViewById(R.id.send_btn).performClick();
        // With an amount but no envelope count, the screen refuses with a toast and opens no pay
        // dialog.
        assertEquals("请输入正确红包数", ShadowToast.getTextOfLatestToast());
        type(send, R.id.hongbaoNumberEdit, "2");
        send.findViewById(R.id.send_btn).performClick();
        pay("123456");
        JSONObject envelope = record(sentRed());
        // A lucky group envelope has no single recipient, so the server records getUid as "0".
        assertEquals("0", envelope.getString("getUid"));
        // remainNum starts at the number of envelopes chosen (2), and money is the total (3), not
        // the amount per envelope.
        assertEquals(2, envelope.getInt("remainNum"));
        assertEquals("3.00", envelope.getString("money"));
    }

    @Test
    public void f3_exclusiveEnvelopeGoesToThePickedMember() throws Exception {
        UserInfo me = login("13800000001");
        IMChatActivity chat = chat(group(me, "10002,10003"), "group");
        Activity send = Robolectric.buildActivity(SendRedGroupctivity.class, panel(chat, 1)).setup().get();
        // Switching the type and tapping the specific-member row opens ChoiceFriendListActivity
        // for picking the recipient.
        send.findViewById(R.id.hongbaoTypeTv).performClick();
        send.findViewById(R.id.hongbaoSpecificLayout).performClick();
        Activity pick = Robolectric.buildActivity(ChoiceFriendListActivity.class, shadowOf(send).getNextStartedActivity()).setup().get();
        // The picker lists two rows here; tapping the row with the name selects that member, and
        // the title bar's right view confirms the choice back to the send screen.
        tapRow(pick, 2, "王五");
        ((TitleBar) pick.findViewById(R.id.titlebar)).getRightView().performClick();
        type(send, R.id.hongbao_edit, "2");
        send.findViewById(R.id.send_btn).performClick();
        pay("123456");
        // The exclusive envelope's getUid is the picked member, 10003.
        assertEquals("10003", sentRed().getString("getUid"));
    }

    @Test
    public void f4f5_friendOpensEnvelopeAndSeesDetails() throws Exception {
        login("13800000001");
        // 10001 sends 1.50 to 10003; logging in as 10003 then destroys the sender's services, so
        // only the receiver's phone is running.
        sendRed(chat("10003", "friend"), "1.5");
        login("13800000003");
        // Waits until the envelope has reached the receiver's message list as its single row.
        TestServer.await(() -> IMChatManager.getInstance(ImApplication.mContext).getMainChatList("10003").size() == 1);
        IMChatActivity chat = chat("10001", "friend");
        // Tapping the bubble opens the envelope dialog; its status image opens the envelope, and
        // the server's reply starts HongBaoDetailsActivity.
        bubble(chat, 0).findViewById(R.id.content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hongbaoStatusImg).performClick();
        TestServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(HongBaoDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HongBaoDetailsActivity.class, details).setup().get();
        // The details page loads the amount received from the server, so it is awaited rather than
        // read at once.
        TestServer.await(() -> text(page, R.id.getMoney).equals("1.50"));
        // Opened is stored: the chat opened again offers only the details.
        bubble(chat("10001", "friend"), 0).findViewById(R.id.content).performClick();
        // On the reopened chat, the dialog shows the details link and the open image is disabled,
        // so the envelope cannot be opened a second time.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.hongbaoDetails).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.hongbaoStatusImg).isEnabled());
    }

    @Test
    public void f4_groupEnvelopeNoticesStayInTheGroupAndReachTheSender() throws Exception {
        UserInfo zhang = login("13800000001");
        // A three-member group; the lucky envelope below is 3.00 split into 2, so one member can
        // claim while the sender watches.
        String cgid = group(zhang, "10002,10003");
        Activity send = Robolectric.buildActivity(SendRedGroupctivity.class, panel(chat(cgid, "group"), 1)).setup().get();
        TestServer.await(() -> text(send, R.id.groupPeopleNumberTv).equals("本群共3人"));
        type(send, R.id.hongbao_edit, "3");
        type(send, R.id.hongbaoNumberEdit, "2");
        send.findViewById(R.id.send_btn).performClick();
        pay("123456");
        sentRed();
        // 王五's phone; 张三's stays connected and takes what reaches him.
        ImApplication.setUserInfo(TestServer.user("13800000003"));
        services.add(Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1));
        TestServer.await(() -> IMChatManager.getInstance(ImApplication.mContext).getMainChatList("10003").size() == 1);
        IMChatActivity chat = chat(cgid, "group");
        bubble(chat, 0).findViewById(R.id.content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hongbaoStatusImg).performClick();
        TestServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        // The claimer's own notice is stored under the group id, not as a chat with the sender.
        assertEquals("[" + cgid + ": 你领取了张三的红包]", chats("10003"));
        // The sender's notice arrives over the still-open socket, so it is awaited.
        TestServer.await(() -> chats("10001").equals("[" + cgid + ": 王五领取了你的红包]"));
    }

    // ---- wallet ----

    @Test
    public void f6_walletOpensFromMyTabWithTheUsersData() throws Exception {
        UserInfo me = login("13800000001");
        WalletModule wallet = wallet();
        // A fresh install starts the wallet from the page bundled in assets.
        assertEquals("file:///android_asset/widget/index.html", wallet.getIntent().getStringExtra("startUrl"));
        String js = awaitJs(wallet, "newsInfo");
        // The newsInfo script must carry the token, the server address taken from the im.server
        // system property, and the user id; the script itself is the failure message.
        assertTrue(js, js.contains(me.getToken()) && js.contains(System.getProperty("im.server")) && js.contains(me.getId()));
    }

    @Test
    public void f7_walletGetsThePayPasswordAndInstallsAHotUpdate() throws Exception {
        login("13800000001");
        WalletModule wallet = wallet();
        // The page asks for the pay keyboard; the wallet starts it for a result with type 0.
        access(wallet, "{\"name\":\"CallKeyboard\",\"extra\":{\"title\":\"支付\",\"info\":\"\"}}");
        Intent keyboard = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(0, keyboard.getIntExtra("type", -1));
        Activity pad = Robolectric.buildActivity(PayPassWordManagerActivity.class, keyboard).setup().get();
        digits(pad.findViewById(R.id.et_paypwd), "246810");
        // The pad's result is handed back to the wallet as onActivityResult would, and the wallet
        // passes the password to the page in a PayNumber event.
        shadowOf(wallet).receiveResult(keyboard, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        assertTrue(awaitJs(wallet, "PayNumber").contains("246810"));

        final String widgets = WebFileUtils.getWidgetPath();
        // downloadTask is the wallet's list of running downloads, read by reflection; an empty
        // list is taken to mean the update has finished.
        final List<?> downloads = ReflectionHelpers.getField(wallet, "downloadTask");
        // The zip holds a folder, a file inside it, and an entry whose name leads outside the
        // widget folder.
        access(wallet, hotUpdate("bad/", "bad/a.html", "../escaped.html"));
        TestServer.await(() -> new File(widgets, "bad/a.html").exists() && downloads.isEmpty());
        // The entry with "../" must not have been written outside the widget folder, even though
        // the other entries were unpacked.
        assertFalse(new File(widgets, "../escaped.html").exists());
        // For that zip the page's hotUpdateListener is told false.
        assertTrue(awaitJs(wallet, "hotUpdateListener").contains("false"));
        access(wallet, hotUpdate("wallet/", "wallet/index.html"));
        // A zip with only entries inside the folder gets a hotUpdateListener call carrying true.
        assertTrue(awaitJs(wallet, "true").contains("hotUpdateListener"));
        TestServer.await(downloads::isEmpty);
        WalletModule.startWebModule(wallet, "/index.html", "");
        // Once installed, startWebModule resolves "/index.html" to the widget folder on disk
        // instead of the bundled asset.
        assertEquals("file://" + widgets + "widget/index.html", shadowOf(wallet).getNextStartedActivity().getStringExtra("startUrl"));
    }

    @Test
    public void f8_changePayPasswordChecksTheOldOneFirst() throws Exception {
        // A different user, 10002, so the changed password does not affect the users the other
        // tests pay with.
        login("13800000002");
        WalletModule wallet = wallet();
        access(wallet, "{\"name\":\"ChangePassWordNumb\",\"extra\":{\"title\":\"修改支付密码\",\"info\":\"\"}}");
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // The change-password request starts the pad directly with type 1, not for a result as the
        // pay keyboard does.
        assertEquals(1, intent.getIntExtra("type", 0));
        Activity pad = Robolectric.buildActivity(PayPassWordManagerActivity.class, intent).setup().get();
        View box = pad.findViewById(R.id.et_paypwd);
        // The pad first checks the old password with the server; a wrong one gives the error toast
        // and leaves the pad on the same step.
        digits(box, "000000");
        awaitToast("支付密码错误");
        digits(box, "123456");
        // After the right old password, the pad clears its input box, which marks the move to
        // entering the new password.
        TestServer.await(() -> ((EditText) ((ViewGroup) box).getChildAt(1)).length() == 0);
        digits(box, "654321");
        awaitToast("修改成功");
        TestServer.Reply check = new TestServer.Reply();
        // The server now accepts the new password, confirming the change was stored and not only
        // shown.
        SendRequest.checkPayPassword(ImApplication.userInfo.getToken(), "654321", check);
        assertTrue(check.json().getBoolean("success"));
    }

    @Test
    public void f9_wechatOpenidReachesTheWalletAndPayResultIsBroadcast() throws Exception {
        login("13800000001");
        WalletModule wallet = wallet();
        // openWeixin makes the wallet register for the token broadcast; the openid is delivered
        // only through that broadcast.
        access(wallet, "{\"name\":\"openWeixin\"}");
        // What WXEntryActivity does once WeChat has answered.
        WXManager.setOpenid("wx-openid-1");
        LocalBroadcastManager.getInstance(wallet).sendBroadcast(new Intent(ThirdConstants.wechat_get_token_success));
        assertTrue(awaitJs(wallet, "weixinOpenid").contains("wx-openid-1"));

        // WXPayEntryActivity is built without an intent and fed a cancelled PayResp directly, as
        // WeChat's callback would deliver it.
        WXPayEntryActivity payEntry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        payEntry.onResp(resp);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The wallet's pay result broadcast is the last one the application sent, with the action
        // package name + ".weixinpay".
        Intent result = broadcasts.get(broadcasts.size() - 1);
        assertEquals(wallet.getPackageName() + ".weixinpay", result.getAction());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, result.getIntExtra("errCode", 0));
        // After relaying the result, the entry screen finishes itself.
        assertTrue(payEntry.isFinishing());
    }

    // ---- calls: the other side is a second phone on the server stand-in's call relay ----

    @Test
    public void g1_voiceCallFromTheProfileIsAnsweredThenHungUp() throws Exception {
        login("13800000001");
        // The peer connects to the relay as 10003 before the call starts, so the app's invite
        // reaches it.
        CallPeer wang = new CallPeer("10003", "王五");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("friendId", "10003")).setup().get();
        TestServer.await(() -> !text(profile, R.id.nickname).isEmpty());
        profile.findViewById(R.id.send_voice).performClick();
        // The profile's voice button opens a choice, and the voice option there starts
        // VoiceChatActivity.
        profile.findViewById(R.id.voice_tv).performClick();
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        // The invite message of type "audio" carries the channel; the peer joins that channel,
        // which the app shows as answered.
        wang.join(wang.message("audio").getString("joinChannel"));
        TestServer.await(() -> text(call.get(), R.id.answerStatus).equals("正在通话"));
        wang.await("joined 10001");
        // With the call screen paused and stopped, the app posts a notification with id 111 while
        // the call goes on.
        call.pause().stop();
        NotificationManager notifications = (NotificationManager) call.get().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(111));
        call.get().findViewById(R.id.disconnectImg).performClick();
        call.destroy();
        // After hang-up and destroy, the peer sees the app leave the channel.
        wang.await("offline 10001");
    }

    @Test
    public void g1_voiceCallHungUpBeforeAnswerStopsThePeersRinging() throws Exception {
        login("13800000001");
        CallPeer wang = new CallPeer("10003", "王五");
        // Panel icon 3 is the voice call, started from the friend chat.
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, panel(chat("10003", "friend"), 3)).setup();
        String channel = wang.message("audio").getString("joinChannel");
        call.get().findViewById(R.id.disconnectImg).performClick();
        assertTrue(call.get().isFinishing());
        // Hanging up before the peer answers sends the peer a close message for the same channel,
        // so its ringing stops.
        assertEquals(channel, wang.message("close").getString("joinChannel"));
        call.pause().stop().destroy();
    }

    @Test
    public void g2_incomingVoiceCallIsAnsweredAndEndsWhenThePeerHangsUp() throws Exception {
        login("13800000003");
        CallPeer zhang = new CallPeer("10001", "张三");
        // The peer invites 10003 to an audio call and joins at once, so answering connects right
        // away.
        zhang.join(zhang.invite("10003", "audio"));
        VoiceChatActivity call = incoming(VoiceChatActivity.class).get();
        assertEquals("邀请你语音通话", text(call, R.id.answerStatus));
        ((ViewGroup) call.findViewById(R.id.receiveContainer)).getChildAt(1).performClick();
        TestServer.await(() -> text(call, R.id.answerStatus).equals("正在通话"));
        zhang.await("joined 10003");
        zhang.leave();
        TestServer.await(call::isFinishing);
        // When the peer leaves, the app ends the call and shows the invalid-channel toast.
        assertEquals("通话频道无效，通话已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void g3_videoCallIsDeclinedOrAnsweredByTheFriend() throws Exception {
        login("13800000001");
        CallPeer wang = new CallPeer("10003", "王五");
        // The same intent is used for both calls: first the friend declines, then the second call
        // is answered.
        Intent intent = panel(chat("10003", "friend"), 4);
        ActivityController<VideoAChatctivity> declined = Robolectric.buildActivity(VideoAChatctivity.class, intent).setup();
        // A close message sent back to 10001 on the invite's channel is the decline.
        wang.send("10001", "close", wang.message("video").getString("joinChannel"));
        TestServer.await(declined.get()::isFinishing);
        assertEquals("对方拒绝接听", ShadowToast.getTextOfLatestToast());
        declined.pause().stop().destroy();
        VideoAChatctivity call = Robolectric.buildActivity(VideoAChatctivity.class, intent).setup().get();
        wang.join(wang.message("video").getString("joinChannel"));
        wang.await("joined 10001");
        wang.leave();
        TestServer.await(call::isFinishing);
        assertEquals("通话频道无效，通话已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void g4_incomingVideoCallDeclinedOrAnswered() throws Exception {
        login("13800000003");
        CallPeer zhang = new CallPeer("10001", "张三");
        String channel = zhang.invite("10003", "video");
        ActivityController<VideoAChatctivity> declined = incoming(VideoAChatctivity.class);
        ((ViewGroup) declined.get().findViewById(R.id.receiveContainer)).getChildAt(0).performClick();
        assertEquals(channel, zhang.message("close").getString("joinChannel"));
        declined.pause().stop().destroy();
        zhang.join(zhang.invite("10003", "video"));
        VideoAChatctivity call = incoming(VideoAChatctivity.class).get();
        ((ViewGroup) call.findViewById(R.id.receiveContainer)).getChildAt(1).performClick();
        // Answering shows the hang-up button of the connected layout.
        assertEquals(View.VISIBLE, call.findViewById(R.id.DisconnectImg).getVisibility());
        zhang.await("joined 10003");
    }

    @Test
    public void g5_groupCallPickerStartsTheCallWithMeAndThePicked() throws Exception {
        UserInfo me = login("13800000001");
        // Panel icon 3 in a group chat opens the member picker instead of a call screen.
        Activity pick = Robolectric.buildActivity(ChoiceFriendListActivity.class, panel(chat(group(me, "10002,10003"), "group"), 3)).setup().get();
        TitleBar bar = pick.findViewById(R.id.titlebar);
        bar.getRightView().performClick();
        // Confirming with no one picked gives a toast and starts nothing.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        tapRow(pick, 3, "王五");
        bar.getRightView().performClick();
        Intent call = shadowOf(pick).getNextStartedActivity();
        assertEquals(VoiceChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("group_audio", call.getStringExtra("type"));
        // The user list starts with the caller followed by the picked member.
        assertEquals("[10001, 10003]", ids((List<?>) call.getSerializableExtra("userList")));
    }

    @Test
    public void g6_groupVoiceCallRingsEachPickedMemberAndShowsWhoJoined() throws Exception {
        UserInfo me = login("13800000001");
        CallPeer li = new CallPeer("10002", "李四"), wang = new CallPeer("10003", "王五");
        Activity pick = Robolectric.buildActivity(ChoiceFriendListActivity.class, panel(chat(group(me, "10002,10003"), "group"), 3)).setup().get();
        tapRow(pick, 3, "李四");
        tapRow(pick, 3, "王五");
        ((TitleBar) pick.findViewById(R.id.titlebar)).getRightView().performClick();
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, shadowOf(pick).getNextStartedActivity()).setup();
        // 10002 receives the group invite but never joins, so only 10003 appears as in the call.
        li.message("group_audio");
        wang.join(wang.message("group_audio").getString("joinChannel"));
        TestServer.await(() -> text(call.get(), R.id.answerStatus).equals("正在通话"));
        assertEquals("[10001, 10003]", linked(call.get()));
        // The group hang-up button ends the call for the caller.
        call.get().findViewById(R.id.groupDisconnectImg).performClick();
        call.pause().stop().destroy();
        wang.await("offline 10001");

        // A member's phone: the call service opens the answer screen; answering marks who is in
        // the call and whom the status query finds logged in (李四 did not answer, but is on).
        login("13800000003");
        CallPeer zhang = new CallPeer("10001", "张三");
        // The invite lists all three members; only 10003 is this phone.
        zhang.join(zhang.invite("10003", "group_audio", "10001", "10002", "10003"));
        VoiceChatActivity member = incoming(VoiceChatActivity.class).get();
        ((ViewGroup) member.findViewById(R.id.receiveContainer)).getChildAt(1).performClick();
        TestServer.await(() -> linked(member).equals("[10001, 10002, 10003]"));
        zhang.await("joined 10003");
    }

    @Test
    public void g7_groupVideoCallFromThePickerRingsTheMemberWhoAnswers() throws Exception {
        UserInfo me = login("13800000001");
        CallPeer wang = new CallPeer("10003", "王五");
        Activity pick = Robolectric.buildActivity(ChoiceFriendListActivity.class, panel(chat(group(me, "10003"), "group"), 4)).setup().get();
        tapRow(pick, 2, "王五");
        ((TitleBar) pick.findViewById(R.id.titlebar)).getRightView().performClick();
        ActivityController<VideoGroupActivity> call = Robolectric.buildActivity(VideoGroupActivity.class, shadowOf(pick).getNextStartedActivity()).setup();
        wang.join(wang.message("group_video").getString("joinChannel"));
        TestServer.await(() -> linked(call.get()).equals("[10001, 10003]"));
        wang.await("joined 10001");
        // The call is invoked directly instead of through a view click.
        call.get().onEncCallClicked(null); // the red hang-up button (it has no id)
        call.pause().stop().destroy();
        wang.await("offline 10001");

        login("13800000003");
        CallPeer zhang = new CallPeer("10001", "张三");
        zhang.join(zhang.invite("10003", "group_video", "10001", "10003"));
        VideoGroupActivity member = incoming(VideoGroupActivity.class).get();
        ((ViewGroup) member.findViewById(R.id.receiveContainer)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, member.findViewById(R.id.groupLayout).getVisibility());
        TestServer.await(() -> text(member, R.id.answerStatus).equals("正在通话"));
        zhang.await("joined 10003");

        // While the group video screen shows, another group video invite opens no second one.
        zhang.invite("10003", "group_video", "10001", "10003");
        zhang.invite("10003", "audio");
        List<String> started = new ArrayList<>();
        TestServer.await(() -> {
            // Every activity started so far is drained from the application's queue until the
            // voice call screen appears.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(VoiceChatActivity.class.getName());
        });
        // The only screen started is the voice call, so the repeated group video invite opened no
        // second group video screen.
        assertEquals(Collections.singletonList(VoiceChatActivity.class.getName()), started);
    }

    @Test
    public void g7_groupVideoCallWithoutMicrophoneOrCameraStillOpens() throws Exception {
        // RECORD_AUDIO is revoked here, after setUp granted it, so the call screen opens without a
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        UserInfo me = login("13800000001");
        CallPeer wang = new CallPeer("10003", "王五");
        Activity pick = Robolectric.buildActivity(ChoiceFriendListActivity.class, panel(chat(group(me, "10003"), "group"), 4)).setup().get();
        tapRow(pick, 2, "王五");
        ((TitleBar) pick.findViewById(R.id.titlebar)).getRightView().performClick();
        VideoGroupActivity call = Robolectric.buildActivity(VideoGroupActivity.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        wang.message("group_video");
        // The mute toggle still works and shows as selected.
        call.findViewById(R.id.groupMuteImg).performClick();
        assertTrue(call.findViewById(R.id.groupMuteImg).isSelected());
    }

    // ---- helpers ----

    /** Logs in as the login screen does, with the chat socket and the call service running. */
    private UserInfo login(String phone) throws Exception {
        // The previous user's services are destroyed first, so only the new user's socket and call
        // services run.
        logout();
        UserInfo user = TestServer.user(phone);
        ImApplication.setUserInfo(user);
        // startCommand(0, 1) passes flags 0 and start id 1, as a first start would.
        services.add(Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1));
        services.add(Robolectric.buildService(AVChatService.class).create().startCommand(0, 1));
        return user;
    }

    private void logout() {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        services.clear();
    }

    /**
     * Creates a group on the server through SendRequest with the owner first, then the
     * comma-separated others, and returns the groupId from the reply.
     */
    private static String group(UserInfo owner, String others) throws Exception {
        TestServer.Reply reply = new TestServer.Reply();
        SendRequest.createChatGroup(owner.getToken(), "红包群", owner.getId() + "," + others, reply);
        return reply.json().getString("groupId");
    }

    /**
     * Opens IMChatActivity for a peer whose name equals its id; type is "friend" or "group", and
     * id is a user id or group id to match.
     */
    private static IMChatActivity chat(String id, String type) {
        UserInfo peer = new UserInfo();
        peer.setId(id);
        peer.setName(id);
        Intent intent = new Intent().putExtra("userInfo", peer).putExtra("chat_type", type);
        return Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
    }

    /** Taps an icon of the chat's "+" panel (相册, 红包, 名片, 语音通话, 视频通话); the screen it starts. */
    private static Intent panel(IMChatActivity chat, int icon) {
        // Opens the "+" panel; icon is the panel position, so 1 is the red envelope, 3 the voice
        // call and 4 the video call.
        chat.findViewById(R.id.other_message).performClick();
        RecyclerView icons = chat.findViewById(R.id.icon_list);
        // The RecyclerView is measured and laid out by hand so it binds its rows; without this
        // findViewHolderForAdapterPosition returns null.
        icons.measure(0, 0);
        icons.layout(0, 0, 1000, 1000);
        icons.findViewHolderForAdapterPosition(icon).itemView.findViewById(R.id.icon).performClick();
        // Returns the intent of the screen the icon started and takes it off the chat's queue.
        return shadowOf(chat).getNextStartedActivity();
    }

    /**
     * Lays out the chat list and returns the row view at that position; 2000 pixels high so the
     * first rows get bound.
     */
    private static View bubble(IMChatActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.chatList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends one red envelope from a friend chat with the password 123456 and returns the envelope
     * as the sender stored it.
     */
    private static JSONObject sendRed(IMChatActivity chat, String money) throws Exception {
        Activity send = Robolectric.buildActivity(SendRedActivity.class, panel(chat, 1)).setup().get();
        type(send, R.id.hongbao_edit, money);
        send.findViewById(R.id.send_btn).performClick();
        pay("123456");
        return sentRed();
    }

    /** The envelope of the last message once the server took it: {title, money, getUid, redId, ...}. */
    private static JSONObject sentRed() throws Exception {
        // Waits until the sender's message list holds exactly one row and it is marked sent; a
        // failed send never reaches that state, and the wait fails.
        final String me = ImApplication.userInfo.getId();
        TestServer.await(() -> {
            List<ChatMessage> chats = IMChatManager.getInstance(ImApplication.mContext).getMainChatList(me);
            return chats.size() == 1 && "send_chatmessage_success".equals(chats.get(0).getSendMsgState());
        });
        ChatMessage red = IMChatManager.getInstance(ImApplication.mContext).getMainChatList(me).get(0);
        assertEquals("red", red.getContentType());
        // The message extra is JSON whose "extra" field is itself a JSON string, so it is parsed
        // twice.
        return new JSONObject(new JSONObject(red.getExtra()).getString("extra"));
    }

    /** The message tab's rows of the user: "peer: last message". */
    private static String chats(String user) {
        // Rows come back in the list's own order, each as "friend id: content", giving the string
        // the notice test compares.
        List<String> rows = new ArrayList<>();
        for (ChatMessage row : IMChatManager.getInstance(ImApplication.mContext).getMainChatList(user)) {
            rows.add(row.getFriendID() + ": " + row.getContent());
        }
        return rows.toString();
    }

    /** The server's record of the envelope. */
    private static JSONObject record(JSONObject red) throws Exception {
        // Asks the server for the envelope by its redId, with the current user's token, and
        // returns the "data" object of the reply.
        TestServer.Reply reply = new TestServer.Reply();
        SendRequest.loadRedRecord(ImApplication.userInfo.getToken(), red.getString("redId"), reply);
        return reply.json().getJSONObject("data");
    }

    /** Types the digits into the pay password dialog that is showing. */
    private static void pay(String password) {
        // Uses the most recent dialog, so the pay dialog must be the last one shown.
        digits(ShadowDialog.getLatestDialog().findViewById(R.id.et_paypwd), password);
    }

    /**
     * The pay password view's second child is the EditText; setting the whole string at once
     * enters all digits in one step.
     */
    private static void digits(View payPwd, String digits) {
        ((EditText) ((ViewGroup) payPwd).getChildAt(1)).setText(digits);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits because the toast follows a server reply and may not be shown yet.
     */
    private static void awaitToast(String toast) throws Exception {
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the member list (count rows) and taps the row showing name. */
    private static void tapRow(Activity pick, int count, String name) throws Exception {
        // The row count is awaited first, since the member list loads from the server; the layout
        // is 3000 pixels high so every row gets bound.
        RecyclerView list = pick.findViewById(R.id.friendList);
        TestServer.await(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < count; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                row.findViewById(R.id.view_layout).performClick();
                return;
            }
        }
        // No row carries the name, so the test fails here instead of clicking nothing.
        throw new AssertionError(name + " not listed");
    }

    private static String ids(List<?> users) {
        List<String> ids = new ArrayList<>();
        for (Object user : users) {
            // Each entry is cast to UserInfo; the list comes from the call intent's userList
            // extra.
            ids.add(((UserInfo) user).getId());
        }
        return ids.toString();
    }

    /** The wallet as the "My" tab's purse row opens it, its page loaded. */
    private static WalletModule wallet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.purse).performClick();
        WalletModule wallet = Robolectric.buildActivity(WalletModule.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Robolectric does not load pages, so onPageFinished is called by hand to trigger what the
        // wallet does once its page is ready.
        shadowOf(web(wallet)).getWebViewClient().onPageFinished(web(wallet), "");
        // The page gets newsInfo 100 ms later: wait, or it replaces the next event awaited.
        awaitJs(wallet, "newsInfo");
        return wallet;
    }

    private static WebView web(Activity wallet) {
        // The WebView is the first child of the content view of WalletModule.
        return (WebView) ((ViewGroup) wallet.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A call of the page into the app (api.accessNative). */
    private static void access(Activity wallet, String request) throws Exception {
        // The bridge is registered under "uzBridge"; accessNative is called by reflection with the
        // JSON request the page would send.
        Object bridge = shadowOf(web(wallet)).getJavascriptInterface("uzBridge");
        Method accessNative = bridge.getClass().getMethod("accessNative", String.class);
        // setAccessible lets the reflective call go through even when the bridge's class is not
        // public.
        accessNative.setAccessible(true);
        accessNative.invoke(bridge, request);
        // The main looper is run so that work the bridge posts happens before the test checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the page is sent the event; the script that sent it. */
    private static String awaitJs(Activity wallet, String event) throws Exception {
        // Only the last evaluated script is checked, so an event sent earlier is missed once
        // another script has replaced it; String.valueOf keeps the check working before any script
        // has run.
        TestServer.await(() -> String.valueOf(shadowOf(web(wallet)).getLastEvaluatedJavascript()).contains(event));
        return shadowOf(web(wallet)).getLastEvaluatedJavascript();
    }

    /** The hotUpdate request for a zip of the entries (a name ending in "/" is a folder) put on the server. */
    private static String hotUpdate(String... entries) throws Exception {
        // Each entry is written to a temporary zip; a name ending in "/" gets an empty body as a
        // folder, and every other entry gets a small HTML file.
        File file = File.createTempFile("widget", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.endsWith("/") ? new byte[0] : "<html></html>".getBytes("UTF-8"));
            }
        }
        TestServer.Reply reply = new TestServer.Reply();
        // The zip is uploaded to the server, and the reply's "ok" field is the URL put in the
        // hotUpdate request.
        SendRequest.getUpFile(file, reply);
        return new JSONObject().put("name", "hotUpdate").put("extra", new JSONObject().put("url", reply.json().getString("ok"))).toString();
    }

    /** The ids of the call's members shown as in the call. */
    private static String linked(Activity call) {
        List<String> ids = new ArrayList<>();
        // mList is the call screen's list of members, read by reflection; only those flagged by
        // isLink are kept, in list order.
        for (Object user : (List<?>) ReflectionHelpers.getField(call, "mList")) {
            if (((UserInfo) user).isLink()) {
                ids.add(((UserInfo) user).getId());
            }
        }
        return ids.toString();
    }

    /** Waits for the call screen the app's call service opens; that screen, set up. */
    private static <T extends Activity> ActivityController<T> incoming(Class<T> screen) throws Exception {
        // The call service, not a screen in the test, starts the call screen, so it appears in the
        // application's started-activity queue.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen type is checked before it is built, so a wrong call type fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
