// Stand-in for an ad SDK mediation internal: copies a stream into a pipe.
package ads.mediation;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies input into the pipe's write end, then closes both.
 */
public final class PipeWriteTask implements Runnable {

    public final InputStream input;
    public final int kind;
    public final ParcelFileDescriptor out;

    public PipeWriteTask(final InputStream input, final int kind, final ParcelFileDescriptor out) {
        this.input = input;
        this.kind = kind;
        this.out = out;
    }

    @Override
    public final void run() {
        try (InputStream in = input; OutputStream pipe = new ParcelFileDescriptor.AutoCloseOutputStream(out)) {
            final byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                pipe.write(buffer, 0, n);
            }
        } catch (IOException e) {
            SdkLog.logError("Pipe write failed.", e);
        }
    }
}
