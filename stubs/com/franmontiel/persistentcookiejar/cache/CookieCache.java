// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), which no registry serves: only what the app calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The cookies kept in memory. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies; one with the same name, domain and path replaces the one held. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
