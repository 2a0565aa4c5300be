/*
 * Runs when the reward dialog emits. It refreshes the component's view model only if needsRefresh
 * is set, then always invokes dialogTask.
 */
package com.cc.bb.base.b

class RewardClosedAction(private val outer: RewardDialogTask) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (outer.outerObserver.needsRefresh) {
            VestComponent.viewModel(outer.outerObserver.component).refresh()
        }
        outer.outerObserver.dialogTask.invoke()
    }
}
