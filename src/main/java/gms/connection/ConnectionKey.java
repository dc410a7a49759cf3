/*
 * A value key for a service binding. Equality and hash use both action and package and accept
 * nulls, so equal keys find the same entry in a map.
 */
package gms.connection;

import android.content.Intent;

import java.util.Objects;

/**
 * Names a service by its intent action and package; equal keys share one binding.
 */
public final class ConnectionKey {
    public final String action;
    public final String packageName;

    public ConnectionKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    /**
     * Builds a fresh Intent on each call; setPackage limits resolution to that one package.
     */
    public final Intent getIntent() {
        return new Intent(this.action).setPackage(this.packageName);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ConnectionKey && Objects.equals(this.action, ((ConnectionKey) obj).action)
                && Objects.equals(this.packageName, ((ConnectionKey) obj).packageName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.action, this.packageName);
    }

    @Override
    public final String toString() {
        // For logs only: action "a.B" with package "p" gives "a.B in p".
        return this.action + " in " + this.packageName;
    }
}
