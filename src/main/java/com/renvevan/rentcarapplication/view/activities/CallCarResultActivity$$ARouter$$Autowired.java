/*
 * Fills a CallCarResultActivity's fields from its launching intent. Strings and ints are read
 * directly. The four object fields are parsed from string extras through ARouter's
 * SerializationService. String and int fields keep their prior value when a key is absent. Object
 * fields take whatever parseObject returns. When no SerializationService is registered, the object
 * fields are left untouched and an error is logged for each one.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;

public class CallCarResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Resolved once per inject call and reused for all four object fields. It is null when no
    // implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CallCarResultActivity substitute = (CallCarResultActivity)target;
    // String extras are read only when a bundle exists, because getExtras() can return null.
    substitute.loginFlag = substitute.getIntent().getExtras() == null ? substitute.loginFlag : substitute.getIntent().getExtras().getString("loginFlag", substitute.loginFlag);
    // getIntExtra needs no bundle check and returns the default for a missing key. So with no
    // "caseFlag" extra, caseFlag keeps its current value.
    substitute.caseFlag = substitute.getIntent().getIntExtra("caseFlag", substitute.caseFlag);
    substitute.error = substitute.getIntent().getExtras() == null ? substitute.error : substitute.getIntent().getExtras().getString("error", substitute.error);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type CarInstantResponse.DataDTO to
      // parseObject, which turns the "data" string extra into that type.
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<CarInstantResponse.DataDTO>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'CallCarResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The three ids are plain int extras, each keeping its current value when its key is absent.
    substitute.dataBookingId = substitute.getIntent().getIntExtra("dataBookingId", substitute.dataBookingId);
    substitute.dataOfferId = substitute.getIntent().getIntExtra("dataOfferId", substitute.dataOfferId);
    substitute.dataCaseId = substitute.getIntent().getIntExtra("dataCaseId", substitute.dataCaseId);
    if (null != serializationService) {
      // Extra keys differ from field names here: "request" fills carInstantRequest,
      // "answerRequest" fills answerCarRequest and "driveRequest" fills driveCarRequest. The
      // caller's keys must match these strings.
      substitute.carInstantRequest = serializationService.parseObject(substitute.getIntent().getStringExtra("request"), new TypeWrapper<CarInstantRequest>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'carInstantRequest' in class 'CallCarResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.answerCarRequest = serializationService.parseObject(substitute.getIntent().getStringExtra("answerRequest"), new TypeWrapper<AnswerCarRequest>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'answerCarRequest' in class 'CallCarResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.driveCarRequest = serializationService.parseObject(substitute.getIntent().getStringExtra("driveRequest"), new TypeWrapper<DriveCarRequest>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'driveCarRequest' in class 'CallCarResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Read last, with the same bundle null check and default as the other string fields.
    substitute.start = substitute.getIntent().getExtras() == null ? substitute.start : substitute.getIntent().getExtras().getString("start", substitute.start);
  }
}
