/*
 * Supplies only a layout resource to the PEActivityBase hooks, while its argument, view and data
 * loading hooks do nothing.
 */
package net.drarerio.app.controller.security.activity

import net.drarerio.app.R
import net.drarerio.app.controller.PEActivityBase

class SecurityMessageListActivity : PEActivityBase() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_security_message_list
    }

    override fun doInitArgs() {
    }

    override fun doInitView() {
    }

    override fun doLoadData() {
    }
}
