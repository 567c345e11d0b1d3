package media.mp4;

import boxio.BoxInput;

import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

/**
 * Used to search for a particular BoxID
 */
public final class ProfileBoxReader {

  public BoxInput reader;

  public boolean profileFound;

  /**
   * Reads a file type box and checks its brand list.
   *
   * @return true if the 'jp2 ' brand is listed, false otherwise
   */
  public boolean hasProfileBox()
    throws IOException, EOFException
  {
    int len = reader.readInt();

    // Thrown as an Error, so callers that catch IOException will not catch it.
    if (len == 0)
      throw new Error("Zero-length of Profile Box");

    int boxID = reader.readInt();

    // Returns false with 8 bytes already read, and does not rewind.
    if (boxID != 0x66747970)   // box ID :  ftyp
      return false;

    // catch large boxes (>=2^32  bytes)
    if (len == 1) {
      reader.readLong();
      throw new IOException("File too long.");
    }

    // skip the two header fields that precede the brand list
    reader.readInt();
    reader.readInt();
    // Removes the 8-byte box header and the two 4-byte fields. For example, len 24 leaves 8 bytes,
    // so N is 2 brands.
    len -= 16;

    // each entry is size=4
    int N = len / 4;
    boolean found = false;
    // All brands are read even after a match, so the reader ends just past the box.
    for (int i = 0; i < N; i++) {
      if (reader.readInt() == 0x6A703220) //'jp2 '
        found = true;
    }

    return found;
  }

  /**
   * Records the reader's current position together with the given box size.
   */
  public void addBox(int size) throws IOException, EOFException {
    int offset = reader.position;
    if (boxOffsets == null)
      boxOffsets = new Vector();
    // Offsets and sizes are added in pairs, so index k of both vectors describes the same box.
    boxOffsets.addElement(new Integer(offset));

    if (boxSizes == null)
      boxSizes = new Vector();
    boxSizes.addElement(new Integer(size));
  }

  public Vector boxOffsets, boxSizes;
}
