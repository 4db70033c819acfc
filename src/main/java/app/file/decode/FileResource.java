/*
 * Glide resource that just holds a File, letting decoders hand files back unchanged.
 */
package app.file.decode;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileResource extends SimpleResource<File> {

    public FileResource(final File file) {
        super(file);
    }
}
