/*
 * Static helpers over an m4_2 slot table; the public b, c, d and e forward to the private f, i, j
 * and k. f returns the error unchanged when the loader is null, and otherwise passes k1.d_2.b a
 * deferred call to g. g joins the items read at the anchor with the loader's items. i runs until
 * Z() reaches the anchor's index, calling j first and keeping a count that h seeds.
 */
package actionwidget;

import h7.u_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import y0.m4_2;
import y0.y_2;

public abstract class h_2 {
	public static final Throwable b(Throwable error, f_2 loader, m4_2 slots, y0.b_2 anchor) {
		return f(error, loader, slots, anchor);
	}

	public static final int c(m4_2 slots, y0.b_2 anchor, y0.e_2 observer) {
		return i(slots, anchor, observer);
	}

	public static final void d(m4_2 slots, y0.e_2 observer, int index) {
		j(slots, observer, index);
	}

	public static final f_2 e(f_2 loader, m4_2 slots) {
		return k(loader, slots);
	}

	private static final Throwable f(Throwable error, final f_2 loader, final m4_2 slots, final y0.b_2 anchor) {
		return loader == null ? error : k1.d_2.b(error, () -> g(anchor, slots, loader));
	}

	private static final List g(y0.b_2 anchor, m4_2 slots, f_2 loader) {
		if (anchor != null) {
			slots.P0(anchor);
		}

		List currentItems = k1.b_2.c(slots, null, 0, null, 7, null);
		k1.c_2 current = (k1.c_2) u_2.n0(currentItems);
		Integer anchorKey = current != null ? current.c() : null;
		List loaded = loader.g(anchorKey);
		// The loader's first item is rebuilt with the anchor's key only when the read items gave a
		// key and the loader returned something; the remaining items are kept as they are.
		if (anchorKey != null && !loaded.isEmpty()) {
			k1.c_2 first = (k1.c_2) u_2.a0(loaded);
			List rest = u_2.W(loaded, 1);
			loaded = u_2.v0(u_2.e(k1.c_2.b(first, null, anchorKey, 1, null)), rest);
		}

		return u_2.v0(currentItems, loaded);
	}

	private static final int h(m4_2 slots) {
		int size = slots.Z();

		int parent;
		// Climbs from a0 through C0 until p0 holds or the index goes negative; the scan then
		// starts just after that index, so at 0 when the walk ends at -1.
		for (parent = slots.a0(); parent >= 0 && !slots.p0(parent); parent = slots.C0(parent)) {
		}

		int index = parent + 1;
		int count = 0;
		while (index < size) {
			if (slots.k0(size, index)) {
				if (slots.p0(index)) {
					count = 0;
				}
				index++;
			} else {
				count += slots.p0(index) ? 1 : slots.A0(index);
				index += slots.h0(index);
			}
		}

		return count;
	}

	private static final int i(m4_2 slots, y0.b_2 anchor, y0.e_2 observer) {
		int index = slots.C(anchor);
		// The anchor's index must lie ahead of Z(); the matching check after the loop requires the
		// walk to land exactly on that index.
		if (slots.Z() >= index) {
			y_2.t("Check failed");
		}

		j(slots, observer, index);
		int count = h(slots);

		while (slots.Z() < index) {
			if (slots.j0(index)) {
				if (slots.o0()) {
					observer.d(slots.y0(slots.Z()));
					count = 0;
				}

				slots.d1();
			} else {
				count += slots.T0();
			}
		}

		if (slots.Z() != index) {
			y_2.t("Check failed");
		}

		return count;
	}

	private static final void j(m4_2 slots, y0.e_2 observer, int index) {
		while (!slots.l0(index)) {
			slots.U0();
			if (slots.p0(slots.a0())) {
				observer.i();
			}

			slots.R();
		}
	}

	@NotNull
	private static final f_2 k(@NotNull final f_2 loader, @NotNull final m4_2 slots) {
		return new f_2() {
			@Override
			public List g(Integer key) {
				List currentItems = loader.g(null);
				int parent = slots.a0();
				if (parent < 0) {
					return currentItems;
				}
				return u_2.v0(k1.b_2.b(slots, key, parent, slots.C0(parent)), currentItems);
			}
		};
	}
}
