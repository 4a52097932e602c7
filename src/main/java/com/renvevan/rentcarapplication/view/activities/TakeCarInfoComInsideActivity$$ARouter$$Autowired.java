/*
 * Fills the activity's reservationInfoBean field when ARouter injects into it. It looks up a
 * SerializationService through ARouter and uses it to parse the intent's "data" string extra into
 * a RecordResponse.DataDTO. When no serialization service is registered, the field is left
 * unchanged and only an error is logged.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;

public class TakeCarInfoComInsideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakeCarInfoComInsideActivity substitute = (TakeCarInfoComInsideActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type, so the parser is asked for
      // RecordResponse.DataDTO rather than a bare Object.
      substitute.reservationInfoBean = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<RecordResponse.DataDTO>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'reservationInfoBean' in class 'TakeCarInfoComInsideActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
