package app.storage.core

import androidx.fragment.app.Fragment
import app.crypto.codec.ByteDecryptor as SecondaryStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import o0OoO.oO0OoOOO.Ooo0Oo0.oOOo0000
import o0OoO.oO0OoOOO.Ooo0Oo0.ooOoOOo_2

object FragmentNavigator {
    init {
        // result is discarded
        StringDecoder.decode(byteArrayOf(), 11)
    }

    fun addFragment(adContainer: ooOoOOo_2, f: Fragment, containerId: Int, tag: String = "") {
        AppLog.logger.e(
            StringDecoder.decode(byteArrayOf(), 137),
            SecondaryStringDecoder.decode(byteArrayOf(), 188) + f + StringDecoder.decode(byteArrayOf(), 198) + containerId
        )
        commitFragment(adContainer, f, containerId, tag, 0,0)
    }
    fun commitFragment(
        adContainer: ooOoOOo_2,
        f: Fragment,
        containerId: Int,
        tag: String,
        animIN:Int,
        animOut:Int
    ) {
        AppLog.logger.e(
            StringDecoder.decode(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 203) + f + SecondaryStringDecoder.decode(byteArrayOf(), 40) + containerId
        )
        val transaction: oOOo0000 = adContainer.oooO00OO()
        if (f.isAdded) {
            transaction.o0o0O0o0(f)
        } else {
            if(tag.isEmpty()) {
                transaction.o0000Oo0(containerId, f)
            }else {
                transaction.oO0OOO0o(containerId, f, tag)
            }
        }
        if(animIN!=0 && animOut!=0)
            transaction.o00o0oO0(animIN, animOut)
        transaction.o0000oo()
    }
    fun removeFragment(adContainer: ooOoOOo_2, f: Fragment) {
        AppLog.logger.e(
            StringDecoder.decode(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 76) + f
        )
        val transaction: oOOo0000 = adContainer.oooO00OO()
        if (f.isAdded) {
            transaction.oOO0OO0(f)
            transaction.o0000oo()
        }
    }
}
