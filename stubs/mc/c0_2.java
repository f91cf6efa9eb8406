package mc;

import stub.Real;

/** Stub: commonmark's StrongEmphasis. */
@Real("org.commonmark.node.StrongEmphasis")
public class c0_2 extends u_2 {
}
