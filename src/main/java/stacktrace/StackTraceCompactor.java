package stacktrace;

import java.util.HashMap;
import java.util.Map;

public class StackTraceCompactor implements StackTraceFilter {

    private static final int TYPE_COMPACT_RECUR = 0;
    private static final int TYPE_COMPACT_REPEAT = 1; /* Compact any repeating sequence in stack trace */

    public final int mode;
    public final int limit;

    /**
     * Every branch sets the same limit; type only selects the filter. Unknown types behave like
     * repeat.
     */
    public StackTraceCompactor(final int limit, final int type) {
        this.mode = type;
        switch (type) {
            case TYPE_COMPACT_RECUR -> this.limit = limit;
            case TYPE_COMPACT_REPEAT -> this.limit = limit;
            default -> this.limit = limit;
        }
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        return switch (mode) {
            case TYPE_COMPACT_RECUR -> recursive(stackTrace);
            case TYPE_COMPACT_REPEAT -> repeat(stackTrace);
            default -> repeat(stackTrace);
        };
    }

    /**
     * Keeps the head and tail, dropping the middle. Limit 5, length 10: frames 0-2 and 8-9; odd
     * limits give the head the extra frame.
     */
    private StackTraceElement[] recursive(StackTraceElement[] stackTrace) {
        // Traces within the limit come back as the same array.
        if (stackTrace.length <= limit) {
            return stackTrace;
        }
        final int part2Length = limit / 2;
        final int part1Length = limit - part2Length;
        StackTraceElement[] result = new StackTraceElement[limit];
        System.arraycopy(stackTrace, 0, result, 0, part1Length);
        System.arraycopy(stackTrace, stackTrace.length - part2Length, result, part1Length, part2Length);
        return result;
    }

    /**
     * This method will deduplicate stack frames caused by any repetitive sequences.
     *
     * @param stackTrace to deduplicate.
     * @return a stack trace.
     */
    private StackTraceElement[] repeat(StackTraceElement[] stackTrace) {
        final int max_repeat = limit; /* maximum repeat times allowed for any sequence. */
        final Map<StackTraceElement, Integer> frameTable = new HashMap<>();
        // Sized to the input, since output never grows.
        final StackTraceElement[] result = new StackTraceElement[stackTrace.length];
        int index = 0;
        int repeatCount = 1;
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement frame = stackTrace[i];
            Integer last = frameTable.get(frame);
            boolean repeating = false;
            if (last != null) {
                /* if possible repetition is found, compact entire sequence or keep it rolling. */
                final int K = i - last;
                // The whole candidate block must fit inside the trace.
                if (i + K <= stackTrace.length) {
                    /* scan for repetition. */
                    repeating = true;
                    for (int j = 0; j < K; j++) {
                        if (!stackTrace[last + j].equals(stackTrace[i + j])) {
                            repeating = false;
                            break;
                        }
                    }
                }
            }
            int skip = 0;
            if (repeating) {
                /* copy the repeated sequence while under the repeat limit, otherwise drop it. */
                final int length = i - frameTable.get(frame);
                // A block appears at most limit times. With limit 2, A B A B A B becomes A B A B.
                if (repeatCount < max_repeat) {
                    System.arraycopy(stackTrace, i, result, index, length);
                    index += length;
                    repeatCount += 1;
                }
                // The loop's own increment adds one more, so i moves past the whole block.
                skip = length - 1;
            } else {
                /* not part of a repetition; keep the frame. */
                result[index++] = frame;
                repeatCount = 1;
            }
            frameTable.put(frame, i);
            i += skip;
        }
        final StackTraceElement[] bounded = new StackTraceElement[index];
        System.arraycopy(result, 0, bounded, 0, bounded.length);
        // The original array is returned when nothing was dropped.
        return bounded.length < stackTrace.length ? bounded : stackTrace;
    }

}
