package com.teldelix.widgets.base

/**
 * BaseActivity whose action bar shows the Up button (BaseActivity wires it to onBackPressed) and a
 * title set from code.
 */
open class BaseActivityBackButton : BaseActivity() {

    fun setToolbarTitle(title: String) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = title
    }
}
