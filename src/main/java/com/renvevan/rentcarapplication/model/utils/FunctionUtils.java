package com.renvevan.rentcarapplication.model.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.mmkv.MMKV;

public class FunctionUtils {

    /**
     * True when the text is made of digits only, e.g. a leading postcode of an address.
     */
    public static boolean isInteger(String str) {
        return str.matches("\\d+");
    }

    /**
     * Fetches the FCM token and stores it under "fcm_token"; a failed fetch stores an empty string.
     * Listeners added to the returned fetch run after the token is stored.
     */
    public static Task<String> registerFcmToken() {
        return FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            MMKV.defaultMMKV().encode("fcm_token", "");
                        }
                        if (task.isSuccessful() && !task.getResult().isEmpty()) {
                            MMKV.defaultMMKV().encode("fcm_token", task.getResult());
                        }
                    }
                });
    }
}
