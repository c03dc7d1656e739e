package cn.jzvd.demo.themes

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.media2.PremiumSetup
import com.yarolegovich.discretescrollview.DiscreteScrollView

/**
 * The themes in a carousel. A free theme, or any theme for a premium user, is kept and set on the
 * next screens; a locked one opens the premium offer instead.
 */
class ThemeActivity : AppCompatActivity(), ThemeListener {
    private lateinit var name: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeHelper.apply(this)
        super.onCreate(savedInstanceState)
        name = TextView(this).apply { textSize = 20f; setPadding(32, 32, 32, 32) }
        val carousel = DiscreteScrollView(this, null)
        val adapter = ThemeAdapter(PremiumSetup.isPremium(), ThemeHelper.Theme.entries, this)
        carousel.adapter = adapter
        carousel.addOnItemChangedListener(adapter)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(carousel)
        })
        onThemeFocused(ThemeHelper.current(this))
    }

    override fun onThemeFocused(theme: ThemeHelper.Theme) {
        name.text = theme.name
    }

    override fun onThemeSelected(theme: ThemeHelper.Theme) {
        if (theme.free || PremiumSetup.isPremium()) {
            ThemeHelper.save(this, theme)
            finish()
        } else {
            PremiumSetup.openPremiumFromSource(this, "theme")
        }
    }
}
