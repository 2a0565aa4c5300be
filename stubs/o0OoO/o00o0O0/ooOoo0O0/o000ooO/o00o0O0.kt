// Stands in for a library class that the code names only under a scrambled name
// (o0OoO.o00o0O0.ooOoo0O0.o000ooO.o00o0O0, not identified): fragment.RequestConfig keeps its pool
// size in it. Holds the size it is given; only the members the code calls.
package o0OoO.o00o0O0.ooOoo0O0.o000ooO

class o00o0O0 {
    private var size = 0

    /** Prepares the instance; nothing to prepare here. */
    fun Ooo0Oo0() {}

    /** The pool size. */
    fun o00o0O0(): Int = size

    /** Sets the pool size. */
    fun o0OoO(size: Int) {
        this.size = size
    }

    companion object {
        private val shared = o0OoO.o00o0O0.ooOoo0O0.o000ooO.o00o0O0()

        /** The shared instance. */
        fun o00o0O0(): o00o0O0 = shared
    }
}
