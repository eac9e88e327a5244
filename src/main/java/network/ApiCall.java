/*
 * Fetches one URL with HTTP GET and parses the JSON body into the given type with the shared Gson
 * instance. execute blocks the caller, while enqueue runs execute on the shared executor and
 * reports the outcome on the main thread.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import request.RequestManager;

public final class ApiCall<T> {
    public final String url;
    public final Type type;

    public ApiCall(String url, Type type) {
        this.url = url;
        this.type = type;
    }

    public T execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, even another 2xx, becomes an IOException naming the code
            // and URL.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return RequestManager.gson.fromJson(reader, type);
            }
        } finally {
            // Runs after the reader is closed, on success and on failure alike.
            connection.disconnect();
        }
    }

    public void enqueue(RequestManager.ResultCallback callback) {
        // Bound to the main looper, so both callbacks run on the UI thread whichever thread calls
        // enqueue.
        Handler main = new Handler(Looper.getMainLooper());
        RequestManager.executor.execute(() -> {
            try {
                T result = execute();
                main.post(() -> callback.onSuccess(this, result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(this, e));
            }
        });
    }
}
