/*
 * Glide decoder that passes a File through without reading it, wrapping it in FileResource.
 */
package app.file.decode;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a {@link File} as a resource without decoding it.
 */

public class FileResourceDecoder implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        // Claims every source regardless of options, so Glide never falls through to another
        // decoder for File input.
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        // Requested width and height are ignored; the file is returned as is.
        return new FileResource(source);
    }
}
