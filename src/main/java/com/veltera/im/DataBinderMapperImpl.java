/*
 * Maps this module's 116 layout resource ids to their ViewDataBinding classes and answers the
 * reverse and naming lookups a DataBinderMapper is asked for. getDataBinder turns a resource id
 * into a dense internal id from 1 to 116 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of three
 * helper switches by (id - 1) / 50, and the matching case checks the root view's tag against
 * 'layout/<name>_0' before constructing the binding. getLayoutId maps such a tag back to the
 * resource id, and convertBrIdToString names a bindable-property id. Unknown ids give null or 0,
 * while a known layout with a null or mismatched tag throws.
 */
package com.veltera.im;

import android.databinding.DataBinderMapper;

import com.veltera.im.databinding.ActivityAboutUsLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddFriendLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddNewFriendLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddPhoneContactsBindingImpl;
import com.veltera.im.databinding.ActivityBlacklistLayoutBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupInfoBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupListLayoutBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupManagerBindingImpl;
import com.veltera.im.databinding.ActivityChoiceFriendListBindingImpl;
import com.veltera.im.databinding.ActivityClipImageBindingImpl;
import com.veltera.im.databinding.ActivityComplaintsBindingImpl;
import com.veltera.im.databinding.ActivityCreateChatGroupBindingImpl;
import com.veltera.im.databinding.ActivityCustomEmotionBindingImpl;
import com.veltera.im.databinding.ActivityFriendChatSettingBindingImpl;
import com.veltera.im.databinding.ActivityFriendInfoSettingBindingImpl;
import com.veltera.im.databinding.ActivityGroupUserListBindingImpl;
import com.veltera.im.databinding.ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl;
import com.veltera.im.databinding.ActivityHongBaoDetailsBindingImpl;
import com.veltera.im.databinding.ActivityImImageViewDetailsBindingImpl;
import com.veltera.im.databinding.ActivityImMediaBindingImpl;
import com.veltera.im.databinding.ActivityImNoticeBindingImpl;
import com.veltera.im.databinding.ActivityImRegisterForgotPasswordLayoutBindingImpl;
import com.veltera.im.databinding.ActivityImchatLayoutBindingImpl;
import com.veltera.im.databinding.ActivityInviteInfoBindingImpl;
import com.veltera.im.databinding.ActivityJoinGroupActicityBindingImpl;
import com.veltera.im.databinding.ActivityLoginLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMainLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMapLocationBindingImpl;
import com.veltera.im.databinding.ActivityMapPositionBindingImpl;
import com.veltera.im.databinding.ActivityMyCollectionListLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMyCollectionListLtemInfoBindingImpl;
import com.veltera.im.databinding.ActivityPayPassWordManagerLayoutBindingImpl;
import com.veltera.im.databinding.ActivityPersonalEditLayoutBindingImpl;
import com.veltera.im.databinding.ActivityPluginListBindingImpl;
import com.veltera.im.databinding.ActivityQrcodeLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySendRedGroupLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySendRedLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBindingImpl;
import com.veltera.im.databinding.ActivitySettingsLayoutBindingImpl;
import com.veltera.im.databinding.ActivityShareChatListBindingImpl;
import com.veltera.im.databinding.ActivityShareGroupListBindingImpl;
import com.veltera.im.databinding.ActivityShareUserListBindingImpl;
import com.veltera.im.databinding.ActivitySwitchAccountLayoutBindingImpl;
import com.veltera.im.databinding.ActivityTestMain2BindingImpl;
import com.veltera.im.databinding.ActivityTestMainBindingImpl;
import com.veltera.im.databinding.ActivityUpdateUserLayoutBindingImpl;
import com.veltera.im.databinding.ActivityUserIconBindingImpl;
import com.veltera.im.databinding.ActivityUserInfoLayoutBindingImpl;
import com.veltera.im.databinding.ActivityVideoChatactivityBindingImpl;
import com.veltera.im.databinding.ActivityVideoGroupLayoutBindingImpl;
import com.veltera.im.databinding.ActivityVoicechatLayoutBindingImpl;
import com.veltera.im.databinding.ActivityWebViewBindingImpl;
import com.veltera.im.databinding.ActivityWxUserRegisterBindingImpl;
import com.veltera.im.databinding.ChatBottomLayoutBindingImpl;
import com.veltera.im.databinding.ChatEdittextLayoutBindingImpl;
import com.veltera.im.databinding.ChatEdittextPanelLayoutBindingImpl;
import com.veltera.im.databinding.ChatTopBarLayoutBindingImpl;
import com.veltera.im.databinding.DialogSettingLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainMessageLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainMyLayoutBindingImpl;
import com.veltera.im.databinding.ImagDetailsPagerBindingImpl;
import com.veltera.im.databinding.ItemAddFrirndListLayoutBindingImpl;
import com.veltera.im.databinding.ItemBlacklistListBindingImpl;
import com.veltera.im.databinding.ItemChatBottomEmotionLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatBottomIocnLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatGroupListBindingImpl;
import com.veltera.im.databinding.ItemChatGroupUserListBindingImpl;
import com.veltera.im.databinding.ItemChatListComeLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatListNoticeLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatListOwnLayoutBindingImpl;
import com.veltera.im.databinding.ItemChoiceFriendListBindingImpl;
import com.veltera.im.databinding.ItemContactListBindingImpl;
import com.veltera.im.databinding.ItemContactListHeaderBindingImpl;
import com.veltera.im.databinding.ItemCustomEmotionListBindingImpl;
import com.veltera.im.databinding.ItemHongbaoReceiveListBindingImpl;
import com.veltera.im.databinding.ItemInventroyBindingImpl;
import com.veltera.im.databinding.ItemMainFriendListLayoutBindingImpl;
import com.veltera.im.databinding.ItemMainMessageLayoutBindingImpl;
import com.veltera.im.databinding.ItemMyCollectionTypeListBindingImpl;
import com.veltera.im.databinding.ItemPhoneContactListBindingImpl;
import com.veltera.im.databinding.ItemPluginListBindingImpl;
import com.veltera.im.databinding.ItemSelectedFeiendListBindingImpl;
import com.veltera.im.databinding.ItemUserListBindingImpl;
import com.veltera.im.databinding.ItemVideoGroupLayoutBindingImpl;
import com.veltera.im.databinding.ItemVoiceChatLayoutBindingImpl;
import com.veltera.im.databinding.LayoutSendMessageBarBindingImpl;
import com.veltera.im.databinding.MergePanelContentBindingImpl;
import com.veltera.im.databinding.MessageAudioLayoutBindingImpl;
import com.veltera.im.databinding.MessageEmotionLayoutBindingImpl;
import com.veltera.im.databinding.MessageHongbaoLayoutBindingImpl;
import com.veltera.im.databinding.MessageImageLayoutBindingImpl;
import com.veltera.im.databinding.MessageLocationLayoutBindingImpl;
import com.veltera.im.databinding.MessageNameCardLayoutBindingImpl;
import com.veltera.im.databinding.MessagePluginLayoutBindingImpl;
import com.veltera.im.databinding.MessageTextLayoutBindingImpl;
import com.veltera.im.databinding.MessageVideoLayoutBindingImpl;
import com.veltera.im.databinding.PersonalTopBarLayoutBindingImpl;
import com.veltera.im.databinding.SubPanelContentBindingImpl;
import com.veltera.im.databinding.ViewChatImageMenuBindingImpl;
import com.veltera.im.databinding.ViewChatOnlongLayoutBindingImpl;
import com.veltera.im.databinding.ViewCollectionOnlongPopupBindingImpl;
import com.veltera.im.databinding.ViewForwardLayoutBindingImpl;
import com.veltera.im.databinding.ViewFriendCardLayoutBindingImpl;
import com.veltera.im.databinding.ViewGameLicensedLoginBindingImpl;
import com.veltera.im.databinding.ViewGameLoginBindingImpl;
import com.veltera.im.databinding.ViewImImageviewBindingImpl;
import com.veltera.im.databinding.ViewImSelecteImageviewBindingImpl;
import com.veltera.im.databinding.ViewItemLayoutBindingImpl;
import com.veltera.im.databinding.ViewMenuMainBindingImpl;
import com.veltera.im.databinding.ViewMessageListBindingImpl;
import com.veltera.im.databinding.ViewOpenHongbaoLayoutBindingImpl;
import com.veltera.im.databinding.ViewPageGalleryItemBindingImpl;
import com.veltera.im.databinding.ViewPaymentMethodSpinnerLayoutBindingImpl;
import com.veltera.im.databinding.ViewRedPayPasswordLayoutBindingImpl;
import com.veltera.im.databinding.ViewUserInfoMenuMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All state is static and filled by static initializers, so every instance of this mapper reads
 * the same three tables and carries no fields of its own; creating several instances costs nothing
 * beyond the object itself.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    /**
     * Internal ids begin at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as 'not one of this module's layouts'. The values run without gaps
     * from 1 to 116 in the alphabetical order of the layout names. Each value fixes which helper
     * must hold its case: ids 1 to 50 go to internalGetViewDataBinding0, 51 to 100 to
     * internalGetViewDataBinding1, and 101 to 116 to internalGetViewDataBinding2.
     */
    private static final int LAYOUT_ACTIVITYABOUTUSLAYOUT = 1;

    /**
     * Values must stay distinct: two names with one value could not be told apart after the
     * lookup, and within one helper they would also clash as duplicate case labels, which Java
     * rejects at compile time.
     */
    private static final int LAYOUT_ACTIVITYADDFRIENDLAYOUT = 2;

    /**
     * Keeping the ids dense and alphabetical means a layout inserted between ids 2 and 3 pushes
     * every later value up by one. The layouts now at 50 and 100 would then cross into the next
     * bucket, and their cases would have to move to the next helper as well.
     */
    private static final int LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT = 3;

    private static final int LAYOUT_ACTIVITYADDPHONECONTACTS = 4;

    private static final int LAYOUT_ACTIVITYBLACKLISTLAYOUT = 5;

    private static final int LAYOUT_ACTIVITYCHATGROUPINFO = 6;

    private static final int LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT = 7;

    private static final int LAYOUT_ACTIVITYCHATGROUPMANAGER = 8;

    private static final int LAYOUT_ACTIVITYCHOICEFRIENDLIST = 9;

    private static final int LAYOUT_ACTIVITYCLIPIMAGE = 10;

    private static final int LAYOUT_ACTIVITYCOMPLAINTS = 11;

    private static final int LAYOUT_ACTIVITYCREATECHATGROUP = 12;

    private static final int LAYOUT_ACTIVITYCUSTOMEMOTION = 13;

    private static final int LAYOUT_ACTIVITYFRIENDCHATSETTING = 14;

    private static final int LAYOUT_ACTIVITYFRIENDINFOSETTING = 15;

    private static final int LAYOUT_ACTIVITYGROUPUSERLIST = 16;

    private static final int LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT = 17;

    private static final int LAYOUT_ACTIVITYHONGBAODETAILS = 18;

    private static final int LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS = 19;

    private static final int LAYOUT_ACTIVITYIMMEDIA = 20;

    private static final int LAYOUT_ACTIVITYIMNOTICE = 21;

    /**
     * Id 22 precedes activity_imchat_layout's 23 because the names first differ where this one has
     * '_' and the other has 'c', and '_' sorts before 'c'.
     */
    private static final int LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT = 22;

    private static final int LAYOUT_ACTIVITYIMCHATLAYOUT = 23;

    private static final int LAYOUT_ACTIVITYINVITEINFO = 24;

    private static final int LAYOUT_ACTIVITYJOINGROUPACTICITY = 25;

    private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 26;

    private static final int LAYOUT_ACTIVITYMAINLAYOUT = 27;

    private static final int LAYOUT_ACTIVITYMAPLOCATION = 28;

    private static final int LAYOUT_ACTIVITYMAPPOSITION = 29;

    private static final int LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT = 30;

    private static final int LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO = 31;

    private static final int LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT = 32;

    private static final int LAYOUT_ACTIVITYPERSONALEDITLAYOUT = 33;

    private static final int LAYOUT_ACTIVITYPLUGINLIST = 34;

    private static final int LAYOUT_ACTIVITYQRCODELAYOUT = 35;

    private static final int LAYOUT_ACTIVITYSENDREDGROUPLAYOUT = 36;

    private static final int LAYOUT_ACTIVITYSENDREDLAYOUT = 37;

    private static final int LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN = 38;

    private static final int LAYOUT_ACTIVITYSETTINGSLAYOUT = 39;

    private static final int LAYOUT_ACTIVITYSHARECHATLIST = 40;

    private static final int LAYOUT_ACTIVITYSHAREGROUPLIST = 41;

    private static final int LAYOUT_ACTIVITYSHAREUSERLIST = 42;

    private static final int LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT = 43;

    private static final int LAYOUT_ACTIVITYTESTMAIN = 44;

    /**
     * activity_test_main2 gets 45, one above activity_test_main, because a name that is a prefix
     * of another sorts first. Both land in bucket 0, since (44 - 1) / 50 and (45 - 1) / 50 are
     * both 0.
     */
    private static final int LAYOUT_ACTIVITYTESTMAIN2 = 45;

    private static final int LAYOUT_ACTIVITYUPDATEUSERLAYOUT = 46;

    private static final int LAYOUT_ACTIVITYUSERICON = 47;

    private static final int LAYOUT_ACTIVITYUSERINFOLAYOUT = 48;

    private static final int LAYOUT_ACTIVITYVIDEOCHATACTIVITY = 49;

    /**
     * Last id of bucket 0: (50 - 1) / 50 = 49 / 50 = 0 under integer division, so its case lives
     * in internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACTIVITYVIDEOGROUPLAYOUT = 50;

    /**
     * First id of bucket 1: (51 - 1) / 50 = 1, so this layout's case sits at the top of
     * internalGetViewDataBinding1 rather than after LAYOUT_ACTIVITYVIDEOGROUPLAYOUT.
     */
    private static final int LAYOUT_ACTIVITYVOICECHATLAYOUT = 51;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 52;

    private static final int LAYOUT_ACTIVITYWXUSERREGISTER = 53;

    /**
     * Ids 54 to 61 are the chat_, dialog_ and fragment_ layouts. They sit in bucket 1 only because
     * of where their names fall in the sorted order, not because of what kind of screen they
     * describe.
     */
    private static final int LAYOUT_CHATBOTTOMLAYOUT = 54;

    private static final int LAYOUT_CHATEDITTEXTLAYOUT = 55;

    private static final int LAYOUT_CHATEDITTEXTPANELLAYOUT = 56;

    private static final int LAYOUT_CHATTOPBARLAYOUT = 57;

    private static final int LAYOUT_DIALOGSETTINGLAYOUT = 58;

    private static final int LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT = 59;

    private static final int LAYOUT_FRAGMENTMAINMESSAGELAYOUT = 60;

    private static final int LAYOUT_FRAGMENTMAINMYLAYOUT = 61;

    /**
     * imag_details_pager sits between the fragment_ and item_ names because 'imag' sorts before
     * 'item' at the third letter.
     */
    private static final int LAYOUT_IMAGDETAILSPAGER = 62;

    private static final int LAYOUT_ITEMADDFRIRNDLISTLAYOUT = 63;

    private static final int LAYOUT_ITEMBLACKLISTLIST = 64;

    private static final int LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT = 65;

    private static final int LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT = 66;

    private static final int LAYOUT_ITEMCHATGROUPLIST = 67;

    private static final int LAYOUT_ITEMCHATGROUPUSERLIST = 68;

    private static final int LAYOUT_ITEMCHATLISTCOMELAYOUT = 69;

    private static final int LAYOUT_ITEMCHATLISTNOTICELAYOUT = 70;

    private static final int LAYOUT_ITEMCHATLISTOWNLAYOUT = 71;

    private static final int LAYOUT_ITEMCHOICEFRIENDLIST = 72;

    private static final int LAYOUT_ITEMCONTACTLIST = 73;

    private static final int LAYOUT_ITEMCONTACTLISTHEADER = 74;

    private static final int LAYOUT_ITEMCUSTOMEMOTIONLIST = 75;

    private static final int LAYOUT_ITEMHONGBAORECEIVELIST = 76;

    private static final int LAYOUT_ITEMINVENTROY = 77;

    private static final int LAYOUT_ITEMMAINFRIENDLISTLAYOUT = 78;

    private static final int LAYOUT_ITEMMAINMESSAGELAYOUT = 79;

    private static final int LAYOUT_ITEMMYCOLLECTIONTYPELIST = 80;

    private static final int LAYOUT_ITEMPHONECONTACTLIST = 81;

    private static final int LAYOUT_ITEMPLUGINLIST = 82;

    private static final int LAYOUT_ITEMSELECTEDFEIENDLIST = 83;

    private static final int LAYOUT_ITEMUSERLIST = 84;

    private static final int LAYOUT_ITEMVIDEOGROUPLAYOUT = 85;

    private static final int LAYOUT_ITEMVOICECHATLAYOUT = 86;

    private static final int LAYOUT_LAYOUTSENDMESSAGEBAR = 87;

    private static final int LAYOUT_MERGEPANELCONTENT = 88;

    private static final int LAYOUT_MESSAGEAUDIOLAYOUT = 89;

    private static final int LAYOUT_MESSAGEEMOTIONLAYOUT = 90;

    private static final int LAYOUT_MESSAGEHONGBAOLAYOUT = 91;

    private static final int LAYOUT_MESSAGEIMAGELAYOUT = 92;

    private static final int LAYOUT_MESSAGELOCATIONLAYOUT = 93;

    private static final int LAYOUT_MESSAGENAMECARDLAYOUT = 94;

    private static final int LAYOUT_MESSAGEPLUGINLAYOUT = 95;

    private static final int LAYOUT_MESSAGETEXTLAYOUT = 96;

    private static final int LAYOUT_MESSAGEVIDEOLAYOUT = 97;

    private static final int LAYOUT_PERSONALTOPBARLAYOUT = 98;

    private static final int LAYOUT_SUBPANELCONTENT = 99;

    /**
     * Last id of bucket 1: (100 - 1) / 50 = 99 / 50 = 1, so its case closes
     * internalGetViewDataBinding1.
     */
    private static final int LAYOUT_VIEWCHATIMAGEMENU = 100;

    /**
     * First id of bucket 2: (101 - 1) / 50 = 2, the value that routes to
     * internalGetViewDataBinding2.
     */
    private static final int LAYOUT_VIEWCHATONLONGLAYOUT = 101;

    private static final int LAYOUT_VIEWCOLLECTIONONLONGPOPUP = 102;

    private static final int LAYOUT_VIEWFORWARDLAYOUT = 103;

    private static final int LAYOUT_VIEWFRIENDCARDLAYOUT = 104;

    private static final int LAYOUT_VIEWGAMELICENSEDLOGIN = 105;

    private static final int LAYOUT_VIEWGAMELOGIN = 106;

    private static final int LAYOUT_VIEWIMIMAGEVIEW = 107;

    private static final int LAYOUT_VIEWIMSELECTEIMAGEVIEW = 108;

    private static final int LAYOUT_VIEWITEMLAYOUT = 109;

    private static final int LAYOUT_VIEWMENUMAIN = 110;

    private static final int LAYOUT_VIEWMESSAGELIST = 111;

    private static final int LAYOUT_VIEWOPENHONGBAOLAYOUT = 112;

    private static final int LAYOUT_VIEWPAGEGALLERYITEM = 113;

    private static final int LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT = 114;

    private static final int LAYOUT_VIEWREDPAYPASSWORDLAYOUT = 115;

    /**
     * Highest internal id. (116 - 1) / 50 = 2, so no fourth helper exists, and 116 also equals the
     * initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
     */
    private static final int LAYOUT_VIEWUSERINFOMENUMAIN = 116;

    /**
     * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps
     * its keys sorted and finds them by binary search, and its initial capacity of 116 matches the
     * number of puts in the static block, so filling it needs no growth.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(116);

    static {
        // Runs once, when the class is initialized, so the table is full before getDataBinder can
        // read it. A resource id left out here makes getDataBinder return null for that layout
        // even though its case exists. Mapping a resource id to the wrong constant sends the view
        // to the wrong case, whose tag check then throws.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us_layout, LAYOUT_ACTIVITYABOUTUSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend_layout, LAYOUT_ACTIVITYADDFRIENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_friend_layout, LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_phone_contacts, LAYOUT_ACTIVITYADDPHONECONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist_layout, LAYOUT_ACTIVITYBLACKLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_info, LAYOUT_ACTIVITYCHATGROUPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_list_layout, LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_manager, LAYOUT_ACTIVITYCHATGROUPMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_friend_list, LAYOUT_ACTIVITYCHOICEFRIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints, LAYOUT_ACTIVITYCOMPLAINTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat_group, LAYOUT_ACTIVITYCREATECHATGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_emotion, LAYOUT_ACTIVITYCUSTOMEMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_chat_setting, LAYOUT_ACTIVITYFRIENDCHATSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_info_setting, LAYOUT_ACTIVITYFRIENDINFOSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_user_list, LAYOUT_ACTIVITYGROUPUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_voice_video_choicefriendlist_layout, LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hong_bao_details, LAYOUT_ACTIVITYHONGBAODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_image_view_details, LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_media, LAYOUT_ACTIVITYIMMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_notice, LAYOUT_ACTIVITYIMNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_register_forgot_password_layout, LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT);
        // Trace: R.layout.activity_imchat_layout maps to 23, and getDataBinder computes (23 - 1) /
        // 50 = 0, so internalGetViewDataBinding0 handles it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imchat_layout, LAYOUT_ACTIVITYIMCHATLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_info, LAYOUT_ACTIVITYINVITEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_group_acticity, LAYOUT_ACTIVITYJOINGROUPACTICITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_layout, LAYOUT_ACTIVITYMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_position, LAYOUT_ACTIVITYMAPPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection_list_layout, LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection_list_ltem_info, LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pass_word_manager_layout, LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit_layout, LAYOUT_ACTIVITYPERSONALEDITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plugin_list, LAYOUT_ACTIVITYPLUGINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_layout, LAYOUT_ACTIVITYQRCODELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_group_layout, LAYOUT_ACTIVITYSENDREDGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_layout, LAYOUT_ACTIVITYSENDREDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_chat_groupa_announ, LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_layout, LAYOUT_ACTIVITYSETTINGSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_chat_list, LAYOUT_ACTIVITYSHARECHATLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_group_list, LAYOUT_ACTIVITYSHAREGROUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_user_list, LAYOUT_ACTIVITYSHAREUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_account_layout, LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_main, LAYOUT_ACTIVITYTESTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_main2, LAYOUT_ACTIVITYTESTMAIN2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_layout, LAYOUT_ACTIVITYUPDATEUSERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_icon, LAYOUT_ACTIVITYUSERICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_layout, LAYOUT_ACTIVITYUSERINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chatactivity, LAYOUT_ACTIVITYVIDEOCHATACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_group_layout, LAYOUT_ACTIVITYVIDEOGROUPLAYOUT);
        // First put whose internal id, 51, lands in bucket 1; every put below it routes to
        // internalGetViewDataBinding1 or internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voicechat_layout, LAYOUT_ACTIVITYVOICECHATLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_user_register, LAYOUT_ACTIVITYWXUSERREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_bottom_layout, LAYOUT_CHATBOTTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_edittext_layout, LAYOUT_CHATEDITTEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_edittext_panel_layout, LAYOUT_CHATEDITTEXTPANELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_top_bar_layout, LAYOUT_CHATTOPBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_layout, LAYOUT_DIALOGSETTINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_friend_list_layout, LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_layout, LAYOUT_FRAGMENTMAINMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_my_layout, LAYOUT_FRAGMENTMAINMYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imag_details_pager, LAYOUT_IMAGDETAILSPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_frirnd_list_layout, LAYOUT_ITEMADDFRIRNDLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blacklist_list, LAYOUT_ITEMBLACKLISTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bottom_emotion_layout, LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bottom_iocn_layout, LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_list, LAYOUT_ITEMCHATGROUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_user_list, LAYOUT_ITEMCHATGROUPUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_come_layout, LAYOUT_ITEMCHATLISTCOMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_notice_layout, LAYOUT_ITEMCHATLISTNOTICELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_own_layout, LAYOUT_ITEMCHATLISTOWNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_friend_list, LAYOUT_ITEMCHOICEFRIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_header, LAYOUT_ITEMCONTACTLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_emotion_list, LAYOUT_ITEMCUSTOMEMOTIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hongbao_receive_list, LAYOUT_ITEMHONGBAORECEIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventroy, LAYOUT_ITEMINVENTROY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_friend_list_layout, LAYOUT_ITEMMAINFRIENDLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_message_layout, LAYOUT_ITEMMAINMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_collection_type_list, LAYOUT_ITEMMYCOLLECTIONTYPELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_contact_list, LAYOUT_ITEMPHONECONTACTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plugin_list, LAYOUT_ITEMPLUGINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_feiend_list, LAYOUT_ITEMSELECTEDFEIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_group_layout, LAYOUT_ITEMVIDEOGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_chat_layout, LAYOUT_ITEMVOICECHATLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_send_message_bar, LAYOUT_LAYOUTSENDMESSAGEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_panel_content, LAYOUT_MERGEPANELCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_audio_layout, LAYOUT_MESSAGEAUDIOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_emotion_layout, LAYOUT_MESSAGEEMOTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_hongbao_layout, LAYOUT_MESSAGEHONGBAOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_image_layout, LAYOUT_MESSAGEIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_location_layout, LAYOUT_MESSAGELOCATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_name_card_layout, LAYOUT_MESSAGENAMECARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_plugin_layout, LAYOUT_MESSAGEPLUGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_text_layout, LAYOUT_MESSAGETEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_video_layout, LAYOUT_MESSAGEVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_top_bar_layout, LAYOUT_PERSONALTOPBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_panel_content, LAYOUT_SUBPANELCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_image_menu, LAYOUT_VIEWCHATIMAGEMENU);
        // From here on each internal id is 101 or more, so (id - 1) / 50 = 2 and
        // internalGetViewDataBinding2 takes these layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_onlong_layout, LAYOUT_VIEWCHATONLONGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_onlong_popup, LAYOUT_VIEWCOLLECTIONONLONGPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_forward_layout, LAYOUT_VIEWFORWARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_friend_card_layout, LAYOUT_VIEWFRIENDCARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_licensed_login, LAYOUT_VIEWGAMELICENSEDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_login, LAYOUT_VIEWGAMELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_imageview, LAYOUT_VIEWIMIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_selecte_imageview, LAYOUT_VIEWIMSELECTEIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_layout, LAYOUT_VIEWITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_main, LAYOUT_VIEWMENUMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_list, LAYOUT_VIEWMESSAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_hongbao_layout, LAYOUT_VIEWOPENHONGBAOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_gallery_item, LAYOUT_VIEWPAGEGALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method_spinner_layout, LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_red_pay_password_layout, LAYOUT_VIEWREDPAYPASSWORDLAYOUT);
        // Final put. The table now holds 116 keys, one per LAYOUT_ constant, and no other resource
        // id maps to a non-zero value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info_menu_main, LAYOUT_VIEWUSERINFOMENUMAIN);
    }

    /**
     * Builds bindings for internal ids 1 through 50, the bucket getDataBinder computes as 0. Each
     * case tests the expected tag literal with the literal on the left of equals, so any
     * non-String tag simply fails the match. A match constructs the binding from component and
     * view; a mismatch throws IllegalArgumentException naming the layout and the tag received.
     */
    private final android.databinding.ViewDataBinding internalGetViewDataBinding0(android.databinding.DataBindingComponent component, android.view.View view, int internalId, Object tag) {
        // internalId is the value already looked up in INTERNAL_LAYOUT_ID_LOOKUP, not a resource
        // id, so the case labels are the LAYOUT_ constants themselves.
        switch(internalId) {
            case  LAYOUT_ACTIVITYABOUTUSLAYOUT: {
                // The expected tag is 'layout/' plus the layout name plus '_0'. The same string is
                // the key InnerLayoutIdLookup maps back to R.layout.activity_about_us_layout, so
                // renaming a layout means changing the case label, this literal, the error text
                // and that map entry together.
                if ("layout/activity_about_us_layout_0".equals(tag)) {
                    // The binding gets the component passed into getDataBinder unchanged, along
                    // with the tagged root view. This mapper keeps no reference to the new object,
                    // so each call yields a fresh binding.
                    return new ActivityAboutUsLayoutBindingImpl(component, view);
                }
                // Reached when the tag is present but differs from the expected string, for
                // example when a view inflated from another layout is passed with this layout's
                // id. Null never gets here because getDataBinder throws first, and the string
                // concatenation renders the received tag through its toString.
                throw new IllegalArgumentException("The tag for activity_about_us_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDFRIENDLAYOUT: {
                if ("layout/activity_add_friend_layout_0".equals(tag)) {
                    return new ActivityAddFriendLayoutBindingImpl(component, view);
                }
                // Every case block ends with return or throw, so no case can fall through into the
                // next one, and none of the three helpers needs a break statement.
                throw new IllegalArgumentException("The tag for activity_add_friend_layout is invalid. Received: " + tag);
            }
            // The tag for id 3 differs from id 2's only by 'new_', and equals compares whole
            // strings. A view tagged 'layout/activity_add_friend_layout_0' that is passed under
            // this layout id is therefore rejected by the throw below.
            case  LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT: {
                if ("layout/activity_add_new_friend_layout_0".equals(tag)) {
                    return new ActivityAddNewFriendLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_new_friend_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDPHONECONTACTS: {
                if ("layout/activity_add_phone_contacts_0".equals(tag)) {
                    return new ActivityAddPhoneContactsBindingImpl(component, view);
                }
                // IllegalArgumentException is unchecked, so neither this helper nor getDataBinder
                // declares it, and it propagates to whoever asked for the binding.
                throw new IllegalArgumentException("The tag for activity_add_phone_contacts is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLACKLISTLAYOUT: {
                if ("layout/activity_blacklist_layout_0".equals(tag)) {
                    // Construction happens only after the tag matched, so a binding class is never
                    // instantiated over a view whose tag names a different layout.
                    return new ActivityBlacklistLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_blacklist_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHATGROUPINFO: {
                if ("layout/activity_chat_group_info_0".equals(tag)) {
                    return new ActivityChatGroupInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_group_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT: {
                if ("layout/activity_chat_group_list_layout_0".equals(tag)) {
                    return new ActivityChatGroupListLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_group_list_layout is invalid. Received: " + tag);
            }
            // Java matches a case by its label, not its position, so the id order of the cases is
            // for reading only. What matters is that each label's value falls in this helper's
            // range of 1 to 50.
            case  LAYOUT_ACTIVITYCHATGROUPMANAGER: {
                if ("layout/activity_chat_group_manager_0".equals(tag)) {
                    return new ActivityChatGroupManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_group_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHOICEFRIENDLIST: {
                if ("layout/activity_choice_friend_list_0".equals(tag)) {
                    return new ActivityChoiceFriendListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choice_friend_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCLIPIMAGE: {
                if ("layout/activity_clip_image_0".equals(tag)) {
                    return new ActivityClipImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMPLAINTS: {
                if ("layout/activity_complaints_0".equals(tag)) {
                    return new ActivityComplaintsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATECHATGROUP: {
                if ("layout/activity_create_chat_group_0".equals(tag)) {
                    return new ActivityCreateChatGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_chat_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUSTOMEMOTION: {
                if ("layout/activity_custom_emotion_0".equals(tag)) {
                    return new ActivityCustomEmotionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_custom_emotion is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFRIENDCHATSETTING: {
                if ("layout/activity_friend_chat_setting_0".equals(tag)) {
                    return new ActivityFriendChatSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_friend_chat_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFRIENDINFOSETTING: {
                if ("layout/activity_friend_info_setting_0".equals(tag)) {
                    return new ActivityFriendInfoSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_friend_info_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGROUPUSERLIST: {
                if ("layout/activity_group_user_list_0".equals(tag)) {
                    return new ActivityGroupUserListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_user_list is invalid. Received: " + tag);
            }
            // The label is a compile-time constant with value 17, so the switch itself involves no
            // string work; string comparison starts only with the tag test below.
            case  LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT: {
                if ("layout/activity_group_voice_video_choicefriendlist_layout_0".equals(tag)) {
                    return new ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_voice_video_choicefriendlist_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHONGBAODETAILS: {
                if ("layout/activity_hong_bao_details_0".equals(tag)) {
                    return new ActivityHongBaoDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hong_bao_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS: {
                if ("layout/activity_im_image_view_details_0".equals(tag)) {
                    return new ActivityImImageViewDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_im_image_view_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMMEDIA: {
                if ("layout/activity_im_media_0".equals(tag)) {
                    return new ActivityImMediaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_im_media is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMNOTICE: {
                if ("layout/activity_im_notice_0".equals(tag)) {
                    return new ActivityImNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_im_notice is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT: {
                if ("layout/activity_im_register_forgot_password_layout_0".equals(tag)) {
                    return new ActivityImRegisterForgotPasswordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_im_register_forgot_password_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMCHATLAYOUT: {
                if ("layout/activity_imchat_layout_0".equals(tag)) {
                    return new ActivityImchatLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_imchat_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINVITEINFO: {
                if ("layout/activity_invite_info_0".equals(tag)) {
                    return new ActivityInviteInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYJOINGROUPACTICITY: {
                if ("layout/activity_join_group_acticity_0".equals(tag)) {
                    return new ActivityJoinGroupActicityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_join_group_acticity is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGINLAYOUT: {
                if ("layout/activity_login_layout_0".equals(tag)) {
                    return new ActivityLoginLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
            }
            // Trace: the lookup gives 27 and (27 - 1) / 50 = 0. The view must then carry
            // 'layout/activity_main_layout_0' to get an ActivityMainLayoutBindingImpl.
            case  LAYOUT_ACTIVITYMAINLAYOUT: {
                if ("layout/activity_main_layout_0".equals(tag)) {
                    return new ActivityMainLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAPLOCATION: {
                if ("layout/activity_map_location_0".equals(tag)) {
                    return new ActivityMapLocationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
            }
            // activity_map_location (28) and activity_map_position (29) are neighbours in id and
            // in tag. Even so, a view carrying one tag that reaches the other's case ends in
            // IllegalArgumentException, not in the wrong binding class.
            case  LAYOUT_ACTIVITYMAPPOSITION: {
                if ("layout/activity_map_position_0".equals(tag)) {
                    return new ActivityMapPositionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_position is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT: {
                if ("layout/activity_my_collection_list_layout_0".equals(tag)) {
                    return new ActivityMyCollectionListLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_collection_list_layout is invalid. Received: " + tag);
            }
            // The literal has to match the layout name exactly, since any one-character difference
            // from the tag on the view sends control to the throw.
            case  LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO: {
                if ("layout/activity_my_collection_list_ltem_info_0".equals(tag)) {
                    return new ActivityMyCollectionListLtemInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_collection_list_ltem_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT: {
                if ("layout/activity_pay_pass_word_manager_layout_0".equals(tag)) {
                    return new ActivityPayPassWordManagerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_pass_word_manager_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONALEDITLAYOUT: {
                if ("layout/activity_personal_edit_layout_0".equals(tag)) {
                    return new ActivityPersonalEditLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_edit_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPLUGINLIST: {
                if ("layout/activity_plugin_list_0".equals(tag)) {
                    return new ActivityPluginListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_plugin_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQRCODELAYOUT: {
                if ("layout/activity_qrcode_layout_0".equals(tag)) {
                    return new ActivityQrcodeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qrcode_layout is invalid. Received: " + tag);
            }
            // Id 36 for activity_send_red_group_layout comes before 37 for
            // activity_send_red_layout because 'g' sorts before 'l'. Their tags differ in the
            // middle, not just at the end, but the check is the same whole-string equals.
            case  LAYOUT_ACTIVITYSENDREDGROUPLAYOUT: {
                if ("layout/activity_send_red_group_layout_0".equals(tag)) {
                    return new ActivitySendRedGroupLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_red_group_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSENDREDLAYOUT: {
                if ("layout/activity_send_red_layout_0".equals(tag)) {
                    return new ActivitySendRedLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_red_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN: {
                if ("layout/activity_setting_chat_groupa_announ_0".equals(tag)) {
                    return new ActivitySettingChatGroupaAnnounBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_chat_groupa_announ is invalid. Received: " + tag);
            }
            // Id 39 follows activity_setting_chat_groupa_announ's 38 because '_' sorts before 's'.
            // The two tags share 'layout/activity_setting' and are told apart only by the full
            // comparison.
            case  LAYOUT_ACTIVITYSETTINGSLAYOUT: {
                if ("layout/activity_settings_layout_0".equals(tag)) {
                    return new ActivitySettingsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_layout is invalid. Received: " + tag);
            }
            // The three activity_share_* layouts, ids 40 to 42, each need their own exact tag. A
            // share list view is bound to ActivityShareChatListBindingImpl only when it is tagged
            // 'layout/activity_share_chat_list_0'.
            case  LAYOUT_ACTIVITYSHARECHATLIST: {
                if ("layout/activity_share_chat_list_0".equals(tag)) {
                    return new ActivityShareChatListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_chat_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHAREGROUPLIST: {
                if ("layout/activity_share_group_list_0".equals(tag)) {
                    return new ActivityShareGroupListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_group_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHAREUSERLIST: {
                if ("layout/activity_share_user_list_0".equals(tag)) {
                    return new ActivityShareUserListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_user_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT: {
                if ("layout/activity_switch_account_layout_0".equals(tag)) {
                    return new ActivitySwitchAccountLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_switch_account_layout is invalid. Received: " + tag);
            }
            // The tags 'layout/activity_test_main_0' and 'layout/activity_test_main2_0' share
            // everything up to 'main'. Because equals needs the exact text, a test_main2 view
            // never passes this case and ends in the throw.
            case  LAYOUT_ACTIVITYTESTMAIN: {
                if ("layout/activity_test_main_0".equals(tag)) {
                    return new ActivityTestMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTESTMAIN2: {
                if ("layout/activity_test_main2_0".equals(tag)) {
                    return new ActivityTestMain2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test_main2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUPDATEUSERLAYOUT: {
                if ("layout/activity_update_user_layout_0".equals(tag)) {
                    return new ActivityUpdateUserLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_user_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERICON: {
                if ("layout/activity_user_icon_0".equals(tag)) {
                    return new ActivityUserIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERINFOLAYOUT: {
                if ("layout/activity_user_info_layout_0".equals(tag)) {
                    return new ActivityUserInfoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIDEOCHATACTIVITY: {
                if ("layout/activity_video_chatactivity_0".equals(tag)) {
                    return new ActivityVideoChatactivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_chatactivity is invalid. Received: " + tag);
            }
            // Last case of this helper, id 50, placed here because (50 - 1) / 50 = 0. Any layout
            // given id 51 or higher must instead appear in internalGetViewDataBinding1.
            case  LAYOUT_ACTIVITYVIDEOGROUPLAYOUT: {
                if ("layout/activity_video_group_layout_0".equals(tag)) {
                    return new ActivityVideoGroupLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_group_layout is invalid. Received: " + tag);
            }
        }
        // getDataBinder sends only ids 1 to 50 here, and each has a case above. This return is
        // therefore reached only if a LAYOUT_ constant's value and its case's helper disagree, and
        // getDataBinder then passes the null on to its caller.
        return null;
    }

    /**
     * Builds bindings for internal ids 51 through 100, the ones for which (id - 1) / 50 equals 1.
     * Its cases follow the same pattern as internalGetViewDataBinding0: an exact tag match builds
     * the binding, any other non-null tag throws IllegalArgumentException, and an id without a
     * case falls through to null.
     */
    private final android.databinding.ViewDataBinding internalGetViewDataBinding1(android.databinding.DataBindingComponent component, android.view.View view, int internalId, Object tag) {
        // As in the other helpers, internalId is the dense id; a value of 1 to 50 or 101 to 116
        // would match no case here and return null.
        switch(internalId) {
            // First case of bucket 1, id 51: (51 - 1) / 50 = 1. Its tag still carries the
            // 'activity_' prefix, since bucket boundaries follow the count of ids and not the kind
            // of layout.
            case  LAYOUT_ACTIVITYVOICECHATLAYOUT: {
                if ("layout/activity_voicechat_layout_0".equals(tag)) {
                    return new ActivityVoicechatLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_voicechat_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new ActivityWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWXUSERREGISTER: {
                if ("layout/activity_wx_user_register_0".equals(tag)) {
                    return new ActivityWxUserRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wx_user_register is invalid. Received: " + tag);
            }
            // Trace: getDataBinder gets 54 for R.layout.chat_bottom_layout, computes 53 / 50 = 1
            // and calls this helper. This case then returns a ChatBottomLayoutBindingImpl only
            // when the view's tag is exactly 'layout/chat_bottom_layout_0'.
            case  LAYOUT_CHATBOTTOMLAYOUT: {
                if ("layout/chat_bottom_layout_0".equals(tag)) {
                    return new ChatBottomLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_bottom_layout is invalid. Received: " + tag);
            }
            // The tags of ids 55 and 56 both begin 'layout/chat_edittext_' and end 'layout_0'.
            // They differ only by 'panel_' in the middle, which equals still detects.
            case  LAYOUT_CHATEDITTEXTLAYOUT: {
                if ("layout/chat_edittext_layout_0".equals(tag)) {
                    return new ChatEdittextLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_edittext_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATEDITTEXTPANELLAYOUT: {
                if ("layout/chat_edittext_panel_layout_0".equals(tag)) {
                    return new ChatEdittextPanelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_edittext_panel_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATTOPBARLAYOUT: {
                if ("layout/chat_top_bar_layout_0".equals(tag)) {
                    return new ChatTopBarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_top_bar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSETTINGLAYOUT: {
                if ("layout/dialog_setting_layout_0".equals(tag)) {
                    return new DialogSettingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_setting_layout is invalid. Received: " + tag);
            }
            // The three fragment layouts, ids 59 to 61, are checked the same way as the activity
            // layouts; nothing in this mapper tells a fragment root from an activity root apart
            // except the tag string.
            case  LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT: {
                if ("layout/fragment_main_friend_list_layout_0".equals(tag)) {
                    return new FragmentMainFriendListLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_friend_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAINMESSAGELAYOUT: {
                if ("layout/fragment_main_message_layout_0".equals(tag)) {
                    return new FragmentMainMessageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_message_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAINMYLAYOUT: {
                if ("layout/fragment_main_my_layout_0".equals(tag)) {
                    return new FragmentMainMyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_my_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_IMAGDETAILSPAGER: {
                if ("layout/imag_details_pager_0".equals(tag)) {
                    return new ImagDetailsPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for imag_details_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDFRIRNDLISTLAYOUT: {
                if ("layout/item_add_frirnd_list_layout_0".equals(tag)) {
                    return new ItemAddFrirndListLayoutBindingImpl(component, view);
                }
                // Only the '_0' form of the tag is accepted. Any other suffix on an otherwise
                // matching tag lands here, with the full received value in the message.
                throw new IllegalArgumentException("The tag for item_add_frirnd_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLACKLISTLIST: {
                if ("layout/item_blacklist_list_0".equals(tag)) {
                    return new ItemBlacklistListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_blacklist_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT: {
                if ("layout/item_chat_bottom_emotion_layout_0".equals(tag)) {
                    return new ItemChatBottomEmotionLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_bottom_emotion_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT: {
                if ("layout/item_chat_bottom_iocn_layout_0".equals(tag)) {
                    return new ItemChatBottomIocnLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_bottom_iocn_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATGROUPLIST: {
                if ("layout/item_chat_group_list_0".equals(tag)) {
                    return new ItemChatGroupListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_group_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATGROUPUSERLIST: {
                if ("layout/item_chat_group_user_list_0".equals(tag)) {
                    return new ItemChatGroupUserListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_group_user_list is invalid. Received: " + tag);
            }
            // Ids 69, 70 and 71 are the item_chat_list_* layouts. Each binding class is chosen
            // only by its own tag, so passing the 'own' layout's id with a 'come' view throws
            // instead of mixing binding classes.
            case  LAYOUT_ITEMCHATLISTCOMELAYOUT: {
                if ("layout/item_chat_list_come_layout_0".equals(tag)) {
                    return new ItemChatListComeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_list_come_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATLISTNOTICELAYOUT: {
                if ("layout/item_chat_list_notice_layout_0".equals(tag)) {
                    return new ItemChatListNoticeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_list_notice_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATLISTOWNLAYOUT: {
                if ("layout/item_chat_list_own_layout_0".equals(tag)) {
                    return new ItemChatListOwnLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_list_own_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHOICEFRIENDLIST: {
                if ("layout/item_choice_friend_list_0".equals(tag)) {
                    return new ItemChoiceFriendListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choice_friend_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTACTLIST: {
                if ("layout/item_contact_list_0".equals(tag)) {
                    return new ItemContactListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
            }
            // item_contact_list_header (74) has a tag that starts with the same
            // 'layout/item_contact_list' as item_contact_list's (73). The exact comparison keeps
            // each layout's view from being bound by the other's class.
            case  LAYOUT_ITEMCONTACTLISTHEADER: {
                if ("layout/item_contact_list_header_0".equals(tag)) {
                    return new ItemContactListHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contact_list_header is invalid. Received: " + tag);
            }
            // activity_custom_emotion (13) and item_custom_emotion_list (75) land in different
            // helpers, bucket 0 and bucket 1, even though their names are related; placement
            // depends on the id alone.
            case  LAYOUT_ITEMCUSTOMEMOTIONLIST: {
                if ("layout/item_custom_emotion_list_0".equals(tag)) {
                    return new ItemCustomEmotionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_custom_emotion_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHONGBAORECEIVELIST: {
                if ("layout/item_hongbao_receive_list_0".equals(tag)) {
                    return new ItemHongbaoReceiveListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hongbao_receive_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINVENTROY: {
                if ("layout/item_inventroy_0".equals(tag)) {
                    return new ItemInventroyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_inventroy is invalid. Received: " + tag);
            }
            // item_main_friend_list_layout (78) and item_main_message_layout (79) have separate
            // cases and separate binding classes. The layout id passed in decides which one is
            // built, and the tag only confirms it.
            case  LAYOUT_ITEMMAINFRIENDLISTLAYOUT: {
                if ("layout/item_main_friend_list_layout_0".equals(tag)) {
                    return new ItemMainFriendListLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_main_friend_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAINMESSAGELAYOUT: {
                if ("layout/item_main_message_layout_0".equals(tag)) {
                    return new ItemMainMessageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_main_message_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYCOLLECTIONTYPELIST: {
                if ("layout/item_my_collection_type_list_0".equals(tag)) {
                    return new ItemMyCollectionTypeListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_collection_type_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPHONECONTACTLIST: {
                if ("layout/item_phone_contact_list_0".equals(tag)) {
                    return new ItemPhoneContactListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_phone_contact_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPLUGINLIST: {
                if ("layout/item_plugin_list_0".equals(tag)) {
                    return new ItemPluginListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_plugin_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSELECTEDFEIENDLIST: {
                if ("layout/item_selected_feiend_list_0".equals(tag)) {
                    return new ItemSelectedFeiendListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selected_feiend_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUSERLIST: {
                if ("layout/item_user_list_0".equals(tag)) {
                    return new ItemUserListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIDEOGROUPLAYOUT: {
                if ("layout/item_video_group_layout_0".equals(tag)) {
                    return new ItemVideoGroupLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video_group_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVOICECHATLAYOUT: {
                if ("layout/item_voice_chat_layout_0".equals(tag)) {
                    // Construction passes the same component for every layout; whether a binding
                    // uses it is up to the binding class, not this mapper.
                    return new ItemVoiceChatLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_voice_chat_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSENDMESSAGEBAR: {
                if ("layout/layout_send_message_bar_0".equals(tag)) {
                    return new LayoutSendMessageBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_send_message_bar is invalid. Received: " + tag);
            }
            // merge_panel_content, id 88, is handled by this single-view path like every other
            // layout here. The View[] overload of getDataBinder builds no binding for it or for
            // any other id.
            case  LAYOUT_MERGEPANELCONTENT: {
                if ("layout/merge_panel_content_0".equals(tag)) {
                    return new MergePanelContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for merge_panel_content is invalid. Received: " + tag);
            }
            // Ids 89 to 97 are the nine message_*_layout entries. All are in bucket 1, because (89
            // - 1) / 50 and (97 - 1) / 50 both equal 1.
            case  LAYOUT_MESSAGEAUDIOLAYOUT: {
                if ("layout/message_audio_layout_0".equals(tag)) {
                    return new MessageAudioLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_audio_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEEMOTIONLAYOUT: {
                if ("layout/message_emotion_layout_0".equals(tag)) {
                    return new MessageEmotionLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_emotion_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEHONGBAOLAYOUT: {
                if ("layout/message_hongbao_layout_0".equals(tag)) {
                    return new MessageHongbaoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_hongbao_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEIMAGELAYOUT: {
                if ("layout/message_image_layout_0".equals(tag)) {
                    return new MessageImageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_image_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGELOCATIONLAYOUT: {
                if ("layout/message_location_layout_0".equals(tag)) {
                    return new MessageLocationLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_location_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGENAMECARDLAYOUT: {
                if ("layout/message_name_card_layout_0".equals(tag)) {
                    return new MessageNameCardLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_name_card_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEPLUGINLAYOUT: {
                if ("layout/message_plugin_layout_0".equals(tag)) {
                    return new MessagePluginLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_plugin_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGETEXTLAYOUT: {
                if ("layout/message_text_layout_0".equals(tag)) {
                    return new MessageTextLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_text_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEVIDEOLAYOUT: {
                if ("layout/message_video_layout_0".equals(tag)) {
                    return new MessageVideoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_video_layout is invalid. Received: " + tag);
            }
            // personal_top_bar_layout (98) and sub_panel_content (99) are the last two below the
            // 100 boundary. Adding two layouts that sort before them would push
            // view_chat_image_menu to 102 and, since 101 / 50 = 2, into bucket 2.
            case  LAYOUT_PERSONALTOPBARLAYOUT: {
                if ("layout/personal_top_bar_layout_0".equals(tag)) {
                    return new PersonalTopBarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_top_bar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_SUBPANELCONTENT: {
                if ("layout/sub_panel_content_0".equals(tag)) {
                    return new SubPanelContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sub_panel_content is invalid. Received: " + tag);
            }
            // Last case of bucket 1, id 100: 99 / 50 = 1. The next layout in name order,
            // view_chat_onlong_layout, has id 101 and so lives in internalGetViewDataBinding2.
            case  LAYOUT_VIEWCHATIMAGEMENU: {
                if ("layout/view_chat_image_menu_0".equals(tag)) {
                    return new ViewChatImageMenuBindingImpl(component, view);
                }
                // The message names view_chat_image_menu and shows the actual tag. When that tag
                // follows the same 'layout/<name>_0' pattern, it reveals which layout the view
                // really came from.
                throw new IllegalArgumentException("The tag for view_chat_image_menu is invalid. Received: " + tag);
            }
        }
        // Reached only if an id from 51 to 100 had no case here; as in
        // internalGetViewDataBinding0, the null travels back through getDataBinder unchanged.
        return null;
    }

    /**
     * Builds bindings for internal ids 101 through 116, bucket 2, the last and smallest helper
     * with 16 cases. Each case behaves as in the other two helpers: an exact tag gives a new
     * binding, and a different tag throws IllegalArgumentException.
     */
    private final android.databinding.ViewDataBinding internalGetViewDataBinding2(android.databinding.DataBindingComponent component, android.view.View view, int internalId, Object tag) {
        switch(internalId) {
            // First case of bucket 2: (101 - 1) / 50 = 2. A layout sorting after
            // view_user_info_menu_main would get id 117 and, since 116 / 50 = 2, would still
            // belong in this helper.
            case  LAYOUT_VIEWCHATONLONGLAYOUT: {
                if ("layout/view_chat_onlong_layout_0".equals(tag)) {
                    return new ViewChatOnlongLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_chat_onlong_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOLLECTIONONLONGPOPUP: {
                if ("layout/view_collection_onlong_popup_0".equals(tag)) {
                    return new ViewCollectionOnlongPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_collection_onlong_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWFORWARDLAYOUT: {
                if ("layout/view_forward_layout_0".equals(tag)) {
                    return new ViewForwardLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_forward_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWFRIENDCARDLAYOUT: {
                if ("layout/view_friend_card_layout_0".equals(tag)) {
                    return new ViewFriendCardLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_friend_card_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWGAMELICENSEDLOGIN: {
                if ("layout/view_game_licensed_login_0".equals(tag)) {
                    return new ViewGameLicensedLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_game_licensed_login is invalid. Received: " + tag);
            }
            // view_game_login (106) sorts after view_game_licensed_login (105) because 'i'
            // precedes 'o'. Both tags end in 'login_0', which does not matter, since equals
            // compares the entire string.
            case  LAYOUT_VIEWGAMELOGIN: {
                if ("layout/view_game_login_0".equals(tag)) {
                    return new ViewGameLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_game_login is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWIMIMAGEVIEW: {
                if ("layout/view_im_imageview_0".equals(tag)) {
                    return new ViewImImageviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_im_imageview is invalid. Received: " + tag);
            }
            // view_im_selecte_imageview (108) and view_im_imageview (107) share both ends of their
            // tag strings, 'layout/view_im_' and 'imageview_0'; only an exact match returns
            // ViewImSelecteImageviewBindingImpl.
            case  LAYOUT_VIEWIMSELECTEIMAGEVIEW: {
                if ("layout/view_im_selecte_imageview_0".equals(tag)) {
                    return new ViewImSelecteImageviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_im_selecte_imageview is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWITEMLAYOUT: {
                if ("layout/view_item_layout_0".equals(tag)) {
                    return new ViewItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_layout is invalid. Received: " + tag);
            }
            // This tag and view_user_info_menu_main's both end in 'menu_main_0'. equals requires
            // equal length as well as equal content, so the longer tag cannot match here.
            case  LAYOUT_VIEWMENUMAIN: {
                if ("layout/view_menu_main_0".equals(tag)) {
                    return new ViewMenuMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_menu_main is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMESSAGELIST: {
                if ("layout/view_message_list_0".equals(tag)) {
                    return new ViewMessageListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_message_list is invalid. Received: " + tag);
            }
            // The four hongbao layouts span all three helpers: activity_hong_bao_details at 18 in
            // bucket 0, item_hongbao_receive_list at 76 and message_hongbao_layout at 91 in bucket
            // 1, and view_open_hongbao_layout at 112 here.
            case  LAYOUT_VIEWOPENHONGBAOLAYOUT: {
                if ("layout/view_open_hongbao_layout_0".equals(tag)) {
                    return new ViewOpenHongbaoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_open_hongbao_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPAGEGALLERYITEM: {
                if ("layout/view_page_gallery_item_0".equals(tag)) {
                    return new ViewPageGalleryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_page_gallery_item is invalid. Received: " + tag);
            }
            // view_payment_method_spinner_layout, 114, is reached by the same two steps as every
            // layout: the SparseIntArray turns its resource id into 114, and (114 - 1) / 50 = 2
            // picks this helper.
            case  LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT: {
                if ("layout/view_payment_method_spinner_layout_0".equals(tag)) {
                    return new ViewPaymentMethodSpinnerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_payment_method_spinner_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWREDPAYPASSWORDLAYOUT: {
                if ("layout/view_red_pay_password_layout_0".equals(tag)) {
                    return new ViewRedPayPasswordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_red_pay_password_layout is invalid. Received: " + tag);
            }
            // Last case, id 116: (116 - 1) / 50 = 2, and its constant is the largest value any
            // helper handles.
            case  LAYOUT_VIEWUSERINFOMENUMAIN: {
                if ("layout/view_user_info_menu_main_0".equals(tag)) {
                    return new ViewUserInfoMenuMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_info_menu_main is invalid. Received: " + tag);
            }
        }
        // Ids 101 to 116 all have cases above, so this null appears only if a constant above 116
        // existed without a case here.
        return null;
    }

    /**
     * Entry point for a layout inflated as one root view, where layoutId is the R.layout resource
     * id. It returns the binding built by the matching helper, or null when the id is not one of
     * this module's layouts. It throws when the id is known but the view's tag is null or is not
     * that layout's '_0' tag.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // SparseIntArray.get returns 0 for any key never put in the table, and 0 is never a
        // LAYOUT_ constant. This one call therefore both translates the id and tells whether this
        // mapper owns it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Ids in the table run from 1 to 116, so > 0 is the same test as non-zero. Skipping the
        // block for 0 returns null without reading the view's tag, so an untagged view of a layout
        // this mapper does not know causes no exception here.
        if(localizedLayoutId > 0) {
            // The tag is read once and the same object is passed to the helper, so the null test
            // here covers the comparison made there.
            final Object tag = view.getTag();
            if(tag == null) {
                // Thrown before the bucket is chosen, so a null tag on a view of any of the 116
                // layouts fails with this RuntimeException rather than with the layout-specific
                // IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Integer division splits ids 1 to 116 into three buckets of at most 50: for id 23, 22
            // / 50 = 0; for 54, 53 / 50 = 1; for 116, 115 / 50 = 2. Because localizedLayoutId is
            // at least 1 here, the dividend is never negative, and only 0, 1 or 2 can come out.
            switch((localizedLayoutId - 1) / 50) {
                // The helper's result is returned as is, and an exception thrown inside it passes
                // through this method unchanged.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    // Bucket 2 holds only ids 101 to 116. There is no case 3, because the highest
                    // id, 116, still gives 2.
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the lookup gave 0. The switch covers buckets 0 to 2, the only values ids 1
        // to 116 can produce, so for a known layout control never arrives here.
        return null;
    }

    /**
     * Overload for a layout whose root is given as several views. It returns null for a null or
     * empty array and for a resource id not in INTERNAL_LAYOUT_ID_LOOKUP, and it throws when the
     * first view has no tag. Its bucket switch has no case labels, so even for a known layout with
     * a tagged first view the result is null.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // This guard runs before the lookup and keeps the views[0] access below within the array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and the same 0 test as the single-view overload, so a resource id
        // this mapper does not own returns null here before any tag is read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the tags on the remaining views in the array are
            // never examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch((localizedLayoutId - 1) / 50) {
            }
        }
        return null;
    }

    /**
     * Reverses the tag check in the helpers: a root-view tag such as 'layout/chat_bottom_layout_0'
     * becomes R.layout.chat_bottom_layout. The result is 0 for a null tag or for any string not in
     * InnerLayoutIdLookup, the same 0-means-unknown convention INTERNAL_LAYOUT_ID_LOOKUP uses.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on null skips the first access to InnerLayoutIdLookup, so a null tag
        // never causes that table to be built.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the
        // 116-entry map is built on the first non-null call rather than when this mapper is
        // loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an absent key, and unboxing that null Integer to int would
        // throw NullPointerException, so the ternary turns it into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a bindable-property id from the InnerBrLookup table: 17 gives 'name' and 0 gives
     * '_all'. Any id outside 0 to 44 is absent, and SparseArray.get then returns null, which is
     * passed straight back.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call touches InnerBrLookup.sKeys and so runs that nested class's static block;
        // later calls only read the filled array.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mappers this module's bindings depend on, in a new list on each call: one
     * new instance of the data binding library's base-adapters mapper and one of
     * com.veltera.baseim's mapper. Nothing is cached, so repeated calls build fresh objects.
     */
    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // Initial capacity 2 matches the two add calls below, so the list holds both without
        // growing.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Entry order follows the add calls: the base-adapters mapper is at index 0 and the
        // com.veltera.baseim mapper at index 1.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Layouts that live in com.veltera.baseim are resolved by this mapper.
        // INTERNAL_LAYOUT_ID_LOOKUP returns 0 for them, so this class's own getDataBinder gives
        // null.
        result.add(new com.veltera.baseim.DataBinderMapperImpl());
        // The list is a mutable ArrayList handed to the caller; this method keeps no copy of it.
        return result;
    }

    /**
     * Holds the id-to-name table for convertBrIdToString. As a separate static nested class it is
     * initialized only on first use. The JVM runs a class's static initializer once and makes
     * other threads that reach it wait, so concurrent first calls still see all entries.
     */
    private static class InnerBrLookup {
        /**
         * Initial capacity 46 leaves room for the 45 entries, ids 0 through 44, that are put
         * below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(46);

        static {
            // Id 0 is the data binding library's '_all' entry, which stands for every bindable
            // property at once rather than for a single named field.
            sKeys.put(0, "_all");
            sKeys.put(1, "utime");
            sKeys.put(2, "isFriends");
            sKeys.put(3, "sex");
            sKeys.put(4, "icon");
            sKeys.put(5, "link");
            sKeys.put(6, "remark");
            sKeys.put(7, "initialLetter");
            sKeys.put(8, "check");
            sKeys.put(9, "type");
            sKeys.put(10, "pingin");
            sKeys.put(11, "number");
            sKeys.put(12, "diamond");
            sKeys.put(13, "password");
            sKeys.put(14, "inviteInfo");
            sKeys.put(15, "money");
            sKeys.put(16, "phone");
            sKeys.put(17, "name");
            sKeys.put(18, "addFriendSetting");
            sKeys.put(19, "ctime");
            sKeys.put(20, "id");
            sKeys.put(21, "info");
            sKeys.put(22, "status");
            sKeys.put(23, "userInfo");
            // Names are case-sensitive, and each spelling has its own id: 'Message' is 24 but
            // 'message' is 41, 'MyCollection' is 25 but 'myCollection' is 39, and 'UserInfo' is 26
            // next to 'userInfo' at 23 and 'userinfo' at 36. So convertBrIdToString(41) yields
            // 'message', never 'Message'.
            sKeys.put(24, "Message");
            sKeys.put(25, "MyCollection");
            sKeys.put(26, "UserInfo");
            sKeys.put(27, "title");
            sKeys.put(28, "addfrirnd");
            sKeys.put(29, "draft");
            sKeys.put(30, "titleText");
            sKeys.put(31, "bitmap");
            sKeys.put(32, "nickname");
            sKeys.put(33, "editType");
            sKeys.put(34, "mes");
            sKeys.put(35, "model");
            sKeys.put(36, "userinfo");
            sKeys.put(37, "temp");
            sKeys.put(38, "avatarUrl");
            sKeys.put(39, "myCollection");
            sKeys.put(40, "isMes");
            sKeys.put(41, "message");
            sKeys.put(42, "chatMessage");
            sKeys.put(43, "sendtime");
            // 44 is the highest id; convertBrIdToString(45), or any larger or negative id, finds
            // no entry and returns null.
            sKeys.put(44, "user");
        }
    }

    /**
     * Holds the tag-to-resource-id map for getLayoutId. Its keys must equal the tag literals the
     * helper switches test, so each layout is written in four places: its LAYOUT_ constant, its
     * put into INTERNAL_LAYOUT_ID_LOOKUP, its case with the tag literal, and its entry here.
     * Dropping only this entry leaves getDataBinder working but makes getLayoutId return 0 for
     * that tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are full tag strings and values are R.layout ids, so lookups go through the whole
         * string's hashCode and equals, never a prefix or suffix match.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

        static {
            // Every key ends in '_0', the only suffix the helper cases accept; a tag with any
            // other ending is absent here, and getLayoutId returns 0 for it.
            sKeys.put("layout/activity_about_us_layout_0", R.layout.activity_about_us_layout);
            sKeys.put("layout/activity_add_friend_layout_0", R.layout.activity_add_friend_layout);
            sKeys.put("layout/activity_add_new_friend_layout_0", R.layout.activity_add_new_friend_layout);
            sKeys.put("layout/activity_add_phone_contacts_0", R.layout.activity_add_phone_contacts);
            sKeys.put("layout/activity_blacklist_layout_0", R.layout.activity_blacklist_layout);
            sKeys.put("layout/activity_chat_group_info_0", R.layout.activity_chat_group_info);
            sKeys.put("layout/activity_chat_group_list_layout_0", R.layout.activity_chat_group_list_layout);
            sKeys.put("layout/activity_chat_group_manager_0", R.layout.activity_chat_group_manager);
            sKeys.put("layout/activity_choice_friend_list_0", R.layout.activity_choice_friend_list);
            sKeys.put("layout/activity_clip_image_0", R.layout.activity_clip_image);
            sKeys.put("layout/activity_complaints_0", R.layout.activity_complaints);
            sKeys.put("layout/activity_create_chat_group_0", R.layout.activity_create_chat_group);
            sKeys.put("layout/activity_custom_emotion_0", R.layout.activity_custom_emotion);
            sKeys.put("layout/activity_friend_chat_setting_0", R.layout.activity_friend_chat_setting);
            sKeys.put("layout/activity_friend_info_setting_0", R.layout.activity_friend_info_setting);
            sKeys.put("layout/activity_group_user_list_0", R.layout.activity_group_user_list);
            sKeys.put("layout/activity_group_voice_video_choicefriendlist_layout_0", R.layout.activity_group_voice_video_choicefriendlist_layout);
            sKeys.put("layout/activity_hong_bao_details_0", R.layout.activity_hong_bao_details);
            sKeys.put("layout/activity_im_image_view_details_0", R.layout.activity_im_image_view_details);
            sKeys.put("layout/activity_im_media_0", R.layout.activity_im_media);
            sKeys.put("layout/activity_im_notice_0", R.layout.activity_im_notice);
            sKeys.put("layout/activity_im_register_forgot_password_layout_0", R.layout.activity_im_register_forgot_password_layout);
            sKeys.put("layout/activity_imchat_layout_0", R.layout.activity_imchat_layout);
            sKeys.put("layout/activity_invite_info_0", R.layout.activity_invite_info);
            sKeys.put("layout/activity_join_group_acticity_0", R.layout.activity_join_group_acticity);
            sKeys.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
            sKeys.put("layout/activity_main_layout_0", R.layout.activity_main_layout);
            sKeys.put("layout/activity_map_location_0", R.layout.activity_map_location);
            sKeys.put("layout/activity_map_position_0", R.layout.activity_map_position);
            sKeys.put("layout/activity_my_collection_list_layout_0", R.layout.activity_my_collection_list_layout);
            sKeys.put("layout/activity_my_collection_list_ltem_info_0", R.layout.activity_my_collection_list_ltem_info);
            sKeys.put("layout/activity_pay_pass_word_manager_layout_0", R.layout.activity_pay_pass_word_manager_layout);
            sKeys.put("layout/activity_personal_edit_layout_0", R.layout.activity_personal_edit_layout);
            sKeys.put("layout/activity_plugin_list_0", R.layout.activity_plugin_list);
            sKeys.put("layout/activity_qrcode_layout_0", R.layout.activity_qrcode_layout);
            sKeys.put("layout/activity_send_red_group_layout_0", R.layout.activity_send_red_group_layout);
            sKeys.put("layout/activity_send_red_layout_0", R.layout.activity_send_red_layout);
            sKeys.put("layout/activity_setting_chat_groupa_announ_0", R.layout.activity_setting_chat_groupa_announ);
            sKeys.put("layout/activity_settings_layout_0", R.layout.activity_settings_layout);
            sKeys.put("layout/activity_share_chat_list_0", R.layout.activity_share_chat_list);
            sKeys.put("layout/activity_share_group_list_0", R.layout.activity_share_group_list);
            sKeys.put("layout/activity_share_user_list_0", R.layout.activity_share_user_list);
            sKeys.put("layout/activity_switch_account_layout_0", R.layout.activity_switch_account_layout);
            // The neighbouring keys 'layout/activity_test_main_0' and
            // 'layout/activity_test_main2_0' are separate entries because HashMap compares whole
            // strings, and each maps to its own resource id.
            sKeys.put("layout/activity_test_main_0", R.layout.activity_test_main);
            sKeys.put("layout/activity_test_main2_0", R.layout.activity_test_main2);
            sKeys.put("layout/activity_update_user_layout_0", R.layout.activity_update_user_layout);
            sKeys.put("layout/activity_user_icon_0", R.layout.activity_user_icon);
            sKeys.put("layout/activity_user_info_layout_0", R.layout.activity_user_info_layout);
            sKeys.put("layout/activity_video_chatactivity_0", R.layout.activity_video_chatactivity);
            sKeys.put("layout/activity_video_group_layout_0", R.layout.activity_video_group_layout);
            // The order of puts into a HashMap has no effect on lookups; the entries simply mirror
            // the alphabetical order used for the LAYOUT_ constants.
            sKeys.put("layout/activity_voicechat_layout_0", R.layout.activity_voicechat_layout);
            sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
            sKeys.put("layout/activity_wx_user_register_0", R.layout.activity_wx_user_register);
            sKeys.put("layout/chat_bottom_layout_0", R.layout.chat_bottom_layout);
            sKeys.put("layout/chat_edittext_layout_0", R.layout.chat_edittext_layout);
            sKeys.put("layout/chat_edittext_panel_layout_0", R.layout.chat_edittext_panel_layout);
            sKeys.put("layout/chat_top_bar_layout_0", R.layout.chat_top_bar_layout);
            sKeys.put("layout/dialog_setting_layout_0", R.layout.dialog_setting_layout);
            sKeys.put("layout/fragment_main_friend_list_layout_0", R.layout.fragment_main_friend_list_layout);
            sKeys.put("layout/fragment_main_message_layout_0", R.layout.fragment_main_message_layout);
            sKeys.put("layout/fragment_main_my_layout_0", R.layout.fragment_main_my_layout);
            sKeys.put("layout/imag_details_pager_0", R.layout.imag_details_pager);
            sKeys.put("layout/item_add_frirnd_list_layout_0", R.layout.item_add_frirnd_list_layout);
            sKeys.put("layout/item_blacklist_list_0", R.layout.item_blacklist_list);
            sKeys.put("layout/item_chat_bottom_emotion_layout_0", R.layout.item_chat_bottom_emotion_layout);
            sKeys.put("layout/item_chat_bottom_iocn_layout_0", R.layout.item_chat_bottom_iocn_layout);
            sKeys.put("layout/item_chat_group_list_0", R.layout.item_chat_group_list);
            sKeys.put("layout/item_chat_group_user_list_0", R.layout.item_chat_group_user_list);
            sKeys.put("layout/item_chat_list_come_layout_0", R.layout.item_chat_list_come_layout);
            sKeys.put("layout/item_chat_list_notice_layout_0", R.layout.item_chat_list_notice_layout);
            sKeys.put("layout/item_chat_list_own_layout_0", R.layout.item_chat_list_own_layout);
            sKeys.put("layout/item_choice_friend_list_0", R.layout.item_choice_friend_list);
            sKeys.put("layout/item_contact_list_0", R.layout.item_contact_list);
            sKeys.put("layout/item_contact_list_header_0", R.layout.item_contact_list_header);
            sKeys.put("layout/item_custom_emotion_list_0", R.layout.item_custom_emotion_list);
            sKeys.put("layout/item_hongbao_receive_list_0", R.layout.item_hongbao_receive_list);
            sKeys.put("layout/item_inventroy_0", R.layout.item_inventroy);
            sKeys.put("layout/item_main_friend_list_layout_0", R.layout.item_main_friend_list_layout);
            sKeys.put("layout/item_main_message_layout_0", R.layout.item_main_message_layout);
            sKeys.put("layout/item_my_collection_type_list_0", R.layout.item_my_collection_type_list);
            sKeys.put("layout/item_phone_contact_list_0", R.layout.item_phone_contact_list);
            sKeys.put("layout/item_plugin_list_0", R.layout.item_plugin_list);
            sKeys.put("layout/item_selected_feiend_list_0", R.layout.item_selected_feiend_list);
            sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
            sKeys.put("layout/item_video_group_layout_0", R.layout.item_video_group_layout);
            sKeys.put("layout/item_voice_chat_layout_0", R.layout.item_voice_chat_layout);
            // This layout's name itself begins with 'layout_', so its key repeats the word: the
            // 'layout/' folder prefix followed by 'layout_send_message_bar_0'.
            sKeys.put("layout/layout_send_message_bar_0", R.layout.layout_send_message_bar);
            sKeys.put("layout/merge_panel_content_0", R.layout.merge_panel_content);
            sKeys.put("layout/message_audio_layout_0", R.layout.message_audio_layout);
            sKeys.put("layout/message_emotion_layout_0", R.layout.message_emotion_layout);
            sKeys.put("layout/message_hongbao_layout_0", R.layout.message_hongbao_layout);
            sKeys.put("layout/message_image_layout_0", R.layout.message_image_layout);
            sKeys.put("layout/message_location_layout_0", R.layout.message_location_layout);
            sKeys.put("layout/message_name_card_layout_0", R.layout.message_name_card_layout);
            sKeys.put("layout/message_plugin_layout_0", R.layout.message_plugin_layout);
            sKeys.put("layout/message_text_layout_0", R.layout.message_text_layout);
            sKeys.put("layout/message_video_layout_0", R.layout.message_video_layout);
            sKeys.put("layout/personal_top_bar_layout_0", R.layout.personal_top_bar_layout);
            sKeys.put("layout/sub_panel_content_0", R.layout.sub_panel_content);
            sKeys.put("layout/view_chat_image_menu_0", R.layout.view_chat_image_menu);
            sKeys.put("layout/view_chat_onlong_layout_0", R.layout.view_chat_onlong_layout);
            sKeys.put("layout/view_collection_onlong_popup_0", R.layout.view_collection_onlong_popup);
            sKeys.put("layout/view_forward_layout_0", R.layout.view_forward_layout);
            sKeys.put("layout/view_friend_card_layout_0", R.layout.view_friend_card_layout);
            sKeys.put("layout/view_game_licensed_login_0", R.layout.view_game_licensed_login);
            sKeys.put("layout/view_game_login_0", R.layout.view_game_login);
            sKeys.put("layout/view_im_imageview_0", R.layout.view_im_imageview);
            sKeys.put("layout/view_im_selecte_imageview_0", R.layout.view_im_selecte_imageview);
            sKeys.put("layout/view_item_layout_0", R.layout.view_item_layout);
            sKeys.put("layout/view_menu_main_0", R.layout.view_menu_main);
            sKeys.put("layout/view_message_list_0", R.layout.view_message_list);
            sKeys.put("layout/view_open_hongbao_layout_0", R.layout.view_open_hongbao_layout);
            sKeys.put("layout/view_page_gallery_item_0", R.layout.view_page_gallery_item);
            sKeys.put("layout/view_payment_method_spinner_layout_0", R.layout.view_payment_method_spinner_layout);
            sKeys.put("layout/view_red_pay_password_layout_0", R.layout.view_red_pay_password_layout);
            // Last of the 116 entries, one per LAYOUT_ constant, a total that matches the capacity
            // requested for this map.
            sKeys.put("layout/view_user_info_menu_main_0", R.layout.view_user_info_menu_main);
        }
    }
}
