/*
 * Holds encoded image bytes and, on first request, fills width, height and rotationAngle from them
 * by decoding only the bounds and the EXIF orientation tag.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class EncodedImageData {
  private final byte[] encoded;
  // -1 until parseMetadataIfNeeded() reads them
  public int width = -1;
  public int height = -1;
  public int rotationAngle = -1;

  public EncodedImageData(byte[] encoded) { this.encoded = encoded; }

  /** Reads size and EXIF rotation from the bytes, once. */
  public void parseMetadataIfNeeded() {
    // Every path below sets rotationAngle, so it alone marks the parse as done.
    if (rotationAngle != -1) return;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(encoded, 0, encoded.length, options);
    // BitmapFactory leaves these at -1 when the bytes can't be decoded.
    width = options.outWidth;
    height = options.outHeight;
    int orientation;
    try {
      orientation = new ExifInterface(new ByteArrayInputStream(encoded))
          .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    } catch (IOException e) {
      // Unreadable EXIF data counts as no rotation.
      orientation = ExifInterface.ORIENTATION_NORMAL;
    }
    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        rotationAngle = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotationAngle = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        rotationAngle = 270;
        break;
      // Flipped, transposed and missing orientations all map to 0.
      default:
        rotationAngle = 0;
    }
  }
}
