/*
 * Copies launch extras from the activity's Intent into MainActivity's public fields when ARouter
 * injection runs, so each field keeps its current value as the default when its key is absent.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The string fields go through getExtras(), which is null when the Intent has no extras, and
    // then keep their prior value. The int fields use getIntExtra, which falls back to the field's
    // own value.
    substitute.loginFlag = substitute.getIntent().getExtras() == null ? substitute.loginFlag : substitute.getIntent().getExtras().getString("loginFlag", substitute.loginFlag);
    substitute.back_fcm_booking_id = substitute.getIntent().getIntExtra("back_fcm_booking_id", substitute.back_fcm_booking_id);
    substitute.back_fcm_offer_id = substitute.getIntent().getIntExtra("back_fcm_offer_id", substitute.back_fcm_offer_id);
    substitute.back_fcm_case_id = substitute.getIntent().getIntExtra("back_fcm_case_id", substitute.back_fcm_case_id);
    substitute.back_fcm_type = substitute.getIntent().getExtras() == null ? substitute.back_fcm_type : substitute.getIntent().getExtras().getString("back_fcm_type", substitute.back_fcm_type);
    // The key read here is "action", and on the next line it is "booked_for", not keys that match
    // the field names.
    substitute.back_fcm_action = substitute.getIntent().getExtras() == null ? substitute.back_fcm_action : substitute.getIntent().getExtras().getString("action", substitute.back_fcm_action);
    substitute.back_fcm_bookedFor = substitute.getIntent().getExtras() == null ? substitute.back_fcm_bookedFor : substitute.getIntent().getExtras().getString("booked_for", substitute.back_fcm_bookedFor);
  }
}
