/*
 * Caps a stack trace at 1024 frames by keeping its first and last halves and dropping the middle.
 */
package diagnostics;

public final class HeadTailStackTrimmer implements StackTraceTrimmer {
    public final int maxDepth;

    public HeadTailStackTrimmer() {
        maxDepth = 1024;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] frames) {
        int total = frames.length;
        if (total <= this.maxDepth) return frames;

        // For 3000 frames both halves are 512: frames 0 to 511 and 2488 to 2999 fill the new array
        // in order.
        int halfWidth = this.maxDepth / 2;
        int tailCount = this.maxDepth - halfWidth;
        StackTraceElement[] result = new StackTraceElement[this.maxDepth];

        // Copy head
        System.arraycopy(frames, 0, result, 0, tailCount);
        // Copy tail
        System.arraycopy(frames, frames.length - halfWidth, result, tailCount, halfWidth);

        return result;
    }
}
