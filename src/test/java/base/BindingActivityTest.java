package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingActivityTest {

    public static class HookActivity extends BindingActivity<ViewBinding> {
        final List<String> calls = new ArrayList<>();
        View root;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public ViewBinding createViewBinding() {
            root = new FrameLayout(this);
            return () -> root;
        }

        @Override public void readIntentExtras() { calls.add("extras:" + (root.getParent() != null)); }
        @Override public void setupViews() { calls.add("views"); }
        @Override public void setUpObservers() { calls.add("observers"); }
        @Override public void setUpContent() { calls.add("content"); }
        @Override public void observeViewModel() { calls.add("viewModel"); }
    }

    @Test
    public void hooksRunInOrderAfterTheContentIsSet() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).create(new Bundle()).get();
        assertSame(activity.root, activity.getBinding().getRoot());
        assertEquals(List.of("extras:true", "views", "observers", "content", "viewModel"), activity.calls);
    }
}
