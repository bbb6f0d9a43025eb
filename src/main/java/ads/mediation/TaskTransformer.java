/*
 * Converts a parameter into an already completed FutureResult, choosing one of three conversions
 * by kind. Kind 0 reads the input stream as text and pairs the text with a ByteSource over the
 * loader's source. Kind 1 exposes the stream as the read end of a pipe that a background task
 * fills. Every other kind treats the parameter as a throwable and answers with a ByteResponse
 * built from the request context's data.
 */
package ads.mediation;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import support.ByteSource;

public final class TaskTransformer implements Transformer {

    public final int kind;
    public final Object payload;

    public TaskTransformer(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final FutureResult transform(final Object param) throws ParseException, IOException {
        switch (this.kind) {
            case 0: {
                final ResponseLoader loader = (ResponseLoader) this.payload;
                final InputStream inputStream = (InputStream) param;
                final ByteSource byteSource = new ByteSource(loader.source);
                // No charset is given, so the reader decodes with the platform default.
                final InputStreamReader input = new InputStreamReader(inputStream);
                return Futures.immediate(new ReaderWrapper(byteSource, StreamUtils.read(input)));
            }
            case 1: {
                // Copy the stream into a pipe in the background and hand out the read end
                final InputStream inputStream = (InputStream) param;
                final ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                final ParcelFileDescriptor parcelFileDescriptor2 = pipe[0];
                final ParcelFileDescriptor out = pipe[1];
                // The copy runs on the background executor with the write end, so transform
                // returns the read end without waiting for any data.
                TaskExecutors.background.execute(new PipeWriteTask(inputStream, 3, out));
                return Futures.immediate(parcelFileDescriptor2);
            }

            // Every kind other than 0 and 1, negatives included, lands here and casts param to
            // Throwable.
            default: {
                final RequestContext obj = (RequestContext) this.payload;
                final Throwable t = (Throwable) param;
                return Futures.immediate(new ByteResponse(0, obj.data));
            }
        }
    }
}
