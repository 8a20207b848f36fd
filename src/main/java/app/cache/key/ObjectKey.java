/*
 * Wraps any non-null object as a cache key. Equality and hash code come from that object, and the
 * digest comes from its string form.
 */
package app.cache.key;

import cache.CacheKey;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey
{
    public final Object object;

    public ObjectKey(final Object obj) {
        // Null is rejected when the key is built, so the later calls to equals, hashCode and
        // toString on the object never meet null.
        Objects.requireNonNull(obj, "Argument must not be null");
        this.object = obj;
    }

    public final void updateDigest(final MessageDigest messageDigest) {
        // Two objects with the same toString output feed the same bytes here even when equals says
        // they differ, so the digest follows the string form, not equality.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) o).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        final StringBuilder builder = new StringBuilder("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }
}
