// Stand-in for a class the code names only by a scrambled name, o0OoO0OO.o00o0O0.ooOo0OoO.oOOooooO_2
// (not identified, so it can't be had): the scratch-card page calls o0Ooo0oO with its context as a
// card starts to play. Holds that one call, which does nothing here.
package o0OoO0OO.o00o0O0.ooOo0OoO

import android.content.Context

object oOOooooO_2 {
    @JvmStatic
    fun o0Ooo0oO(context: Context) {
    }
}
