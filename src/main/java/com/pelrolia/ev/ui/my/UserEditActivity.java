/*
 * Lets the user view and edit a profile made of nickname, gender, birth date, region and avatar.
 * initData copies the current user into userBean, fills the text views and wires every row's click
 * handler. Each picker or dialog writes its choice into both userBean and the matching text view.
 * The nickname editor and the photo picker report back through onActivityResult, where picked
 * photos are uploaded and a successful upload's remote path becomes the avatar. Nothing is sent
 * while editing: onBackPressed sends the whole userBean to the server and saves it to the session
 * only once that call succeeds.
 */
package com.pelrolia.ev.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.all.EditStringActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import braderia.net.api.ApiClient;
import app.ui.dialog.AppHelper;
import app.ui.dialog.StringCallback;
import app.upload.ObsUploader;
import app.upload.UploadListener;
import app.upload.UploadParams;
import app.dialog.MessageDialog;
import app.dialog.TwoButtonDialog;
import app.nav.ImageLoader;
import app.nav.ImageLoader2;
import app.nav.RegionRepository;
import app.nav.UserSession;
import com.huantansheng.easyphotos.EasyPhotos;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class UserEditActivity extends CheryBaseActivity {

    @HiView(R.id.mUserNKNameLayout)
    public LinearLayout nicknameLayout;
    @HiView(R.id.mUserNKNameText)
    public TextView nameText;
    @HiView(R.id.mUserPhoneText)
    public TextView phoneText;
    @HiView(R.id.mUserEditGenderLayout)
    public LinearLayout genderLayout;
    @HiView(R.id.mUserEditGenderText)
    public TextView genderText;
    @HiView(R.id.mUserBiryLayout)
    public LinearLayout birthLayout;

    @HiView(R.id.mUserBirthText)
    public TextView birthText;
    @HiView(R.id.mUserRegionLayout)
    public LinearLayout regionLayout;
    @HiView(R.id.mUserRegionText)
    public TextView regionText;
    @HiView(R.id.mUserAvatarLayout)
    public LinearLayout avatarLayout;
    @HiView(R.id.mUserAvatarImage)
    public ImageView avatarImage;


    /**
     * One action sheet shared by the avatar and gender rows. It is only created in
     * initAvatarPicker, so that method must run before the gender row can be tapped.
     */
    public ConfirmDialog optionPopup;
    public ActionSheetItem takePhotoItem, albumItem, maleItem, femaleItem;
    /**
     * Cancel entry shared by both sheets, with no listener. initAvatarPicker sets its colour once,
     * and both sheets show that colour.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
    /**
     * Kept as fields so the button listeners and the adjust methods reach the same instance. Every
     * tap on the birth row replaces the previous dialog.
     */
    public TwoButtonDialog birthResetDialog;
    public MessageDialog birthHintDialog;

    private void onBirthClicked(View view) {
        if (getCurrentUser().isBirthResetEnable()) {
            birthResetDialog = new TwoButtonDialog(context);
            TwoButtonDialog t = birthResetDialog;
            t.setTitleText("确认修改");
            t.setMessage("出生日期是为您发放生日惊喜的重要凭证，一年只能修改一次，确认修改吗？");
            // The negative slot carries the confirming label, so this is the only path that opens
            // the date picker. The positive "我再想想" button just closes the dialog.
            t.setNegativeButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    birthResetDialog.dismiss();
                    showBirthPicker();
                }
            });
            t.setPositiveButton("我再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    birthResetDialog.dismiss();
                }
            });
            t.show();
            // Runs after show() so the dialog's window already exists when it is re-centred and
            // given a fixed width.
            adjustBirthDialogWindow();
        } else {
            // The birth date may only be changed once a year; show when it becomes editable again
            birthHintDialog = new MessageDialog(context);
            // The reset timestamp is taken as epoch milliseconds and printed with the inherited
            // Chinese date format as the date from which editing is allowed again.
            String fmtDate = chineseDateFormat.format(new Date(getCurrentUser().getBirthResetTimestamp()));
            MessageDialog m = birthHintDialog;
            m.setTitleText("确认修改");
            m.setMessage("出生日期是为您发放生日惊喜的重要凭证，一年只能修改一次，确认修改吗？");
            m.setSubtitle(fmtDate + "后可再次修改");
            m.setButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    birthHintDialog.dismiss();
                }
            });
            m.show();
            adjustBirthHintWindow();
        }
    }

    /**
     * Besides the region row, this also binds the birth row to onBirthClicked.
     */
    public final void initRegionListener() {
        birthLayout.setOnClickListener(this::onBirthClicked);
        regionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegionRepository.showCityPicker(context, new StringCallback() {
                    @Override
                    public void onResult(String province, String city, String district, String ignored) {
                        // A picked "市辖区" district is refused with a toast, and the province, city
                        // and district in userBean stay as they were.
                        if ("市辖区".equals(district)) {
                            showToast("请选择地区");
                            return;
                        }
                        userBean.setProvince(province);
                        userBean.setCity(city);
                        userBean.setDistrict(district);
                        regionText.setText(province + " " + city + " " + district);
                    }
                });
            }
        });
    }

    /**
     * Working copy of the profile that every picker writes into and that onBackPressed sends as a
     * whole. It is null until initData assigns it, so none of the handlers may fire before that.
     */
    public UserClass.DataBean.UserBean userBean;

    public final void initAvatarPicker() {
        this.optionPopup = new ConfirmDialog(this);
        this.takePhotoItem = new ActionSheetItem("拍照", new DialogItemListener() {
            @Override
            public void onClick(ActionSheetItem item) {
                // Camera and album both use request code 101. Their result arrives in the
                // RESULT_OK branch of onActivityResult under the "keyOfEasyPhotosResult" extra.
                AlbumBuilder pic = EasyPhotos.createCamera(UserEditActivity.this, false);
                pic.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
                pic.start(101);
            }
        });
        this.albumItem = new ActionSheetItem("从相册选择", new DialogItemListener() {
            @Override
            public void onClick(ActionSheetItem item) {
                AlbumBuilder pic = EasyPhotos.createAlbum(UserEditActivity.this, false, false, new ImageLoader());
                // Unlike the camera item, the album item passes a literal authority string instead
                // of asking AppHelper.
                pic.setFileProviderAuthority("com.pelrolia.ev.fileprovider");
                pic.start(101);
            }
        });
        takePhotoItem.setTextSize(15);
        albumItem.setTextSize(15);
        cancelItem.setTextColor(Color.parseColor("#3BBECC"));

        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionPopup.showOptions("请选择", true, cancelItem, takePhotoItem, albumItem);
            }
        });
    }

    public final void initGenderPicker() {
        maleItem = new ActionSheetItem("男", new DialogItemListener() {
            @Override
            public void onClick(ActionSheetItem item) {
                // Gender codes 1 and 2 match initData, which shows "男" for 1 and "女" for every
                // other value, so a stored 0 is shown as "女".
                userBean.setGender(1);
                genderText.setText("男");
            }
        });
        femaleItem = new ActionSheetItem("女", new DialogItemListener() {
            @Override
            public void onClick(ActionSheetItem item) {
                userBean.setGender(2);
                genderText.setText("女");
            }
        });
        femaleItem.setTextSize(15);
        maleItem.setTextSize(15);
        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionPopup.showOptions("请选择", true, cancelItem, maleItem, femaleItem);
            }
        });
    }

    /**
     * Centres the reset dialog and sets its width to 330 dp, converted to pixels for this screen.
     */
    public final void adjustBirthDialogWindow() {
        WindowManager.LayoutParams params = birthResetDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dip2px(this, 330);
        birthResetDialog.getWindow().setAttributes(params);
    }

    public final void adjustBirthHintWindow() {
        WindowManager.LayoutParams params = birthHintDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dip2px(this, 330);
        birthHintDialog.getWindow().setAttributes(params);
    }

    public void showBirthPicker() {
        // Selectable range: from 1900 up to today
        Calendar rangeStart = Calendar.getInstance();
        Calendar rangeEnd = Calendar.getInstance();
        // Month 0 is January in Calendar. The end of the range keeps the current moment, so dates
        // later than today cannot be picked.
        rangeStart.set(1900, 0, 0);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same formatted string goes into userBean and the label, so what is shown is
                // exactly what is sent on back press.
                userBean.setBirth(dateFormat.format(date));
                birthText.setText(dateFormat.format(date));
            }
        });
        pickerBuilder.setRangDate(rangeStart, rangeEnd);
        TimePickerView picker = pickerBuilder.build();
        // The wheel opens on today instead of the stored birth date.
        picker.setDate(rangeEnd);
        picker.show();
    }

    public UploadParams avatarUpload;

    @Override
    public void initData() {
        showEmptyState("个人信息", null);
        // Holds the local path, the status code and the remote URL of the most recent avatar
        // upload.
        avatarUpload = new UploadParams();
        // userBean is set before any listener is wired, since every handler writes into it.
        userBean = getCurrentUser();
        phoneText.setText(userBean.getPhoneNum());
        birthText.setText(userBean.getBirth());
        nameText.setText(userBean.getUserName());
        if (userBean.getGender() == 1) {
            genderText.setText("男");
        } else {
            genderText.setText("女");
        }
        regionText.setText(userBean.getProvince() + " " + userBean.getCity() + " " + userBean.getDistrict());
        ImageLoader2.loadImage(context, userBean.getAvatar(), avatarImage);

        nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is expected to return its text under the "content" extra, which
                // onActivityResult reads.
                EditStringActivity.startWithDefault("用户昵称", UserEditActivity.this, 0, 15, userBean.getUserName());
            }
        });
        // initAvatarPicker runs first because it creates the optionPopup that the gender row also
        // uses.
        initAvatarPicker();
        initGenderPicker();
        initRegionListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, whichever editor or picker it came from.
        if (data == null) return;
        // Result of the nickname editor
        if (requestCode == 102 || resultCode == 103) {
            if (data == null) return;
            if (!data.hasExtra("content")) return;
            String content = data.getStringExtra("content");
            nameText.setText(content);
            userBean.setUserName(content);
        } else if (RESULT_OK == resultCode) {
            // Photos picked from the camera or the album: show and upload as the new avatar
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // The loader is started once per result, and each upload's success or error callback
            // hides it.
            startLoading();
            if (resultPhotos.size() > 0) {
                // Each photo overwrites avatarUpload.filePath and the avatar image. With several
                // photos, the last upload to succeed decides the avatar.
                for (Photo photo : resultPhotos) {
                    avatarUpload.filePath = photo.path;
                    ImageLoader2.loadUri(context, photo.uri, avatarImage);
                    // The path is passed by value when the call is made, so the next loop step
                    // overwriting avatarUpload.filePath does not change this upload.
                    ObsUploader.uploadFileWithConfig(avatarUpload.filePath, new UploadListener() {
                        @Override
                        public void onError(int errCode, String err) {
                            // The listener sets status 4 on error, 2 on start and 3 on success.
                            // This class never reads the value back.
                            avatarUpload.type = 4;
                            AppLog.log("图片上传失败" + err);
                            // On failure the displayed image falls back to the avatar still held
                            // in userBean, undoing the preview.
                            ImageLoader2.loadImage(context, userBean.getAvatar(), avatarImage);
                            hideLoading();
                        }

                        @Override
                        public void onStart() {
                            avatarUpload.type = 2;
                            AppLog.log("图片上传中");
                        }

                        @Override
                        public void onSuccess(String path) {
                            avatarUpload.type = 3;
                            avatarUpload.remoteUrl = path;
                            // Only a successful upload changes the avatar in userBean, and that
                            // value reaches the server on back press.
                            userBean.setAvatar(path);
                            AppLog.log("图片上传成功" + path);
                            hideLoading();
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_edit;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs right after this call without waiting for the reply, so the
        // callbacks fire after the screen has begun to close.
        ApiClient.updateUser(userBean, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The local session copy is only saved after the server accepts the update. On
                // error it keeps the earlier values and the message is shown.
                UserSession.saveUserInfo(context, userBean);
            }
        });
        super.onBackPressed();
    }
}
