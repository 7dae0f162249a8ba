/*
 * Asks an ordered list of image header parsers about one image until a parser gives a known
 * answer, either an orientation, where -1 means unknown, or an ImageType other than UNKNOWN. Each
 * public entry point wraps its source (an InputStream, a file-descriptor rewinder or a ByteBuffer)
 * in a reader callback. The two internal loops share that callback and stop at the first known
 * answer. The stream variants mark once and reset after every parser so that each parser starts at
 * the same position. The rewinder variants open a fresh stream on the descriptor for each parser
 * and rewind again afterwards.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Utility classes for interacting with any number of {@link
 * com.bumptech.glide.load.ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {

  private ImageHeaderParserUtils() {
    // Utility class.
  }

  /**
   * Reads the orientation with one parser from a source the implementation captures, which lets
   * the single loop in getOrientationInternal serve every kind of source.
   */
  public interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
  }

  // -1 marks an orientation that a parser could not read.
  public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback)
      throws IOException {
    // Parsers are tried in list order and the first result other than -1 wins. For parsers [A, B],
    // if A returns 3 then B is never called. An empty list yields -1, and an IOException from any
    // parser ends the loop at once.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.getOrientation(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * Each parser gets its own buffered stream over the descriptor, opened after rewindAndGet(), so
   * one parser's reads never shift where the next one starts.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            // Starts as null so the finally block can tell whether the stream was opened before an
            // exception.
            InputStream is = null;
            try {
              is =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Keep parsing the image.
                }
              }
              // Rewinds again after closing, so the next parser, or the caller once the loop ends,
              // finds the descriptor back at its start.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static int getOrientation(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream answers -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    InputStream toRestore = is;
    // Streams without mark support are wrapped in a pooled buffered stream, because every parser
    // after the first relies on reset() returning to the mark.
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Mark the stream, we'll try and reset it each time we read from it, as long as we haven't
    // read over 5MB from the stream.
    toRestore.mark(5242880);
    // The final copy of the marked stream is what the anonymous callback captures and shares
    // across all parsers.
    final InputStream reader = toRestore;
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(reader, byteArrayPool);
            } finally {
              // Resets in finally, so the next parser starts at the mark even when this one threw.
              // An IOException from reset() itself replaces this parser's result.
              reader.reset();
            }
          }
        });
  }

  /**
   * Type counterpart of OrientationReader, used by getTypeInternal.
   */
  public interface TypeReader {
    ImageType getType(ImageHeaderParser parser) throws IOException;
  }

  public static ImageType getTypeInternal(
      List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
    // Same first-answer-wins loop as for orientation, with UNKNOWN as the sentinel. An empty list
    // returns UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type = callback.getType(parser);
      if (type != UNKNOWN) {
        return type;
      }
    }

    return UNKNOWN;
  }

  public static ImageType getType(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream answers UNKNOWN without consulting any parser.
    if (is == null) {
      return UNKNOWN;
    }

    InputStream toRestore = is;
    // Wrapped for the same mark-and-reset reason as in the orientation variant.
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Mark the stream, we'll try and reset it each time we read from it, as long as we haven't
    // read over 5MB from the stream.
    toRestore.mark(5242880);
    final InputStream reader = toRestore;
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageType getType(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(reader);
            } finally {
              // The reset in finally puts the stream back at the mark for the next parser, even
              // after a failure.
              reader.reset();
            }
          }
        });
  }

  /**
   * Mirrors the rewinder orientation variant: a fresh pooled stream per parser, closed with its
   * close errors ignored, then the descriptor is rewound.
   */
  public static ImageType getType(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageType getType(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Keep parsing the image.
                }
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
      throws IOException {
    // A null buffer answers UNKNOWN without consulting any parser.
    if (buffer == null) {
      return UNKNOWN;
    }

    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageType getType(ImageHeaderParser parser) throws IOException {
            // The same buffer goes to every parser with no rewind in between, so any position
            // change one parser makes is seen by the next.
            return parser.getType(buffer);
          }
        });
  }
}
