/*
 * Shows the theme creator's button styles in a grid. onCreateView builds the list and its adapter,
 * then requests diy/buttons.json asynchronously. On success each item gets a status and the items
 * go to the adapter. A selection is forwarded to the hosting ThemeCreatorActivity. A granted
 * result for request code 4 resumes the adapter's pending applyOrDownload.
 */
package fragment;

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
import com.bralerix.themecreator.model.ButtonItem;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.List;

import adapter.CustomThemeAdapter;
import creator.ButtonDownloadManager;
import network.ApiCall;
import request.RequestManager;

public final class ButtonFragment extends Fragment {
    public CustomThemeAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_theme_creator_list, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), CustomThemeAdapter.SPAN));
        adapter = new CustomThemeAdapter(this);
        list.setAdapter(adapter);
        // The response type is built at runtime as ResultData<List<ButtonItem>>, so the parser
        // yields typed items instead of raw maps.
        RequestManager.Holder.INSTANCE.getApi(requireContext())
                .call("diy/buttons.json", TypeToken.getParameterized(ResultData.class,
                        TypeToken.getParameterized(List.class, ButtonItem.class).getType()).getType())
                .enqueue(new RequestManager.ResultCallback() {
                    @Override
                    public void onSuccess(ApiCall apiCall, Object result) {
                        // This cast matches the type passed to call above.
                        List<ButtonItem> items = ((ResultData<List<ButtonItem>>) result).getData();
                        // isAdded skips a response that arrives after the fragment left its
                        // activity, where requireActivity would throw.
                        if (items != null && isAdded()) {
                            String current = ((ThemeCreatorActivity) requireActivity()).theme.buttonId;
                            for (ButtonItem item : items) {
                                // Status 1 marks the theme's current button. Status 2 marks a flat
                                // or normal button, or one whose button directory already exists.
                                // Every other button gets 0. For example, the current button gets
                                // 1 even when it has not been downloaded.
                                item.setStatus(item.getId().equals(current) ? 1
                                        : item.isFlat() || item.isNormal()
                                        || ButtonDownloadManager.getInstance().getButtonDir(item.getId()).isDirectory() ? 2 : 0);
                            }
                            adapter.setItems(items);
                        }
                    }
                });
        return list;
    }

    public void onButtonSelected(ButtonItem item) {
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            ((ThemeCreatorActivity) getActivity()).onButtonSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only acts when the first permission was granted and the adapter still holds a pending
        // item.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && adapter.permissionHolder != null) {
            adapter.permissionHolder.applyOrDownload();
        }
    }
}
