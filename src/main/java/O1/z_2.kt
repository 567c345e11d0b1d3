/*
 * Runs a measure pass: it copies the scope's layout direction, density and G0() into b.h, then
 * calls the lambda c with b.h when measureScope.R() is true or b.a.c is null, and with b.i
 * otherwise. Each branch first zeroes its own counter (b.d or b.e_3).
 */
package O1

class z_2(
    @JvmField val b: y,
    @JvmField val c: j0_2.(j2.a_2) -> H_2,
    name: String
) : androidx.compose.ui.node.e.e_2(name) {
    override fun d(
        measureScope: I_2,
        measurables: List<E_2>,
        constraints: Long
    ): H_2 {
        b.h.a = measureScope.layoutDirection
        b.h.b = measureScope.density
        b.h.c = measureScope.G0()

        val result: H_2 = if (
            measureScope.R() || b.a.c == null
        ) {
            b.d = 0
            c(
                b.h,
                j2.a_2(constraints)
            ).let {
                val index = b.d
                // The wrapper keeps the counter value left after c returned and writes it back
                // before delegating d(), then runs that branch's follow-up step.
                object : H_2 by it {
                    override fun d() {
                        b.d = index
                        it.d()
                        b.a(b.d)
                    }
                }
            }
        } else {
            b.e_3 = 0
            c(b.i, j2.a_2(constraints)).let {
                val index = b.e_3
                object : H_2 by it {
                    override fun d() {
                        b.e_3 = index
                        it.d()
                        Bj.r.A(b.l.entries, A_2(b))
                    }
                }
            }
        }

        return result
    }
}
