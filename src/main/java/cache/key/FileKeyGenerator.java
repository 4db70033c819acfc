/*
 * Builds a key from a file's path, plus its modification time when includeModified is true; the
 * options argument is unused.
 */
package cache.key;

import coil.request.Options;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator<File> {
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    // Adds the last-modified time so that a changed file gets a different key
    @Override
    public String key(File data, Options options) {
        // A file at /a/b.png modified at 1700 gives the key "/a/b.png:1700". java.io.File reports
        // 0 for a missing file, giving "/a/b.png:0".
        return this.includeModified ? data.getPath() + ":" + data.lastModified() : data.getPath();
    }
}
