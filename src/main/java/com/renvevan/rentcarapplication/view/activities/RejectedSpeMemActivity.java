/*
 * Shows a rejected member profile, reloads it for editing, and submits the changes. ARouter first
 * fills reasonStr, account and password from the intent. initView then wires the listeners and,
 * when both credentials are present, asks the view model to load the profile, which
 * getSpeMemInfoSuccess puts into the form along with the rejection reason. Payment method 1 needs
 * an account entry and a passbook image taken from the gallery or camera, while method 2 hides
 * those views. Saving checks getRejectedSpeMemModifyRequest and getPartFile before calling the
 * view model, whose result comes back through modifySpeMemInfoSuccess or showFailure.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.FileUtils;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityRejectedSpeMemBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.RejectedSpeMemModifyRequest;
import com.renvevan.rentcarapplication.model.bean.RejectedSpeMemRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.GlideEngine;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IRejectedSpeMemView;
import com.renvevan.rentcarapplication.viewmodel.RejectedSpeMemViewModel;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/meminfo/memInfoRejectedSpe")
public class RejectedSpeMemActivity extends MvvmBaseActivity<ActivityRejectedSpeMemBinding, RejectedSpeMemViewModel> implements IRejectedSpeMemView {
    /**
     * Rejection reason shown in brackets in the status field; it is filled from the "rejectReason"
     * extra.
     */
    public String reasonStr = null;
    /**
     * account and password are public so the ARouter injector can assign them. They go into both
     * request objects and are also encoded into the passbook image URL.
     */
    public String account;
    public String password;
    private MemProfileResponse.DataDTO dataDTO = null;
    /**
     * 1 means transfer to an account with a passbook image, and 2 means no account transfer. The
     * radio group and the loaded profile keep this in step, and it decides what saving and
     * getPartFile require.
     */
    private int payment_method = 1;
    /**
     * Becomes true only in setImg, so tapping the image opens a preview only for a picture chosen
     * on this screen.
     */
    private boolean isImgPreview = false;
    /**
     * Image chosen on this screen; only element 0 is previewed and uploaded. It stays null until
     * the user picks or takes a picture, and getPartFile reads null as no file.
     */
    private ArrayList<LocalMedia> imgList = null;
    /**
     * Counts taps on the add-phone icon and never resets, so the rows it reveals stay visible.
     */
    private int addPhoneClickNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so it takes effect before the base class sets up the
        // activity.
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // Injection has to come before initView, which reads account and password to decide
        // whether to load the profile.
        ARouter.getInstance().inject(this);

        //初始化
        initView();
    }

    private void initView() {
        // If either credential is missing, no profile request is made and the form stays empty.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }

        viewDataBinding.imgAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap 1 shows the second phone row, tap 2 shows the third, and every later tap
                // only shows the three-phone limit toast.
                addPhoneClickNum++;
                if (addPhoneClickNum == 1) {
                    //显示第二個電話欄位
                    viewDataBinding.llSpeinfoPhone2.setVisibility(View.VISIBLE);
                    viewDataBinding.llSpeinfoPhone3.setVisibility(View.GONE);
                } else if (addPhoneClickNum == 2) {
                    //顯示第3個電話
                    viewDataBinding.llSpeinfoPhone2.setVisibility(View.VISIBLE);
                    viewDataBinding.llSpeinfoPhone3.setVisibility(View.VISIBLE);
                } else if (addPhoneClickNum > 2) {
                    ToastUtil.show(RejectedSpeMemActivity.this, "特約叫車電話上限3支");
                }
            }
        });

        // Both payment views start visible to match the default payment_method of 1.
        viewDataBinding.viewPayment.setVisibility(View.VISIBLE);
        viewDataBinding.viewImg.setVisibility(View.VISIBLE);
        viewDataBinding.rgSpeinfoPaymethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This also updates payment_method, which changes what saving and getPartFile
                // require. INVISIBLE hides the views but keeps their space in the layout.
                if (i == R.id.rb_speinfo_method1) {
                    payment_method = 1;
                    //顯示匯款戶頭及上傳影像
                    viewDataBinding.viewPayment.setVisibility(View.VISIBLE);
                    viewDataBinding.viewImg.setVisibility(View.VISIBLE);
                } else if (i == R.id.rb_speinfo_method2) {
                    payment_method = 2;
                    //隱藏匯款戶頭及上傳影像
                    viewDataBinding.viewPayment.setVisibility(View.INVISIBLE);
                    viewDataBinding.viewImg.setVisibility(View.INVISIBLE);
                }

            }
        });

        viewDataBinding.btnSpeinfoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 33 and above the system photo picker is used, and its result returns
                // through onActivityResult with request code 1022. Older versions use
                // PictureSelector's system gallery with a callback instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");//可設定選取照片或影片 image/* or video/*;
                    startActivityForResult(intent, 1022);
                } else {
                    PictureSelector.create(RejectedSpeMemActivity.this)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // The returned list replaces any earlier choice, and its first
                                    // item is previewed.
                                    imgList = new ArrayList<>();
                                    imgList.clear();
                                    imgList = result;
                                    setImg(imgList);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });

        viewDataBinding.btnSpeinfoCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A camera shot goes through the same path as a gallery pick, replacing imgList
                // and updating the preview.
                PictureSelector.create(RejectedSpeMemActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                imgList = new ArrayList<>();
                                imgList.clear();
                                imgList = result;
                                setImg(imgList);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        viewDataBinding.imgSpeinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A passbook image loaded from the server does not set isImgPreview, so tapping it
                // does nothing.
                if (isImgPreview) {
                    PictureSelector.create(RejectedSpeMemActivity.this)
                            .openPreview()//定义外部预览
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isPreviewFullScreenMode(true)//全屏模式预览
                            .startActivityPreview(0, false, imgList);
                }
            }
        });

        viewDataBinding.btnSpeinfoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //儲存按鈕，檢查輸入資料
                if (payment_method == 1) {
                    //匯款戶頭及上傳影像
                    if (getRejectedSpeMemModifyRequest() != null && getPartFile() != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initModifyModel();
                    }
                } else if (payment_method == 2) {
                    //免帳戶匯款
                    if (getRejectedSpeMemModifyRequest() != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initModifyModel();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1022 matches the photo-picker request. A cancelled picker returns null data, which is
        // ignored.
        if (requestCode == 1022 && data != null) {
            if (data.getData() != null) {
                imgList = new ArrayList<>();
                imgList.clear();
                LocalMedia localMedia = new LocalMedia();
                // The content URI is turned into a file path and stored as both path and real
                // path, because getPartFile builds its upload File from getRealPath.
                String path = FileUtils.getFilePathByUri(RejectedSpeMemActivity.this, data.getData());
                localMedia.setPath(path);
                localMedia.setRealPath(path);
                imgList.add(localMedia);
                setImg(imgList);
            }
        }
    }

    //設定預覽圖
    private void setImg(ArrayList<LocalMedia> result) {
        // Reads only the first item, so the list must not be empty.
        LocalMedia media = result.get(0);
        String path;
        // Picks the path by edit state: cropped but not compressed uses the crop path, untouched
        // uses the original path, and any compressed image uses the compressed path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (!media.isCut() && !media.isCompressed()) {
            // 原图
            path = media.getPath();
        } else {
            // 压缩过
            path = media.getCompressPath();
        }
        isImgPreview = true;
        // 图片
        if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
            Glide.with(this)
                    .load(Uri.parse(path))
                    .placeholder(R.drawable.picture_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewDataBinding.imgSpeinfo);
        } else {
            Glide.with(this)
                    .load(path)
                    .placeholder(R.drawable.picture_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewDataBinding.imgSpeinfo);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected RejectedSpeMemViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance across calls and
        // configuration changes.
        return new ViewModelProvider(this).get(RejectedSpeMemViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rejected_spe_mem;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getSpeMemInfoSuccess(MemProfileResponse response) {
        // Loading is cleared first, and the rejection reason is shown even when the response or
        // its data is null.
        showContent();
        //顯示不通過原因
        viewDataBinding.edtStatus.setText("未核准（" + reasonStr + "）");


        if (response != null) {
            if (response.getData() != null) {
                dataDTO = response.getData();
                // Each field is filled only when the server value is non-empty, so empty values
                // leave the form's existing text unchanged.
                if (!TextUtils.isEmpty(dataDTO.getName())) {
                    viewDataBinding.edtSpeinfoName.setText(dataDTO.getName());
                }

                if (!TextUtils.isEmpty(dataDTO.getPhone())) {
                    viewDataBinding.edtSpeinfoPhone1.setText(dataDTO.getPhone());
                }

                if (!TextUtils.isEmpty(dataDTO.getContactor())) {
                    viewDataBinding.edtContactor.setText(dataDTO.getContactor());
                }

                if (!TextUtils.isEmpty(dataDTO.getContact_phone())) {
                    viewDataBinding.edtContactPhone.setText(dataDTO.getContact_phone());
                }

                if (!TextUtils.isEmpty(dataDTO.getAltPhone1())) {
                    viewDataBinding.edtSpeinfoPhone2.setText(dataDTO.getAltPhone1());
                }

                if (!TextUtils.isEmpty(dataDTO.getAltPhone2())) {
                    viewDataBinding.edtSpeinfoPhone3.setText(dataDTO.getAltPhone2());
                }

                if (!TextUtils.isEmpty(dataDTO.getAddress())) {
                    viewDataBinding.edtSpeinfoAddress.setText(dataDTO.getAddress());
                }

                // A reward of 0 is shown as an empty field, and saving turns an empty field back
                // into 0.
                if (dataDTO.getReward() == 0) {
                    viewDataBinding.edtSpeinfoReward.setText("");
                } else {
                    viewDataBinding.edtSpeinfoReward.setText(dataDTO.getReward() + "");
                }

                // 0 keeps the current method. setChecked on a grouped radio button also fires the
                // group listener, which updates the payment views.
                if (dataDTO.getPaymentMethod() != 0) {
                    if (dataDTO.getPaymentMethod() == 1) {
                        payment_method = 1;
                        viewDataBinding.rbSpeinfoMethod1.setChecked(true);
                    } else if (dataDTO.getPaymentMethod() == 2) {
                        payment_method = 2;
                        viewDataBinding.rbSpeinfoMethod2.setChecked(true);
                    }
                }

                if (!TextUtils.isEmpty(dataDTO.getPaymentAccount())) {
                    viewDataBinding.edtSpeinfoPayment.setText(dataDTO.getPaymentAccount());
                }

                //載入存摺圖片
                if (!TextUtils.isEmpty(dataDTO.getImageAccountBook())) {
                    String[] arrayStr = dataDTO.getImageAccountBook().split("users");
                    String encodedString = Base64.encodeToString((account + "acmevendor" + password).getBytes(), Base64.DEFAULT);
                    //重新拼接
                    String url = arrayStr[0] + "users/" + encodedString + arrayStr[1];
                    // The disk cache is off, so the image is fetched again on every load.
                    Glide.with(this)
                            .load(url)
                            .fitCenter()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(viewDataBinding.imgSpeinfo);
                }


            }
        }
    }

    @Override
    public RejectedSpeMemRequest getRejectedSpeMemRequest() {
        // Returns null when either credential is missing; initView only starts loading when both
        // are present.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return null;
        } else {
            return new RejectedSpeMemRequest(account, password);
        }
    }

    @Override
    public RejectedSpeMemModifyRequest getRejectedSpeMemModifyRequest() {
        // Fields are checked in form order. The first failure shows its toast and returns null, so
        // each save attempt shows at most one message.
        RejectedSpeMemModifyRequest request = new RejectedSpeMemModifyRequest();
        request.setAccount(account);
        request.setPassword(password);
        //公司名稱
        String speInfoName = viewDataBinding.edtSpeinfoName.getText().toString().trim();
        if (!TextUtils.isEmpty(speInfoName)) {
            request.setName(speInfoName);
        } else {
            ToastUtil.show(RejectedSpeMemActivity.this, "請輸入公司名稱");
            return null;
        }
        //主要電話
        String speInfoPhone1 = viewDataBinding.edtSpeinfoPhone1.getText().toString().trim();
        if (!TextUtils.isEmpty(speInfoPhone1)) {
            request.setPhone(speInfoPhone1);
        } else {
            ToastUtil.show(RejectedSpeMemActivity.this, "請輸入特約電話1");
            return null;
        }
        //聯絡人
        String contactor = viewDataBinding.edtContactor.getText().toString().trim();
        if (!TextUtils.isEmpty(contactor)) {
            request.setContactor(contactor);
        } else {
            ToastUtil.show(RejectedSpeMemActivity.this, "請輸入聯絡人名稱");
            return null;
        }
        //聯絡人電話
        String contactPhone = viewDataBinding.edtContactPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(contactPhone)) {
            request.setContact_phone(contactPhone);
        } else {
            ToastUtil.show(RejectedSpeMemActivity.this, "請輸入聯絡人電話");
            return null;
        }
        //發送特約第2電話
        String speInfoPhone2 = viewDataBinding.edtSpeinfoPhone2.getText().toString().trim();
        // Empty optional phones and an empty address are sent as empty strings rather than left
        // unset.
        if (TextUtils.isEmpty(speInfoPhone2)) {
            request.setAlt_phone_1("");
        } else {
            if (!TextUtils.isEmpty(speInfoPhone2)) {
                request.setAlt_phone_1(speInfoPhone2);
            }
        }
        //發送特約第3電話
        String speInfoPhone3 = viewDataBinding.edtSpeinfoPhone3.getText().toString().trim();
        if (TextUtils.isEmpty(speInfoPhone3)) {
            request.setAlt_phone_2("");
        } else {
            if (!TextUtils.isEmpty(speInfoPhone3)) {
                request.setAlt_phone_2(speInfoPhone3);
            }
        }
        //地址
        String speInfoAddress = viewDataBinding.edtSpeinfoAddress.getText().toString().trim();
        if (TextUtils.isEmpty(speInfoAddress)) {
            request.setAddress("");
        } else {
            if (!TextUtils.isEmpty(speInfoAddress)) {
                request.setAddress(speInfoAddress);
            }
        }


        //特約獎金
        String speInfoReward = viewDataBinding.edtSpeinfoReward.getText().toString().trim();
        // An empty reward is sent as 0. "150" becomes 150, while "15a" throws
        // NumberFormatException, which shows a toast and returns null.
        if (TextUtils.isEmpty(speInfoReward)) {
            request.setReward(0);
        } else {
            if (!TextUtils.isEmpty(speInfoReward)) {
                try {
                    request.setReward(Integer.parseInt(speInfoReward));
                } catch (NumberFormatException e) {
                    ToastUtil.show(RejectedSpeMemActivity.this, "請輸入正確的特約獎金");
                    return null;
                }
            }
        }
        //payment_method
        request.setPayment_method(payment_method);
        //payment_account
        String speInfoPayment = viewDataBinding.edtSpeinfoPayment.getText().toString().trim();
        // Method 1 requires the transfer account text. Method 2 sends whatever is typed, even an
        // empty string.
        if (payment_method == 1) {
            if (TextUtils.isEmpty(speInfoPayment)) {
                ToastUtil.show(RejectedSpeMemActivity.this, "請輸入匯款資料");
                return null;
            } else {
                request.setPayment_account(speInfoPayment);
            }
        } else if (payment_method == 2) {
            request.setPayment_account(speInfoPayment);
        }
        //密碼設定
        String newPsd = viewDataBinding.edtSpeinfoNewpsd.getText().toString().trim();
        String reNewPsd = viewDataBinding.edtSpeinfoConfirmpsd.getText().toString().trim();
        // The new password is set only when both fields are filled and equal. Both empty keeps the
        // current password. "abc" against "" or "abd" shows the mismatch toast and returns null.
        if (!TextUtils.isEmpty(newPsd) && !TextUtils.isEmpty(reNewPsd) && newPsd.equals(reNewPsd)) {
            request.setNew_password(newPsd);
        } else if (!newPsd.equals(reNewPsd)) {
            ToastUtil.show(RejectedSpeMemActivity.this, "兩次輸入密碼不一致");
            return null;
        }
        return request;
    }

    @Override
    public MultipartBody.Part getPartFile() {
        // Only method 1 with no chosen image is an error. With method 2 and no image, the method
        // falls through to return null with no toast.
        if (payment_method == 1 && imgList == null) {
            ToastUtil.show(RejectedSpeMemActivity.this, "請上傳檔案");
            return null;
        }
        // With method 2, an image that was chosen is still attached.
        if (imgList != null && imgList.size() > 0) {
            LocalMedia media = imgList.get(0);
            File file = new File(media.getRealPath());

            // A missing or zero-length file is rejected with a toast instead of being uploaded as
            // an empty part.
            if (file.exists() && file.length() != 0) {
                // Sent under the form field "image_accountbook", using the file's name and the
                // MIME type worked out from the file.
                MultipartBody.Part part = MultipartBody.Part.createFormData("image_accountbook", file.getName(), RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file));
                return part;
            } else {
                ToastUtil.show(RejectedSpeMemActivity.this, "照片文件错误");
                return null;
            }
        }
        return null;
    }

    @Override
    public void modifySpeMemInfoSuccess(MemInfoModifyResponse response) {
        showContent();
        // Any open dialogs are closed before the confirmation dialog is shown. Only its main
        // button does anything: it closes this screen, and the other listener callbacks are empty.
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getCodeDialog(RejectedSpeMemActivity.this, "資料變更成功", "已送出資料待審核，謝謝。", null, new IBtnClickListener() {
            @Override
            public void authCodeBtnClick() {
                finish();
            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO response) {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void comContactUrgeCar(int type) {

            }

            @Override
            public void lostThingNote(String tripId) {

            }

            @Override
            public void cancelCallCar() {

            }

            @Override
            public void driverRating(DriverRateRequest request) {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void onDialogClose() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void applyBill(String type) {

            }
        });

    }

    @Override
    public void showFailure(String msg) {
        // Leaves the loading state so the form can be edited again, then shows the server or
        // network message.
        showContent();
        ToastUtil.show(RejectedSpeMemActivity.this, msg);
    }
}
