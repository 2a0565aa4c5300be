/*
 * Stateless singleton callback whose invoke does nothing.
 */
package com.cc.bb.base.b

object NoOpCallbackB : () -> Unit {
    override fun invoke() {}
}
