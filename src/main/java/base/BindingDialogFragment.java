/*
 * Dialog fragment base that inflates a view binding in onCreateView and keeps it under two
 * aliases. It runs initViews, initListeners and initObservers once the view exists. It clears both
 * aliases when the view is destroyed.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class BindingDialogFragment<T extends ViewBinding> extends BaseDialogFragment {
    public T binding;
    public T viewBinding;

    public T inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container);
    }

    public T createBinding(LayoutInflater inflater, ViewGroup container) {
        // Subclasses must override createBinding or inflateBinding; otherwise creating the view
        // throws with the class name.
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initObservers() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = viewBinding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        initObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both aliases are cleared together so neither keeps the old view tree alive.
        binding = viewBinding = null;
    }
}
