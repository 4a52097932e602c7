/*
 * Lets a user view and edit a profile. When a token is stored, the profile is loaded through the
 * view model and getSpeMemInfoSuccess fills the form. On save, the form is checked and turned into
 * a MemInfoModifyRequest and, for payment method 1, an optional image part. A picked image comes
 * from the system photo picker on API 33 and up (through onActivityResult) or from
 * PictureSelector's gallery or camera below that; it is kept in imgList, which setImg displays and
 * getPartFile turns into a multipart part. Shared fields link these steps: payment_method follows
 * the radio group, dataDTO holds the loaded profile for comparing alternate phones, and
 * isNeedPartFile says whether an image upload is still required. After a successful save, a dialog
 * button can start a logout, which clears stored session data and opens RegLoginGuideActivity.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.FileUtils;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityMemInfoSpeBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyRequest;
import com.renvevan.rentcarapplication.model.bean.MemInfoModifyResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.GlideEngine;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IMemInfoSpeView;
import com.renvevan.rentcarapplication.viewmodel.MemInfoSpeViewModel;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Binds ActivityMemInfoSpeBinding to MemInfoSpeViewModel through MvvmBaseActivity; the
 * IMemInfoSpeView methods below supply form data and receive load, save, logout and failure
 * results.
 */
public class MemInfoSpeActivity extends MvvmBaseActivity<ActivityMemInfoSpeBinding, MemInfoSpeViewModel> implements IMemInfoSpeView {
    /**
     * Profile from the last successful load; stays null until getSpeMemInfoSuccess receives data,
     * and while null every non-empty alternate phone is treated as changed.
     */
    private MemProfileResponse.DataDTO dataDTO = null;
    /**
     * Only 1 or 2 are used: 1 requires a payment account and, when the profile has no stored
     * image, a picked image; 2 needs neither. Defaults to 1 to match the views made visible in
     * initView.
     */
    private int payment_method = 1;
    /**
     * Set only by setImg, so the full-screen preview opens for a locally picked image, not for one
     * loaded from the server.
     */
    private boolean isImgPreview = false;
    /**
     * Holds the picked image; only the first element is read, by setImg, getPartFile and the
     * preview. Null until something is picked.
     */
    private ArrayList<LocalMedia> imgList = null;
    /**
     * Keeps counting past 2, but the rows only change on the first and second taps.
     */
    private int addPhoneClickNum = 0;//新增电话的计数
    /**
     * Cleared when the loaded profile already has an account-book image, so saving with method 1
     * no longer demands a new one.
     */
    private boolean isNeedPartFile = true;//是否需要上传 part_file

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360.0f);//需要缩放dp值时可以拿出来，不需要缩放可以注释掉
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)//false 不写默认为false
                .autoDarkModeEnable(true)
                .init();

        // Injection and the bar setup happen before initView, which wires every listener and may
        // start the profile load.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {

        // getToken shows a toast and returns null when no token is stored, so without one the form
        // stays empty and no request is made; the click listeners are still attached.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }

        viewDataBinding.imgAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap reveals the second phone row, the second tap the third,
                // and any later tap only shows the limit toast because the counter keeps rising.
                addPhoneClickNum++;
                if (addPhoneClickNum == 1) {
                    viewDataBinding.llSpeinfoPhone2.setVisibility(View.VISIBLE);
                    viewDataBinding.llSpeinfoPhone3.setVisibility(View.GONE);
                } else if (addPhoneClickNum == 2) {
                    viewDataBinding.llSpeinfoPhone2.setVisibility(View.VISIBLE);
                    viewDataBinding.llSpeinfoPhone3.setVisibility(View.VISIBLE);
                } else if (addPhoneClickNum > 2 ) {
                    ToastUtil.show(MemInfoSpeActivity.this, "特約叫車電話上限3支");
                }
            }
        });

        // Method 1 is the default, so the account field and image area start visible.
        viewDataBinding.viewPayment.setVisibility(View.VISIBLE);
        viewDataBinding.viewImg.setVisibility(View.VISIBLE);
        viewDataBinding.rgSpeinfoPaymethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_speinfo_method1) {
                    payment_method = 1;
                    viewDataBinding.viewPayment.setVisibility(View.VISIBLE);
                    viewDataBinding.viewImg.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_speinfo_method2) {
                    payment_method = 2;
                    // INVISIBLE rather than GONE keeps their space in the layout, so the form does
                    // not shift when switching methods.
                    viewDataBinding.viewPayment.setVisibility(View.INVISIBLE);
                    viewDataBinding.viewImg.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewDataBinding.btnSpeinfoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API 33 and above use the system photo picker, whose result returns in
                // onActivityResult under request code 1022; older versions get the result through
                // the PictureSelector callback below.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1022);
                } else {
                    PictureSelector.create(MemInfoSpeActivity.this)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> imgList) {
                                    // The callback's list replaces the field, so the previous pick
                                    // is dropped; setImg then shows its first item.
                                    MemInfoSpeActivity.this.imgList = new ArrayList<>();
                                    MemInfoSpeActivity.this.imgList.clear();
                                    MemInfoSpeActivity.this.imgList = imgList;
                                    setImg(MemInfoSpeActivity.this.imgList);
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
                // A camera shot goes through the same replace-and-show path as a gallery pick.
                PictureSelector.create(MemInfoSpeActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> imgList) {
                                MemInfoSpeActivity.this.imgList = new ArrayList<>();
                                MemInfoSpeActivity.this.imgList.clear();
                                MemInfoSpeActivity.this.imgList = imgList;
                                setImg(MemInfoSpeActivity.this.imgList);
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
                // imgList is non-null here because isImgPreview only becomes true inside setImg.
                if (isImgPreview) {
                    PictureSelector.create(MemInfoSpeActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isPreviewFullScreenMode(true)
                            .startActivityPreview(0, false, imgList);
                }
            }
        });

        viewDataBinding.btnSpeinfoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Method 1 needs a valid request plus, when no image is stored on the server, a
                // non-null part from getPartFile; method 2 needs only the request. The built
                // request is used here only as a check, and most failures have already shown a
                // toast, so the handler just does nothing.
                if (payment_method == 1) {
                    if (getSpeMemInfoModifyRequest() != null && isNeedPartFile) {
                        if (getPartFile() != null) {
                            setLoadSir(viewDataBinding.getRoot());
                            showLoading();
                            viewModel.modifySpeMemInfo();
                        }
                    } else if (getSpeMemInfoModifyRequest() != null && !isNeedPartFile) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.modifySpeMemInfo();
                    }
                } else if (payment_method == 2) {
                    if (getSpeMemInfoModifyRequest() != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.modifySpeMemInfo();
                    }
                }
            }
        });

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //目前僅處理 Android 13 android.provider.action.PICK_IMAGES 選照片
        //其餘版本由 PictureSelect 套件處理
        if (requestCode == 1022) {
            // A cancelled picker gives null data or no Uri; the previous imgList then stays as it
            // was.
            if (data != null) {
                Uri imgUri = data.getData();
                if (imgUri != null) {
                    // Wraps the single picked Uri in a LocalMedia so setImg and getPartFile can
                    // treat it like a PictureSelector result.
                    imgList = new ArrayList<>();
                    imgList.clear();

                    LocalMedia localMedia = new LocalMedia();
                    // The Uri is resolved to a file path and stored as both path and realPath,
                    // since getPartFile builds its File from realPath.
                    String path = com.luck.picture.lib.utils.FileUtils.getFilePathByUri(MemInfoSpeActivity.this, imgUri);
                    localMedia.setPath(path);
                    localMedia.setRealPath(path);
                    imgList.add(localMedia);

                    setImg(imgList);
                }
            }
        }
    }

    /**
     * Expects a non-empty list; an empty one would throw on get(0).
     */
    private void setImg(ArrayList<LocalMedia> imgList) {
        LocalMedia media = imgList.get(0);
        String path;
        // Example: cut and not compressed gives getCutPath; compressed, cut or not, gives
        // getCompressPath; neither gives getPath.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else {
            // 压缩过,或者原图
            // 因为是先裁剪后压缩的,所以只要判断是否压缩过就行,
            if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 裁剪过,也压缩过,原图去裁剪,所以原图 == 裁剪图
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
        }

        isImgPreview = true;  // 有数据才能预览
        Glide.with(this)
                .load(
                        PictureMimeType.isContent(path)
                                && !media.isCut()
                                && !media.isCompressed() ?
                                Uri.parse(path) : path
                )
                .placeholder(R.drawable.picture_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(viewDataBinding.imgSpeinfo);
    }

    @Override
    protected MemInfoSpeViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes.
        return new ViewModelProvider(this).get(MemInfoSpeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mem_info_spe;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public String getToken() {
        // decodeString with a null default returns null when no token is stored; TextUtils.isEmpty
        // treats null and empty alike, so both lead to the toast and a null result.
        String token = MMKV.defaultMMKV().decodeString("token",null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(MemInfoSpeActivity.this,"token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public void getSpeMemInfoSuccess(MemProfileResponse response) {
        // Leaves the loading state first; the status field gets the approved text even when the
        // response or its data is null.
        showContent();
        viewDataBinding.edtStatus.setText("已核准");
        if (response != null) {
            MemProfileResponse.DataDTO data = response.getData();
            if (data != null) {
                // Kept so getSpeMemInfoModifyRequest can compare alternate phones against the
                // loaded values.
                dataDTO = data;
                // A blank server field leaves whatever the form field already shows.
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
                // A reward of 0 shows as an empty field, which getSpeMemInfoModifyRequest turns
                // back into 0 on save.
                if (dataDTO.getReward() == 0) {
                    viewDataBinding.edtSpeinfoReward.setText("");
                } else {
                    viewDataBinding.edtSpeinfoReward.setText("" + dataDTO.getReward());
                }

                // Values other than 1 or 2, including 0, leave the current selection and
                // payment_method unchanged.
                if (dataDTO.getPaymentMethod() != 0) {
                    if (dataDTO.getPaymentMethod() == 1) {
                        // Assigned directly because setChecked on an already checked button does
                        // not fire the group listener.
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

                if (!TextUtils.isEmpty(dataDTO.getImageAccountBook())) {
                    // The server already has an image, so a save with method 1 may go ahead
                    // without a new pick.
                    isNeedPartFile = false;
                    // The image URL is loaded with a bearer Authorization header built from
                    // getToken; DiskCacheStrategy.NONE keeps it out of the disk cache.
                    GlideUrl imageUrl = new GlideUrl(dataDTO.getImageAccountBook(),
                            new LazyHeaders.Builder()
                                    .addHeader("Authorization", "Bearer " + getToken())
                                    .build()
                    );
                    Glide.with(this)
                            .load(imageUrl)//图片url地址直接放这里
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(viewDataBinding.imgSpeinfo);
                } else {
                    isNeedPartFile = true;
                }
            }
        }
    }

    @Override
    public MemInfoModifyRequest getSpeMemInfoModifyRequest() {
        // Checks fields in order and returns null at the first failure, after its toast; name,
        // phone 1, address, contact name and contact phone are required.
        MemInfoModifyRequest memInfoModifyRequest = new MemInfoModifyRequest();
        String companyName = viewDataBinding.edtSpeinfoName.getText().toString().trim();
        if (!TextUtils.isEmpty(companyName)) {
            memInfoModifyRequest.setName(companyName);
        } else {
            ToastUtil.show(MemInfoSpeActivity.this, "請輸入公司名稱");
            return null;
        }

        String phone = viewDataBinding.edtSpeinfoPhone1.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            memInfoModifyRequest.setPhone(phone);
        } else {
            ToastUtil.show(MemInfoSpeActivity.this, "請輸入特約電話1");
            return null;
        }

        String address = viewDataBinding.edtSpeinfoAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            memInfoModifyRequest.setAddress(address);
        } else {
            ToastUtil.show(MemInfoSpeActivity.this, "請輸入地址");
            return null;
        }

        String contactor = viewDataBinding.edtContactor.getText().toString().trim();
        if (!TextUtils.isEmpty(contactor)) {
            memInfoModifyRequest.setContactor(contactor);
        } else {
            ToastUtil.show(MemInfoSpeActivity.this, "請輸入聯繫人名稱");
            return null;
        }

        String contact_phone = viewDataBinding.edtContactPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(contact_phone)) {
            memInfoModifyRequest.setContact_phone(contact_phone);
        } else {
            ToastUtil.show(MemInfoSpeActivity.this, "請輸入聯繫人電話");
            return null;
        }

        String altPhone1 = viewDataBinding.edtSpeinfoPhone2.getText().toString().trim();
        // Example: an empty field sends an empty string; text that differs from the loaded
        // altPhone1, or any text when nothing was loaded, is sent; text equal to the loaded value
        // leaves the field unset on the request. The second alternate phone follows the same rule.
        if (TextUtils.isEmpty(altPhone1)) {
            memInfoModifyRequest.setAlt_phone_1("");
        } else if (!TextUtils.isEmpty(altPhone1) && (dataDTO == null || !altPhone1.equals(dataDTO.getAltPhone1()))) {
            memInfoModifyRequest.setAlt_phone_1(altPhone1);
        }
        String altPhone2 = viewDataBinding.edtSpeinfoPhone3.getText().toString().trim();
        if (TextUtils.isEmpty(altPhone2)) {
            memInfoModifyRequest.setAlt_phone_2("");
        } else if (!TextUtils.isEmpty(altPhone2) && (dataDTO == null || !altPhone2.equals(dataDTO.getAltPhone2()))) {
            memInfoModifyRequest.setAlt_phone_2(altPhone2);
        }

        // Empty means 0; text such as 12 becomes 12, while non-numeric or out-of-int-range text
        // fails parsing and stops with a toast.
        String reward = viewDataBinding.edtSpeinfoReward.getText().toString().trim();
        if (TextUtils.isEmpty(reward)) {
            memInfoModifyRequest.setReward(0);
        } else {
            try {
                memInfoModifyRequest.setReward(Integer.parseInt(reward));
            } catch (NumberFormatException e) {
                ToastUtil.show(MemInfoSpeActivity.this, "請輸入正確的特約獎金");
                return null;
            }
        }

        // Method 1 requires an account; method 2 sends whatever the field holds, even an empty
        // string.
        memInfoModifyRequest.setPayment_method(payment_method);
        String paymentAccount = viewDataBinding.edtSpeinfoPayment.getText().toString().trim();
        if (payment_method == 1) {
            if (TextUtils.isEmpty(paymentAccount)) {
                ToastUtil.show(MemInfoSpeActivity.this, "請輸入匯款資料");
                return null;
            } else {
                memInfoModifyRequest.setPayment_account(paymentAccount);
            }
        } else if (payment_method == 2) {
            memInfoModifyRequest.setPayment_account(paymentAccount);
        }

        String new_password = viewDataBinding.edtSpeinfoNewpsd.getText().toString().trim();
        String confirm_passord = viewDataBinding.edtSpeinfoConfirmpsd.getText().toString().trim();
        // Both fields empty means no password change and passes; equal non-empty values set the
        // new password; any mismatch, including only one field filled, stops with a toast.
        if (!TextUtils.isEmpty(new_password) && !TextUtils.isEmpty(confirm_passord) && new_password.equals(confirm_passord)) {
            memInfoModifyRequest.setNew_passord(new_password);
        } else if (!new_password.equals(confirm_passord)) {
            ToastUtil.show(MemInfoSpeActivity.this, "兩次輸入密碼不一致");
            return null;
        }

        return memInfoModifyRequest;
    }

    @Override
    public MultipartBody.Part getPartFile() {
        // Returns null without a toast when nothing is picked and no upload is required, or when
        // imgList is empty.
        MultipartBody.Part part = null;
        // A required upload with nothing picked stops here with a toast.
        if (payment_method == 1 && isNeedPartFile && imgList == null) {
            ToastUtil.show(MemInfoSpeActivity.this, "請上傳檔案");
            return null;
        } else if (imgList != null && imgList.size() > 0) {
            LocalMedia localMedia = imgList.get(0);
            // Reads realPath, which onActivityResult fills from the resolved Uri.
            File file = new File(localMedia.getRealPath());
            // A missing or zero-length file gives the error toast and a null part.
            if (file != null && file.exists() && file.length() != 0) {
                //第一个参数是后端规定
                part = MultipartBody.Part.createFormData("image_accountbook", file.getName(),
                        //文件格式：file转RequestBody
                        RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file));
            } else {
                ToastUtil.show(MemInfoSpeActivity.this, "照片文件错误");
            }
        }

        return part;
    }

    @Override
    public void modifySpeMemInfoSuccess(MemInfoModifyResponse response) {
        // Clears the loading state and closes earlier DialogUtil dialogs before showing the result
        // dialog.
        showContent();
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton()
                .getCodeDialog(MemInfoSpeActivity.this,
                        "資料變更成功",
                        "已送出資料待審核，謝謝。",
                        null,
                        new IBtnClickListener() {
                            @Override
                            public void onDialogClose() {

                            }

                            @Override
                            public void authCodeBtnClick() {
                                setLoadSir(viewDataBinding.getRoot());
                                showLoading();
                                viewModel.userLogoutModel();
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
                            public void addBlackDriver() {

                            }

                            @Override
                            public void logoutConfirm() {

                            }

                            @Override
                            public void convenientCallCar(SettingResponse.DataDTO order) {
                            }

                            @Override
                            public void lostThingNote(String note) {

                            }

                            @Override
                            public void driverRating(DriverRateRequest driverRateRequest) {

                            }

                            @Override
                            public void speContactService() {

                            }

                            @Override
                            public void comContactService() {

                            }

                            @Override
                            public void applyBill(String type) {

                            }

                            @Override
                            public void carTrackRecord() {

                            }

                            @Override
                            public void appointSuccess() {

                            }

                            @Override
                            public void cancelCallCar() {

                            }

                            @Override
                            public void comContactUrgeCar(int phoneType) {

                            }
                        });
    }

    @Override
    public void logoutSuccess(ComRegisterResponse response) {
        showContent();
        // Clears the token and login flags so a later getToken returns null, then empties the
        // saved call-car data.
        MMKV.defaultMMKV().encode("token", "");
        MMKV.defaultMMKV().encode("loginFlag", "");
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("fcm_token", "");
        MmkvHelper.getInstance().emptyCallCarBean();//清空叫車預存資料
        MmkvHelper.getInstance().emptyAnswerCallCarBean();//清空接車預存資料
        MmkvHelper.getInstance().emptyDriveCallCarBean();//清空驾车预存资料
        Intent intent = new Intent(MemInfoSpeActivity.this, RegLoginGuideActivity.class);
        // If RegLoginGuideActivity is already in the task, CLEAR_TOP closes the activities above
        // it; finish also closes this one in case it is not.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showFailure(String message) {
        // Leaves the loading state so the form is usable again after a failure, then shows the
        // message as a toast.
        showContent();
        ToastUtil.show(MemInfoSpeActivity.this, message);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
