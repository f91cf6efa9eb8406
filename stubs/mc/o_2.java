package mc;

import stub.Real;

/** Stub: commonmark's Image. */
@Real("org.commonmark.node.Image")
public class o_2 extends u_2 {
}
