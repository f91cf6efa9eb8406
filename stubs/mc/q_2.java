package mc;

import stub.Real;

/** Stub: commonmark's Link. */
@Real("org.commonmark.node.Link")
public class q_2 extends u_2 {
}
