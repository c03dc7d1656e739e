package app.theme

import s1.b2_2
import s1.z1_2
import app.ui.appbar.n_2
import app.ui.appbar.o_2

// Slots passed as 0L are flagged in the mask and fall back to the library defaults.
val ColorSchemeVariantL: n_2 =
    o_2.h(
        b2_2.d(0xFF2A62FF),
        b2_2.d(0xFFFFFFFF),
        b2_2.d(0xFFDCE1FF),
        b2_2.d(0xFF191B25),
        b2_2.d(0xFFB7C4FF),
        0L,
        0L,
        b2_2.d(0xFFE0E4FF),
        0L,
        0L,
        0L,
        b2_2.d(0xFFB13AD5),
        0L,
        z1_2.b.f(),
        0L,
        z1_2.b.f(),
        b2_2.d(0xFF181C20),
        b2_2.d(0xFFDFE1F6),
        b2_2.d(0xFF45464F),
        0L,
        b2_2.d(0xFF2D3135),
        b2_2.d(0xFFF2F2F2),
        b2_2.d(0xFFBA1A1A),
        0L,
        0L,
        b2_2.d(0xFF93000A),
        b2_2.d(0xFF767680),
        b2_2.d(0xFFC6C5D0),
        0L,
        0L,
        b2_2.d(0xFFECEEF4),
        b2_2.d(0xFFE6E8EE),
        b2_2.d(0xFFE1E1EF),
        z1_2.b.f(),
        z1_2.b.f(),
        b2_2.d(0xFFD8DAE0),
        831018848,
        0,
        null,
    )
