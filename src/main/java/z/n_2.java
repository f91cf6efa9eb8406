/*
 * Three i_2 variants share n_2: b_2 holds a long id, while a_2 and c_2 each wrap a b_2 and so
 * reach an id through it. The public b_2 constructor that takes the marker delegates to the
 * private one.
 */
package z;

import org.jetbrains.annotations.NotNull;

public interface n_2 extends i_2 {
	final class a_2 implements n_2 {
		@NotNull
		private final n_2.b_2 a;

		public a_2(@NotNull n_2.b_2 value) {
			this.a = value;
		}

		@NotNull
		public final n_2.b_2 a() {
			return this.a;
		}
	}

	final class b_2 implements n_2 {
		private final long a;

		public b_2(long id, u7.k_2 $constructor_marker) {
			this(id);
		}

		public final long a() {
			return this.a;
		}

		private b_2(long id) {
			this.a = id;
		}
	}

	final class c_2 implements n_2 {
		@NotNull
		private final n_2.b_2 a;

		public c_2(@NotNull n_2.b_2 value) {
			this.a = value;
		}

		@NotNull
		public final n_2.b_2 a() {
			return this.a;
		}
	}
}
