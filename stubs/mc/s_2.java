package mc;

import stub.Real;

/** Stub: commonmark's ListBlock. */
@Real("org.commonmark.node.ListBlock")
public abstract class s_2 extends u_2 {
}
