/*
 * Builds HTTP call objects for a backend whose base URL can be overridden in a "backend"
 * preference file, falling back to a string resource. Api normalizes the base URL, encodes path
 * segments and pairs each URL with the Gson type the reply is parsed into.
 */
package request;

import android.content.Context;

import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.cool.girl.style.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ApiCall;

public final class RequestManager {
    public static final Gson gson = new Gson();
    /**
     * Shared by all callers; a cached pool creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final String PREFS = "backend";
    public static final String KEY_BASE_URL = "base_url";

    public static String baseUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, context.getString(R.string.backend_base_url));
    }

    public Api getApi(Context context) {
        return new Api(baseUrl(context));
    }

    public static final class Holder {
        public static final RequestManager INSTANCE = new RequestManager();
    }

    public static final class Api {
        public final String baseUrl;

        public Api(String baseUrl) {
            // Ensures exactly one slash before relative paths, so "api" and "api/" both become
            // "api/".
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        }

        public ApiCall<ResultData<ThemeList>> fetchThemes(String category) {
            // The parameterized type lets the parser build ResultData<ThemeList> despite generic
            // erasure.
            return call("themes/" + encode(category) + ".json", TypeToken.getParameterized(ResultData.class, ThemeList.class).getType());
        }

        public <T> ApiCall<T> call(String path, Type type) {
            return new ApiCall<>(baseUrl + path, type);
        }

        static String encode(String segment) {
            try {
                // URLEncoder writes spaces as "+", which means a space only in query strings, so
                // they become %20: "cute cats" turns into "cute%20cats".
                return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
        }
    }

    public abstract static class ResultCallback {
        public abstract void onSuccess(ApiCall apiCall, Object result);

        public void onFailure(ApiCall apiCall, Throwable error) {
        }
    }
}
