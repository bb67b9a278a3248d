/*
 * Lets the user pick images and videos from the device's media in a four-column grid, view them
 * full-screen in a pager, optionally edit an image, and send them. Selection is held in each
 * ImageModel's isChecked flag, and the grid adapter, the pager and the strip of selected items all
 * read it from shared model objects, while adapter.sum counts how many are checked. previewType
 * decides whether pager positions index AllImageList (0) or selecImageList (1). Sending either
 * posts one path as an EventBus event when number is 1, or builds a ChatMessage per selected item,
 * re-encodes and optionally compresses images, posts each as a sticky event, then returns a result
 * and finishes.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.BitmapUtils;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.FileSizeUtil;
import com.veltera.baseim.utils.FileUtils;
import com.veltera.baseim.utils.PhotoBitmapUtils;
import com.veltera.im.Adapter.ImMediaImageAdapter;
import com.veltera.im.Adapter.ImMediaSelecteImageAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityImMediaBinding;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.Utils;
import com.veltera.im.view.GridItemDecoration;
import com.veltera.im.view.MediaPagerAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 名称：图片多选
 */
public class ImMediaActivity extends FitterBaseActivity implements CustomClickEvents, AdapterEvents, ViewPager.OnPageChangeListener, OnClickListener {
    private static final String TAG = "ImMediaActivity";
    /**
     * When true, sendChatMessage skips the compression step and sends the re-encoded image as is;
     * both toggle buttons flip this one flag.
     */
    private boolean isOriginalImage = false;
    private ActivityImMediaBinding mBinding;
    private ImMediaImageAdapter adapter;
    private ImMediaSelecteImageAdapter selecteImageAdapter;
    private MediaPagerAdapter mediaPagerAdapter;
    /**
     * The item currently shown in the pager; it is assigned only in updateSelectImageState, so the
     * pager's select and edit buttons depend on the pager having been opened first.
     */
    private ImageModel currentImageModel;
    /**
     * Request code that onActivityResult matches to recognise the image editor's result.
     */
    private static final int REQ_IMAGE_EDIT = 100;
    /**
     * Output file handed to the editor; after a successful edit the current model's path is
     * pointed at it.
     */
    private File mImageFile;
    private UserInfo userInfo;
    //所有图片
    private ArrayList<ImageModel> AllImageList = new ArrayList<>();
    private ArrayList<ImageModel> typeImageList = new ArrayList<>();
    private ArrayList<ImageModel> itemImageList = new ArrayList<>();
    //已选择图片
    private ArrayList<ImageModel> selecImageList = new ArrayList<>();
    //视频
    private ArrayList<ImageModel> VideoImageList = new ArrayList<>();
    //发送
    private ArrayList<ChatMessage> sendList = new ArrayList<>();
    /**
     * Upper bound on selections, checked against adapter.sum; a value of 1 also switches
     * sendChatMessage to the single-item path.
     */
    private int number = 9;//选择的最大数量
    /**
     * Assigned only here in this class and returned as "mediaType" in the result.
     */
    private String type = "image";
    private int previewType = 0;//0查看大图  1预览

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityImMediaBinding) getViewData(this, R.layout.activity_im_media);
        // Defaults to 9 when the caller passes no "number" extra.
        number = getIntent().getIntExtra("number", 9);
        if (number == 1) {
            mBinding.bottom.setVerticalGravity(View.GONE);
        }
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }
        mBinding.topBar.imageSelectReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });
        // Images come first and videos are appended, so one index in AllImageList identifies the
        // same item in the grid and in the full-list pager.
        AllImageList = Utils.getImages(this);
        AllImageList.addAll(Utils.getVideos(this));

        mBinding.gvMain.setLayoutManager(new GridLayoutManager(this, 4));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.transparent);
        builder.size(UnitUtils.sp2px(this, 1.0F));
        mBinding.gvMain.addItemDecoration(new GridItemDecoration(builder));
        // The grid and the pager are built over the same AllImageList object, so checking a model
        // in one is seen by the other after a refresh.
        adapter = new ImMediaImageAdapter(this, AllImageList);
        if (number == 1) {
            adapter.setMaxSum(number);
        }
        mBinding.gvMain.setAdapter(adapter);
        adapter.setEvents(this);/**选择当前按钮回调监听**/
        adapter.setAdapterEvents(this);/**图片列表点击回调监听**/
        // The pager starts over the full list; Click and the preview button swap its data with
        // setMlist.
        mediaPagerAdapter = new MediaPagerAdapter(this, AllImageList);
        mBinding.imagDetailsPager.pager.setAdapter(mediaPagerAdapter);
        mBinding.imagDetailsPager.pager.setOnPageChangeListener(this);
        mBinding.imagDetailsPager.pager.setOffscreenPageLimit(0);
        mediaPagerAdapter.setDetailsButton(mBinding.imagDetailsPager.detailsButton);
        // The selected strip starts from the adapter's selection and is later refreshed with
        // selecImageList.
        selecteImageAdapter = new ImMediaSelecteImageAdapter(this, adapter.getSelectedData());
        selecteImageAdapter.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.imagDetailsPager.selectedList.setLayoutManager(linearLayoutManager);
        mBinding.imagDetailsPager.selectedList.setAdapter(selecteImageAdapter);
        // Both original-image buttons run the same toggle and update both icons, so the grid
        // footer and the pager footer always show the same state.
        mBinding.originalImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOriginalImage) {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    isOriginalImage = true;
                } else {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    isOriginalImage = false;
                }
            }
        });
        mBinding.imagDetailsPager.originalImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOriginalImage) {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.sex_selected));
                    isOriginalImage = true;
                } else {
                    mBinding.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    mBinding.imagDetailsPager.originalImage.setImageDrawable(getResources().getDrawable(R.drawable.media_selected_photo));
                    isOriginalImage = false;
                }
            }
        });

        // Preview shows only checked items and starts at the first; the button is disabled by
        // updateSelectImageNumber while the count is zero, which keeps selecImageList non-empty
        // before item 0 is read.
        mBinding.preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.detailsLayout.setVisibility(View.VISIBLE);
                previewType = 1;
                if (AllImageList.size() > 0) {
                    selecImageList.clear();
                    for (ImageModel imageModel : AllImageList) {
                        if (imageModel.getIsChecked()) {
                            selecImageList.add(imageModel);
                        }
                    }
                    selecteImageAdapter.refreshData(selecImageList);
                    mediaPagerAdapter.setMlist(selecImageList);
                    mBinding.imagDetailsPager.pager.setCurrentItem(0, false);
                    updateSelectImageState(0);
                }
            }
        });
        // Checks every selected file before sending: videos fail on a size of zero, images also
        // fail when FileUtils.getEffective rejects the path. With one item a failure shows a toast
        // and stops; with several the 1-based positions are collected, e.g. items 2 and 3 failing
        // give "2,3," and the toast shows "2,3".
        mBinding.carryOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String index = "";
                List<ImageModel> imageModelList = adapter.getSelectedData();
                for (int i = 0; i < imageModelList.size(); i++) {
                    if (imageModelList.get(i).getType().equals("video")) {
                        if (FileSizeUtil.getFileOrFilesSize(imageModelList.get(i).getPath(), 2) == 0) {
                            if (imageModelList.size() <= 1) {
                                ToastUtils.show("文件已经损坏请检查");
                                return;
                            } else {
                                index += (i + 1) + ",";
                            }
                        }
                    } else {
                        if (!FileUtils.getEffective(imageModelList.get(i).getPath())|| FileSizeUtil.getFileOrFilesSize(imageModelList.get(i).getPath(), 2) == 0) {
                            if (imageModelList.size() <= 1) {
                                ToastUtils.show("文件已经损坏请检查");
                                return;
                            } else {
                                index += (i + 1) + ",";
                            }
                        }
                    }
                }
                // Only when no file failed does sending happen; any failure leaves the activity
                // open so the user can change the selection.
                if (!index.isEmpty()) {
                    ToastUtils.show("第" + index.substring(0, index.length() - 1) + "张" + "图片/视频已经损坏请检查");
                } else {
                    sendChatMessage();
                    finish();
                }
            }
        });

        // Toggles the pager's current item. Adding is refused once adapter.sum equals number, e.g.
        // with number 9 and 9 already checked, while unchecking is always allowed.
        mBinding.imagDetailsPager.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!currentImageModel.getIsChecked() && adapter.sum == number) {
                    ToastUtils.showShort(ImMediaActivity.this, "您最多只能选择" + number + "张图片/视频");
                    return;
                }
                if (currentImageModel.getIsChecked()) {
                    currentImageModel.setIsChecked(false);
                    mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_normal_gray);
                    adapter.sum--;
                } else {
                    mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_select_green);
                    currentImageModel.setIsChecked(true);
                    adapter.sum++;
                }
                // Passing the model as payload refreshes only that grid cell, found by its index
                // in AllImageList.
                adapter.notifyItemChanged(AllImageList.indexOf(currentImageModel), currentImageModel);

                // In full-list mode the selection strip is rebuilt from the flags; in preview mode
                // the list is kept so an unchecked item stays in the strip and the pager positions
                // stay valid.
                if (previewType == 0) {
                    selecImageList.clear();
                    for (ImageModel imageModel : AllImageList) {
                        if (imageModel.getIsChecked()) {
                            selecImageList.add(imageModel);
                        }
                    }
                }
                selecteImageAdapter.refreshData(selecImageList);
                updateSelectImageNumber(String.valueOf(adapter.sum));
            }
        });

        mBinding.imagDetailsPager.imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh temp file per edit, named with the current time, so an earlier edit's
                // output is not overwritten; a null file cancels the edit.
                mImageFile = com.misarex.utils.FileUtils.createTempFile("image_" + System.currentTimeMillis() + ".jpg");
                if (mImageFile == null) {
                    return;
                }
                final Intent intent = new Intent(ImMediaActivity.this, IMGEditActivity.class);
                intent.putExtra("IMAGE_URI", Uri.parse("file://" + currentImageModel.getPath()));
                intent.putExtra("IMAGE_SAVE_PATH", mImageFile.getPath());
                startActivityForResult(intent, REQ_IMAGE_EDIT);
            }
        });
        mBinding.imagDetailsPager.titlebar.setDrawablePadding(35);
        // Left closes the full-screen overlay without changing the selection; right sends the
        // current selection.
        mBinding.imagDetailsPager.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) { mBinding.detailsLayout.setVisibility(View.GONE); }

            @Override
            public void onTitleClick(View titleBar) { }

            @Override
            public void onRightClick(View titleBar) {
                sendChatMessage();
            }
        });
    }

    @Override
    public void Click(View v, String sum) {
        updateSelectImageNumber(sum);
    }

    @Override
    public void Click(Object object) {
        previewType = 0;
        if (object instanceof ImageModel) {
            mBinding.detailsLayout.setVisibility(View.VISIBLE);
            ImageModel item = (ImageModel) object;
            mediaPagerAdapter.setMlist(AllImageList);
            mBinding.imagDetailsPager.pager.setCurrentItem(AllImageList.indexOf(item), false);
            selecImageList.clear();
            for (ImageModel imageModel : AllImageList) {
                if (imageModel.getIsChecked()) {
                    selecImageList.add(imageModel);
                }
            }
            selecteImageAdapter.refreshData(selecImageList);
            updateSelectImageState(AllImageList.indexOf(item));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the full-screen overlay if it is showing and consumes the key; only
        // otherwise does the activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mBinding.detailsLayout.getVisibility() != View.GONE) {
                mBinding.detailsLayout.setVisibility(View.GONE);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the footer and pager title in step with the count, e.g. sum "3" with number 9 gives
     * "完成(3/9)" and "预览(3)"; zero or less disables both buttons.
     */
    private void updateSelectImageNumber(String sum) {
        if (Integer.valueOf(sum) <= 0) {
            mBinding.carryOut.setTextColor(Color.parseColor("#B1F3D0"));
            mBinding.carryOut.setEnabled(false);
            mBinding.carryOut.setText("完成");
            mBinding.preview.setText("预览");
            mBinding.preview.setEnabled(false);
            mBinding.preview.setTextColor(getResources().getColor(R.color.title_color_normal));
            mBinding.imagDetailsPager.titlebar.setRightTitle("发送");
        } else {
            mBinding.carryOut.setTextColor(Color.parseColor("#61C36C"));
            mBinding.carryOut.setEnabled(true);
            mBinding.carryOut.setText("完成(" + Integer.valueOf(sum) + "/" + number + ")");
            mBinding.preview.setText("预览(" + Integer.valueOf(sum) + ")");
            mBinding.preview.setEnabled(true);
            mBinding.preview.setTextColor(getResources().getColor(R.color.title_color_select));
            mBinding.imagDetailsPager.titlebar.setRightTitle("完成(" + Integer.valueOf(sum) + "/" + number + ")");
        }
    }

    /**
     * Reads the item at this pager position from whichever list previewType selects, so the
     * position must come from that same list.
     */
    private void updateSelectImageState(int postion) {
        currentImageModel = (previewType == 0 ? AllImageList : selecImageList).get(postion);
        if (currentImageModel.getIsChecked()) {
            mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_select_green);
        } else {
            mBinding.imagDetailsPager.ivSelect.setImageResource(R.drawable.ic_square_normal_gray);
        }
        // Only one strip entry may carry isCurrent, so every flag is cleared before the current
        // item is marked.
        for (ImageModel model : selecImageList) {
            if (model.isCurrent) {
                model.isCurrent = false;
            }
        }
        // The current item is highlighted and scrolled to only if it is checked; otherwise the
        // strip is just redrawn.
        if (selecImageList.indexOf(currentImageModel) != -1) {
            selecImageList.get(selecImageList.indexOf(currentImageModel)).isCurrent = true;
            selecteImageAdapter.notifyDataSetChanged();
            mBinding.imagDetailsPager.selectedList.smoothScrollToPosition(selecImageList.indexOf(currentImageModel));
        } else {
            selecteImageAdapter.notifyDataSetChanged();
        }


        // Left title shows a 1-based position over the active list, e.g. position 2 of 10 items
        // shows "3/10".
        mBinding.imagDetailsPager.titlebar.setLeftTitle((postion + 1) + "/" + (previewType == 0 ? AllImageList : selecImageList).size());
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onPageSelected(int i) {
        updateSelectImageState(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_IMAGE_EDIT) {
            currentImageModel.setPath(mImageFile.getPath());
            mediaPagerAdapter.notifyDataSetChanged();
            selecteImageAdapter.notifyDataSetChanged();
            adapter.notifyItemChanged(AllImageList.indexOf(currentImageModel), currentImageModel);
        }
    }

    @Override
    public void onClick(Object object, int position) {
        if (previewType == 0 && object instanceof ImageModel) {
            position = AllImageList.indexOf(object);
        }
        updateSelectImageState(position);
        if (object instanceof ImageModel) {
            ImageModel item = (ImageModel) object;
            if (previewType == 0) {
                mBinding.imagDetailsPager.pager.setCurrentItem(AllImageList.indexOf(item), false);
            } else {
                mBinding.imagDetailsPager.pager.setCurrentItem(selecImageList.indexOf(item), false);
            }
        }
    }

    @Override
    public void onLongClick(Object object, int position) {

    }

    /**
     * 发送聊天信息
     **/
    public void sendChatMessage() {
        // Single-item mode posts the first selected path under the key "设置头像" and neither sets a
        // result nor finishes here.
        if (number == 1) {
            /**只能选择一个**/
            List<ImageModel> imageModelList = adapter.getSelectedData();
            if (imageModelList.isEmpty()) {
                return;
            }
            UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
            updateDataModel.setKey("设置头像");
            updateDataModel.setValue(imageModelList.get(0).getPath());
            EventBus.getDefault().post(updateDataModel);
        } else {
            /**可以多选  发送多次**/
            List<ImageModel> imageModelList = adapter.getSelectedData();
            if (imageModelList != null && imageModelList.size() > 0) {
                for (int i = 0; i < imageModelList.size(); i++) {
                    ImageModel imageModel = imageModelList.get(i);
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                    chatMessage.setReceiveMessagePersonnel(userInfo);
                    chatMessage.setSendMsgState("proceed");
                    // Stays null for videos and when saveImage fails, in which case every later
                    // path falls back to the model's original path.
                    File localPathFile = null;
                    if (imageModel.getType().equals("video")) {
                        chatMessage.setContentType("video");
                    } else {
                        chatMessage.setContentType("pic");
                        localPathFile = saveImage(imageModel);
                    }
                    chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    // Client id is the value CommonUtil.getStringToDate returns for the send time
                    // plus a random int from 0 to 999.
                    chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000.0));
                    chatMessage.setMsgState("proceed");
                    chatMessage.setProgress("true");
                    chatMessage.setPrompt("false");
                    // Only images are compressed, and only when original image is off; Luban runs
                    // asynchronously, so these messages are posted after the loop and after
                    // finish() have run.
                    if (!isOriginalImage && !imageModel.getType().equals("video")){
                        final String sourcePath = localPathFile != null ? localPathFile.getPath() : imageModel.getPath();
                        Luban.with(ImMediaActivity.this)
                                .load(localPathFile != null ? localPathFile.getPath() : imageModel.getPath())
                                .ignoreBy(100)
                                .setTargetDir(com.misarex.utils.FileUtils.getPath())
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {}

                                    @Override
                                    public void onSuccess(File file) {
                                        chatMessage.setContent(file.getPath());
                                        // For a .gif source the url keeps the original path rather
                                        // than the compressed file, while content and thumbnail
                                        // use the compressed file.
                                        if(!CommonUtil.isBlank(imageModel.getPath())&&imageModel.getPath().endsWith(".gif")){
                                            chatMessage.setUrl(imageModel.getPath());
                                        }else{
                                            chatMessage.setUrl(file.getPath());
                                        }
                                        chatMessage.setThumbnailUrl(file.getPath());
                                        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                                        updateDataModel.setKey("proceed");
                                        updateDataModel.setValue(updateDataModel.toJson(chatMessage));
                                        // Posted sticky so a subscriber that registers after this
                                        // activity has finished still receives the message.
                                        EventBus.getDefault().postSticky(updateDataModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {/** 当自定义压缩策略出现异常时调用**/ onSuccess(new File(sourcePath)); }
                                }).launch();
                    } else {
                        // Uncompressed path for videos and for images when original image is on;
                        // the re-encoded file is used when saveImage produced one.
                        chatMessage.setContent(localPathFile != null ? localPathFile.getPath() : imageModel.getPath());
                        chatMessage.setThumbnailUrl(localPathFile != null ? localPathFile.getPath() : imageModel.getPath());
                        if(!CommonUtil.isBlank(imageModel.getPath())&&imageModel.getPath().endsWith(".gif")){
                            chatMessage.setUrl(imageModel.getPath());
                        }else{
                            chatMessage.setUrl(localPathFile != null ? localPathFile.getPath() : imageModel.getPath());
                        }
                        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                        updateDataModel.setKey("proceed");
                        updateDataModel.setValue(updateDataModel.toJson(chatMessage));
                        EventBus.getDefault().postSticky(updateDataModel);
                    }

                }
                // The result carries sendList wrapped as the single element of another list, plus
                // the media type.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                ArrayList list = new ArrayList();
                list.add(sendList);
                bundle.putParcelableArrayList("imageList", list);
                bundle.putString("mediaType", type);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Re-encodes an image for sending: reads its rotation, decodes only the bounds, picks a sample
     * size for 1080 by 1920, decodes, rotates and writes to a file named by the current time.
     * Returns that file and records it in sendList, or null on a blank path, a missing output file
     * or any exception.
     */
    private File saveImage(ImageModel imageModel) {
        String path = imageModel.getPath();
        if (!CommonUtil.isBlank(path)) {
            try {
                int degree = PhotoBitmapUtils.readPictureDegree(path);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;//获取原始图片大小
                BitmapFactory.decodeFile(path, opts);
                int width = 1080;
                int height = 1920;
                opts.inSampleSize = BitmapUtils.calculateInSampleSize(opts, width, height);
                opts.inJustDecodeBounds = false;
                Bitmap bitmap = PhotoBitmapUtils.rotaingImageView(degree, BitmapFactory.decodeFile(path, opts));

                String fileName = System.currentTimeMillis() + "_image.jpg";
                File file = FileUtils.createAttachmentFile(getUserInfo().id, fileName);
                FileUtils.compressBmpToFile(bitmap, file, 200);
                if (file.exists()) {
                    ChatMessage msg1 = new ChatMessage();
                    msg1.setContent(file.getName());
                    msg1.setUrl(file.getPath());
                    msg1.setThumbnailUrl(file.getPath());
                    msg1.setContentType("pic");
                    JSONObject jsonObject = new JSONObject();
                    // For a rotation of 90 or 270 degrees the width and height are swapped so they
                    // describe the rotated picture.
                    if (degree == 90 || degree == 270) {
                        jsonObject.put("width", imageModel.getHeight());
                        jsonObject.put("height", imageModel.getWidth());
                    } else {
                        jsonObject.put("width", imageModel.getWidth());
                        jsonObject.put("height", imageModel.getHeight());
                    }
                    sendList.add(msg1);
                    return file;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
