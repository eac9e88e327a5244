/*
 * Checks that showing ExitAppDialog logs exactly one Analytics event with its parameters. events
 * gathers the messages logged under the Analytics tag. The main looper is idled first so the
 * fragment transaction commits and the dialog shows before the log is read.
 */
package eventlog;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.theme.promo.ExitAppDialog;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void shownDialogReportsItsEventWithParams() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        new ExitAppDialog().show(activity.getSupportFragmentManager(), "exit");
        ShadowLooper.idleMainLooper();
        // The exact one-element list means no other Analytics line may be logged while the
        // activity is set up and the dialog is shown.
        assertEquals(List.of("{item=show, layout=exit_pop, operate_type=event, pkgName="
                + activity.getPackageName() + "}"), events());
    }
}
