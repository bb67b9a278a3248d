/*
 * Runs one conversation: loads the newest stored rows for this peer from the local chat_history
 * table into mList, and builds outgoing text, emoticon, voice, location and red-envelope messages.
 * Outgoing messages and upload requests leave as sticky UniteUpdateDataModel posts. getMessage
 * receives status updates and incoming messages, drops those that belong to another chat, and
 * merges the rest into mList by clientId through show. The "+" panel, taps on bubbles and the
 * long-press menu open the other screens. onDestroy passes the last message on, marked read.
 */
package com.veltera.im.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.ChatListAdapter;
import com.veltera.im.Adapter.EmotionAdapter;
import com.veltera.im.Adapter.IocnAdpter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.CustomEvents.OnClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityImchatLayoutBinding;
import com.veltera.im.databinding.ChatBottomLayoutBinding;
import com.veltera.im.databinding.ChatEdittextLayoutBinding;
import com.veltera.im.model.ChatBottomIocnModel;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.view.AudioRecorderButton;
import com.veltera.im.view.ChatOnLongDialog;
import com.veltera.im.view.MediaManager;
import com.veltera.im.view.OpenHongbaoDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat with a friend or a group ("userInfo", "chat_type" "friend"/"group", "unreadCount"). Sending
 * posts a sticky "send_chatmessage" that ImSocketService sends and ImApplication stores; the
 * results and incoming messages come back as UniteUpdateDataModel events.
 */
public class IMChatActivity extends FitterBaseActivity implements CustomClickEvents, OnClickEvents {

    /**
     * Click compares against these exact labels, so renaming one here means changing Click as
     * well. The grid shows them in this order.
     */
    private static final String[] PANEL = {"相册", "红包", "名片", "语音通话", "视频通话", "位置"};
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 1;

    private ActivityImchatLayoutBinding mBinding;
    private ChatEdittextLayoutBinding mBar;
    private EmotionAdapter mEmotionAdapter;
    private UserInfo mUserInfo;
    /**
     * Either "friend" or "group". It is matched against message types in isThisChat and used as
     * msg_type in the history query.
     */
    private String mChatType;
    /**
     * Shared with ChatListAdapter, so it is only ever changed in place and then notified.
     */
    private List<ChatMessage> mList = new ArrayList<>();
    private ChatListAdapter mAdapter;
    /**
     * Ids of the members @-mentioned in the text being typed, comma separated.
     */
    private String mAtIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_imchat_layout);
        // The input bar's own binding, which holds the send and voice controls and the two panes,
        // pane1 and pane2.
        mBar = mBinding.ChatEdittextView.getBinding();
        addActivity(this);
        // The "userInfo" extra is required, because mUserInfo is used on the very next lines.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        mChatType = getIntent().getStringExtra("chat_type");
        mUserInfo.setType(mChatType);
        mBinding.titlebar.setTitle(mUserInfo.getName());
        mBinding.titlebar.setRightIcon(R.drawable.ttlebr_right_menu_black);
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
                // A group opens the group info screen and a friend opens the chat settings. Both
                // receive the peer under "userInfo".
                Intent intent = new Intent(IMChatActivity.this, "group".equals(mChatType) ? ChatGroupInfoActivity.class : FriendChatSettingActivity.class);
                intent.putExtra("userInfo", mUserInfo);
                startActivity(intent);
            }
        });
        mAdapter = new ChatListAdapter(this, mList);
        mAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(Object bean, int action) {
                openMessage((ChatMessage) bean);
            }

            @Override
            public void onLongClick(Object bean, int action) {
                ChatOnLongDialog dialog = new ChatOnLongDialog(IMChatActivity.this, (ChatMessage) bean);
                dialog.setmEvents(IMChatActivity.this);
                dialog.show();
            }
        });
        mBinding.chatList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.chatList.setAdapter(mAdapter);
        initPanel();
        mBar.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after members with ids 12 and 34 are picked, mAtIds is "12,34". Sending
                // "@Ann @Bob hi" puts "12,34" in extra, while a text with no "@" left sends an
                // empty extra.
                String text = mBar.editTextInput.getText().toString();
                // Text that is only whitespace is not sent. Text that is sent keeps its original
                // spacing.
                if (text.trim().isEmpty()) {
                    return;
                }
                // A text with @-mentions carries the mentioned ids in extra.
                send(newMessage("txt", text, text.contains("@") ? mAtIds : ""));
                // The input and the mention ids are cleared together, so ids picked for this
                // message do not carry over to the next one.
                mBar.editTextInput.setText("");
                mAtIds = "";
            }
        });
        mBar.editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "@" in a group picks the members to mention.
                if ("group".equals(mChatType) && count == 1 && s.charAt(start) == '@') {
                    // This fires only when a single '@' character was typed. The names that
                    // addMentions appends arrive as several characters at once, so they do not
                    // reopen the picker.
                    openChoice("@friend", "userInfo");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Loads at least 20 messages, or more when there are more unread. Example: unreadCount 35
        // loads 35, while 5 loads 20.
        loadHistory(Math.max(20, getIntent().getIntExtra("unreadCount", 0)));
        // Registered last, so events are handled only after the history and the adapter are in
        // place.
        EventBus.getDefault().register(this);
    }

    private void initPanel() {
        // The icon grid is inflated into pane2 and attached there. Its own emotion list is hidden
        // because the emoticons get a separate grid in pane1.
        ChatBottomLayoutBinding panel = ChatBottomLayoutBinding.inflate(LayoutInflater.from(this), (ViewGroup) mBar.pane2.getRoot(), true);
        panel.emotionList.setVisibility(View.GONE);
        List<ChatBottomIocnModel> icons = new ArrayList<>();
        for (String name : PANEL) {
            // Every entry uses the launcher icon, decoded once per entry.
            icons.add(new ChatBottomIocnModel(name, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)));
        }
        IocnAdpter adapter = new IocnAdpter(this, icons);
        adapter.setEvents(this);
        // Four columns: the six entries fill one row and two cells of the next.
        panel.iconList.setLayoutManager(new GridLayoutManager(this, 4));
        panel.iconList.setAdapter(adapter);
        // The emotion panel: my emoticons (a tap sends one) and the way to add or remove them.
        mEmotionAdapter = new EmotionAdapter(this);
        mEmotionAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                EmotionEntity.DataBean emotion = (EmotionEntity.DataBean) o;
                // The content is the fixed "[表情]" text; the image itself travels in url and
                // thumbnailUrl.
                ChatMessage message = newMessage("emotion", "[表情]", "");
                message.setUrl(emotion.getUrl());
                message.setThumbnailUrl(emotion.getThumbnail());
                send(message);
            }

            @Override
            public void onButtonClick(Object o, int position) {
            }
        });
        RecyclerView emotions = new RecyclerView(this);
        emotions.setLayoutManager(new GridLayoutManager(this, 5));
        emotions.setAdapter(mEmotionAdapter);
        TextView manage = new TextView(this);
        manage.setText("管理表情");
        manage.setPadding(30, 20, 30, 20);
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IMChatActivity.this, CustomEmotionActivity.class));
            }
        });
        ((ViewGroup) mBar.pane1.getRoot()).addView(emotions);
        ((ViewGroup) mBar.pane1.getRoot()).addView(manage);
        // A voice message is uploaded first, like a picture ("proceed"), then sent with its url.
        mBar.voiceText.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // extra holds the recorded length in seconds as text, for example "3.5". This is
                // why openMessage does not parse audio extra as JSON.
                ChatMessage message = newMessage("audio", "[语音]", String.valueOf(seconds));
                message.setUrl(filePath);
                // Not sent yet: the "proceed" key makes getMessage show the bubble and upload the
                // local file. Only after the upload is it sent, with the remote url.
                message.setSendMsgState("proceed");
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("proceed");
                model.setValue(model.toJson(message));
                EventBus.getDefault().postSticky(model);
            }
        });
    }

    /**
     * The emoticons may have changed meanwhile (CustomEmotionActivity, "add to my emoticons");
     * the grid leaves out the "add" entry at index 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<EmotionEntity.DataBean> emotions = getEmotionList().getEmotionList();
        // The sublist is copied so the adapter does not hold a view that is tied to the stored
        // list. Example: stored [add, A, B] puts [A, B] in the grid.
        mEmotionAdapter.refreshData(new ArrayList<>(emotions.subList(1, emotions.size())));
    }

    /**
     * The location picked in MapLocationActivity goes out as a location message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only on RESULT_OK, where the picker has returned an "extra".
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            String extra = data.getStringExtra("extra");
            try {
                // The JSON's "address" becomes the visible content, and the whole JSON is kept as
                // extra, which openMessage passes on to MapPositionActivity. If parsing fails, no
                // message is sent.
                send(newMessage("location", new JSONObject(extra).optString("address"), extra));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The newest count messages of this chat, oldest first; the chat is then marked read.
     */
    private void loadHistory(int count) {
        String me = ImApplication.userInfo.getId();
        SQLiteDatabase db = new ChatDBHelper(getApplicationContext()).getReadableDatabase();
        // The inner query takes the newest count rows by descending _id, and the outer query sorts
        // them back to ascending order. Example: rows 1 to 50 with count 20 give rows 31 to 50 in
        // order. The two peer arguments match messages in either direction, and username limits
        // the rows to this account.
        Cursor cursor = db.rawQuery("SELECT * FROM (SELECT * FROM chat_history WHERE username=? AND msg_type=? AND (msg_from=? OR msg_to=?) ORDER BY _id DESC LIMIT ?) ORDER BY _id",
                new String[]{me, mChatType, mUserInfo.getId(), mUserInfo.getId(), String.valueOf(count)});
        while (cursor.moveToNext()) {
            // Turning a row into a ChatMessage is left to IMChatManager.
            mList.add(IMChatManager.getInstance(this).cursorToChatMessage(cursor));
        }
        cursor.close();
        db.close();
        mAdapter.notifyDataSetChanged();
        mBinding.chatList.scrollToPosition(mList.size() - 1);
        // Marks this conversation read for the current account, using the key from
        // conversationKey.
        IMChatManager.getInstance(this).read(me, conversationKey());
    }

    private ChatMessage conversationKey() {
        // A match key rather than a real message: owner, chat type, and the direction from me to
        // the peer.
        ChatMessage key = new ChatMessage();
        key.setMaster(ImApplication.userInfo.getId());
        key.setType(mChatType);
        key.setFromuser(ImApplication.userInfo.getId());
        key.setTouser(mUserInfo.getId());
        return key;
    }

    /**
     * Every outgoing message starts here, with this account as sender and the peer as receiver.
     */
    private ChatMessage newMessage(String contentType, String content, String extra) {
        ChatMessage message = new ChatMessage();
        message.setSendMessagePersonnel(ImApplication.userInfo);
        message.setReceiveMessagePersonnel(mUserInfo);
        message.setContentType(contentType);
        message.setContent(content);
        message.setExtra(extra);
        // The time is kept to the second, so several messages can share it.
        message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Joins the parsed send time with a random number below 1000, so two messages sent in the
        // same second usually get different clientIds. show and store find rows by this id.
        message.setClientId(CommonUtil.getStringToDate(message.getTime()) + (int) (Math.random() * 1000));
        message.setMsgState("read");
        message.setProgress("true");
        message.setPrompt("false");
        return message;
    }

    /**
     * Shows the message and hands it to ImSocketService (and ImApplication, which stores it).
     */
    private void send(ChatMessage message) {
        // The state is set before show, so an existing bubble with the same clientId, such as an
        // uploaded picture, turns into the sending one.
        message.setSendMsgState("send_chatmessage");
        show(message);
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(message));
        // Sticky, so a subscriber that registers after this post still receives the latest model.
        EventBus.getDefault().postSticky(model);
    }

    /**
     * The envelope is paid on the server first (the password goes only there); the message then
     * carries it as {"extra": "{title, money, getUid, redId, redNum, redType}"}, as
     * HongBaoDetailsActivity reads it, unopened.
     */
    private void sendRed(final ChatMessage message) {
        final JSONObject red;
        try {
            // extra holds the envelope form as JSON. If it cannot be parsed, the envelope is
            // dropped without a message.
            red = new JSONObject(message.getExtra());
        } catch (JSONException e) {
            return;
        }
        SendRequest.sendEnvelope(ImApplication.userInfo.getToken(), red.optString("title"), red.optString("money"), red.optString("getUid"),
                red.optString("redNum"), red.optString("redType"), (String) red.remove("password"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("网络异常，红包未发出");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (!json.optBoolean("success")) {
                                ToastUtils.show(json.optString("msg"));
                                return;
                            }
                            // The server's new envelope id is stored as "redId". openMessage later
                            // reads it back into the opened envelope.
                            red.put("redId", json.getJSONObject("data").optString("id"));
                            // Two JSON levels: the envelope becomes a string under "extra". This
                            // matches openMessage, which unwraps it with optString("extra").
                            message.setExtra(new JSONObject().put("extra", red.toString()).toString());
                            message.setRedOpenState("false");
                            send(message);
                        } catch (JSONException e) {
                            // A reply that cannot be parsed shows the same toast as a network
                            // failure.
                            onError(null, e, id);
                        }
                    }
                });
    }

    private boolean isThisChat(ChatMessage message) {
        // A message belongs here when its type matches and the peer id is either its recipient or
        // its sender.
        return mChatType.equals(message.getType())
                && (mUserInfo.getId().equals(message.getTouser()) || mUserInfo.getId().equals(message.getFromuser()));
    }

    /**
     * Replaces the row with the same clientId, or appends the message.
     */
    private void show(ChatMessage message) {
        // A linear scan by clientId, so updates to the same message replace its bubble instead of
        // adding another.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getClientId().equals(message.getClientId())) {
                mList.set(i, message);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
        // New messages scroll the list to the bottom; replaced ones do not.
        mList.add(message);
        mAdapter.notifyItemInserted(mList.size() - 1);
        mBinding.chatList.scrollToPosition(mList.size() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UniteUpdateDataModel model) {
        String key = model.getKey();
        if (key.equals("type_delete")) {
            // "type_delete" carries no message and clears only the on-screen list.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (key.equals("@friend")) {
            // "@friend" carries the picked members, not a message.
            addMentions(model.getValueJson());
            return;
        }
        // Every other key needs a message in its value, so an empty value is ignored before
        // parsing.
        if (model.getValue().isEmpty()) {
            return;
        }
        ChatMessage message = model.Json_Model(ChatMessage.class);
        if (!isThisChat(message)) {
            return;
        }
        if (key.equals("send_red_hongbao")) {
            // Removing the sticky model stops it from being delivered and paid again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(model);
            sendRed(message);
        } else if (key.equals("send_notice")) {
            send(message);
        } else if (key.equals("proceed")) {
            // Shows the local bubble first, then starts the upload.
            show(message);
            upload(message);
        } else if (key.equals("CHAT_NEW_MESSAGE")) {
            show(message);
            // A message that arrives while this chat is open is marked read at once.
            IMChatManager.getInstance(this).read(ImApplication.userInfo.getId(), conversationKey());
        } else if (key.equals("send_chatmessage") || key.equals("send_chatmessage_success") || key.equals("send_chatmessage_fail")
                || key.equals("proceed_In") || key.equals("recall_chatmessage_success")) {
            // These keys are status changes, and show updates the bubble with the same clientId.
            // Any key not listed is ignored.
            show(message);
        }
    }

    /**
     * Videos go through the upload queue, which sends them when done; pictures and voice are
     * uploaded here and then sent with the remote url.
     */
    private void upload(final ChatMessage message) {
        if (message.getContentType().equals("video")) {
            // Videos go to the upload queue and do not return through this method.
            ImApplication.getUploadDownloadManager().addTask(message);
            return;
        }
        SendRequest.getUpFile(new File(message.getUrl()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed upload marks the same bubble as failed, in place.
                message.setSendMsgState("send_chatmessage_fail");
                show(message);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The remote url in the reply's "ok" field replaces the local path before the
                    // message is sent.
                    message.setUrl(new JSONObject(response).getString("ok"));
                    send(message);
                } catch (JSONException e) {
                    onError(null, e, id);
                }
            }
        });
    }

    private void addMentions(JSONObject value) {
        // ChoiceFriendListActivity puts the List itself, so "userList" reads back as the text of
        // a JSON array.
        JSONArray users;
        try {
            // A value that is not an array text makes the method return without changes.
            users = new JSONArray(value.optString("userList"));
        } catch (JSONException e) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            // The first name gets no "@" because the user already typed one to open the picker;
            // the later names get one. Example: picking Ann (12) and Bob (34) appends "Ann @Bob "
            // and makes mAtIds "12,34".
            names.append(i == 0 ? "" : "@").append(user.optString("name")).append(" ");
            // Ids build up over several picks until a send clears them.
            mAtIds += (mAtIds.isEmpty() ? "" : ",") + user.optString("id");
        }
        mBar.editTextInput.append(names);
    }

    /**
     * The key for the peer differs by caller: mentions and name cards use "userInfo", group calls
     * use "ChatFriend".
     */
    private void openChoice(String type, String userKey) {
        Intent intent = new Intent(this, ChoiceFriendListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(userKey, mUserInfo);
        startActivity(intent);
    }

    /**
     * Taps on the "+" panel.
     */
    @Override
    public void Click(View view, String name) {
        boolean group = "group".equals(mChatType);
        Intent intent;
        if (name.equals("相册")) {
            intent = new Intent(this, ImMediaActivity.class);
            intent.putExtra("number", 9);
            intent.putExtra("userInfo", mUserInfo);
        } else if (name.equals("红包")) {
            intent = new Intent(this, group ? SendRedGroupctivity.class : SendRedActivity.class);
            intent.putExtra("userInfo", mUserInfo);
            // A group envelope passes "0" as getUid, and a single chat passes the friend's id.
            intent.putExtra("getUid", group ? "0" : mUserInfo.getId());
            intent.putExtra("type", mChatType);
        } else if (name.equals("名片")) {
            openChoice("namecard", "userInfo");
            return;
        } else if (name.equals("位置")) {
            // The result comes back in onActivityResult as a location message.
            startActivityForResult(new Intent(this, MapLocationActivity.class), REQUEST_LOCATION);
            return;
        } else if (group) {
            openChoice(name.equals("语音通话") ? "group_audio" : "group_video", "ChatFriend");
            return;
        } else {
            boolean voice = name.equals("语音通话");
            // In a single chat, the call screen opens directly and is marked as the caller's side.
            intent = new Intent(this, voice ? VoiceChatActivity.class : VideoAChatctivity.class);
            intent.putExtra("ChatFriend", mUserInfo);
            intent.putExtra("type", voice ? "voice_send" : "video_send");
        }
        startActivity(intent);
    }

    /**
     * A tap on a bubble opens what the message holds.
     */
    private void openMessage(final ChatMessage message) {
        String type = message.getContentType();
        // A voice message's extra is its length, not JSON.
        if (type.equals("audio")) {
            MediaManager.playSound(message, null);
            return;
        }
        Intent intent = null;
        Bundle bundle = new Bundle();
        try {
            // An empty extra becomes an empty object, so types with no extra still get through the
            // parse.
            JSONObject extra = message.getExtra().isEmpty() ? new JSONObject() : new JSONObject(message.getExtra());
            if (type.equals("pic")) {
                intent = new Intent(this, ImImageViewDetailsActivity.class);
                // Element 0 of "data" is the whole message list, as the viewer reads it.
                ArrayList data = new ArrayList<>();
                // A copy of the list is passed, so later changes to mList do not reach the viewer.
                data.add(new ArrayList<>(mList));
                bundle.putSerializable("message", message);
                bundle.putParcelableArrayList("data", data);
            } else if (type.equals("video")) {
                intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("attachVideo", message.getUrl());
                intent.putExtra("friend", "1");
            } else if (type.equals("location")) {
                intent = new Intent(this, MapPositionActivity.class);
                intent.putExtra("type", "位置");
                intent.putExtra("extra", message.getExtra());
            } else if (type.equals("nameCard")) {
                intent = new Intent(this, UserInfoActivity.class);
                // A name card opens the profile of the card's "uid".
                intent.putExtra("friendId", extra.optString("uid"));
            } else if (type.equals("share")) {
                intent = new Intent(this, WebViewActivity.class);
                bundle.putString("address", extra.optString("url"));
            } else if (type.equals("notice") && extra.optInt("type") == 16) {
                JSONObject invite = new JSONObject(extra.optString("extra"));
                intent = new Intent(this, InviteInfoActivity.class);
                bundle.putSerializable("message", message);
                bundle.putString("cgid", mUserInfo.getId());
                bundle.putString("inviteInfo", invite.toString());
                bundle.putString("messageId", message.getServeId());
            } else if (type.equals("red")) {
                // Unwraps the envelope string that sendRed stored under "extra", falling back to
                // an empty object.
                JSONObject inner = new JSONObject(extra.optString("extra", "{}"));
                RedEnvelopeEntity red = RedEnvelopeEntity.getInstanceFromJson(inner);
                red.id = inner.optString("redId");
                // The sender: a received group message has the group in fromuser.
                red.uid = message.getUsername();
                // The sender's name and icon come from the message itself.
                red.userName = message.getNickname();
                red.sendIcon = message.getUserIcon();
                OpenHongbaoDialog dialog = new OpenHongbaoDialog(this, message, red);
                dialog.setEvents(new AdapterEvents() {
                    @Override
                    public void Click(Object object) {
                        // The dialog returns the updated message, which replaces its bubble by
                        // clientId.
                        show((ChatMessage) object);
                    }
                });
                dialog.show();
            }
        } catch (JSONException e) {
            // A malformed extra throws before any intent is made, so nothing opens.
            e.printStackTrace();
        }
        // Types not handled above, such as "txt" or "emotion", leave intent null, so the tap does
        // nothing.
        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The long-press menu of ChatOnLongDialog.
     */
    @Override
    public void onClick(View view, ChatMessage message) {
        switch (view.getId()) {
            case R.id.contentClipboard:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("message", message.getContent()));
                ToastUtils.show("已复制");
                break;
            case R.id.sendMessage:
                Intent intent = new Intent(this, ShareChatListAvtivity.class);
                intent.putExtra("type", "type_zhuanfa");
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatMessage", message);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.conversionTextTv:
                ToastUtils.show("暂不支持语音转文字");
                break;
            case R.id.deleteTv:
                // Removed from the database first, then from the screen.
                store(message, false);
                mList.remove(message);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.recallMessage:
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("recall_chatmessage");
                model.setValue(model.toJson(message));
                // Not sticky; the result returns to getMessage as "recall_chatmessage_success".
                EventBus.getDefault().post(model);
                break;
            case R.id.collectionTv:
                store(message, true);
                ToastUtils.show("已收藏");
                break;
            case R.id.addEmotion:
                // The new emoticon goes after the existing entries, so index 0 stays the "add"
                // entry that onResume skips.
                EmotionEntity emotions = getEmotionList();
                EmotionEntity.DataBean emotion = new EmotionEntity.DataBean();
                emotion.setUrl(message.getUrl());
                emotion.setThumbnail(message.getThumbnailUrl());
                emotions.getEmotionList().add(emotion);
                setEmotionList(emotions);
                ToastUtils.show("已添加到表情");
                break;
        }
    }

    /**
     * Copies the stored message into the favourites, or deletes it from the history.
     */
    private void store(ChatMessage message, boolean collect) {
        // Rows are found by the current account and the message's clientId.
        SQLiteDatabase db = new ChatDBHelper(getApplicationContext()).getWritableDatabase();
        String[] args = {ImApplication.userInfo.getId(), message.getClientId()};
        if (collect) {
            Cursor cursor = db.query("chat_history", null, "username=? AND msg_client_id=?", args, null, null, null);
            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                // _id is dropped so that chat_collect assigns its own key.
                values.remove("_id");
                db.insert("chat_collect", null, values);
            }
            cursor.close();
        } else {
            db.delete("chat_history", "username=? AND msg_client_id=?", args);
        }
        db.close();
    }

    /**
     * The message tab takes the last message as the row of this chat, read.
     */
    @Override
    protected void onDestroy() {
        // An empty chat posts nothing.
        if (!mList.isEmpty()) {
            ChatMessage last = mList.get(mList.size() - 1);
            // The unread count is zeroed because the chat was open.
            last.setUnreadCount(0);
            UniteUpdateDataModel model = new UniteUpdateDataModel();
            model.setKey("hide");
            model.setValue(model.toJson(last));
            // Sticky, so a subscriber that registers later still gets this last message.
            EventBus.getDefault().postSticky(model);
        }
        super.onDestroy();
    }
}
