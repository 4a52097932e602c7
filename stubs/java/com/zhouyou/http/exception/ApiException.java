// Stand-in for RxEasyHttp's ApiException: turns a transport/parse failure into a displayable message.
package com.zhouyou.http.exception;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class ApiException extends Exception {
    /**
     * Keeps no error code, unlike RxEasyHttp's ApiException, which carries one readable through
     * getCode.
     */
    private ApiException(Throwable cause, String message) {
        super(message, cause);
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            String serverMessage = serverMessage(he);
            return new ApiException(e, serverMessage != null ? serverMessage : "HTTP " + he.code() + " " + he.message());
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException || e instanceof EOFException) {
            return new ApiException(e, "解析错误");
        }
        if (e instanceof SocketTimeoutException) return new ApiException(e, "连接超时");
        if (e instanceof ConnectException) return new ApiException(e, "连接失败");
        if (e instanceof UnknownHostException) return new ApiException(e, "无法解析该域名");
        return new ApiException(e, "未知错误");
    }

    /** The "message" field of a JSON error body, or null. */
    private static String serverMessage(HttpException e) {
        try {
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            if (body == null) return null;
            JsonElement json = JsonParser.parseString(body.string());
            if (!json.isJsonObject()) return null;
            JsonElement message = json.getAsJsonObject().get("message");
            return message != null && message.isJsonPrimitive() ? message.getAsString() : null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
