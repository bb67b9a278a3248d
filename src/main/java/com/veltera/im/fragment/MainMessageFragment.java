/*
 * Shows the current user's list of recent conversations in a RecyclerView and keeps it in step
 * with IM events arriving over EventBus. messageAdapterList is the shared row list: the event
 * handlers edit it in place, usually moving the touched conversation to the top, and then notify
 * the adapter. onResume and onHiddenChanged instead reload it from IMChatManager and dispatch a
 * DiffUtil result. Tapping a row opens the chat or notice screen and sets isUpdate and IMChatID,
 * which mark the opened chat for later unread handling and the reload on return. The title-bar
 * menu and QR scanning route users to the friend, group and scanner screens.
 */
package com.veltera.im.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.MainMessageAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.CreateChatGroupActivity;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.ImNoticeActivity;
import com.veltera.im.activity.JoinGroupActicity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainMessageLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.MainMessageRecycleviewDiffUtil;
import com.veltera.im.utils.PermissionUtils;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.MainPopupWindow;
import com.veltera.im.view.RecycleViewDivider;
import com.veltera.im.view.RightTopMenuPopup;
import com.zxing.CommonScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMessageFragment extends FitterBaseFragment implements OnTitleBarListener, CustomClickEvents {

  /**
   * Serves as both the runtime-permission request code and the scanner activity request code, so
   * onRequestPermissionsResult and onActivityResult each match on this one value.
   */
  private static final int RESULT_SCAN = 100;
  private String TAG = "MainMessageFragment";
  private FragmentMainMessageLayoutBinding mBinding;
  private MainMessageAdapter adapter;
  /**
   * Row list shared with the adapter; events mutate it and call notifyDataSetChanged, while
   * onResume and onHiddenChanged replace the reference with a fresh load from the manager.
   */
  private List<ChatMessage> messageAdapterList;
  /**
   * Obtained lazily, so several methods re-check it for null before use.
   */
  private IMChatManager imChatManager;
  /**
   * Dismissed at the end of Click whenever it is non-null.
   */
  private RightTopMenuPopup popup;

  /**
   * Inflates the binding and registers with EventBus. It then loads the rows for the logged-in
   * user, attaches the adapter, a left-inset divider and the title-bar listener, and installs the
   * row click handlers. ImApplication.userInfo must already be set, or the id lookup fails.
   */
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_message_layout, container, false);
    EventBus.getDefault().register(this);
    if (imChatManager == null) imChatManager = IMChatManager.getInstance(getActivity());
    messageAdapterList = new ArrayList<>();
    // Rows come from the manager keyed by the logged-in user's id; this list object is what the
    // adapter and every event handler work on.
    messageAdapterList = imChatManager.getMainChatList(ImApplication.userInfo.getId());
    adapter = new MainMessageAdapter(getActivity(), messageAdapterList);
    mBinding.ChatList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    mBinding.ChatList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mBinding.ChatList.setAdapter(adapter);
    RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1,
        getResources().getColor(R.color.divide_color));
    // The 71dp inset is converted to pixels so each separator starts 71dp from the left edge
    // instead of spanning the full row.
    divider.setLeft(UnitUtils.dip2px(getActivity(), 71.0F));
    mBinding.ChatList.addItemDecoration(divider);
    mBinding.titlebar.setOnTitleBarListener(this);
    mBinding.titlebar.getLeftView().getPaint().setFakeBoldText(true);
    adapter.setOnClickListener(new OnClickListener() {
      // Only ChatMessage beans are handled; "friend" and "group" rows open the chat screen,
      // "notice" rows open the notice screen, and any other type does nothing.
      @Override public void onClick(@Nullable Object bean, int action) {
        if (bean instanceof ChatMessage) {
          ChatMessage chatMessage = (ChatMessage) bean;
          if (chatMessage.getType().equals("friend") || chatMessage.getType().equals("group")) {
            // Captured before the reset below so the chat screen still receives the count the row
            // showed.
            int unreadCount = chatMessage.getUnreadCount();
            if (imChatManager == null) imChatManager = IMChatManager.getInstance(getActivity());
            // Reset only in memory; when the user returns, onResume replaces the row with a reload
            // from the manager because isUpdate is set below.
            chatMessage.setUnreadCount(0);
            chatMessage.setHintState("read");
            UserInfo userInfo = new UserInfo();
            // The peer is the other party of the row's last message. If the master account sent
            // it, the peer is the recipient with its icon from getUserIcon; otherwise the peer is
            // the sender with getAvatar. For example, fromuser equal to master and touser "B"
            // gives a UserInfo with id "B".
            if (chatMessage.getFromuser().equals(chatMessage.getMaster())) {
              userInfo.setId(chatMessage.getTouser());
              userInfo.setIcon(chatMessage.getUserIcon());
              // The remark is used when it is non-null and non-empty, otherwise the nickname.
              if (chatMessage.getTouserremark() != null && !chatMessage.getTouserremark().equals("")) {
                userInfo.setName(chatMessage.getTouserremark());
              } else {
                userInfo.setName(chatMessage.getTousernick());
              }
            } else {
              userInfo.setId(chatMessage.getFromuser());
              userInfo.setIcon(chatMessage.getAvatar());
              if (chatMessage.getFromuserremark() != null && !chatMessage.getFromuserremark().equals("")) {
                userInfo.setName(chatMessage.getFromuserremark());
              } else {
                userInfo.setName(chatMessage.getFromusernick());
              }
            }
            // IMChatID and isUpdate together record that this peer's chat was opened from the
            // list. getMessage keeps that peer's unread count at 0, and onResume reloads the list.
            IMChatID =userInfo.getId();
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            intent.putExtra("userInfo", userInfo);
            intent.putExtra("chat_type", chatMessage.getType());
            intent.putExtra("unreadCount",unreadCount);
            isUpdate = true;
            startActivity(intent);
          } else if (chatMessage.getType().equals("notice")) {
            // Notice rows go to their own screen and are marked read through the manager, with no
            // reload flag set.
            ImNoticeActivity.startChat(getActivity(), ImApplication.userInfo.getId(), chatMessage.getType(),
                chatMessage.getFromuser());
            imChatManager.read(ImApplication.userInfo.getId(), chatMessage);
          }
        } else {
          ToastUtils.show("回调参数有问题,请检查");
        }
      }

      // Long press asks for confirmation; the left button does nothing and the right button
      // deletes the conversation.
      @Override public void onLongClick(@Nullable Object bean, int action) {
        ChatMessage chatMessage = (ChatMessage) bean;
        DialogManager.ShowConfirmDialog(getActivity(), "删除后，将清空改聊天的消息记录", "取消", "删除", new DialogManager.Listener() {
          @Override public void onItemLeft() {
          }

          @Override public void onItemRight() {
            // Deletes through the manager first, then removes the row from the local list by
            // object equality and hands the list back to the adapter.
            IMChatManager.getInstance(getActivity()).deleteChatFriend(ImApplication.userInfo.getId(), chatMessage);
            messageAdapterList.remove(chatMessage);
            adapter.refreshData(messageAdapterList);
          }
        });
      }
    });
    return mBinding.getRoot();
  }

  @Override public void onLeftClick(View v) {
  }

  @Override public void onTitleClick(View v) {
  }

  /**
   * Drops the menu below the right title button with this fragment as its click receiver, so menu
   * choices arrive in Click.
   */
  @Override public void onRightClick(View v) {
    MainPopupWindow popupWindow = new MainPopupWindow(getActivity());
    popupWindow.setCustomClickEvents(MainMessageFragment.this);
    popupWindow.showAsDropDown(v,0,0, Gravity.BOTTOM);
  }

  /**
   * 菜单点击事件
   *
   * @param v      点击的View
   * @param text   点击view的文本
   */
  @Override
  public void Click(View v, String text) {
    // A null view skips the dispatch but still reaches the popup dismissal below.
    if (v != null) {
      switch (v.getId()) {
        case R.id.openScan:
          // If the camera permission is missing, the request is issued and this returns false; the
          // scanner is then started from onRequestPermissionsResult once every permission is
          // granted.
          if (checkPermissions(PermissionUtils.CAMERA, RESULT_SCAN)) {
            startActivityForResult(new Intent(getActivity(), CommonScanActivity.class), RESULT_SCAN);
          }
          break;
        case R.id.openGroupChat:
          startActivity(new Intent(getActivity(), CreateChatGroupActivity.class));
          break;
        case R.id.addFriend:
          startActivity(new Intent(getActivity(), AddFriendActivity.class));
          break;
      }
    }
    if (popup != null) {
      popup.dismiss();
    }
  }

  /**
   * Handles only successful scanner results. The text is classified in order: a "userId:" prefix,
   * then "userId=" anywhere, then "groupId=" anywhere, and anything else is treated as a URI.
   * Blank or missing text is ignored.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (Activity.RESULT_OK == resultCode && requestCode == RESULT_SCAN) {
      if (data != null) {
        String result = data.getStringExtra("ScanningResult");
        if (!CommonUtil.isBlank(result)) {
          if (result.startsWith("userId:")) {//个人名片扫码结果

            // Keeps everything after the first colon, e.g. "userId:42" gives "42".
            String userId = result.substring(result.indexOf(":") + 1);

            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("friendId", userId);
            intent.putExtras(bundle);
            startActivity(intent);
          } else if (result.indexOf("userId=") != -1) {//移动端名片二维码
            //取“=”最后一个索引位置
            String userId = result.substring(result.lastIndexOf("userId=") + 7);
            // 判断是否为空
            if(CommonUtil.isBlank(userId)){
              ToastUtils.show("名片不存在");
              return;
            }
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("friendId", userId);
            intent.putExtras(bundle);
            startActivity(intent);
          } else if (result.indexOf("groupId=") != -1) {//群二维码
            // 8 is the length of "groupId=", so "join?groupId=9" gives "9".
            String groupId = result.substring(result.lastIndexOf("groupId=") + 8);
            // 判断是否为空
            if(CommonUtil.isBlank(groupId)){
              ToastUtils.show("名片不存在");
              return;
            }
            Intent intent = new Intent(getActivity(), JoinGroupActicity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cgid", groupId);
            intent.putExtras(bundle);
            startActivity(intent);
          } else {
            // Any other scan result is opened as a browsable VIEW intent. Component and selector
            // are cleared so only the URI decides which app handles it; if no app can, the raw
            // text is shown in a toast.
            Intent oldIntent = new Intent();
            oldIntent.setData(Uri.parse(result));
            oldIntent.setAction("android.intent.action.VIEW");
            oldIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            oldIntent.setComponent(null);
            oldIntent.setSelector(null);
            try {
              startActivity(oldIntent);
            } catch (ActivityNotFoundException e) {
              ToastUtils.show(result);
            }
          }
        }
      }
    }
  }

  /**
   * An empty grant array comes from a cancelled request and is ignored. If every permission was
   * granted, the scanner starts; if any was denied, the app-details screen is opened instead.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == RESULT_SCAN) {  //摄像头权限申请返回请求
      if (grantResults.length == 0) return;
      boolean isAllGranted = true;
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          isAllGranted = false;
          break;
        }
      }
      if (isAllGranted) {
        startActivityForResult(new Intent(getActivity(), CommonScanActivity.class), RESULT_SCAN);
      } else {
        PermissionUtils.openAppDetails(getActivity(), "储存和相机");
      }
    }
  }

  /**
   * Below Android M, permissions are granted at install time, so this returns true. On M and above
   * it returns false after issuing a request when not all are granted, and the answer arrives in
   * onRequestPermissionsResult with the same requestCode.
   */
  public boolean checkPermissions(String permission, int requestCode) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!PermissionUtils.checkPermissionAllGranted(getActivity(), permission)) {
        PermissionUtils.requestPermissions(getActivity(), permission, requestCode);
        return false;
      }
    }
    return true;
  }

  /**
   * Set when a chat is opened from the list and cleared by onResume after its reload; while it is
   * true, onHiddenChanged skips its own reload.
   */
  boolean isUpdate = false;
  private String IMChatID;

  /**
   * Sticky main-thread subscriber that dispatches on the event key. Because it is sticky, the last
   * UniteUpdateDataModel posted before registration is delivered again on register. Among the
   * branches shown here, only the "send_chatmessage_fail" branch and the no-match path of "hide"
   * remove it.
   */
  @Subscribe(priority = 97, sticky = true, threadMode = ThreadMode.MAIN)
  public void getMessage(UniteUpdateDataModel updateDataModel) {
    if (imChatManager == null) {
      imChatManager = IMChatManager.getInstance(getActivity());
    }

    // This key is ignored, as is any event whose key or value is empty.
    if (updateDataModel.getKey().equals("群管理")) {

    } else if (!updateDataModel.getKey().isEmpty() && !updateDataModel.getValue().isEmpty()) {
      // The event value is parsed into the ChatMessage that will replace or join a row.
      ChatMessage message = updateDataModel.Json_Model(ChatMessage.class);
      //*******************************刷新消息列表的最后一条消息******************************************//

      if (updateDataModel.getKey().equals("send_chatmessage")) {
        //判断这个消息列表中是否有收到消息的人
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);

          // A message neither from nor to the current user matches no row and falls through to the
          // insertion at the top.
          if (message.getFromuser().equals(ImApplication.userInfo.getId())) {
            //自己发的消息
            if (chatMessage.getFromuser().equals(message.getFromuser()) && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {
            //收到他人的消息
            if (chatMessage.getFromuser().equals(message.getFromuser())
                && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());

              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          }
        }

        // No existing conversation matched, so the message starts a new row at the top.
        messageAdapterList.add(0, message);
        adapter.notifyDataSetChanged();
      } else if (updateDataModel.getKey().equals("send_chatmessage_success")) {
        // For extras of type "16", the update goes ahead only when the nested GMid equals the
        // current user's id. Malformed JSON is only logged and processing continues. Unlike
        // "send_chatmessage", an unmatched message here adds no row.
        if (!message.getExtra().isEmpty()) {
          try {
            JSONObject object = new JSONObject(message.getExtra());
            if (object.optString("type").equals("16")) {
              JSONObject jsonObject = new JSONObject(object.optString("extra"));
              String GMid = jsonObject.optString("GMid");
              if (!GMid.equals(ImApplication.userInfo.getId())) {
                return;
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);
          if (message.getFromuser().equals(ImApplication.userInfo.getId())) {
            //自己发的消息
            if (chatMessage.getFromuser().equals(message.getFromuser()) && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {
            //收到他人的消息
            if (chatMessage.getFromuser().equals(message.getFromuser())
                && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());

              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          }
        }
      } else if (updateDataModel.getKey().equals("send_chatmessage_fail")) {
        //自己发的消息
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);

          if (chatMessage.getClientId().equals(message.getClientId())) {
            message.setHintState(chatMessage.getHintState());
            message.setSettingEntity(chatMessage.getSettingEntity());
            messageAdapterList.set(i, message);
            adapter.notifyDataSetChanged();
          }
        }
        EventBus.getDefault().removeStickyEvent(updateDataModel);
      } else if (updateDataModel.getKey().equals("send_deletemsg_success")) {
      } else if (updateDataModel.getKey().equals("recall_chatmessage_success")) {
        // The peer is the other party of the recalled message. The first row from the end that has
        // the peer as sender or recipient is replaced and moved to the top. Its unread count grows
        // by one only when the other side recalled, e.g. 2 becomes 3.
        boolean isSelf = message.getFromuser().equals(ImApplication.userInfo.getId());
        String peerId = isSelf ? message.getTouser() : message.getFromuser();
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);

          if (chatMessage.getFromuser().equals(peerId)
              || chatMessage.getTouser().equals(peerId)) {
            int indexOf = messageAdapterList.indexOf(chatMessage);
            message.setUnreadCount(chatMessage.getUnreadCount() + (isSelf ? 0 : 1));
            message.setHintState(chatMessage.getHintState());
            message.setSettingEntity(chatMessage.getSettingEntity());

            messageAdapterList.remove(i);
            messageAdapterList.add(0, message);
            adapter.notifyDataSetChanged();
            return;
          }
        }
        // With no existing row, the unread count is raised to at least 1. Settings are looked up
        // for the peer, and the row is appended at the end rather than the top.
        if (message.getUnreadCount() == 0) {
          message.setUnreadCount(1);
        }
        message.setSettingEntity(ChatSettingManager.getInstance().query(ImApplication.userInfo.getId(),
                message.getMaster().equals(message.getFromuser()) ? message.getTouser() : message.getFromuser()));
        messageAdapterList.add(message);
        adapter.notifyDataSetChanged();
      } else if (updateDataModel.getKey().equals("SOCKET_USER_LOGOUT")) {
      } else if (updateDataModel.getKey().equals("CHAT_NEW_MESSAGE")) {
        //是否提示新消息
        boolean isSound = true;
        //非自己发送的消息才判断是否免打扰
        if (!message.getFromuser().equals(ImApplication.userInfo.getId())) {
          //判断该条好友消息的聊天设置是否选中了免打扰
          if (ImApplication.ChatSettingMap.containsKey(message.getFromuser())) {
            if (ImApplication.ChatSettingMap.get(message.getFromuser()).getShield()) {
              isSound = false;
            } else {
              isSound = true;
            }
          }
        }
        if (isSound) {
          MainMessage mainMessage = new MainMessage();
          mainMessage.setKey(updateDataModel.getKey());
          mainMessage.setValue(updateDataModel.getValue());
          // The message is re-posted as a sticky MainMessage; this class's own MainMessage handler
          // acts only on "ChatSetting", so here the repost is for other subscribers.
          EventBus.getDefault().postSticky(mainMessage);
        }

        String peerId = message.getFromuser().equals(ImApplication.userInfo.getId())
            ? message.getTouser() : message.getFromuser();
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);
          if (chatMessage.getFromuser().equals(peerId)
              || chatMessage.getTouser().equals(peerId)) {
            int indexOf = messageAdapterList.indexOf(chatMessage);
            // An "@" in the content makes extra a comma-separated id list; if the current user's
            // id is in it, e.g. "7,12,30" for user 12, the row's hint state becomes "unread" and
            // is copied to the new message below.
            if (message.getContent().indexOf("@") != -1) {
              String[] extra_ids = message.getExtra().split(",");
              for (String extra_id : extra_ids) {
                if (extra_id.equals(ImApplication.userInfo.getId())) {
                  chatMessage.setHintState("unread");
                }
              }
            }
            // The unread count is the row's count plus one, but forced to 0 when the chat last
            // opened from the list is with this message's friend.
            message.setUnreadCount(chatMessage.getUnreadCount() + 1);

            if (isUpdate && IMChatID.equals(message.getFriendID())) {
              message.setUnreadCount(0);
            }
            message.setHintState(chatMessage.getHintState());
            message.setSettingEntity(chatMessage.getSettingEntity());
            // indexOf finds the first equal element, so this removes the matched row unless an
            // earlier equal row exists.
            messageAdapterList.remove(indexOf);
            messageAdapterList.add(0, message);
            adapter.notifyDataSetChanged();
            return;
          }
        }
        // A new conversation starts with at least one unread and its own mention check, and is
        // inserted at the top.
        if (message.getUnreadCount() == 0) {
          message.setUnreadCount(1);
        }
        if (message.getContent().indexOf("@") != -1) {
          String[] extra_ids = message.getExtra().split(",");
          for (String extra_id : extra_ids) {
            if (extra_id.equals(ImApplication.userInfo.getId())) {
              message.setHintState("unread");
            }
          }
        }

        messageAdapterList.add(0, message);
        adapter.notifyDataSetChanged();
      } else if (updateDataModel.getKey().equals("send_chatmessage_fail")) {
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);
          if (message.getFromuser().equals(ImApplication.userInfo.getId())) {
            //自己发的消息
            if (chatMessage.getFromuser().equals(message.getFromuser()) && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {
            //收到他人的消息
            if (chatMessage.getFromuser().equals(message.getFromuser())
                && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              message.setSettingEntity(chatMessage.getSettingEntity());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          }
        }
        message.setSettingEntity(ChatSettingManager.getInstance().query(ImApplication.userInfo.getId(),
            message.getMaster().equals(message.getFromuser()) ? message.getTouser() : message.getFromuser()));

        messageAdapterList.add(message);
        adapter.notifyDataSetChanged();
      } else if (updateDataModel.getKey().equals("hide")) {
        // Same matching as "send_chatmessage", but only the hint state is carried over, not the
        // settings. The sticky event is removed only when no row matched, since each match returns
        // first.
        for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
          ChatMessage chatMessage = messageAdapterList.get(i);
          if (message.getFromuser().equals(ImApplication.userInfo.getId())) {
            //自己发的消息
            if (chatMessage.getFromuser().equals(message.getFromuser()) && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {
            //收到他人的消息
            if (chatMessage.getFromuser().equals(message.getFromuser())
                && chatMessage.getTouser().equals(message.getTouser())) {
              //最新发送的消息是发给通讯录里面的联系人的消息
              message.setHintState(chatMessage.getHintState());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            } else if (chatMessage.getFromuser().equals(message.getTouser()) && chatMessage.getTouser().equals(message.getFromuser())) {
              message.setHintState(chatMessage.getHintState());
              messageAdapterList.remove(i);
              messageAdapterList.add(0, message);
              adapter.notifyDataSetChanged();
              return;
            }
          }
        }
        EventBus.getDefault().removeStickyEvent(updateDataModel);
      }
    }
  }

  /**
   * After returning from a chat opened in the list, the rows are reloaded. The diff is computed
   * and dispatched while the old list still holds its contents, because the diff callback compares
   * against it; only then is the old list cleared and the reference replaced.
   */
  @Override public void onResume() {
    super.onResume();
    if (isUpdate) {
      isUpdate = false;
      List<ChatMessage> data = imChatManager.getMainChatList(ImApplication.userInfo.getId());
      final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new MainMessageRecycleviewDiffUtil(data, messageAdapterList));
      diff.dispatchUpdatesTo(adapter);
      messageAdapterList.clear();
      messageAdapterList = data;
      adapter.refreshData(messageAdapterList);
    }
  }

  /**
   * On becoming visible with no reload pending from onResume, the rows are reloaded and diffed the
   * same way. A null manager means onCreateView has not run yet, so nothing is done.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      if (!isUpdate) {
        if (imChatManager == null) return;
        List<ChatMessage> data = imChatManager.getMainChatList(ImApplication.userInfo.getId());
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new MainMessageRecycleviewDiffUtil(data, messageAdapterList));
        diff.dispatchUpdatesTo(adapter);
        messageAdapterList = data;
        adapter.refreshData(messageAdapterList);
      }
    }
  }

  /**
   * Sticky main-thread subscriber that handles only the "ChatSetting" key. The entity is applied
   * to every row whose peer equals entity.getFriend(), where the peer is touser when the master
   * sent the row and fromuser otherwise. The loop continues after a match and notifies the adapter
   * once per updated row.
   */
  @Subscribe(priority = 99, sticky = true,
      threadMode = ThreadMode.MAIN) public void MainMessage(MainMessage message) {
    if (message.getKey().equals("ChatSetting")) {
      ChatSettingEntity entity = message.Json_Model(ChatSettingEntity.class);
      for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
        ChatMessage chatMessage = messageAdapterList.get(i);
        if (chatMessage.getMaster().equals(chatMessage.getFromuser())) {
          if (chatMessage.getTouser().equals(entity.getFriend())) {
            chatMessage.setSettingEntity(entity);
            messageAdapterList.set(i, chatMessage);
            adapter.notifyDataSetChanged();
          }
        } else {
          if (chatMessage.getFromuser().equals(entity.getFriend())) {
            chatMessage.setSettingEntity(entity);
            messageAdapterList.set(i, chatMessage);
            adapter.notifyDataSetChanged();
          }
        }
      }
    }
  }
}
