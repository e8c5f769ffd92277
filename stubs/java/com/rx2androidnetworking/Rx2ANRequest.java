// Stand-in for Fast Android Networking's Rx2ANRequest (library not served): the call is made with the
// OkHttp client given to AndroidNetworking.initialize when the Single is subscribed, and parsed with Gson.
package com.rx2androidnetworking;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Single;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Rx2ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private final Request request;

    private Rx2ANRequest(Request request) {
        this.request = request;
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();
        private RequestBody body;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder addBodyParameter(String key, String value) {
            form.add(key, value == null ? "" : value);
            return this;
        }

        public Builder addApplicationJsonBody(Object object) {
            body = RequestBody.create(JSON, GSON.toJson(object));
            return this;
        }

        public Builder addJSONObjectBody(JSONObject jsonObject) {
            body = RequestBody.create(JSON, jsonObject.toString());
            return this;
        }

        public Rx2ANRequest build() {
            RequestBody requestBody = "GET".equals(method) ? null : body != null ? body : form.build();
            return new Rx2ANRequest(new Request.Builder().url(url).method(method, requestBody).build());
        }
    }

    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return parsed(objectClass);
    }

    public <T> Single<List<T>> getObjectListSingle(Class<T> objectClass) {
        return parsed(TypeToken.getParameterized(List.class, objectClass).getType());
    }

    public Single<JSONObject> getJSONObjectSingle() {
        return Single.fromCallable(() -> {
            String text = execute();
            try {
                return new JSONObject(text);
            } catch (Exception e) {
                throw new ANError(0, null, "parseError", e);
            }
        });
    }

    private <T> Single<T> parsed(Type type) {
        return Single.fromCallable(() -> {
            String text = execute();
            T result;
            try {
                result = GSON.fromJson(text, type);
            } catch (Exception e) {
                throw new ANError(0, null, "parseError", e);
            }
            if (result == null) {
                throw new ANError(0, null, "parseError", null);
            }
            return result;
        });
    }

    private String execute() throws ANError {
        try (Response response = AndroidNetworking.getClient().newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ANError(response.code(), text, "responseFromServerError", null);
            }
            return text;
        } catch (IOException e) {
            throw new ANError(0, null, "connectionError", e);
        }
    }
}
