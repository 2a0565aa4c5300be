/*
 * A mutable holder that LotteryActivityViewModel restores from and saves to JSON; new ones start
 * with 50 spins, auto-spin off and three collectable slots of type 5.
 */
package com.mc.cpyr.module_lottery.ui.data

/**
 * The turntable's settings as the page keeps them: spins left, auto-spin, and the collectable slots.
 */
class LotteryConfig {

    /** A slot: the award type it pays and whether it can still be collected. */
    class Item(private var type: Int = 5, private var collectable: Boolean = true) {
        fun getType(): Int = type

        fun isCollectable(): Boolean = collectable

        fun setCollectable(collectable: Boolean) {
            this.collectable = collectable
        }
    }

    private var autoNum: Int = 50
    private var autoLottery: Boolean = false
    /**
     * getItems hands out this same list, so a setCollectable call on an item is kept in the next
     * save.
     */
    private var items: MutableList<Item> = mutableListOf(Item(), Item(), Item())

    fun getAutoNum(): Int = autoNum

    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
    }

    fun isAutoLottery(): Boolean = autoLottery

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
    }

    fun getItems(): List<Item> = items
}
