package app.scope

import an.b1_2

/**
 * Top-level property, so b1_2.b() runs once, when this file's class is first loaded.
 */
val scope = b1_2.b()
