// Stand-in for Glide's ApplicationVersionSignature: PACKAGE_NAME_TO_KEY holds the version key of
// each package, shared by every caller.
package com.bumptech.glide.signature;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import cache.CacheKey;

public final class ApplicationVersionSignature {
    public static final ConcurrentMap<String, CacheKey> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();
}
