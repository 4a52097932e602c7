/*
 * Shows one finished ride as a receipt screen and lets the user save that receipt as an image.
 * onCreate sizes the screen, styles the system bars and has ARouter inject data from the intent.
 * initData then copies the pickup time, driver, plate and fare from data into the bound views, and
 * initView wires the back, close and save buttons. data is the state everything else reads, so
 * getCaseId and the retry handler both depend on injection having run first.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.databinding.ActivityTakeCarDetailInfoBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.TakeCarInfoDetailResponse;
import com.renvevan.rentcarapplication.model.utils.ImageExt;
import com.renvevan.rentcarapplication.model.utils.ScreenUtils;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.ITakeCarDetailInfoView;
import com.renvevan.rentcarapplication.viewmodel.TakeCarDetailInfoViewModel;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Route(path = "/takecar/takeCarDetailInfoCom")
public class TakeCarDetailInfoActivity  extends MvvmBaseActivity<ActivityTakeCarDetailInfoBinding,TakeCarDetailInfoViewModel> implements
        ITakeCarDetailInfoView {

    /**
     * Input format for the pickup timestamp, applied after DateHelper.toParsable; a string that
     * still does not match raises a ParseException, which initData catches.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    /**
     * Display format used to render the parsed pickup time on the receipt.
     */
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    // 由 TakeCarDetailInfoActivity$$ARouter$$Autowired 注入
    public RecordResponse.DataDTO data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在setContentView前调用Adapter
        ScreenAutoAdapter.match(TakeCarDetailInfoActivity.this, 360f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(TakeCarDetailInfoActivity.this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)       // 使用该属性,必须指定状态栏的颜色,不然状态栏为透明色
                .autoDarkModeEnable(true)
                .init();
        // Must run before initData and getCaseId, because both read data, which stays null until
        // this injection.
        ARouter.getInstance().inject(this);
        initData();
        initView();
    }

    private void initView() {

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewDataBinding.btnSaveReceipts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawing cache is switched on just around the capture call and released
                // straight after it.
                viewDataBinding.llReceipts.setDrawingCacheEnabled(true);
                // 将收据区域截取为 bitmap
                Bitmap bitmap = ScreenUtils.viewConversionBitmap(viewDataBinding.llReceipts,
                        viewDataBinding.llReceipts.getLeft(), viewDataBinding.llReceipts.getTop());
                viewDataBinding.llReceipts.destroyDrawingCache();

                // 生成图片的名称（时间戳）
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // The name is the 14-digit local timestamp plus .jpg, so two saves within the same
                // second produce the same name.
                String storePath = simpleDateFormat.format(new Date()) + ".jpg";

                // Saving runs on a worker thread to keep the disk work off the UI thread. The
                // toast is posted back with runOnUiThread, and when saveToAlbum returns null
                // nothing is shown.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 将图片保存到相册
                        if (ImageExt.saveToAlbum(bitmap, TakeCarDetailInfoActivity.this, storePath,
                                "GO2_TAXI", 100) != null){//保存成功
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(TakeCarDetailInfoActivity.this,"乘車證明已保存至相冊");
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    private void initData() {
        // With no injected data, every view keeps its layout default.
        if (data != null){
            try {
                // An empty pickedUpAt skips date handling. A parse failure is only printed, which
                // leaves the pickup view as laid out while the remaining fields are still filled
                // below.
                if (!TextUtils.isEmpty(data.getPickedUpAt())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern1);
                    Date date = simpleDateFormat.parse(DateHelper.toParsable(data.getPickedUpAt()));
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern2);
                    String date_str = simpleDateFormat2.format(date);
                    viewDataBinding.pickedUpAt.setText(date_str);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // An empty driver name or plate falls back to a fixed placeholder label, and the fare
            // is shown after a full-width dollar sign.
            viewDataBinding.driverName.setText(TextUtils.isEmpty(data.getDriverName())?"駕駛人":data.getDriverName());
            viewDataBinding.plateNumber.setText(TextUtils.isEmpty(data.getPlateNumber())?"車牌號碼":data.getPlateNumber());
            viewDataBinding.fare.setText("＄"+data.getFare());
        }
    }

    @Override
    public void getDataSuccess(TakeCarInfoDetailResponse.DataDTO data) {

    }


    @Override
    protected void onRetryBtnClick() {
        // Retry only repaints from the already-injected data; it sends no request.
        initData();
    }

    @Override
    public void showFailure(String errorMsg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_car_detail_info;
    }

    @Override
    public String getToken() {
        // Reads the stored token. A missing or empty token shows a toast and yields null, so
        // callers must handle null.
        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.decodeString("token",null);
        if (TextUtils.isEmpty(token)){
            ToastUtil.show(this,"token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public int getCaseId() {
        // Depends on data having been injected; if injection has not run or did not set data, data
        // is null here.
        return data.getCaseId();
    }

    @Override
    protected TakeCarDetailInfoViewModel getViewModel() {
        return new ViewModelProvider(this).get(TakeCarDetailInfoViewModel.class);
    }
}
