/*
 * Collects a company registration form and an optional payment-proof image, then starts submission
 * through the view model. The form holds a company name, up to three phone numbers, a contact, an
 * optional address, an order fee, a payment method with account details, and a login password.
 * ARouter injection sets regFlag, and initView wires every click listener. The submit button
 * validates via getSpeRegisterReq and, for payment method 1, getPart; each shows a toast and
 * returns null on the first bad field. Only when they pass is loading shown and
 * viewModel.initModel called. Images arrive from the Android 13+ photo picker through
 * onActivityResult, or from PictureSelector gallery or camera callbacks, and all go through
 * setImg; the view model reports back through regSuccess or showFailure.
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

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.renvevan.rentcarapplication.databinding.ActivitySpeRegisterBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.bean.SpeRegisterRequest;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.GlideEngine;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.ISpecialRegView;
import com.renvevan.rentcarapplication.viewmodel.SpecialRegViewModel;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/main/registerSpecial")
public class RegisterSpeActivity extends MvvmBaseActivity<ActivitySpeRegisterBinding, SpecialRegViewModel> implements ISpecialRegView {
    /**
     * Filled from the "registerFlag" extra by the generated injector during ARouter inject in
     * onCreate.
     */
    @Autowired(name = "registerFlag")
    public String regFlag;
    /**
     * Rebuilt from scratch on every getSpeRegisterReq call, so fields from an earlier attempt
     * never carry over.
     */
    private SpeRegisterRequest speRegisterRequest = null;
    /**
     * 1 requires a payment-proof image and account text; 2 requires neither; the radio group
     * switches it.
     */
    private int payment_method = 1;//付款方式
    /**
     * Becomes true once setImg has shown an image, and gates the thumbnail's full-screen preview.
     */
    private boolean isImgPreview = false;
    /**
     * Holds the chosen image, and only element 0 is read by setImg, the preview and getPart; it
     * stays null until the first pick, which getPart treats as no upload.
     */
    private ArrayList<LocalMedia> imgList = null;//付款証明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so it precedes the base activity's own setup.
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)                     //状态栏颜色
                .navigationBarColor(R.color.white)           //导航栏颜色
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Fills regFlag from the intent extras through the generated injector; initView comes
        // afterwards, once the binding from super.onCreate is in place.
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * Counts taps on the add-phone icon and is never reset, so the extra phone rows are only ever
     * shown, not hidden again.
     */
    private int addPhoneClickNum = 0;
    private void initView() {
        //新增電話
        viewDataBinding.imgAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap shows row 2, second also shows row 3, and any later tap only toasts
                // the three-number limit; e.g. taps 1, 2, 3 give rows 1–2, then rows 1–3, then the
                // toast.
                addPhoneClickNum++;
                if (addPhoneClickNum == 1) {
                    viewDataBinding.llSperegPhone2.setVisibility(View.VISIBLE);
                    viewDataBinding.llSperegPhone3.setVisibility(View.GONE);
                } else if (addPhoneClickNum == 2) {
                    viewDataBinding.llSperegPhone2.setVisibility(View.VISIBLE);
                    viewDataBinding.llSperegPhone3.setVisibility(View.VISIBLE);
                } else if (addPhoneClickNum > 2) {
                    ToastUtil.show(RegisterSpeActivity.this, "特約叫車電話上限3支");
                }
            }
        });
        //申請
        viewDataBinding.btnRegspeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For method 1 both the form and the image part must be valid; because of &&,
                // getPart runs only after the form passes, so at most one error toast appears.
                if (payment_method == 1) {
                    SpeRegisterRequest request = getSpeRegisterReq();
                    if (request != null && getPart() != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        // Loading is shown before the view model starts, and regSuccess or
                        // showFailure later switch back to content.
                        viewModel.initModel();
                    }
                } else if (payment_method == 2) {
                    // Method 2 needs only the form, since no proof image is required.
                    SpeRegisterRequest request = getSpeRegisterReq();
                    if (request != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initModel();
                    }
                }
            }
        });

        // Initial visibility matches the default payment_method of 1.
        viewDataBinding.viewPayment.setVisibility(View.VISIBLE);
        viewDataBinding.viewImg.setVisibility(View.VISIBLE);
        viewDataBinding.rgSperegPaytype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payment_method and the visibility unchanged.
                if (checkedId == R.id.rb_spereg_paytype1) {
                    payment_method = 1;
                    viewDataBinding.viewPayment.setVisibility(View.VISIBLE);
                    viewDataBinding.viewImg.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_spereg_paytype2) {
                    payment_method = 2;
                    // INVISIBLE rather than GONE keeps the hidden account and image sections'
                    // space, so the layout below does not shift.
                    viewDataBinding.viewPayment.setVisibility(View.INVISIBLE);
                    viewDataBinding.viewImg.setVisibility(View.INVISIBLE);
                }
            }
        });

        //選取文件
        viewDataBinding.btnRegcomUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 13 (TIRAMISU) and later the system photo picker is used, and its
                // result returns to onActivityResult with request code 1022; older versions use
                // PictureSelector's system gallery, whose callback sets the image directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //照片文件
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1022);
                } else {
                    PictureSelector.create(RegisterSpeActivity.this)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // The returned list replaces any earlier selection before
                                    // being shown.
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
        //拍照
        viewDataBinding.btnRegcomCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture goes through PictureSelector on all versions, with the same
                // replace-and-show handling as the gallery.
                PictureSelector.create(RegisterSpeActivity.this)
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


        // Back arrow just finishes the activity, discarding anything typed into the form.
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDataBinding.imgSperegPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens only after setImg has run, so imgList is non-null at that point.
                if (isImgPreview) {
                    PictureSelector.create(RegisterSpeActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isPreviewFullScreenMode(true)
                            .startActivityPreview(0, false, imgList);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the photo-picker request 1022 with a returned URI; a cancelled pick leaves
        // the earlier image in place.
        if (requestCode == 1022 && data != null && data.getData() != null) {
            imgList = new ArrayList<>();
            imgList.clear();
            LocalMedia media = new LocalMedia();
            // The content URI is resolved to a file path and stored as both path and realPath,
            // because setImg reads the path and getPart opens a File from realPath.
            String realPath = FileUtils.getFilePathByUri(RegisterSpeActivity.this, data.getData());
            media.setPath(realPath);
            media.setRealPath(realPath);
            imgList.add(media);
            setImg(imgList);
        }
    }

    /**
     * Chooses the display path by processing state: cropped but not compressed uses the crop path,
     * untouched uses the original, and anything compressed uses the compressed path; e.g. a
     * cropped-and-compressed image shows its compressed file.
     */
    private void setImg(ArrayList<LocalMedia> result) {
        LocalMedia media = result.get(0);
        String path;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (!media.isCut() && !media.isCompressed()) {
            // 原图
            path = media.getPath();
        } else {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        }
        // Enables the thumbnail's preview click.
        isImgPreview = true;
        // 图片
        if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
            // Disk caching is off, so each new selection is loaded from its source rather than
            // from a cached copy.
            Glide.with(RegisterSpeActivity.this)
                    .load(Uri.parse(path))
                    .centerCrop()
                    .placeholder(R.drawable.picture_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewDataBinding.imgSperegPayment);
        } else {
            Glide.with(RegisterSpeActivity.this)
                    .load(path)
                    .centerCrop()
                    .placeholder(R.drawable.picture_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewDataBinding.imgSperegPayment);
        }
    }


    @Override
    protected SpecialRegViewModel getViewModel() {
        // Scoped to this activity through ViewModelProvider, so repeated calls return the same
        // instance while the activity lives.
        return new ViewModelProvider(this).get(SpecialRegViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spe_register;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void regSuccess(String msg) {
        // Clears the loading state, then shows a result dialog in which only authCodeBtnClick
        // acts.
        showContent();
        DialogUtil.getSingleton().getCodeDialog(RegisterSpeActivity.this, "申請成功", getString(R.string.reg_spe_finish), null, new IBtnClickListener() {
            @Override
            public void addCommonAddress() {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void applyBill(String billingCompanyId) {

            }

            @Override
            public void authCodeBtnClick() {
                // The dialog's button leads to the login guide route; every other
                // IBtnClickListener callback here is empty.
                ARouter.getInstance().build("/main/regLoginGuide").navigation(RegisterSpeActivity.this);
            }

            @Override
            public void onDialogClose() {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO mainData) {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void lostThingNote(String addr) {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void driverRating(DriverRateRequest request) {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void comContactUrgeCar(int totalCount) {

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
        });
    }

    @Override
    public void showFailure(String failure) {
        // Drops the loading state so the form is usable again, then shows the reported message.
        showContent();
        ToastUtil.show(RegisterSpeActivity.this, failure);
    }

    @Override
    public MultipartBody.Part getPart() {
        // Method 1 with nothing ever picked is the only case that toasts a missing upload; method
        // 2 with no image falls through and returns null without a toast.
        if (payment_method == 1 && imgList == null) {
            ToastUtil.show(RegisterSpeActivity.this, "請上傳檔案");
            return null;
        }

        if (imgList != null && imgList.size() > 0) {
            // Only the first image is uploaded.
            LocalMedia media = imgList.get(0);
            // Built from realPath, which the photo-picker path sets explicitly; a missing or
            // zero-byte file is rejected.
            File file = new File(media.getRealPath());
            if (!file.exists() || file.length() == 0) {
                ToastUtil.show(RegisterSpeActivity.this, "照片文件错误");
                return null;
            }
            // MIME type comes from the file itself, and the part is sent under form field
            // "image_accountbook" with the file's own name.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
            return MultipartBody.Part.createFormData("image_accountbook", file.getName(), body);
        }

        return null;
    }

    @Override
    public SpeRegisterRequest getSpeRegisterReq() {
        // Fields are checked in screen order, and the first failure toasts and returns null,
        // leaving this request only partly filled.
        speRegisterRequest = new SpeRegisterRequest();
        String companyName = viewDataBinding.edtSperegName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入公司名稱");
            return null;
        }
        String phone1 = viewDataBinding.edtSperegPhone1.getText().toString().trim();//特約叫車電話
        if (TextUtils.isEmpty(phone1)) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入特約電話1");
            return null;
        }
        // Only the length is checked here: fewer than 6 characters is rejected.
        if (phone1.length() < 6) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入正確的手機號碼");
            return null;
        }

        String contactName = viewDataBinding.edtContactor.getText().toString().trim();//聯繫人名字
        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入聯繫人名稱");
            return null;
        }
        String contactPhone = viewDataBinding.edtContactPhone.getText().toString().trim();//聯繫人電話
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入聯繫人電話");
            return null;
        }
        if (contactPhone.length() < 6) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入正確的聯繫人電話");
            return null;
        }

        String phone2 = viewDataBinding.edtSperegPhone2.getText().toString().trim();//特約電話2，選填
        String phone3 = viewDataBinding.edtSperegPhone3.getText().toString().trim();//特約電話3，選填
        String address = viewDataBinding.edtSperegAddress.getText().toString().trim();//地址，選填
        String orderPay = viewDataBinding.spSperegPay.getText().toString().trim();//訂單費用
        // Capping the text at 9 characters keeps it within int range for the parseInt calls below.
        if (orderPay.length() > 9) {
            ToastUtil.show(RegisterSpeActivity.this, "訂單費用，最低10元，最高20元");
            return null;
        }
        // The fee must then be 10 to 20; e.g. 15 passes, empty or 0 asks for a fee, and 8 or 25
        // shows the range message.
        if (TextUtils.isEmpty(orderPay) || Integer.parseInt(orderPay) == 0) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入訂單收費");
            return null;
        }
        if (!TextUtils.isEmpty(orderPay) && Integer.parseInt(orderPay) < 10) {
            ToastUtil.show(RegisterSpeActivity.this, "訂單費用，最低10元，最高20元");
            return null;
        }
        if (!TextUtils.isEmpty(orderPay) && Integer.parseInt(orderPay) > 20) {
            ToastUtil.show(RegisterSpeActivity.this, "訂單費用，最低10元，最高20元");
            return null;
        }

        String payment = viewDataBinding.edtSperegPayment.getText().toString().trim();//匯款資料
        // Method 1 requires account text; method 2 stores whatever was typed, even an empty
        // string.
        if (payment_method == 1) {
            if (TextUtils.isEmpty(payment)) {
                ToastUtil.show(RegisterSpeActivity.this, "請輸入匯款資料");
                return null;
            } else {
                speRegisterRequest.setPayment_account(payment);
            }
        } else if (payment_method == 2) {
            speRegisterRequest.setPayment_account(payment);
        }

        //登錄密碼
        String password = viewDataBinding.edtSperegPsd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(RegisterSpeActivity.this, "請輸入登入密碼");
            return null;
        }

        String confirmPsd = viewDataBinding.edtSperegComfirmpsd.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPsd)) {
            ToastUtil.show(RegisterSpeActivity.this, "請確認密碼");
            return null;
        } else {
            // Both values were trimmed above, so leading or trailing spaces do not cause a
            // mismatch.
            if (!password.equals(confirmPsd)) {
                ToastUtil.show(RegisterSpeActivity.this, "兩次輸入密碼不一致");
                return null;
            }
        }

        // Setters run only after every check passes; reward reuses the fee already known to be 10
        // to 20.
        speRegisterRequest.setName(companyName);
        speRegisterRequest.setPhone(phone1);
        speRegisterRequest.setContactor(contactName);
        speRegisterRequest.setContact_phone(contactPhone);
        speRegisterRequest.setReward(Integer.parseInt(orderPay));
        speRegisterRequest.setPayment_method(payment_method);
        speRegisterRequest.setPassword(password);
        // Optional phones and the address are set only when non-empty, so blank fields leave the
        // request's defaults.
        if (!TextUtils.isEmpty(phone2)) {
            speRegisterRequest.setAlt_phone_1(phone2);
        }
        if (!TextUtils.isEmpty(phone3)) {
            speRegisterRequest.setAlt_phone_2(phone3);
        }
        if (!TextUtils.isEmpty(address)) {
            speRegisterRequest.setAddress(address);
        }
        return speRegisterRequest;
    }

    @Override
    public Context getViewContext() {
        // Returns the activity itself as the view's Context.
        return this;
    }
}
