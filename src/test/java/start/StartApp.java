/*
 * The test launches one screen and dumps what it shows. It starts the backend stub and builds the
 * class named by the system property "start", MainActivity by default. It then prints the text of
 * every visible TextView and renders the root view into target/start.png. An InputMethodService is
 * created as a service and its input view is used as the root; any other class is built as an
 * activity and its decor view is used.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        backend.BackendStub.start(RuntimeEnvironment.getApplication());
        String name = System.getProperty("start", "ui.home.MainActivity");
        Class<?> type = Class.forName(name);
        View root;
        // Input method services cannot be built as activities, so they take this branch.
        if (InputMethodService.class.isAssignableFrom(type)) {
            InputMethodService ime = Robolectric.setupService((Class<InputMethodService>) type);
            root = ime.onCreateInputView();
            ime.setInputView(root);
        } else {
            Activity activity = Robolectric.buildActivity((Class<Activity>) type).setup().visible().get();
            root = activity.getWindow().getDecorView();
        }
        // Runs work posted during setup so that the printed text and the picture include it.
        ShadowLooper.idleMainLooper();
        print(root);
        // A view not attached to a window, such as the input view, has width 0. It is measured at
        // exactly 1080 wide and at most 1920 tall, then laid out at that size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Bitmap.createBitmap throws on a zero size, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
