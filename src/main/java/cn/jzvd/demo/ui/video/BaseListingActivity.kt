package cn.jzvd.demo.ui.video

import androidx.appcompat.app.AppCompatActivity

/** The base of the older listing screens. */
abstract class BaseListingActivity : AppCompatActivity()
