/*
 * Combines another cache key with an int so that both count for equality, hashing and digests. Two
 * instances are equal only when their ints match and their wrapped keys are equal, and hashCode
 * passes the same two values to HashHelper.hash.
 */
package app.cache.key;

import util.HashHelper;

import cache.CacheKey;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class KeyWithInt implements CacheKey
{
    public final CacheKey key;
    public final int keyInt;

    public KeyWithInt(int keyInt, CacheKey key) {
        this.keyInt = keyInt;
        this.key = key;
    }

    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // The int is written after the wrapped key's bytes as four big-endian bytes, which is
        // ByteBuffer's default order; for example, 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.keyInt).array());
    }

    public final boolean equals(Object object) {
        if (object instanceof KeyWithInt) {
            KeyWithInt other = (KeyWithInt) object;
            if (this.keyInt == other.keyInt && this.key.equals(other.key)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return HashHelper.hash(this.key, this.keyInt);
    }
}
