/*
 * A process-wide wrapper over the default MMKV store that keeps app data as JSON text. A lazily
 * created single instance fills the shared static store handle in its constructor, so the MMKV
 * library must be initialised before the first getInstance call. Bean lists are read with Gson
 * from a fixed key, changed, and written back whole. The three call-car keys keep only the latest
 * bean, while the address and API-URL keys grow by appending. Maps and objects go under
 * caller-chosen keys, and secret strings are sealed with AES-GCM under a key held in the Android
 * keystore.
 */
package com.renvevan.rentcarapplication.model.utils;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;
import com.renvevan.rentcarapplication.model.bean.CarAnswerBean;
import com.renvevan.rentcarapplication.model.bean.CarDriveBean;
import com.renvevan.rentcarapplication.model.bean.CarInstantBean;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MmkvHelper {
    /**
     * Keystore alias of the AES key. Changing it makes values already written by encodeSecret
     * unreadable, since decodeSecret would then use a different key.
     */
    private static final String SECRET_KEY_ALIAS = "mmkvSecret";
    /**
     * Static, but assigned only in the private constructor, so it stays null until getInstance has
     * run once.
     */
    private static MMKV mmkv;

    private MmkvHelper(){
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvHelper getInstance() {
        return MmkvHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initialises this class, and so builds the instance, on the first
     * getInstance call, with class-initialisation locking so only one instance is ever built.
     */
    private static class MmkvHolder {
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }

    public MMKV getMmkv(){
        return mmkv;
    }

    /**
     * Replaces the stored list with a one-element list holding bean. The old JSON is decoded but
     * then cleared, so earlier entries are dropped. A missing key decodes to null and starts a new
     * list.
     */
    public void saveCallCarBean(CarInstantBean bean){
        ArrayList<CarInstantBean> mList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("callCarRequest");
        mList = gson.fromJson(string, new TypeToken<ArrayList<CarInstantBean>>() {}.getType());
        if (mList==null){
            mList=new ArrayList<>();
            mList.clear();
        }
        mList.clear();
        mList.add(bean);
        Gson gs = new Gson();
        mmkv.encode("callCarRequest",gs.toJson(mList));
    }

    /**
     * A missing key gives an empty list. The list is decoded fresh on each call, so edits to it
     * are not stored until a save.
     */
    public ArrayList<CarInstantBean> getCallCarBean(){
        ArrayList<CarInstantBean> mList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("callCarRequest");
        mList = gson.fromJson(string, new TypeToken<ArrayList<CarInstantBean>>() {}.getType());
        if (mList!=null){
            return mList;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Writes "[]" instead of removing the key, so getCallCarBean then returns an empty list.
     */
    public void emptyCallCarBean(){
        ArrayList<CarInstantBean> mList = new ArrayList<>();
        mList.clear();
        Gson gson = new Gson();
        mmkv.encode("callCarRequest",gson.toJson(mList));
    }

    /**
     * Same single-entry replace as saveCallCarBean, under its own key.
     */
    public void saveAnswerCallCarBean(CarAnswerBean bean){
        ArrayList<CarAnswerBean> mList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("answerCallCarRequest");
        mList = gson.fromJson(string, new TypeToken<ArrayList<CarAnswerBean>>() {}.getType());
        if (mList==null){
            mList=new ArrayList<>();
            mList.clear();
        }
        mList.clear();
        mList.add(bean);
        Gson gs = new Gson();
        mmkv.encode("answerCallCarRequest",gs.toJson(mList));
    }

    public ArrayList<CarAnswerBean> getAnswerCallCarBean(){
        ArrayList<CarAnswerBean> mList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("answerCallCarRequest");
        mList = gson.fromJson(string, new TypeToken<ArrayList<CarAnswerBean>>() {}.getType());
        if (mList!=null){
            return mList;
        }else {
            return new ArrayList<>();
        }
    }
    public void emptyAnswerCallCarBean(){
        ArrayList<CarAnswerBean> mList = new ArrayList<>();
        mList.clear();
        Gson gson = new Gson();
        mmkv.encode("answerCallCarRequest",gson.toJson(mList));
    }

    /**
     * Same single-entry replace as saveCallCarBean, under its own key.
     */
    public void saveDriveCallCarBean(CarDriveBean bean){
        ArrayList<CarDriveBean> mList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("driveCallCarRequest");
        mList = gson.fromJson(string, new TypeToken<ArrayList<CarDriveBean>>() {}.getType());
        if (mList==null){
            mList=new ArrayList<>();
            mList.clear();
        }
        mList.clear();
        mList.add(bean);
        Gson gs = new Gson();
        mmkv.encode("driveCallCarRequest",gs.toJson(mList));
    }

    public ArrayList<CarDriveBean> getDriveCallCarBean(){
        ArrayList<CarDriveBean> mList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("driveCallCarRequest");
        mList = gson.fromJson(string, new TypeToken<ArrayList<CarDriveBean>>() {}.getType());
        if (mList!=null){
            return mList;
        }else {
            return new ArrayList<>();
        }
    }
    public void emptyDriveCallCarBean(){
        ArrayList<CarDriveBean> mList = new ArrayList<>();
        mList.clear();
        Gson gson = new Gson();
        mmkv.encode("driveCallCarRequest",gson.toJson(mList));
    }

    /**
     * Appends without checking for duplicates or any size limit, then rewrites the whole list.
     */
    public void saveCommonAddress(AddressBean addressBean){
        ArrayList<AddressBean> mAddressList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("commonAddressList");
        mAddressList = gson.fromJson(string, new TypeToken<ArrayList<AddressBean>>() {}.getType());
        if (mAddressList==null){
            mAddressList=new ArrayList<>();
        }
        mAddressList.add(addressBean);
        Gson gs = new Gson();
        mmkv.encode("commonAddressList",gs.toJson(mAddressList));
    }

    public ArrayList<AddressBean> getCommonAddress(){
        ArrayList<AddressBean> mAddressList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("commonAddressList");
        mAddressList = gson.fromJson(string, new TypeToken<ArrayList<AddressBean>>() {}.getType());
        if (mAddressList!=null){
            return mAddressList;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Same append-and-rewrite as saveCommonAddress under a separate key.
     */
    public void saveHomeAddress(AddressBean addressBean){
        ArrayList<AddressBean> mAddressList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("homeAddressList");
        mAddressList = gson.fromJson(string, new TypeToken<ArrayList<AddressBean>>() {}.getType());
        if (mAddressList==null){
            mAddressList=new ArrayList<>();
        }
        mAddressList.add(addressBean);
        Gson gs = new Gson();
        mmkv.encode("homeAddressList",gs.toJson(mAddressList));
    }

    public ArrayList<AddressBean> getHomeAddress(){
        ArrayList<AddressBean> mAddressList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("homeAddressList");
        mAddressList = gson.fromJson(string, new TypeToken<ArrayList<AddressBean>>() {}.getType());
        if (mAddressList!=null){
            return mAddressList;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Appends the URL bean to the stored list, keeping duplicates.
     */
    public void saveApiUrlBean(ApiUrlBean urlBean){
        ArrayList<ApiUrlBean> mUrlList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("apiUrlList");
        mUrlList = gson.fromJson(string, new TypeToken<ArrayList<ApiUrlBean>>() {}.getType());
        if (mUrlList==null){
            mUrlList=new ArrayList<>();
        }
        mUrlList.add(urlBean);
        Gson gs = new Gson();
        mmkv.encode("apiUrlList",gs.toJson(mUrlList));
    }

    public ArrayList<ApiUrlBean> getApiUrlBeans(){
        ArrayList<ApiUrlBean> mUrlList;
        Gson gson = new Gson();
        String string = mmkv.decodeString("apiUrlList");
        mUrlList = gson.fromJson(string, new TypeToken<ArrayList<ApiUrlBean>>() {}.getType());
        if (mUrlList!=null){
            return mUrlList;
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Stores info as a JSON array holding one object. The map goes through Gson first so nested
     * values become JSON. Any earlier value under key is overwritten, not merged.
     */
    public void saveInfo(String key,Map<String,Object> info) {
        Gson gson = new Gson();
        JSONObject seriObj=null;
        JSONArray jArray = new JSONArray();
        String objectJson = gson.toJson(info);

        try {
            seriObj = new JSONObject(objectJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jArray.put(seriObj);

        mmkv.encode(key, jArray.toString());
    }

    /**
     * Flattens every object in the stored array into one map, each value read with getString; a
     * later object's key overwrites an earlier one. A missing key decodes to "", which fails to
     * parse, so the map is empty. A parse error midway returns the entries gathered so far.
     */
    public Map<String,String> getInfo(String key){

        String objectJson = mmkv.decodeString(key, "");
        Map<String, String> map = new HashMap<>();

        JSONArray jArray = null;
        try {
            jArray = new JSONArray(objectJson);
            for(int k=0;k<jArray.length();k++){
                JSONObject jObj = jArray.getJSONObject(k);
                JSONArray names = jObj.names();
                if(names!=null) {
                    for (int i = 0; i < names.length(); i++) {
                        String name = names.getString(i);
                        String info = jObj.getString(name);
                        map.put(name,info);
                    }
                }
            }
        } catch (JSONException e) {
            return map;
        }
        return map;
    }

    /**
     * Serialises any object to JSON with Gson and stores it under key, replacing the previous
     * value.
     */
    public void putObject(String key, Object object) {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String objectStr = gson.toJson(object);
        mmkv.encode(key, objectStr);
    }

    /**
     * Returns null when the key is missing or holds an empty string. Otherwise Gson builds an
     * instance of clazz, so the stored JSON must match that type.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String objectStr = mmkv.decodeString(key, null);
        T t = null;
        if (!TextUtils.isEmpty(objectStr)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            t = gson.fromJson(objectStr, clazz);
        }
        return t;
    }

    /**
     * Stores value under key encrypted with an AES key that the Android keystore holds, as
     * "iv:ciphertext" in Base64. Below Android 6, which has no such keys, an empty string is stored.
     */
    public void encodeSecret(String key, String value) {
        String stored = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // No IV is passed, so the keystore cipher generates a fresh random one on each
                // call. It must be stored with the ciphertext because decryption needs it.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey());
                // NO_WRAP keeps each Base64 part on one line, and Base64 text never contains a
                // colon, so the first colon always separates IV from ciphertext.
                stored = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                        + Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }
        }
        // If encryption failed, stored is still empty and is written anyway, replacing any earlier
        // value under key.
        mmkv.encode(key, stored);
    }

    /**
     * The value that encodeSecret stored under key, or null when there is none or it can't be read.
     */
    public String decodeSecret(String key) {
        String stored = mmkv.decodeString(key, null);
        // Empty, colon-less and pre-Android-6 values return null before any keystore access.
        if (TextUtils.isEmpty(stored) || !stored.contains(":") || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        String[] parts = stored.split(":", 2);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag length matches the GCM default used when encrypting. doFinal verifies
            // the tag, so altered or foreign data throws and yields null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            // The IllegalArgumentException caught here comes from Base64 text that does not
            // decode.
            return null;
        }
    }

    /**
     * Returns the keystore key under the alias, creating it on first use as an AES key limited to
     * GCM without padding, for encryption and decryption. The keystore must be loaded with null
     * before any lookup.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private static SecretKey secretKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(SECRET_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(SECRET_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(SECRET_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
