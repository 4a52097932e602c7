/*
 * Shows the service/privacy policy text read from a policy.json file through GetJsonDataUtil.
 * initView posts MSG_LOAD_DATA to mHandler, which starts one background thread running
 * initJsonData. parseData turns the JSON into a PolicyBean and reports MSG_LOAD_SUCCESS or
 * MSG_LOAD_FAILED back through the handler. On success the handler sets isLoaded, and
 * setPolicyData inflates one item view per policy entry. The fields policyBean and isLoaded pass
 * between the worker thread and the main thread, and the handler message orders that hand-off.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityPrivacyPolicyBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.PolicyBean;
import com.renvevan.rentcarapplication.model.utils.GetJsonDataUtil;
import com.renvevan.rentcarapplication.view.base.AppManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服務條款
 * */
public class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Set true only by MSG_LOAD_SUCCESS; setPolicyData checks it so views are built only after
     * parsing has finished.
     */
    private boolean isLoaded =false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Worker that runs initJsonData; the handler starts a thread only while this is null, so at
     * most one is created.
     */
    private Thread thread;
    private PolicyBean policyBean=null;

    private ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        ScreenAutoAdapter.match(this, 360);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(this);
        activityPrivacyPolicyBinding= DataBindingUtil.setContentView(this,R.layout.activity_privacy_policy);
        initView();
    }

    private void initView() {
        // Starts the load; the handler, not this method, creates and starts the worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        activityPrivacyPolicyBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setPolicyData() {
        // On the success path isLoaded is set just before this call, so the view-building branch
        // runs there.
        if (isLoaded) {
            if (policyBean != null) {
                if (policyBean.getPolicy_data() != null && policyBean.getPolicy_data().size() > 0) {
                    // Clears earlier entries so that calling this again does not duplicate the
                    // list.
                    activityPrivacyPolicyBinding.llPolicyContent.removeAllViews();
                    for (int i = 0; i < policyBean.getPolicy_data().size(); i++) {
                        PolicyBean.DataDTO data = policyBean.getPolicy_data().get(i);
                        // Inflating with a null parent drops the item root's layout_ attributes;
                        // addView below then gives the item the container's default layout
                        // parameters.
                        View view = LayoutInflater.from(this).inflate(R.layout.item_policy, null);
                        TextView tvPolicyTitle = view.findViewById(R.id.tv_policy_title);
                        TextView tvPolicyContent = view.findViewById(R.id.tv_policy_content);
                        // An entry with an empty or null title shows only its content, e.g.
                        // entries (title "", content "A") and (title "T", content "B") give two
                        // items, the first without a heading.
                        if (TextUtils.isEmpty(data.getTitle())) {
                            tvPolicyTitle.setVisibility(View.GONE);
                        } else {
                            tvPolicyTitle.setVisibility(View.VISIBLE);
                            tvPolicyTitle.setText(data.getTitle());
                        }
                        // Adds no fixed extra spacing and scales line height by 1.2, so lines are
                        // 20% taller.
                        tvPolicyContent.setLineSpacing(0, 1.2f);
                        tvPolicyContent.setText(data.getContent());
                        activityPrivacyPolicyBinding.llPolicyContent.addView(view);
                    }
                }
            }
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

   /**
    * 获取json数据
    * */
    private void initJsonData() {
        // Runs on the worker thread; parseData already stores its result in policyBean, so this
        // assignment writes the same object again.
        String jsonData=new GetJsonDataUtil().getJson(PrivacyPolicyActivity.this,"policy.json");
        policyBean=parseData(jsonData);
    }

   /**
    * 创建JSON转换对象
    * */
    public PolicyBean parseData(String result) {
        // The returned bean is never null; on a JSONException it comes back with neither title nor
        // entries set.
        PolicyBean policyBean=new PolicyBean();
        try {
            JSONObject json = new JSONObject(result);
            // optString gives an empty string when top_title is absent instead of throwing.
            String topTitle=json.optString("top_title");

            policyBean.setTop_title(topTitle);

            ArrayList<PolicyBean.DataDTO> policyDataArray=new ArrayList<>();
            policyDataArray.clear();
            Gson gson=new Gson();
            JSONArray dataArray=json.optJSONArray("policy_data");
            for (int i=0;i<dataArray.length();i++){
                JSONObject object=dataArray.optJSONObject(i);
                // Each array element is turned back into JSON text, and Gson maps it onto DataDTO
                // fields.
                policyDataArray.add(gson.fromJson(object.toString(),PolicyBean.DataDTO.class));
            }
            policyBean.setPolicy_data(policyDataArray);

            // The field is written before the success message is sent, so the data is in place
            // when the main thread handles MSG_LOAD_SUCCESS.
            this.policyBean=policyBean;
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return policyBean;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage runs there and can update views that the worker must not touch.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==MSG_LOAD_DATA){
                if(thread == null){
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonData();
                        }
                    });
                    thread.start();
                }
            }else if(msg.what==MSG_LOAD_SUCCESS){
                isLoaded = true;
                setPolicyData();
            }else if (msg.what==MSG_LOAD_FAILED){
                // Failure only clears the flag; the list stays as it was.
                isLoaded = false;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }
}
