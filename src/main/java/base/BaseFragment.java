/*
 * Fragment base that inflates a view binding when its view is created. It runs setupViews and then
 * setupPreview once the view exists, turns the preview on in onResume and off in onPause, and
 * drops the binding when the view is destroyed.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    public void setupViews() {
    }

    public void setupPreview() {
    }

    public void setPreviewActive(boolean isActive) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        // inflateBinding must not return null, or getRoot fails here.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPreviewActive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setPreviewActive(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view tree, so code that reads binding after
        // onDestroyView gets null.
        binding = null;
    }
}
