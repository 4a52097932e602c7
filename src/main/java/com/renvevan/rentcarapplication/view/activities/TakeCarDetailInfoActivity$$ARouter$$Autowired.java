/*
 * Fills the activity's data field from its launching intent. inject looks up ARouter's
 * SerializationService, reads the string extra named data and parses it into a
 * RecordResponse.DataDTO. If no service is registered it only logs an error, so data keeps its
 * prior value, which is null on a fresh activity.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;

public class TakeCarDetailInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakeCarDetailInfoActivity substitute = (TakeCarDetailInfoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type available at runtime, so the
      // parser is given the exact target type.
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<RecordResponse.DataDTO>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'TakeCarDetailInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
