package com.caldarel.hdvideoplayer.ui

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's main screens. */
abstract class BaseActivity : AppCompatActivity()
