package hc;

import stub.Real;

/** Stub: commonmark's Strikethrough node. */
@Real("org.commonmark.ext.gfm.strikethrough.Strikethrough")
public class a_2 extends mc.u_2 {
}
