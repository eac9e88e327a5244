package diy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.ThemeCreatorActivity;
import com.ikeyboard.theme.cool.girl.style.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class DiyRun {
    private DiyRun() {
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static RecyclerView backgrounds(ThemeCreatorActivity creator) {
        return creator.findViewById(R.id.theme_creator_background_page).findViewById(R.id.theme_creator_list);
    }

    static RecyclerView buttons(ThemeCreatorActivity creator) {
        return creator.findViewById(R.id.theme_creator_button_page).findViewById(R.id.theme_creator_list);
    }
}
