/*
 * Copies intent extras into the @Autowired fields of an AnswerActivity when ARouter's inject is
 * called with it as target. Each field keeps its current value when its key is absent. The three
 * string fields are also left unchanged when the intent has no extras bundle at all. The
 * serialization service is fetched on every call but is not read here.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswerActivity substitute = (AnswerActivity)target;
    substitute.loginFlag = substitute.getIntent().getExtras() == null ? substitute.loginFlag : substitute.getIntent().getExtras().getString("loginFlag", substitute.loginFlag);
    // getDoubleExtra needs no extras check, since it returns the given default when the key is
    // missing.
    substitute.latitude = substitute.getIntent().getDoubleExtra("getLatitude", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("getLongitude", substitute.longitude);
    substitute.getStartAddress = substitute.getIntent().getExtras() == null ? substitute.getStartAddress : substitute.getIntent().getExtras().getString("getStartAddress", substitute.getStartAddress);
    substitute.endLatitude = substitute.getIntent().getDoubleExtra("getEndLatitude", substitute.endLatitude);
    substitute.endLongitude = substitute.getIntent().getDoubleExtra("getEndLongitude", substitute.endLongitude);
    substitute.getEndAddress = substitute.getIntent().getExtras() == null ? substitute.getEndAddress : substitute.getIntent().getExtras().getString("getEndAddress", substitute.getEndAddress);
  }
}
