package app.codec2;

import blocks.AuthSession;
import blocks.DataSource;

/**
 * Source of blocks that are read by index.
 *
 */
public interface BlockDecoder extends DataSource {

    /**
     * Returns the block with the specified index, stored into the supplied block. If null is supplied, a new block is created.
     *
     * @return The block, or null if there is none
     */
    AuthSession decodeBlock(int index, AuthSession out);
}
