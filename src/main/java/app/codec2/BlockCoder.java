/*
 * Converts each fetched block of integer or float samples into sign-magnitude integers, with bit
 * 31 as the sign and the top magnitude bit at bit 30. It also works out the squared step factors
 * and magnitude bit counts that go with them. For each tile and component, rangeModel picks one of
 * three cases: reversible, derived or explicit step; floatTable supplies the step size and
 * intTable a bit count. computeStep fills stepFactor over a tree of block headers, and decodeBlock
 * fetches a block, compacts it and rescales every sample. The three max methods return, over a
 * subtree, the largest value of the formula decodeBlock uses for magBits.
 */
package app.codec2;

import arith.IndexMath;

import blocks.AuthSession;
import blocks.BlockSource;
import blocks.CBuffer;
import blocks.EndTripViewModel;
import blocks.FloatBlock;
import blocks.IntBlock;

import image.ImageSource;

import pipeline.SourceStage;

import spec.BitCountSpec;
import spec.QuantModeSpec;
import spec.StepSizeSpec;

import tree.BlockHeader;

/**
 * The class computes the magnitude bit count of blocks and converts their data to sign-magnitude integers.
 *
 */
public final class BlockCoder extends CoderBase {

    /**
     * Natural logarithm of 2, used to take base-2 logarithms in double precision.
     */
    public static final double LOG2;

    static {
        LOG2 = Math.log(2.0);
    }

    /**
     * Range model to be used.
     */
    public QuantModeSpec rangeModel;

    /**
     * Step sizes, looked up per tile and component.
     */
    public StepSizeSpec floatTable;

    /**
     * Bit counts, looked up per tile and component.
     */
    public BitCountSpec intTable;

    /**
     * Float block reused between calls.
     */
    public FloatBlock cachedBlock;

    /**
     * Packs a positive number into 5 exponent bits and 11 mantissa bits.
     *
     * @param x Number to be packed
     * @return Packed number
     */
    public static int encodeFloat(float x) {
        // n is the smallest exponent with x * 2^n >= 1, so for 0 < x <= 1 the scaled value lies in
        // [1, 2) and its fraction fits the 11 mantissa bits; e.g. x = 0.3 gives n = 2 and 0.3 * 4
        // = 1.2.
        int n = (int) Math.ceil(-Math.log(x) / LOG2);
        if (n > 31) { // Exponent is capped at 31
            // 63488 is 31 << 11, the largest exponent with a zero mantissa.
            return 63488;
        }
        // -x * (-1 << n) equals x * 2^n; the leading 1 is dropped, the fraction is rounded to 11
        // bits and the exponent goes above it: 0.3 gives (1.2 - 1) * 2048 + 0.5 = 410.1, so 410 |
        // 2 << 11 = 4506.
        return (int) ((-x * (-1 << n) - 1.0F) * 2048.0F + 0.5F) | n << 11;
    }

    /**
     * Creates new block coder.
     */
    public BlockCoder(ImageSource m) {
        super(m);
    }

    @Override
    public final void computeStep(EndTripViewModel blockHeader, int chunkHeaderIndex) {
        // Already computed
        if (blockHeader.stepFactor > 0.0F) {
            return;
        }
        if (!blockHeader.isNode) {
            // Reversible leaves get 2^(-2 * nominal range bits) times the squared weight, e.g. 8
            // range bits give 2^-16 * weight^2.
            if (rangeModel.isReversible(sir, chunkHeaderIndex)) {
                blockHeader.stepFactor = (float) Math.pow(2.0, -(((ImageSource) ((SourceStage) source).image).getNomRangeBits(chunkHeaderIndex) << 1))
                    * blockHeader.weight * blockHeader.weight;
            } else {
                final float floatDelta = (Float) floatTable.getStepSize(sir, chunkHeaderIndex);
                // The shift parses as (gainBits - levelShift) << 1, so the factor is 2^(2 *
                // (gainBits - levelShift)); with delta 0.5, gainBits 1 and levelShift 2 this is
                // 0.25 * 0.25 = 0.0625 before the weight.
                if (rangeModel.isDerived(sir, chunkHeaderIndex)) {
                    final float scale = floatDelta * floatDelta
                        * (float) Math.pow(2.0, blockHeader.gainBits - blockHeader.levelShift << 1);
                    blockHeader.stepFactor = scale * blockHeader.weight * blockHeader.weight;
                } else {
                    // Explicit steps use only the squared step size; weight and gain bits do not
                    // enter.
                    blockHeader.stepFactor = floatDelta * floatDelta;
                }
            }
        } else {
            // Internal nodes get 1.0 after their four children are filled; being positive, it
            // makes later calls return at once without walking the subtree again.
            computeStep(blockHeader.firstChild, chunkHeaderIndex);
            computeStep(blockHeader.secondChild, chunkHeaderIndex);
            computeStep(blockHeader.thirdChild, chunkHeaderIndex);
            computeStep(blockHeader.fourthChild, chunkHeaderIndex);
            blockHeader.stepFactor = 1.0F;
        }
    }

    @Override
    public final AuthSession decodeBlock(int chunkHeaderIndex, AuthSession out) {
        // mbe - 1 is the base of every magBits formula below.
        final int mbe = (Integer) intTable.getBitCount(sir, chunkHeaderIndex);

        BlockSource src = source;
        // Type 3 marks a source that delivers integer data
        final boolean isIntData = ((CBuffer[][]) src.buffers.getBuffers(sir, chunkHeaderIndex))[0][0].getType() == 3;
        // A null out gets a fresh IntBlock, which is what the caller receives back.
        if (out == null) {
            out = new IntBlock();
        }
        // floatBlock starts as the block cached by the previous call and is handed to fetchBlock
        // for reuse in the float path.
        FloatBlock floatBlock = cachedBlock;
        float[] bufferFloat = null;
        int[] bufferInt;
        if (isIntData) {
            // intMode tells the copy below whether the fetched data is an int[] or a float[]; it
            // is looked up with src.tileIndex.
            src.intMode = ((CBuffer[][]) src.buffers.getBuffers(src.tileIndex, chunkHeaderIndex))[0][0].getType() == 3;
            // The array out held before the fetch is kept as the copy target so it can be reused
            // when large enough.
            Object target = out.getData();
            out = src.fetchBlock(chunkHeaderIndex, out);
            // The rescaling loops index samples 0 to width * height - 1 directly, so the fetched
            // block is compacted to offset 0 and scanWidth = width.
            if (out != null) {
                // Make sure the destination array can hold the whole block
                if (src.intMode) {
                    int[] ints = (int[]) target;
                    if (ints == null || ints.length < out.width * out.height) {
                        target = new int[out.width * out.height];
                    }
                } else {
                    float[] floats = (float[]) target;
                    if (floats == null || floats.length < out.width * out.height) {
                        target = new float[out.width * out.height];
                    }
                }
                // Copy the rows into a compact array, last row first
                Object sourceData = out.getData();
                int width = out.width;
                int lastRow = out.height - 1;
                // co and ci start at the first sample of the last row in the compact target and in
                // the strided source; each step moves one row back, co by width and ci by
                // scanWidth, until co drops below 0.
                int co = lastRow * width;
                int ci = lastRow * out.scanWidth + out.offset;
                while (co >= 0) {
                    System.arraycopy(sourceData, ci, target, co, width);
                    co -= width;
                    ci -= out.scanWidth;
                }
                out.setData(target);
                out.offset = 0;
                out.scanWidth = width;
            }
            if (out == null) {
                return null;
            }
            bufferInt = (int[]) out.getData();
        } else {
            // A null fetch drops the cached block's data and returns null; otherwise the returned
            // block becomes the cache for the next call.
            if ((floatBlock = (FloatBlock) src.fetchBlock(chunkHeaderIndex, floatBlock)) == null) {
                cachedBlock.floatData = null;
                return null;
            }
            cachedBlock = floatBlock;
            bufferFloat = floatBlock.floatData;
            bufferInt = (int[]) out.getData();
            // The int output array is reused when it has at least width * height entries, else
            // replaced; the float samples stay strided and are read with floatBlock.scanWidth
            // below.
            if (bufferInt == null || bufferInt.length < floatBlock.width * floatBlock.height) {
                bufferInt = new int[floatBlock.width * floatBlock.height];
                out.setData(bufferInt);
            }
            // Geometry and band come from the float block, and the output is declared compact to
            // match how bufferInt is filled.
            out.blockColumn = floatBlock.blockColumn;
            out.blockRow = floatBlock.blockRow;
            out.band = floatBlock.band;
            out.originX = floatBlock.originX;
            out.originY = floatBlock.originY;
            int width = out.width = floatBlock.width;
            out.height = floatBlock.height;
            out.count = floatBlock.count;
            out.offset = 0;
            out.scanWidth = width;
        }

        final int width = out.width, height = out.height, pixelSize = width * height;
        // The band header's gainBits, levelShift and weight feed the bit counts and the step size.
        EndTripViewModel blockHeader = out.band;

        if (rangeModel.isReversible(sir, chunkHeaderIndex)) {
            // shift = 31 - magBits puts the top magnitude bit at bit 30, leaving bit 31 for the
            // sign; e.g. 8 range bits, mbe 2 and gainBits 1 give magBits 10 and shift 21.
            final int shift = 31 - (out.magBits = ((ImageSource) ((SourceStage) src).image).getNomRangeBits(chunkHeaderIndex)
                + (mbe - 1) + blockHeader.gainBits);
            // conversionFactor records the 2^shift scale applied to the integers.
            out.conversionFactor = 1 << shift;
            for (int i = pixelSize - 1; i >= 0; i--) {
                int bitsTide = bufferInt[i] << shift; // Pre-shift fixed-point data to make MSB valid bit
                if (bitsTide < 0) { // Store as sign-magnitude
                    // With shift 21, -3 becomes -6291456 and is stored as 6291456 with bit 31 set.
                    bitsTide = (1 << 31) | (-bitsTide);
                }
                bufferInt[i] = bitsTide;
            }
        } else {
            final float floatDelta = (Float) floatTable.getStepSize(sir, chunkHeaderIndex);
            final float baseStep;
            if (rangeModel.isDerived(sir, chunkHeaderIndex)) {
                // Derived case: magBits = mbe - 1 + levelShift - floor(log2(delta)), and the step
                // is taken relative to 2^levelShift.
                out.magBits = (mbe - 1) + blockHeader.levelShift
                    - ((int) Math.floor(Math.log(floatDelta) / LOG2));
                baseStep = 1 << blockHeader.levelShift;
            } else {
                // Explicit case: the step is taken relative to weight * 2^gainBits; e.g. delta
                // 0.3, weight 1, gainBits 0 and mbe 9 give magBits 8 - (-2) = 10.
                out.magBits = (mbe - 1) - ((int) Math.floor(Math.log(floatDelta / (blockHeader.weight
                    * (1 << blockHeader.gainBits))) / LOG2));
                baseStep = blockHeader.weight * (1 << blockHeader.gainBits);
            }
            final int shift = 31 - out.magBits;
            // Relative step size as it reads back from its packed 16-bit form
            final int packed = encodeFloat(floatDelta / baseStep);
            // (-1 - m / 2048) / (-2^e) equals (1 + m / 2048) / 2^e, so packed 4506 gives 1.2002 /
            // 4 = 0.30005 rather than 0.3.
            final float qp = (-1.0F - (packed & 0x7ff) / 2048.0F) / (-1 << (packed >> 11 & 0x1f));
            final int rangeBits = ((ImageSource) ((SourceStage) src).image).getNomRangeBits(chunkHeaderIndex) + blockHeader.gainBits;
            // factor divides by the absolute step 2^rangeBits * qp and multiplies by 2^(shift -
            // fixed point bits), which drops the source's fractional bits and lifts the quotient
            // to the magnitude position set by shift.
            final float factor = 1.0F / ((1L << rangeBits) * qp)
                * (1 << (shift - src.fixedPoints.getFixedPoint(chunkHeaderIndex)));
            out.conversionFactor = factor;
            // stepSize is the same absolute step the factor divides by, e.g. 8 range bits and qp
            // 0.30005 give about 76.8.
            out.stepSize = (1L << ((ImageSource) ((SourceStage) src).image).getNomRangeBits(chunkHeaderIndex)
                + blockHeader.gainBits) * qp;
            if (isIntData) {
                for (int i = pixelSize - 1; i >= 0; i--) {
                    int q = (int) (bufferInt[i] * factor); // float -> int conversion truncates towards zero
                    if (q < 0) { // Store as sign-magnitude
                        q = (1 << 31) | (-q);
                    }
                    bufferInt[i] = q;
                }
            } else {
                // Walk the float block backwards, row by row, skipping the padding of each row
                int i = pixelSize - 1;
                int lastRow = height - 1;
                // The inner loop reads ci downward while i runs from the row end to co, so rowEnd
                // has to give the index of the last sample of the last row in the float array.
                int ci = IndexMath.rowEnd(lastRow, floatBlock.scanWidth, floatBlock.offset, width, 1);
                int co = lastRow * width;
                while (i >= 0) {
                    for (; i >= co; i--) {
                        int q = (int) (bufferFloat[ci] * factor);
                        if (q < 0) {
                            q = (1 << 31) | (-q);
                        }
                        bufferInt[i] = q;
                        ci--;
                    }
                    // After a row, ci sits just before that row's start; subtracting the padding
                    // scanWidth - width lands it on the last sample of the row above.
                    ci -= floatBlock.scanWidth - width;
                    co -= width;
                }
            }
        }
        return out;
    }

    /**
     * Gives the largest magnitude bit count over the leaves below the given node, for step sizes that scale with the level shift.
     */
    public final int maxExponent(int sir, int chunkHeaderIndex, BlockHeader blockHeader) {
        final int mbe = (Integer) intTable.getBitCount(sir, chunkHeaderIndex);
        // Internal nodes return the largest of their four children's results; leaves use the
        // derived-case magBits formula. The sir parameter shadows the inherited field.
        if (blockHeader.isNode) {
            int k = maxExponent(sir, chunkHeaderIndex, blockHeader.getFirstChild());
            final int k1 = maxExponent(sir, chunkHeaderIndex, blockHeader.getSecondChild());
            if (k1 > k) {
                k = k1;
            }
            final int k2 = maxExponent(sir, chunkHeaderIndex, blockHeader.getThirdChild());
            if (k2 > k) {
                k = k2;
            }
            final int k3 = maxExponent(sir, chunkHeaderIndex, blockHeader.getFourthChild());
            if (k3 > k) {
                k = k3;
            }
            return k;
        } else {
            final float floatDelta = (Float) floatTable.getStepSize(sir, chunkHeaderIndex);
            return ((mbe - 1) + blockHeader.levelShift - ((int) Math.floor(Math.log(floatDelta) / LOG2)));
        }
    }

    /**
     * Gives the largest magnitude bit count over the leaves below the given node, for step sizes that scale with the weight and gain bits.
     */
    public final int maxMantissa(int sir, int chunkHeaderIndex, BlockHeader blockHeader) {
        final int mbe = (Integer) intTable.getBitCount(sir, chunkHeaderIndex);
        // Same recursion with the explicit-case formula; the leaf is cast to EndTripViewModel to
        // read weight, so a leaf of another type throws ClassCastException.
        if (blockHeader.isNode) {
            int k = maxMantissa(sir, chunkHeaderIndex, blockHeader.getFirstChild());
            final int k1 = maxMantissa(sir, chunkHeaderIndex, blockHeader.getSecondChild());
            if (k1 > k) {
                k = k1;
            }
            final int k2 = maxMantissa(sir, chunkHeaderIndex, blockHeader.getThirdChild());
            if (k2 > k) {
                k = k2;
            }
            final int k3 = maxMantissa(sir, chunkHeaderIndex, blockHeader.getFourthChild());
            if (k3 > k) {
                k = k3;
            }
            return k;
        } else {
            final float floatDelta = (Float) floatTable.getStepSize(sir, chunkHeaderIndex);
            return ((mbe - 1) - ((int) Math.floor(Math.log(floatDelta / (((EndTripViewModel) blockHeader).weight
                * (1 << blockHeader.gainBits))) / LOG2)));
        }
    }

    /**
     * Gives the largest magnitude bit count over the leaves below the given node, for reversible data.
     */
    public final int maxRangeBits(BlockHeader blockHeader, int chunkHeaderIndex) {
        final int mbe = (Integer) intTable.getBitCount(sir, chunkHeaderIndex);
        // Same recursion with the reversible formula and the inherited sir: leaves give mbe - 1 +
        // nominal range bits + gainBits.
        if (blockHeader.isNode) {
            int k = maxRangeBits(blockHeader.getFirstChild(), chunkHeaderIndex);
            final int k1 = maxRangeBits(blockHeader.getSecondChild(), chunkHeaderIndex);
            if (k1 > k) {
                k = k1;
            }
            final int k2 = maxRangeBits(blockHeader.getThirdChild(), chunkHeaderIndex);
            if (k2 > k) {
                k = k2;
            }
            final int k3 = maxRangeBits(blockHeader.getFourthChild(), chunkHeaderIndex);
            if (k3 > k) {
                k = k3;
            }
            return k;
        } else {
            return ((mbe - 1) + ((ImageSource) ((SourceStage) source).image).getNomRangeBits(chunkHeaderIndex) + blockHeader.gainBits);
        }
    }

    /**
     * Tells whether the data of the given tile and component is coded reversibly.
     */
    @Override
    public final boolean isLossless(int sir, int chunkHeaderIndex) {
        return rangeModel.isReversible(sir, chunkHeaderIndex);
    }
}
