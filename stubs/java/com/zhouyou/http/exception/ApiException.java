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
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;
    public static final int UNKNOWN_HOST_ERROR = 1004;

    private final int code;
    private final String message;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    @Override
    public String getMessage() { return message; }

    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            String serverMessage = serverMessage(he);
            return new ApiException(e, he.code(),
                    serverMessage != null ? serverMessage : "HTTP " + he.code() + " " + he.message());
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException || e instanceof EOFException) {
            return new ApiException(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) return new ApiException(e, TIMEOUT_ERROR, "连接超时");
        if (e instanceof ConnectException) return new ApiException(e, NETWORK_ERROR, "连接失败");
        if (e instanceof UnknownHostException) return new ApiException(e, UNKNOWN_HOST_ERROR, "无法解析该域名");
        return new ApiException(e, UNKNOWN, "未知错误");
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
