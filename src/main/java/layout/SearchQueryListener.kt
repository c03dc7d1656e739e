/*
 * Receives the search box text on each change and on submit.
 */
package layout

fun interface SearchQueryListener {
    fun onQuery(searchText: String)
}
