package state

/** How many times the user has gone back from the older screens. */
object BackPressCounter {
    var count = 0
}
