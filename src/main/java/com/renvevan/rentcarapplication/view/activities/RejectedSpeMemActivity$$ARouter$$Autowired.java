/*
 * Copies the "rejectReason", "account" and "password" string extras from the launching intent into
 * the matching public fields of RejectedSpeMemActivity when that activity calls ARouter's inject.
 * If the intent has no extras bundle or lacks a key, the field keeps the value it already had,
 * because the field itself is passed as the getString default.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RejectedSpeMemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RejectedSpeMemActivity substitute = (RejectedSpeMemActivity)target;
    substitute.reasonStr = substitute.getIntent().getExtras() == null ? substitute.reasonStr : substitute.getIntent().getExtras().getString("rejectReason", substitute.reasonStr);
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);
  }
}
