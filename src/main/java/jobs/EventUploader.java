package jobs;

import scheduling.EventStore;

/** The event uploader: eventStore is the store whose dropped-event counts it reports. */
public final class EventUploader {
    public final EventStore eventStore;

    public EventUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
