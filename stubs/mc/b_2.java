package mc;

import stub.Real;

/** Stub: commonmark's BlockQuote. */
@Real("org.commonmark.node.BlockQuote")
public class b_2 extends u_2 {
}
