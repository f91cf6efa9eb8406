/*
 * Declares ObsidianApp as a subclass of c_2 with no members of its own.
 */
package md.obsidian

import zb.c_2

/**
 * Calls c_2's no-argument constructor and inherits everything else unchanged.
 */
class ObsidianApp: c_2()
