/*
 * Asks an ordered list of image header parsers, one after another, for an image's orientation or
 * type, and returns the first answer that is not the unknown value. The stream methods mark the
 * stream once and reset it after every parser, and the buffer method rewinds the buffer, so each
 * parser reads from the same starting position. List order therefore sets priority, and an empty
 * list or a null stream or buffer gives the unknown result.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserChain {

    public static int getOrientation(ArrayList list, InputStream stream, ArrayPool arrayPool) throws IOException {
        if(stream == null) {
            return -1;
        }
        // Reset needs mark support, so a stream without it is wrapped in a buffered stream that
        // borrows its arrays from arrayPool.
        if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        stream.mark(0x500000);
        int size = list.size();
        for(int i = 0; i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser)list.get(i);
            int orientation = -1;
            try {
                orientation = parser.getOrientation(stream, arrayPool);
            }
            finally {
                // This runs in finally so the stream is back at the mark even when a parser
                // throws; the exception still propagates, and the remaining parsers are not tried.
                stream.reset();
            }
            if(orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageType getType(List<ImageHeaderParser> list, InputStream stream, ArrayPool arrayPool) throws IOException {
        if(stream == null) {
            return ImageType.UNKNOWN;
        }
        if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        stream.mark(0x500000);
        int size = list.size();
        for(int i = 0; i < size; ++i) {
            ImageHeaderParser parser = list.get(i);
            ImageType type = ImageType.UNKNOWN;
            try {
                type = parser.getType(stream);
            }
            finally {
                stream.reset();
            }
            if(type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    public static ImageType getType(List<ImageHeaderParser> list, ByteBuffer buffer) throws IOException {
        if(buffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = list.size();
        for(int i = 0; i < size; ++i) {
            ImageHeaderParser parser = list.get(i);
            ImageType type = ImageType.UNKNOWN;
            try {
                type = parser.getType(buffer);
            }
            finally {
                // Rewinding puts the position back to zero for the next parser, just as reset does
                // in the stream methods.
                ByteBufferUtil.rewind(buffer);
            }
            if(type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
