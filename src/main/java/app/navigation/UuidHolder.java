/*
 * Holds one process-wide mutable UUID, null until something assigns it.
 */
package app.navigation;

import java.util.UUID;

public final class UuidHolder {
    public static UUID uuid;
}
