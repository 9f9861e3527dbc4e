package com.selsatec;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric 4.18.1's ImageDecoder shadow has no Android 15 nCreate(fd, length, ...), so a saved
 * image shown through ImageView.setImageURI (a promoted game's cover or icon) got a null decoder
 * and threw. This decodes the file as the shadow decodes a stream.
 */
@Implements(ImageDecoder.class)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    /**
     * Only the file-descriptor nCreate is replaced; everything else comes from ShadowImageDecoder.
     */
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // Reads the descriptor as a FileInputStream, so a file source decodes the same way a
        // stream source does.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
    }
}
