/*
 * Detail screen for one wallpaper, passed in as JSON. It builds a two-column list: first a preview
 * row, then an optional native ad, a "more" title and a loading row. It then fetches the other
 * wallpapers and replaces the loading row with them. The preview's action either shows a rewarded
 * ad, when the wallpaper is locked, or downloads the image and sets it as the device wallpaper.
 * The reward listener unlocks the wallpaper and refreshes the preview. onDestroy detaches that
 * listener.
 */
package wallpaper.detail.ui;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.plugin.request.model.ResultData;
import com.ikeyboard.theme.cool.girl.style.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import admanager.AdManager;
import adlistener.RewardAdListener;
import ads.AdHolder;
import ads.PrivacyDialogs;
import adunits.Ad;
import adunits.NativeAd;
import kotlin.Unit;
import network.ApiCall;
import request.RequestManager;
import wallpaper.WallpaperRequests;

public final class WallpaperActivity extends AppCompatActivity {
    public static final String EXTRA_WALLPAPER = "wallpaper";
    public static final String REWARDED = "general_rewarded";
    /**
     * The adapter is shared by the list, the reward listener and the request callbacks.
     */
    public final WallpaperListAdapter adapter = new WallpaperListAdapter();
    public Wallpaper wallpaper;

    /**
     * Kept in one field so the same instance can be added to the ad holder in onAction and removed
     * from it in onDestroy.
     */
    private final RewardAdListener rewardListener = new RewardAdListener() {
        @Override
        public void onRewarded(String oid) {
            WallpaperKt.unlock(wallpaper);
            // Position 0 is always the preview row, because onCreate adds it first; only that row
            // is refreshed to show the unlocked state.
            adapter.notifyItemChanged(0);
        }
    };

    public static void start(Context context, Wallpaper wallpaper) {
        Intent intent = new Intent(context, WallpaperActivity.class).putExtra(EXTRA_WALLPAPER, RequestManager.gson.toJson(wallpaper));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);
        // The wallpaper arrives as Gson JSON from start; onAction checks for null, and so does the
        // filtering of related wallpapers.
        wallpaper = RequestManager.gson.fromJson(getIntent().getStringExtra(EXTRA_WALLPAPER), Wallpaper.class);
        RecyclerView list = findViewById(R.id.wallpaper_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only WallpaperItem rows take one column; preview, ad, title and loading rows
                // span both.
                return adapter.items.get(position) instanceof WallpaperItem ? 1 : 2;
            }
        });
        list.setLayoutManager(layoutManager);
        adapter.items.add(new WallpaperPreviewItem(wallpaper));
        // The ad row is added only if the native loader already holds a NativeAd, so the list may
        // have no ad row at all.
        Ad ad = AdManager.INSTANCE.getLoader("native").getAd();
        if (ad instanceof NativeAd) {
            adapter.items.add(new NativeAdItem((NativeAd) ad));
        }
        adapter.items.add(new TitleItem(getString(R.string.wallpaper_more)));
        // The same LoadingItem instance is removed by identity in both callbacks below.
        adapter.items.add(LoadingItem.INSTANCE);
        // Tapping a related wallpaper opens another detail screen for it on top of this one.
        adapter.onWallpaperClick = other -> {
            start(this, other);
            return Unit.INSTANCE;
        };
        // The preview row's action button leads to onAction.
        adapter.onActionListener = () -> {
            onAction();
            return Unit.INSTANCE;
        };
        list.setAdapter(adapter);
        WallpaperRequests.list(this).enqueue(new RequestManager.ResultCallback() {
            @Override
            public void onSuccess(ApiCall apiCall, Object result) {
                // The loading row is removed before the results are added, so the results end up
                // after the title.
                adapter.items.remove(LoadingItem.INSTANCE);
                List<Wallpaper> wallpapers = ((ResultData<List<Wallpaper>>) result).getData();
                if (wallpapers != null) {
                    for (Wallpaper other : wallpapers) {
                        // Any entry with the same key as the shown wallpaper is skipped, so it
                        // does not appear among its own related items.
                        if (wallpaper == null || !other.key.equals(wallpaper.key)) {
                            adapter.items.add(new WallpaperItem(other));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiCall apiCall, Throwable error) {
                // On failure the loading row is removed and no related wallpapers are listed.
                adapter.items.remove(LoadingItem.INSTANCE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onAction() {
        if (wallpaper == null) {
            return;
        }
        // A locked wallpaper needs a rewarded ad first. If none is ready, one is only requested
        // here, so the user has to tap again once it loads.
        if (WallpaperKt.isLocked(wallpaper)) {
            AdHolder ad = PrivacyDialogs.getAd(REWARDED);
            if (ad != null) {
                ad.addListener(rewardListener);
                ad.show(this);
            } else {
                PrivacyDialogs.loadAd(this, REWARDED, null);
            }
            return;
        }
        // The cache file name is built from the wallpaper key, so repeated applies of the same
        // wallpaper overwrite one file.
        File file = new File(getCacheDir(), "wallpaper_" + wallpaper.key);
        // Downloading, decoding and setting the wallpaper run on the executor, off the main
        // thread.
        RequestManager.executor.execute(() -> {
            try (InputStream in = new URL(wallpaper.getContent().getImageUrl()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap == null) {
                    // decodeFile returns null for data that is not an image; throwing turns this
                    // into the same failure toast as a network or I/O error.
                    throw new IOException("not a picture: " + file);
                }
                // setBitmap sets both the home-screen and the lock-screen wallpaper.
                WallpaperManager.getInstance(this).setBitmap(bitmap);
                // Toasts have to be shown on the UI thread, so both results are posted back to it.
                runOnUiThread(() -> Toast.makeText(this, R.string.wallpaper_applied, Toast.LENGTH_SHORT).show());
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, R.string.wallpaper_apply_failed, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener refers to this activity's adapter and wallpaper, so it is removed before
        // the activity goes away, so that a later reward does not update a destroyed screen.
        AdHolder ad = PrivacyDialogs.getAd(REWARDED);
        if (ad != null) {
            ad.removeListener(rewardListener);
        }
        super.onDestroy();
    }
}
