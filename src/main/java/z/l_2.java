package z;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds to j_2 a boolean a and a continuation-taking c, both accepting an i_2.
 */
public interface l_2 extends j_2 {
	boolean a(@NotNull i_2 value);

	@Nullable
	Object c(@NotNull i_2 value, @NotNull k7.e_2 continuation);
}
