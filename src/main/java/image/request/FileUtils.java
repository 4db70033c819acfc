/*
 * File system helpers. One creates an empty file only when it is missing; the other recursively
 * empties a directory while keeping the directory itself.
 */
package image.request;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.io.FileSystem;
import app.io.Path;

public final class FileUtils {
    public static final void createFile(FileSystem $this$createFile, Path path) throws IOException {
        if (!$this$createFile.exists(path)) {
            // Opening a sink and closing it right away leaves an empty file; an existing file is
            // never opened.
            RequestManagers.closeQuietly($this$createFile.sink(path));
        }
    }

    public static final void deleteContents(FileSystem $this$deleteContents, Path dir) {
        try {
            List<Path> list;
            try {
                list = $this$deleteContents.list(dir);
            } catch (FileNotFoundException e) {
                // A missing directory counts as already empty.
                return;
            }
            IOException thrownByDeleteRecursively = null;
            for (Path file : list) {
                try {
                    if ($this$deleteContents.metadata(file).isDirectory()) {
                        // Children are cleared first because the directory is deleted right after.
                        deleteContents($this$deleteContents, file);
                    }
                    $this$deleteContents.delete(file);
                } catch (IOException e2) {
                    // Only the first failure is kept. Deletion goes on for the remaining entries,
                    // and that failure is thrown at the end, unchecked, through sneakyThrow.
                    if (thrownByDeleteRecursively == null) {
                        thrownByDeleteRecursively = e2;
                    }
                }
            }
            if (thrownByDeleteRecursively != null) {
                throw thrownByDeleteRecursively;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
