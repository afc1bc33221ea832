/*
 * Reads stored values through DataCodec and logs a fixed message when fetching the last location
 * fails. Both shared readers differ only in the kind fixed at construction.
 */
package app.location2;

import java.io.DataInput;
import java.io.IOException;

import callbacks.FailureCallback;
import data.DataCodec;
import logging.Logger;

public final class LastLocationReader implements FailureCallback, DataCodec.Reader {
   public static final LastLocationReader DEFAULT_READER = new LastLocationReader(0);
   public static final LastLocationReader ALT_READER = new LastLocationReader(2);
   public final int kind;

   public LastLocationReader(int kind) {
      this.kind = kind;
   }

   @Override
   public Object readFrom(DataInput input) throws IOException {
      // Each kind, including the 0 and 2 used by the shared readers, decodes one value with
      // DataCodec.read.
      switch(this.kind) {
      case 1:
         return DataCodec.read(input);
      default:
         return DataCodec.read(input);
      }
   }

   @Override
   public void onError(Exception error) {
      // Only the fixed text is logged; the exception itself is not passed on.
      Logger.instance.error("error during get last location");
   }
}
