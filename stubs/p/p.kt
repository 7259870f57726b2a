// Stand-ins for AppCompat's menu (a platform Menu does the work) and its presenter callback (obfuscated names kept).
package p

import android.view.Menu

class k_2(menu: Menu) : Menu by menu

interface v_2 {
    fun v(menu: k_2): Boolean
    fun e(menu: k_2, allMenusAreClosing: Boolean)
}
