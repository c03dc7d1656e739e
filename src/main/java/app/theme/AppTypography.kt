package app.theme

import d3.y_2
import r2.t0_2
import app.ui.appbar.z2_2
import w2.l_2
import w2.z_2

// Styles passed as null are flagged in the mask and keep the library defaults.
val AppTypography: z2_2 =
    z2_2(
        null,
        null,
        null,
        t0_2(
            0L, y_2.f(32), z_2.c.d(), null, null, l_2.c.a(), null, 0L, null, null, null, 0L, null, null, null,
            0, 0, y_2.f(40), null, null, null, 0, 0, null, 16646105, null,
        ),
        null,
        t0_2(
            0L, y_2.f(24), z_2.c.d(), null, null, l_2.c.a(), null, 0L, null, null, null, 0L, null, null, null,
            0, 0, y_2.f(32), null, null, null, 0, 0, null, 16646105, null,
        ),
        t0_2(
            0L, y_2.f(22), z_2.c.d(), null, null, l_2.c.a(), null, 0L, null, null, null, 0L, null, null, null,
            0, 0, y_2.f(28), null, null, null, 0, 0, null, 16646105, null,
        ),
        t0_2(
            0L, y_2.f(16), z_2.c.d(), null, null, l_2.c.a(), null, y_2.d(0.15), null, null, null, 0L, null, null,
            null, 0, 0, y_2.f(24), null, null, null, 0, 0, null, 16645977, null,
        ),
        t0_2(
            0L, y_2.f(14), z_2.c.b(), null, null, l_2.c.a(), null, y_2.d(0.1), null, null, null, 0L, null, null,
            null, 0, 0, y_2.f(20), null, null, null, 0, 0, null, 16645977, null,
        ),
        t0_2(
            0L, y_2.f(16), z_2.c.c(), null, null, l_2.c.a(), null, y_2.d(0.5), null, null, null, 0L, null, null,
            null, 0, 0, y_2.f(24), null, null, null, 0, 0, null, 16645977, null,
        ),
        t0_2(
            0L, y_2.f(14), z_2.c.c(), null, null, l_2.c.a(), null, y_2.d(0.25), null, null, null, 0L, null, null,
            null, 0, 0, y_2.f(20), null, null, null, 0, 0, null, 16645977, null,
        ),
        null,
        t0_2(
            0L, y_2.f(14), z_2.c.b(), null, null, l_2.c.a(), null, y_2.d(0.1), null, null, null, 0L, null, null,
            null, 0, 0, y_2.f(20), null, null, null, 0, 0, null, 16645977, null,
        ),
        t0_2(
            0L, y_2.f(12), z_2.c.b(), null, null, l_2.c.a(), null, y_2.d(0.5), null, null, null, 0L, null, null,
            null, 0, 0, y_2.f(16), null, null, null, 0, 0, null, 16645977, null,
        ),
        null,
        18455,
        null,
    )
