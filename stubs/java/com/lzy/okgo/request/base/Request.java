// Stand-in for OkGo (com.lzy.net:okgo), written from this app's calls.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * A request being built: url, tag, headers and parameters. execute() runs it on OkGo's
 * OkHttpClient and hands every callback to the main thread, in the order onStart, progress,
 * onSuccess or onError, then onFinish.
 *
 * @param <T> what the callback converts the response into
 * @param <R> the concrete request type, returned by the builder methods
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) {
            this.headers.put(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds the OkHttp request for this url, parameters and headers.
     */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        builder.tag(tag);
        return builder;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(callback, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliverError(callback, t);
                    return;
                } finally {
                    response.close();
                }
                delivery.post(() -> {
                    callback.onSuccess(Response.success(body));
                    callback.onFinish();
                });
            }
        });
    }

    private void deliverError(final AbsCallback<T> callback, final Throwable error) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(Response.<T>error(error));
            callback.onFinish();
        });
    }
}
