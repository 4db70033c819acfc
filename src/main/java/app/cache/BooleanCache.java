/*
 * Holds a Boolean, with all behavior inherited from BaseCache.
 */
package app.cache;

public final class BooleanCache extends BaseCache<Boolean> {
}
