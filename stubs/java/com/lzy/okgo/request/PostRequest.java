// Stand-in for OkGo (com.lzy.net:okgo), written from this app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST request: the JSON given to upJson is the body, otherwise the parameters are sent
 * form-encoded.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return newBuilder().url(url).post(body).build();
    }
}
