package com.renvevan.rentcarapplication.model.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonResolutionUtils {
    //读取本地json文件
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        // Decoded as UTF-8 and joined without line breaks. A missing asset or read error
        // returns the text read so far, often "".
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    //解析Json数据
    public static <T> T JsonToObject(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        // Gson returns null for empty input and throws on malformed JSON.
        return gson.fromJson(json,classOfT);
    }
}
