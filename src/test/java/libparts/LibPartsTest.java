/*
 * Checks library pieces in isolation: CompositeDisposable with many colliding entries, repeated
 * add, remove, delete and dispose, and how dispose reports failures; SingleMapObserver routing
 * null results, mapper errors, fatal errors and downstream failures; and LayoutMetrics spacings
 * and colour against the app resources.
 */
package libparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.garrono.SingleMapObserver;
import app.rx.disposable.CompositeDisposable;
import app.rx.disposable.Disposable;
import app.rx.disposable.RunnableDisposable;
import disposables.SubscriptionHandle;
import exceptions.CompositeException;
import observers.ResultObserver;

@RunWith(RobolectricTestRunner.class)
public class LibPartsTest {

    /**
     * A disposable with a chosen hash code, to force collisions, that counts its dispose calls and
     * throws failure when one is set.
     */
    static final class Entry implements Disposable {
        final int hash;
        int disposed;
        RuntimeException failure;

        Entry(int hash) {
            this.hash = hash;
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public void dispose() {
            disposed++;
            if (failure != null) {
                throw failure;
            }
        }
    }

    @Test
    public void manyEntriesAddRemoveDeleteDispose() {
        CompositeDisposable composite = new CompositeDisposable();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            // i % 7 leaves only seven distinct hashes over 200 entries, so the container must keep
            // many colliding entries apart.
            Entry e = new Entry(i % 7);
            entries.add(e);
            assertTrue(composite.add(e));
        }
        for (int i = 0; i < 200; i += 3) {
            assertTrue(composite.remove(entries.get(i)));
            // A second remove of the same entry reports false.
            assertFalse(composite.remove(entries.get(i)));
        }
        for (int i = 1; i < 200; i += 3) {
            assertTrue(composite.delete(entries.get(i)));
            // delete follows the same once-only rule as remove.
            assertFalse(composite.delete(entries.get(i)));
        }
        int[] runs = new int[1];
        RunnableDisposable runnable = new RunnableDisposable(() -> runs[0]++);
        composite.add(runnable);
        composite.dispose();
        // The second dispose must be a no-op: no entry count rises and the runnable runs once.
        composite.dispose();
        for (int i = 0; i < 200; i++) {
            // Entries taken out with remove are never disposed, those taken out with delete end
            // with one dispose, and the rest get one from dispose().
            assertEquals("entry " + i, i % 3 == 0 ? 0 : 1, entries.get(i).disposed);
        }
        assertEquals(1, runs[0]);
        assertTrue(runnable.isDisposed());
        Entry late = new Entry(1);
        assertFalse(composite.add(late));
        // Adding after dispose is refused, and the late entry is disposed at once.
        assertEquals(1, late.disposed);
        assertFalse(composite.remove(entries.get(2)));
    }

    @Test
    public void disposeErrorsOneAndSeveral() {
        CompositeDisposable one = new CompositeDisposable();
        Entry failing = new Entry(1);
        failing.failure = new IllegalStateException("one");
        Entry fine = new Entry(2);
        one.add(failing);
        one.add(fine);
        try {
            one.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(failing.failure, e);
        }
        // A single failure is rethrown as the same instance, but only after the other entries have
        // been disposed.
        assertEquals(1, fine.disposed);

        CompositeDisposable several = new CompositeDisposable();
        Entry a = new Entry(3);
        a.failure = new IllegalStateException("a");
        Entry b = new Entry(4);
        b.failure = new IllegalArgumentException("b");
        several.add(a);
        several.add(b);
        try {
            several.dispose();
            fail();
        } catch (CompositeException e) {
            // Two failures are wrapped together, each kept as a suppressed exception.
            assertEquals(2, e.getSuppressed().length);
        }
    }

    /**
     * Records subscribe handles, values and errors in arrival order, and throws on "boom" to model
     * a failing downstream.
     */
    static final class Recorder implements ResultObserver<Object> {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onSubscribe(SubscriptionHandle d) {
            events.add(d);
        }

        @Override
        public void onSuccess(Object value) {
            if ("boom".equals(value)) {
                throw new IllegalStateException("downstream");
            }
            events.add(value);
        }

        @Override
        public void onError(Throwable e) {
            events.add(e);
        }
    }

    @Test
    public void mapObserverNullAndThrowingMapper() {
        Recorder down = new Recorder();
        // The length mapper turns "abc" into 3.
        new SingleMapObserver<String, Object>(down, v -> v.length()).onSuccess("abc");
        // A null mapping result reaches onError as a NullPointerException.
        new SingleMapObserver<String, Object>(down, v -> null).onSuccess("abc");
        Exception thrown = new Exception("mapper");
        // A checked exception from the mapper reaches onError as the same instance.
        new SingleMapObserver<String, Object>(down, v -> { throw thrown; }).onSuccess("abc");
        assertEquals(3, down.events.size());
        assertEquals(3, down.events.get(0));
        assertTrue(down.events.get(1) instanceof NullPointerException);
        assertSame(thrown, down.events.get(2));
        try {
            new SingleMapObserver<String, Object>(down, v -> { throw new LinkageError("fatal"); }).onSuccess("x");
            fail();
        } catch (LinkageError expected) {
            // A LinkageError propagates to the caller and nothing is delivered downstream.
            assertEquals(3, down.events.size());
        }
        try {
            new SingleMapObserver<String, Object>(down, v -> v).onSuccess("boom");
            fail();
        } catch (IllegalStateException expected) {
            // An exception thrown by the downstream onSuccess propagates to the caller and is not
            // rerouted to onError.
            assertEquals(3, down.events.size());
        }
    }

    @Test
    public void layoutMetricsReadsSpacingAndThemeColour() {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        float density = ctx.getResources().getDisplayMetrics().density;
        // Spacings are dp values rounded to pixels; at density 1.5, 8 dp becomes 12 and 12 dp
        // becomes 18.
        assertEquals(Math.round(8 * density), app.layout.LayoutMetrics.smallSpacing);
        assertEquals(Math.round(12 * density), app.layout.LayoutMetrics.largeSpacing);
        assertEquals(ctx.getColor(com.ikeyboard.theme.cool.girl.style.R.color.layout_theme_color), app.layout.LayoutMetrics.themeColor);
    }
}
