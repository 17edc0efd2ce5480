/*
 * Only inflates its layout on creation; it reads no extras and configures no action bar.
 */
package com.braroto.features.settings.about

import android.os.Bundle

import com.braroto.R
import com.elroro.coreui.base.BaseActivity

class OpenSourceActivity : BaseActivity() {

    /*************** LIFECYCLE  *******************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_source)
    }
}
