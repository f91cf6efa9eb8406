/*
 * Keeps a stack of d_2 frames in a, each owning a block of d() ints in c and f() objects in e,
 * while b, d and f count the frames, ints and objects in use. j pushes a frame and reserves its
 * blocks, and h moves the top frame with its blocks onto another stack. d replays every frame
 * oldest first through an a_2 cursor and then empties the stack; b_2 writes into the top frame's
 * object block.
 */
package actionwidget;

import a8.g_2;

import h7.n_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y0.m4_2;
import y0.z3_2;

public final class i_2 extends j_2 {
	public int b;
	public int d;
	public int f;
	private int g;
	@NotNull
	public d_2[] a = new d_2[16];
	@NotNull
	public int[] c = new int[16];
	@NotNull
	public Object[] e = new Object[16];

	private final int b(int current, int required) {
		return g_2.e(current + g_2.h(current, 1024), required);
	}

	private final void k(int current, int required) {
		int[] newInts = new int[this.b(current, required)];
		n_2.i(this.c, newInts, 0, 0, current);
		this.c = newInts;
	}

	private final void l(int current, int required) {
		Object[] newObjects = new Object[this.b(current, required)];
		System.arraycopy(this.e, 0, newObjects, 0, current);
		this.e = newObjects;
	}

	private final void m() {
		int newCapacity = this.b + g_2.h(this.b, 1024);
		d_2[] newFrames = new d_2[newCapacity];
		System.arraycopy(this.a, 0, newFrames, 0, this.b);
		this.a = newFrames;
	}

	public final void a() {
		this.b = 0;
		this.d = 0;
		n_2.s(this.e, null, 0, this.f);
		this.f = 0;
	}

	public final void c(@NotNull d_2 frame) {
		int pushed = this.g;
		int count = frame.d();
		// Builds a mask of the low count bits: count 3 gives -1 >>> 29 = 7. The 0 branch matters
		// because Java shifts an int by 32 as by 0, which would keep -1. frame.f() runs only when
		// g equals the mask, and its result is discarded.
		int expectedMask = (count == 0 ? 0 : -1) >>> 32 - count;
		if (pushed == expectedMask) {
			frame.f();
		}
	}

	public final void d(@NotNull y0.e_2 observer, @NotNull m4_2 slots, @NotNull z3_2 fallbackSource, @NotNull f_2 loader) {
		// Frames are visited from index 0 upward, so the earliest pushed runs first. The stack is
		// reset even when it was already empty.
		if (this.g()) {
			a_2 cursor = new a_2();

			while (true) {
				d_2 frame = cursor.b();
				frame.b(cursor, observer, slots, fallbackSource, loader);
				if (!cursor.c()) {
					break;
				}
			}
		}

		this.a();
	}

	public final int e() {
		return this.b;
	}

	public final boolean f() {
		return this.e() == 0;
	}

	public final boolean g() {
		return this.e() != 0;
	}

	public final void h(@NotNull i_2 destination) {
		d_2[] frames = this.a;
		int last = this.b - 1;
		this.b = last;
		d_2 frame = frames[last];
		frames[last] = null;
		destination.j(frame);
		// Needs at least one frame. destination.j has already raised destination.f by frame.f(),
		// so destination.f - frame.f() is the start of the block just reserved there; the top
		// frame.f() objects are copied into it, and the ints are handled likewise.
		System.arraycopy(this.e, this.f - frame.f(), destination.e, destination.f - frame.f(), this.f - (this.f - frame.f()));
		n_2.s(this.e, null, this.f - frame.f(), this.f);
		n_2.i(this.c, destination.c, destination.d - frame.d(), this.d - frame.d(), this.d);
		this.f -= frame.f();
		this.d -= frame.d();
	}

	public final void i(@NotNull d_2 frame) {
		this.j(frame);
	}

	public final void j(@NotNull d_2 frame) {
		if (this.b == this.a.length) {
			this.m();
		}

		// Room is checked before anything is recorded, so a frame is never counted without space
		// for its blocks.
		int requiredInts = this.d + frame.d();
		int intLength = this.c.length;
		if (requiredInts > intLength) {
			this.k(intLength, requiredInts);
		}

		int requiredObjects = this.f + frame.f();
		int objectLength = this.e.length;
		if (requiredObjects > objectLength) {
			this.l(objectLength, requiredObjects);
		}

		this.a[this.b++] = frame;
		this.d += frame.d();
		this.f += frame.f();
	}

	@NotNull
	@Override
	public String toString() {
		return super.toString();
	}

	public final class a_2 implements e_2 {
		/**
		 * a is the frame index, and b and c are the starts of that frame's int and object blocks;
		 * the positions passed to getInt and a are relative to these starts.
		 */
		private int a;
		private int b;
		private int c;

		@Override
		@Nullable
		public Object a(int position) {
			return i_2.this.e[this.c + position];
		}

		@NotNull
		public final d_2 b() {
			return i_2.this.a[this.a];
		}

		public final boolean c() {
			if (this.a >= i_2.this.b) {
				return false;
			} else {
				d_2 frame = this.b();
				this.b += frame.d();
				this.c += frame.f();
				return ++this.a < i_2.this.b;
			}
		}

		@Override
		public int getInt(int position) {
			return i_2.this.c[this.b + position];
		}
	}

	public abstract static class b_2 {
		@NotNull
		public static i_2 a(@NotNull i_2 stack) {
			return stack;
		}

		public static final void b(@NotNull i_2 stack, int position, @Nullable Object value) {
			// base is f minus the top frame's f(): for example, f 10 and a top frame of 3 objects
			// give base 7, so position 2 lands at index 9.
			stack.e[stack.f - stack.a[stack.b - 1].f() + position] = value;
		}

		public static final void c(@NotNull i_2 stack, int position1, @Nullable Object value1, int position2, @Nullable Object value2) {
			int base = stack.f - stack.a[stack.b - 1].f();
			Object[] objects = stack.e;
			objects[position1 + base] = value1;
			objects[base + position2] = value2;
		}

		public static final void d(@NotNull i_2 stack, int position1, @Nullable Object value1, int position2, @Nullable Object value2, int position3, @Nullable Object value3, int position4, @Nullable Object value4) {
			int base = stack.f - stack.a[stack.b - 1].f();
			Object[] objects = stack.e;
			objects[position1 + base] = value1;
			objects[position2 + base] = value2;
			objects[position3 + base] = value3;
			objects[base + position4] = value4;
		}

		public static final void e(@NotNull i_2 stack, int position1, @Nullable Object value1, int position2, @Nullable Object value2, int position3, @Nullable Object value3) {
			int base = stack.f - stack.a[stack.b - 1].f();
			Object[] objects = stack.e;
			objects[position1 + base] = value1;
			objects[position2 + base] = value2;
			objects[base + position3] = value3;
		}
	}
}
