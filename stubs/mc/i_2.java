package mc;

import stub.Real;

/** Stub: commonmark's Emphasis. */
@Real("org.commonmark.node.Emphasis")
public class i_2 extends u_2 {
}
