package cn.jzvd.demo.themes

interface ThemeListener {
    fun onThemeSelected(theme: ThemeHelper.Theme)

    /** The theme now in the centre of the carousel. */
    fun onThemeFocused(theme: ThemeHelper.Theme)
}
