package ta;

import stub.Real;

/** Stub: kotlin.text.MatchResult. */
@Real("kotlin.text.MatchResult")
public interface l_2 {
    @Real("getRange")
    Range c();

    /** Stub: kotlin.ranges.IntRange, which the code does not name. */
    @Real("kotlin.ranges.IntRange")
    class Range {
        @Real("getLast")
        public native int p();
    }
}
