/*
 * Activity base that inflates a view binding in onCreate and then runs the setup hooks in a fixed
 * order. onCreateSetup sets the binding as content, followed by readIntentExtras, setupViews,
 * setUpObservers, setUpContent and observeViewModel. Subclasses supply the binding by overriding
 * one of the chained creation methods.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    private T binding;

    public T getBinding() {
        return binding;
    }

    public T inflateBinding() {
        return createBinding();
    }

    public T createBinding() {
        return createViewBinding();
    }

    public T createViewBinding() {
        // Reached only when no subclass overrides the creation chain, which makes onCreate fail
        // with the class name.
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getScreenName() {
        return getPageName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the hooks run, because onCreateSetup sets its root as the
        // content view.
        binding = inflateBinding();
        onCreateSetup();
        readIntentExtras();
        setupViews();
        setUpObservers();
        setUpContent();
        observeViewModel();
    }

    public boolean destroyed;

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so anything running during teardown already sees it as true.
        destroyed = true;
        super.onDestroy();
    }

    public void onCreateSetup() {
        setContentView(binding.getRoot());
    }

    public void readIntentExtras() {
    }

    public void setupViews() {
    }

    public void setUpObservers() {
    }

    public void setUpContent() {
    }

    public void observeViewModel() {
    }

    public void showToast(int resId) {
        android.widget.Toast.makeText(this, resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
