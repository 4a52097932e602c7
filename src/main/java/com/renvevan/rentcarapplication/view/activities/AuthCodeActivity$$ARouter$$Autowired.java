/*
 * Copies the launching intent's string extras "regCodeFlag", "phoneNum", "account" and "password"
 * into the matching public fields of an AuthCodeActivity, and runs when that activity calls
 * ARouter's inject in onCreate. A field keeps its current value when the intent has no extras
 * bundle or lacks that key.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthCodeActivity substitute = (AuthCodeActivity)target;
    // The bundle is null-checked first because getExtras() returns null for an intent with no
    // extras. getString with the field as default then returns the old value for a missing or null
    // key, so an absent key never overwrites a field.
    substitute.regCodeFlag = substitute.getIntent().getExtras() == null ? substitute.regCodeFlag : substitute.getIntent().getExtras().getString("regCodeFlag", substitute.regCodeFlag);
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);
  }
}
