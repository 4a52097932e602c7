/*
 * Screen for ordering a carry car: it collects start and destination addresses, billing type,
 * payment method, phone, a description and an optional photo for a view model. The start address
 * and coordinates come from the launching extras, from the picker screens returned under request
 * codes 32 and 33, or from the device's last location reverse-geocoded once location permission is
 * granted. The call button first validates the form through getCarryCarRequest, then shows loading
 * and starts the view model. getCarryCarRequest, getToken and getFile expose the request, the
 * stored token and the photo part through ICarryCarView. Both the success and the failure callback
 * open the result screen and finish this activity.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityCarryBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.CarryCarRequest;
import com.renvevan.rentcarapplication.model.utils.GlideEngine;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.ICarryCarView;
import com.renvevan.rentcarapplication.viewmodel.CarryCarViewModel;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reached through this route path. The autowired fields below are filled by ARouter.inject in
 * onCreate from extras keyed "getLatitude", "getStartAddress" and so on.
 */
@Route(path = "/call/carryCallCar")
public class CarryActivity extends MvvmBaseActivity<ActivityCarryBinding, CarryCarViewModel> implements ICarryCarView, EasyPermissions.PermissionCallbacks {
    /**
     * Start coordinates. Here 0.0 means no known value, both in onActivityResult and in
     * getCarryCarRequest.
     */
    @Autowired
    public double latitude = 0.0;
    @Autowired
    public double longitude = 0.0;
    /**
     * Start text given by the caller. When it is empty, initView asks for the device location
     * instead.
     */
    @Autowired
    public String getStartAddress = null;
    @Autowired
    public double endLatitude = 0.0;
    @Autowired
    public double endLongitude = 0.0;
    /**
     * Destination text given by the caller, shown in the end field when it is not empty.
     */
    @Autowired
    public String getEndAddress = null;
    /**
     * The start text that latitude and longitude came with; while the field still shows it, they
     * are sent as they are.
     */
    private String oldEdtStartStr = "";
    private final int PERMISSION_CODE = 4;
    String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private FusedLocationProviderClient fusedLocationProviderClient = null;
    private Location lastKnownLocation = null;
    /**
     * Set by getCarryCarRequest to one of four keys built from the billing type and the payment
     * method.
     */
    private String payment_method = null;
    /**
     * Set once setImg has shown a photo. Tapping the image opens the full-screen preview only
     * after that.
     */
    private boolean isImgPreview = false;
    /**
     * Photos from the last picker result. Only entry 0 is displayed and uploaded.
     */
    private ArrayList<LocalMedia> imgList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Injection must come before initView, which reads the injected start and end addresses.
        ARouter.getInstance().inject(this);
        // The client is created before initView, because initView may go through
        // checkLocationPerms to getDeviceLocation, which uses it.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned Intent there is nothing to apply, so the addresses stay as they are.
        if (data == null)
            return;
        // 32 and 33 are the request codes sent by the start and end picker buttons in initView.
        switch (requestCode) {
            case 32:
                double get_latitude = data.getDoubleExtra("getLatitude", 0.0);
                double get_longitude = data.getDoubleExtra("getLongitude", 0.0);
                String get_startAddress = data.getStringExtra("getStartAddress");
                // A result is applied only with a non-empty address and both coordinates non-zero.
                // Otherwise the field keeps its previous text and coordinates.
                if (!TextUtils.isEmpty(get_startAddress) && get_latitude != 0.0 && get_longitude != 0.0) {
                    latitude = get_latitude;
                    longitude = get_longitude;
                    viewDataBinding.edtStartAddress.setText(get_startAddress);
                    // Records the picked text, so getCarryCarRequest sends these coordinates
                    // unchanged while the field still shows it.
                    oldEdtStartStr = get_startAddress.trim();
                }
                break;
            case 33:
                double get_end_latitude = data.getDoubleExtra("getEndLatitude", 0.0);
                double get_end_longitude = data.getDoubleExtra("getEndLongitude", 0.0);
                String get_end_address = data.getStringExtra("getEndAddress");
                // End coordinates are stored, but getCarryCarRequest sends only the destination
                // text.
                if (!TextUtils.isEmpty(get_end_address) && get_end_latitude != 0.0 && get_end_longitude != 0.0) {
                    endLatitude = get_end_latitude;
                    endLongitude = get_end_longitude;
                    viewDataBinding.edtEndAddress.setText(get_end_address);
                }
                break;
        }
    }

    private void initView() {
        // With no start address from the caller, the device location is used to fill it.
        if (TextUtils.isEmpty(getStartAddress)) {
            checkLocationPerms();
        } else {
            viewDataBinding.edtStartAddress.setText(getStartAddress);
            oldEdtStartStr = getStartAddress.trim();
        }
        if (!TextUtils.isEmpty(getEndAddress)) {
            viewDataBinding.edtEndAddress.setText(getEndAddress);
        }
        // The two billing checkboxes behave as a radio pair. Checking one unchecks the other, and
        // clicking the checked one checks it again, so once one is chosen one always stays
        // selected.
        viewDataBinding.cbBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewDataBinding.cbBargain.isChecked()) {
                    viewDataBinding.cbJumptable.setChecked(false);
                } else {
                    viewDataBinding.cbBargain.setChecked(true);
                }
            }
        });
        viewDataBinding.cbJumptable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewDataBinding.cbJumptable.isChecked()) {
                    viewDataBinding.cbBargain.setChecked(false);
                } else {
                    viewDataBinding.cbJumptable.setChecked(true);
                }
            }
        });
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The current start text goes to the picker. Its choice comes back to onActivityResult
        // with code 32.
        viewDataBinding.imgChooseStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarryActivity.this, ChooseStartAddressActivity.class);
                intent.putExtra("intentFlag", "carryCarStartAddress");
                intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
                startActivityForResult(intent, 32);
            }
        });
        // The end picker works the same way and returns with code 33.
        viewDataBinding.imgChooseEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarryActivity.this, ChooseEndAddressActivity.class);
                intent.putExtra("intentFlag", "carryCarEndAddress");
                intent.putExtra("endAddressStr", viewDataBinding.edtEndAddress.getText().toString());
                startActivityForResult(intent, 33);
            }
        });
        viewDataBinding.btnCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the request once to validate the form. A null result means a toast has
                // already named the missing field, and nothing is sent.
                if (getCarryCarRequest() == null)
                    return;
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                // callCarSuccess and showFailure below are the view callbacks that end this
                // screen.
                viewModel.initModel();
            }
        });
        viewDataBinding.btnCarryUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery picker is limited to one image and hides the camera entry.
                PictureSelector.create(CarryActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                imgList = new ArrayList<>();
                                imgList.clear();
                                imgList = result;
                                // setImg reads entry 0, so it relies on the picker returning at
                                // least one item.
                                setImg(imgList);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        viewDataBinding.btnCarryCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A camera capture goes through the same result handling as a gallery pick.
                PictureSelector.create(CarryActivity.this)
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
        viewDataBinding.imgCarryInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only after setImg has shown a photo, and it starts at index 0
                // of imgList.
                if (isImgPreview) {
                    PictureSelector.create(CarryActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isPreviewFullScreenMode(true)
                            .startActivityPreview(0, false, imgList);
                }
            }
        });
    }

    /**
     * Chooses the displayed path by the media's flags. A compressed image uses the compress path,
     * even when it is also cropped. A cropped image alone uses the cut path. Otherwise the
     * original path is used.
     */
    private void setImg(ArrayList<LocalMedia> mImgList) {
        LocalMedia media = mImgList.get(0);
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
        isImgPreview = true;
        // Only an uncut, uncompressed content path is loaded as a Uri. Cropped or compressed
        // outputs are loaded as plain path strings.
        boolean isHttp = PictureMimeType.isContent(path);
        Glide.with(CarryActivity.this)
                .load(isHttp && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewDataBinding.imgCarryInfo);
    }

    @Override
    protected CarryCarViewModel getViewModel() {
        return new ViewModelProvider(this).get(CarryCarViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carry;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Hides loading and shows the error. It then opens the result screen with the message under
     * "error" and closes this form.
     */
    @Override
    public void showFailure(String e) {
        showContent();
        ToastUtil.show(this, e);
        ARouter.getInstance().build("/call/callCarResult")
                .withString("error", e)
                .navigation(this);
        finish();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Passes the response data as an object extra. ARouter's withObject needs a
     * SerializationService to serialize it.
     */
    @Override
    public void callCarSuccess(CarInstantResponse response) {
        showContent();
        ARouter.getInstance().build("/call/callCarResult")
                .withObject("data", response.getData())
                .navigation(this);
        finish();
    }

    /**
     * Validates in this order: start text, billing type, payment method, phone. It stops at the
     * first gap with a toast and returns null. Destination and description may be empty, and the
     * description is set only when it has text.
     */
    @Override
    public CarryCarRequest getCarryCarRequest() {
        CarryCarRequest carryCarRequest = new CarryCarRequest();
        String start_address = viewDataBinding.edtStartAddress.getText().toString().trim();
        if (TextUtils.isEmpty(start_address)) {
            ToastUtil.show(this, "請輸入起點位置");
            return null;
        }

        String destination_address = viewDataBinding.edtEndAddress.getText().toString().trim();

        if (!viewDataBinding.cbBargain.isChecked() && !viewDataBinding.cbJumptable.isChecked()) {
            ToastUtil.show(this, "請選擇計費方式");
            return null;
        }

        if (!viewDataBinding.rbCarryCard.isChecked() && !viewDataBinding.rbCarryCash.isChecked()) {
            ToastUtil.show(this, "請選擇付款方式");
            return null;
        }

        // Maps the choices to keys. Bargain with card gives "bargain-card" and bargain with cash
        // gives "bargain-cash". cbJumptable with card gives "card" and with cash gives "cash".
        if (viewDataBinding.cbBargain.isChecked()) {
            if (viewDataBinding.rbCarryCard.isChecked()) {
                payment_method = "bargain-card";
            } else if (viewDataBinding.rbCarryCash.isChecked()) {
                payment_method = "bargain-cash";
            }
        } else if (viewDataBinding.cbJumptable.isChecked()) {
            if (viewDataBinding.rbCarryCard.isChecked()) {
                payment_method = "card";
            } else if (viewDataBinding.rbCarryCash.isChecked()) {
                payment_method = "cash";
            }
        }

        if (TextUtils.isEmpty(payment_method)) {
            ToastUtil.show(this, "請選擇計費方式、付款方式");
            return null;
        }
        String phone = viewDataBinding.edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "請輸入手機號碼");
            return null;
        }
        //起點
        carryCarRequest.setAwaited_address(start_address);
        // While the start text is the one its coordinates came with, they are sent as they are.
        // An edited text is geocoded; the latitude and longitude fields are used only if that
        // lookup fails. Only the first match is used, and only if it has both values.
        if (start_address.equals(oldEdtStartStr) && (latitude != 0.0 || longitude != 0.0)) {
            carryCarRequest.setLatitude(latitude);
            carryCarRequest.setLongitude(longitude);
        } else {
            // Uses the Taiwan locale and asks for up to five matches.
            Geocoder coder = new Geocoder(this, Locale.TAIWAN);
            try {
                // May throw an IOException
                List<Address> addressStart = coder.getFromLocationName(start_address, 5);
                // If the lookup succeeds but yields no usable match, the request gets no
                // coordinates at all, and the fields are not used.
                if (addressStart != null && addressStart.size() > 0 && addressStart.get(0) != null
                        && addressStart.get(0).hasLatitude() && addressStart.get(0).hasLongitude()) {
                    Address location = addressStart.get(0);
                    carryCarRequest.setLatitude(location.getLatitude());
                    carryCarRequest.setLongitude(location.getLongitude());
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // This fallback needs both values non-zero, while the unchanged-text branch needs
                // only one. Example: latitude 25.0 with longitude 0.0 is sent in that branch, but
                // not here.
                if (latitude != 0.0 && longitude != 0.0) {
                    carryCarRequest.setLatitude(latitude);
                    carryCarRequest.setLongitude(longitude);
                }
            }
        }
        //終點
        carryCarRequest.setDestination(destination_address);
        carryCarRequest.setPayment_method(payment_method);
        carryCarRequest.setPhone(phone);

        String delivery_description = viewDataBinding.deliveryDescription.getText().toString().trim();
        if (!TextUtils.isEmpty(delivery_description)) {
            // The description stays unset on the request when it is empty.
            carryCarRequest.setDelivery_description(delivery_description);
        }
        return carryCarRequest;
    }

    /**
     * Reads the token saved in the default MMKV store under "token". A missing or empty value
     * shows a toast and returns null.
     */
    @Override
    public String getToken() {
        MMKV kv = MMKV.defaultMMKV();
        String token = kv.decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        } else {
            return token;
        }
    }

    /**
     * Builds the multipart part for the first picked photo under the form field
     * "image_accountbook", from its real path and MIME type. It returns null when there is no
     * photo, and also after a toast when the file is missing or zero-length.
     */
    @Override
    public MultipartBody.Part getFile() {
        if (imgList != null && imgList.size() > 0) {
            LocalMedia media = imgList.get(0);
            File file = new File(media.getRealPath());
            if (file.exists() && file.length() != 0L) {
                return MultipartBody.Part.createFormData("image_accountbook", file.getName(), RequestBody.create(MediaType.parse(media.getMimeType()), file));
            }
            ToastUtil.show(this, "照片文件错误");
        }
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * When the permissions are already held, it reads the location directly. Otherwise it asks for
     * them, and the annotation runs this method again once all are granted.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkLocationPerms() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            getDeviceLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        getDeviceLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.show(this, "請打開位置權限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        try {
            fusedLocationProviderClient.getLastLocation()
                    .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            if (task.isSuccessful()) {
                                // Fill the start address from the device's last known location
                                lastKnownLocation = task.getResult();
                                if (lastKnownLocation != null) {
                                    // The coordinates are stored even if reverse geocoding then
                                    // fails, so getCarryCarRequest can fall back to them.
                                    latitude = lastKnownLocation.getLatitude();
                                    longitude = lastKnownLocation.getLongitude();
                                    Geocoder coder = new Geocoder(CarryActivity.this, Locale.TAIWAN);
                                    List<Address> addressStart;
                                    try {
                                        addressStart = coder.getFromLocation(latitude, longitude, 1);
                                        if (addressStart != null && addressStart.size() > 0 && addressStart.get(0) != null && (!TextUtils.isEmpty(addressStart.get(0).getAddressLine(0)))) {
                                            // Keeps only the text before the first space of the
                                            // first address line. Example: a line "A B" becomes
                                            // "A".
                                            String text = addressStart.get(0).getAddressLine(0).split(" ")[0];
                                            viewDataBinding.edtStartAddress.setText(text);
                                            // Marks the shown text as matching these coordinates,
                                            // so they are sent while it stays unchanged.
                                            oldEdtStartStr = text.trim();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtil.show(CarryActivity.this, "定位失敗");
                            }
                        }
                    });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
