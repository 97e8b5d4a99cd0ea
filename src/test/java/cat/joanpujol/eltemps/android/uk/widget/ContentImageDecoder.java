package cat.joanpujol.eltemps.android.uk.widget;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * The home screen draws a widget's images from content and file URIs through an ImageDecoder on a
 * file descriptor, which Robolectric's legacy decoder does not read on this SDK: it reads the
 * descriptor as a stream, as the decoder does when the descriptor can't seek.
 */
@Implements(ImageDecoder.class)
public class ContentImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
            throws IOException {
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
