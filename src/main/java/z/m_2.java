/*
 * Implements l_2 over one q_2 from w_2.b(0, 16, DROP_OLDEST, ...), and both a and c forward values
 * to it.
 */
package z;

import g7.n0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.flow.q_2;
import app.flow.w_2;

final class m_2 implements l_2 {
	@NotNull
	private final q_2 a = w_2.b(0, 16, ya.a_2.DROP_OLDEST, 1, null);

	public m_2() {
	}

	@Override
	public boolean a(@NotNull i_2 value) {
		return this.b().n(value);
	}

	@Override
	@Nullable
	public Object c(@NotNull i_2 value, @NotNull k7.e_2 continuation) {
		Object result = this.b().b(value, continuation);
		// When b returns the l7.b_2.f() value, c passes it through unchanged; any other result
		// becomes n0_2.a.
		if (result == l7.b_2.f()) return result;
		return n0_2.a;
	}

	@Override
	@NotNull
	public q_2 b() {
		return this.a;
	}
}
