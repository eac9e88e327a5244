/*
 * Builds the API call that lists wallpapers.
 */
package wallpaper;

import android.content.Context;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.request.model.ResultData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import network.ApiCall;
import request.RequestManager;

public final class WallpaperRequests {

    public static ApiCall<ResultData<List<Wallpaper>>> list(Context context) {
        // The nested getParameterized calls build the full generic type
        // ResultData<List<Wallpaper>>, so Gson can parse the list elements as Wallpaper despite
        // erasure.
        return RequestManager.Holder.INSTANCE.getApi(context).call("wallpapers/list.json",
                TypeToken.getParameterized(ResultData.class, TypeToken.getParameterized(List.class, Wallpaper.class).getType()).getType());
    }
}
