/*
 * Grid of downloadable backgrounds for the theme creator. The fragment builds the adapter, which
 * fetches the list from diy/backgrounds.json and shows thumbnails with new, selected and progress
 * overlays. applyBackground acts on currentBackground, reusing a file already under external
 * storage or downloading it first, then hands its path to ThemeCreatorActivity. The fragment runs
 * applyBackground again once storage permission request code 3 is granted.
 */
package theme.background;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.request.model.ResultData;
import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.themecreator.model.Background;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.cool.girl.style.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.customtheme.ProgressImageViewHolder;
import download.DownloadTask;
import download.Downloader;
import network.ApiCall;
import request.RequestManager;

public final class BackgroundPage extends RecyclerView.Adapter<ProgressImageViewHolder>
        implements DownloadTask.DownloadListener {

    public static final class PageFragment extends Fragment {
        public BackgroundPage page;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_theme_creator_list, container, false);
            list.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // A new adapter and a new load on every view creation, so the list is fetched again
            // whenever the view is recreated.
            page = new BackgroundPage(this);
            list.setAdapter(page);
            page.load();
            return list;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Code 3 matches the request sent by PermissionRationaleCallback; a pending
            // currentBackground is required before applying.
            if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && page.currentBackground != null) {
                page.applyBackground(getView());
            }
        }
    }

    public final Fragment fragment;
    public final List<Background> backgrounds = new ArrayList<>();
    public Background currentBackground;
    public ProgressImageViewHolder currentHolder;
    /**
     * selectedId and downloadingId hold background ids, with -1 meaning none; only one download is
     * tracked, and progress belongs to it.
     */
    public int selectedId = -1;
    public int downloadingId = -1;
    public int progress;

    public BackgroundPage(Fragment fragment) {
        this.fragment = fragment;
    }

    void load() {
        RequestManager.Holder.INSTANCE.getApi(fragment.requireContext())
                .call("diy/backgrounds.json", TypeToken.getParameterized(ResultData.class,
                        TypeToken.getParameterized(List.class, Background.class).getType()).getType())
                .enqueue(new RequestManager.ResultCallback() {
                    @Override
                    public void onSuccess(ApiCall apiCall, Object result) {
                        // Results are appended to the list and the whole grid is redrawn.
                        List<Background> list = ((ResultData<List<Background>>) result).getData();
                        if (list != null) {
                            backgrounds.addAll(list);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    public static boolean isNew(Context context, Background background) {
        // An item shows as new when the server flags it and no false is stored under its id in
        // this preferences file; a missing entry defaults to true.
        return background.isNew && context.getSharedPreferences("548464864", Context.MODE_PRIVATE)
                .getBoolean(String.valueOf(background.id), true);
    }

    public File pictureFile(Context context, Background background) {
        // Downloaded files are named by id alone, so a file that exists means the download for
        // that id finished here earlier.
        return new File(context.getExternalFilesDir("diy_backgrounds"), String.valueOf(background.id));
    }

    /**
     * Needs currentBackground set. An existing file is applied at once; otherwise the row shows
     * progress from 0, and the Background travels as the task tag so onSuccess knows which item
     * finished.
     */
    public void applyBackground(View view) {
        Background background = currentBackground;
        File file = pictureFile(view.getContext(), background);
        if (file.isFile()) {
            selected(background, file);
            return;
        }
        downloadingId = background.id;
        progress = 0;
        notifyDataSetChanged();
        DownloadTask task = Downloader.Holder.INSTANCE.createTask(background.background, file.getAbsolutePath());
        task.info.tag = background;
        task.setListener(this);
        Downloader.Holder.INSTANCE.enqueue(task);
    }

    private void selected(Background background, File file) {
        selectedId = background.id;
        notifyDataSetChanged();
        // The activity is null once the fragment is detached; the cast needs the host to be
        // ThemeCreatorActivity.
        if (fragment.getActivity() != null) {
            ((ThemeCreatorActivity) fragment.getActivity()).setBackground(file.getAbsolutePath());
        }
    }

    @Override
    public void onProgress(DownloadTask task, int percent) {
        progress = percent;
        // Every progress tick redraws the whole grid.
        notifyDataSetChanged();
    }

    @Override
    public void onSuccess(DownloadTask task) {
        downloadingId = -1;
        // Uses the tag set in applyBackground to mark the finished item as selected.
        selected((Background) task.info.tag, new File(task.info.path));
    }

    @Override
    public void onFailure(DownloadTask task, Exception error) {
        // The failed row loses its spinner and stays unselected.
        downloadingId = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProgressImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgressImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_progress_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressImageViewHolder holder, int position) {
        Background background = backgrounds.get(position);
        Glide.with(holder.contentImage).load(background.background).centerCrop().into(holder.contentImage);
        holder.newTagView.setVisibility(isNew(holder.itemView.getContext(), background) ? View.VISIBLE : View.GONE);
        // The selected and downloading overlays each switch a pair of views together.
        int selected = background.id == selectedId ? View.VISIBLE : View.GONE;
        holder.selectedIcon.setVisibility(selected);
        holder.selectedBackground.setVisibility(selected);
        int loading = background.id == downloadingId ? View.VISIBLE : View.GONE;
        holder.progressBar.setVisibility(loading);
        holder.progressBackground.setVisibility(loading);
        // Progress is set on every row but is visible only on the downloading one.
        holder.progressBar.setProgress(progress);
        // A new listener per bind captures this row's background and holder.
        holder.itemView.setOnClickListener(new ApplyBackgroundClickListener(this, background, holder));
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }
}
