/*
 * Copies launch-intent extras into the matching public fields of a DriveActivity when ARouter
 * injects it. Each field keeps its current value when its key is missing.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriveActivity substitute = (DriveActivity)target;
    // String fields are read from the extras Bundle only after checking it is non-null. Double
    // fields use getDoubleExtra, which returns the supplied default when there are no extras.
    substitute.loginFlag = substitute.getIntent().getExtras() == null ? substitute.loginFlag : substitute.getIntent().getExtras().getString("loginFlag", substitute.loginFlag);
    // Keys and fields differ: the start point arrives under getLatitude/getLongitude and is stored
    // in latitude/longitude.
    substitute.latitude = substitute.getIntent().getDoubleExtra("getLatitude", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("getLongitude", substitute.longitude);
    substitute.getStartAddress = substitute.getIntent().getExtras() == null ? substitute.getStartAddress : substitute.getIntent().getExtras().getString("getStartAddress", substitute.getStartAddress);
    substitute.endLatitude = substitute.getIntent().getDoubleExtra("getEndLatitude", substitute.endLatitude);
    substitute.endLongitude = substitute.getIntent().getDoubleExtra("getEndLongitude", substitute.endLongitude);
    substitute.getEndAddress = substitute.getIntent().getExtras() == null ? substitute.getEndAddress : substitute.getIntent().getExtras().getString("getEndAddress", substitute.getEndAddress);
  }
}
