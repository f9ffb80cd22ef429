package events;

/** Posted after ServerSelectedEvent, once the choice of server is complete. */
public final class SelectionDoneEvent {
}
