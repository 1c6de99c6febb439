/*
 * Declares a section cache type that adds nothing of its own and inherits everything from
 * CacheBase.
 */
package app.content

import torrifen.CacheBase

class DefaultSectionCache : CacheBase()
