package cn.jzvd.demo.themes

import android.app.Activity
import android.content.Context
import com.bpva.video.player.free.R

/** The app's colour themes; the chosen one is kept and set on each screen that applies it. */
object ThemeHelper {
    /** Black, the default, and White are free; the others need premium. */
    enum class Theme(val style: Int, val thumbnail: Int, val free: Boolean = false) {
        BLACK(R.style.BlackThemeNew, R.drawable.blacktheme_thumb, true),
        WHITE(R.style.WhiteTheme, R.drawable.whitetheme_thumb, true),
        RED(R.style.RedTheme, R.drawable.redtheme_thumb),
        BLUE(R.style.BlueTheme, R.drawable.bluetheme_thumb),
        GREEN(R.style.GreenTheme, R.drawable.greentheme_thumb),
        LIGHT_BLUE(R.style.LightBlueTheme, R.drawable.lightbluethumb),
        DARK_RED(R.style.DarkRedTheme, R.drawable.darkredthumb),
        PURPLE(R.style.PurpleTheme, R.drawable.purpletheme_thumb),
        COFFEE_RED(R.style.CoffeeRedTheme, R.drawable.coffeeredtheme_thumb),
        GREY(R.style.GreyTheme, R.drawable.greytheme_thumb),
        WHITE_BLUE(R.style.WhiteTheme_blue, R.drawable.whitebluetheme_thumbnail),
        WHITE_PURPLE(R.style.WhiteTheme_purple, R.drawable.whitepurpletheme_thumbnail),
    }

    private fun prefs(context: Context) = context.getSharedPreferences("themes", Context.MODE_PRIVATE)

    fun current(context: Context): Theme =
        Theme.entries.firstOrNull { it.name == prefs(context).getString("theme", null) } ?: Theme.BLACK

    fun save(context: Context, theme: Theme) {
        prefs(context).edit().putString("theme", theme.name).apply()
    }

    /** Call before the activity inflates its views. */
    fun apply(activity: Activity) {
        activity.setTheme(current(activity).style)
    }
}
