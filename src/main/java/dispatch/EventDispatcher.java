/*
 * Routes each posted message to the receivers registered for the exact Class passed in, through
 * one shared instance.
 */
package dispatch;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public interface Receiver<T> {
        void onMessage(T message);
    }

    private static final EventDispatcher instance = new EventDispatcher();
    private final Map<Class<?>, List<Receiver<?>>> receivers = new ConcurrentHashMap<>();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public <T> void register(Class<T> type, Receiver<T> receiver) {
        // Each type gets its list once; registering the same receiver twice makes it run twice per
        // post.
        receivers.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(receiver);
    }

    @SuppressWarnings("unchecked")
    public <T> void post(Class<T> type, T message) {
        // Lookup is by exact class, so supertype receivers are skipped; receivers run
        // synchronously on the posting thread, in registration order.
        List<Receiver<?>> list = receivers.get(type);
        if (list != null) {
            for (Receiver<?> receiver : list) {
                ((Receiver<T>) receiver).onMessage(message);
            }
        }
    }
}
