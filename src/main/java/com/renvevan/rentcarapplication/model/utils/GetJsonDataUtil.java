/*
 * Reads a text asset from the app's assets into one string, joining its lines without separators.
 */
package com.renvevan.rentcarapplication.model.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * Decodes with the platform default charset. A missing asset or read error is printed and
     * yields whatever was read, usually an empty string.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        //局部变量需先声明后使用
        String line;
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
