/*
 * Wraps FragmentManager transactions that show, replace and remove fragments, logging each request
 * through AppLog before acting. addFragment passes its arguments to commitFragment with both
 * animations set to zero. commitFragment either shows a fragment that is already added or replaces
 * the container's contents with it. removeFragment acts only on attached fragments. Each call
 * begins and commits its own transaction.
 */
package app.storage.core

import androidx.fragment.app.Fragment
import app.crypto.codec.ByteDecryptor as SecondaryStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager

object FragmentNavigator {
    init {
        // result is discarded
        StringDecoder.decode(byteArrayOf(), 11)
    }

    fun addFragment(adContainer: FragmentManager, f: Fragment, containerId: Int, tag: String = "") {
        AppLog.logger.e(
            StringDecoder.decode(byteArrayOf(), 137),
            SecondaryStringDecoder.decode(byteArrayOf(), 188) + f + StringDecoder.decode(byteArrayOf(), 198) + containerId
        )
        // Zero animation ids mean commitFragment skips setCustomAnimations.
        commitFragment(adContainer, f, containerId, tag, 0,0)
    }
    fun commitFragment(
        adContainer: FragmentManager,
        f: Fragment,
        containerId: Int,
        tag: String = "",
        animIN:Int = 0,
        animOut:Int = 0
    ) {
        AppLog.logger.e(
            StringDecoder.decode(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 203) + f + SecondaryStringDecoder.decode(byteArrayOf(), 40) + containerId
        )
        val transaction: FragmentTransaction = adContainer.beginTransaction()
        // An already-added fragment is only shown, so containerId and tag have no effect in that
        // case.
        if (f.isAdded) {
            transaction.show(f)
        } else {
            // The default empty tag replaces without a tag, so the fragment cannot be looked up by
            // tag later.
            if(tag.isEmpty()) {
                transaction.replace(containerId, f)
            }else {
                transaction.replace(containerId, f, tag)
            }
        }
        // Animations apply only when both ids are non-zero; if only one is set, neither is used.
        if(animIN!=0 && animOut!=0)
            transaction.setCustomAnimations(animIN, animOut)
        transaction.commit()
    }
    fun removeFragment(adContainer: FragmentManager, f: Fragment) {
        AppLog.logger.e(
            StringDecoder.decode(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 76) + f
        )
        val transaction: FragmentTransaction = adContainer.beginTransaction()
        // A fragment that is not added is skipped, and its transaction is never committed.
        if (f.isAdded) {
            transaction.remove(f)
            transaction.commit()
        }
    }
}
