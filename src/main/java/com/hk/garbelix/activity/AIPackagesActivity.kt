/*
 * An activity that adds nothing beyond what BaseActivity sets up.
 */
package com.hk.garbelix.activity

import android.os.Bundle

class AIPackagesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
