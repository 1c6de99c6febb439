/*
 * Implements java.net.CookieStore with an in-memory map from a base URI, built as http plus host,
 * to cookie lists, mirrored in shared preferences as JSON strings keyed by cookie name plus
 * domain. On construction it loads every unexpired stored cookie and files it under a URI built
 * from its domain without a leading dot. Each method that reads or changes the map runs under one
 * ReentrantLock. The init block calls getCookies, which uses prefs and lock, so those fields must
 * stay declared above it.
 */
package app.cookie

import android.content.Context
import androidx.core.content.edit
import app.secure.CookiePreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PersistentCookieStore(
    context: Context,
) : CookieStore {

    val prefs = CookiePreferences(context)
    val lock = ReentrantLock()
    val cookieMap: MutableMap<URI, MutableList<HttpCookie>> = linkedMapOf()

    init {
        getCookies() // to init the cookie map with data from preferences
            .forEach { cookie ->
                val baseUri = runCatching {
                    URI("http", cookie.domain.removePrefix("."), null, null, null)
                }.getOrNull() ?: return@forEach
                cookieMap[baseUri]?.add(cookie) ?: run { cookieMap[baseUri] = mutableListOf(cookie) }
            }
    }

    override fun add(uri: URI?, cookie: HttpCookie) {
        lock.withLock {
            // A null URI gives a null base, and saveCookie then stores nothing.
            cookie.saveCookie(cookieMap, uri.toBaseUri())
        }
    }

    fun URI?.toBaseUri(): URI? {
        if (this == null) return null
        return try {
            URI("http", this.host, null, null, null)
        } catch (e: URISyntaxException) {
            this
        }
    }

    /**
     * Scans every list in the map, appending to the receiver each unexpired domain-matching cookie
     * not already in it, and deleting expired matching cookies from their list.
     */
    fun MutableList<HttpCookie>.collectCookiesForHost(
        cookies: MutableMap<URI, MutableList<HttpCookie>>,
        host: String,
    ) {
        val cookiesToRemove = mutableListOf<HttpCookie>()

        for ((_, key) in cookies) {
            for (cookie in key) {
                var match = false

                // make sure this cookie is correct for this domain
                if (cookie.version == 0) {
                    if (cookie.domainMatch(host)) {
                        match = true
                    }
                }

                // && binds tighter than ||, so version 1 cookies are checked with
                // HttpCookie.domainMatches and other versions only through match.
                if (match || cookie.version == 1 && HttpCookie.domainMatches(
                        cookie.domain,
                        host,
                    )
                ) {
                    // expired cookies are dropped from the map instead of being returned
                    if (!cookie.hasExpired()) {
                        if (!contains(cookie)) {
                            add(cookie)
                        }
                    } else {
                        cookiesToRemove.add(cookie)
                    }
                }
            }
            // Removal waits until the list has been iterated, since removing inside the for loop
            // would throw ConcurrentModificationException.
            cookiesToRemove.forEach(key::remove)
            cookiesToRemove.clear()
        }
    }

    // domain matching for version 0 cookies, with special handling of ".local"
    private fun HttpCookie.domainMatch(host: String): Boolean {
        val domain = this.domain ?: return false
        val isLocalDomain = ".local".equals(domain, ignoreCase = true)
        var embeddedDot = domain.indexOf('.')
        if (embeddedDot == 0) {
            embeddedDot = domain.indexOf('.', 1)
        }
        // A domain with no embedded dot, or whose only embedded dot is last, never matches unless
        // it is ".local".
        if (!isLocalDomain && (embeddedDot == -1 || embeddedDot == domain.length - 1)) return false

        // A dotless host such as "printer" matches ".local".
        if (host.indexOf('.') == -1 && isLocalDomain) return true

        val lengthDiff = host.length - domain.length
        return when {
            lengthDiff == 0 -> host.equals(domain, ignoreCase = true)
            lengthDiff > 0 -> host.substring(lengthDiff).equals(domain, ignoreCase = true)
            // Host "a.com" against ".a.com" gives -1, so the leading dot is dropped before
            // comparing.
            lengthDiff == -1 && domain[0] == '.' -> host.equals(domain.substring(1), ignoreCase = true)
            else -> false
        }
    }

    fun MutableList<HttpCookie>.collectCookiesForUri(
        cookies: MutableMap<URI, MutableList<HttpCookie>>,
        uri: URI?,
    ) {
        for (storedUri in cookies.keys) {
            // check for domain match
            val match = storedUri === uri || uri!!.compareTo(storedUri) == 0
            if (match) {
                val cookies = cookies[storedUri] ?: continue
                val cookiesIter = cookies.iterator()

                while (cookiesIter.hasNext()) {
                    val cookie = cookiesIter.next()
                    // ensure the cookie hasn't expired
                    if (!cookie.hasExpired()) {
                        if (!contains(cookie)) {
                            add(cookie)
                        }
                    } else {
                        // Expired cookies are taken out through the iterator so the list can
                        // shrink during the loop.
                        cookiesIter.remove()
                    }
                }
            }
        }
    }

    /**
     * Host matches come first, then cookies under the base URI; contains skips a cookie already
     * added, using HttpCookie equality on name, domain and path.
     */
    override fun get(uri: URI): List<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()
        lock.withLock {
            // get all cookies whose domain matches the host
            cookies.collectCookiesForHost(cookieMap, uri.host)

            // get cookies stored for the given URI
            cookies.collectCookiesForUri(cookieMap, uri.toBaseUri())
        }
        return cookies
    }

    /**
     * Reads preferences rather than the map, skipping non-string values and expired cookies;
     * expired entries stay stored.
     */
    override fun getCookies(): MutableList<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()
        lock.withLock {
            val prefs = prefs.sharedPreferences
            for ((_, v) in prefs.all.entries) {
                if (v !is String) continue
                val encodedCookie = v
                val cookie = Json.decodeFromString<SerializableCookie>(encodedCookie).decode()
                // ensure the cookie hasn't expired
                if (!cookie.hasExpired()) {
                    cookies.add(cookie)
                }
            }
        }
        return cookies
    }

    /**
     * Returns a copy, so later map changes do not reach the caller.
     */
    override fun getURIs(): MutableList<URI> = lock.withLock {
        mutableListOf<URI>().apply {
            addAll(cookieMap.keys)
        }
    }

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        var success = false
        lock.withLock {
            // Acts only when the map has an entry for the base URI; the key is built as in
            // saveCookie.
            if (cookieMap[uri.toBaseUri()] != null) {
                val key = cookie.name + cookie.domain
                prefs.sharedPreferences.edit {
                    remove(key)
                }
                // The result reflects only the map removal; the preferences entry is removed
                // either way.
                success = cookieMap[uri.toBaseUri()]?.remove(cookie) ?: false
            }
        }

        return success
    }

    override fun removeAll(): Boolean {
        lock.withLock {
            cookieMap.clear()
            prefs.sharedPreferences.edit {
                clear()
            }
        }
        return true
    }

    /**
     * Copies every stored field back; httpOnly goes through its setter.
     */
    private fun SerializableCookie.decode(): HttpCookie = HttpCookie(name, value).apply {
        comment = this@decode.comment
        commentURL = this@decode.commentURL
        domain = this@decode.domain
        maxAge = this@decode.maxAge
        path = this@decode.path
        portlist = this@decode.portList
        version = this@decode.version
        secure = this@decode.secure
        discard = this@decode.discard
        setHttpOnly(this@decode.httpOnly)
    }

    fun HttpCookie.saveCookie(
        cookies: MutableMap<URI, MutableList<HttpCookie>>,
        uri: URI?,
    ) {
        if (uri == null) return

        cookies[uri]?.let { cachedCookies ->
            // prevent duplicated cookies
            cachedCookies.remove(this)
            cachedCookies.add(this)
        } ?: run {
            val set = mutableListOf<HttpCookie>()
            set.add(this)
            cookies[uri] = set
        }

        // store cookie in prefs
        prefs.sharedPreferences.edit {
            // Cookie "sid" with domain ".a.com" is stored under "sid.a.com".
            val key = name + domain

            val e = SerializableCookie(
                name, value, comment, commentURL, domain, maxAge, path,
                portlist, version, secure, discard, isHttpOnly,
            )
            val str = Json.encodeToString(e)

            putString(key, str)
        }
    }
}
