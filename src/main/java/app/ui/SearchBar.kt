package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The search field of a top bar: the query as typed, with a clear button that closes the search. */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, onSearchClosed: () -> Unit) {
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = SearchBarSingletons.searchText,
        trailingIcon = { IconButton(onClick = onSearchClosed, content = SearchBarSingletons.clearIcon) },
        singleLine = true,
    )
}
