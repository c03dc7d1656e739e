package app.scope

import kotlinx.coroutines.MainScope

/**
 * Top-level property, so MainScope() runs once, when this file's class is first loaded.
 */
val scope = MainScope()
