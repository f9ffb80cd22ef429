/*
 * Keeps a process-wide static list of Consumer subscribers. post walks a snapshot of that list, as
 * CopyOnWriteArrayList iterators do, so a register or unregister made during delivery affects only
 * later posts.
 */
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Delivers each posted event to every registered subscriber, on the posting thread, before post
 * returns. Subscribers receive every event and check its type themselves; one may unregister while
 * an event is being delivered.
 */
public final class EventBus {
    private static final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static void register(Consumer<Object> subscriber) {
        // Duplicates are kept, so a subscriber registered twice receives each event twice; each
        // unregister removes one copy.
        subscribers.add(subscriber);
    }

    public static void unregister(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(Object event) {
        // An exception thrown by a subscriber leaves post at once, so the subscribers after it
        // miss that event.
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
