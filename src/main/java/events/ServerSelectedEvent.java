/*
 * An immutable event that carries the chosen location and the server's position within it.
 * Subscribers check for this type and read both values through the getters.
 */
package events;

import com.selrabex.jimbo2023.app.dto.LocationModel;

/** Posted when the user picks a server: the location and the server's index in its list. */
public final class ServerSelectedEvent {
    private final LocationModel location;
    private final int position;

    public ServerSelectedEvent(LocationModel location, int position) {
        this.location = location;
        this.position = position;
    }

    public LocationModel getLocation() {
        return this.location;
    }

    public int getPosition() {
        return this.position;
    }
}
