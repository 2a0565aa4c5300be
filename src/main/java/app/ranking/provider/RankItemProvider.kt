/*
 * Builds two ranking lists from fixed entries. Each getter starts with an empty list and fills it
 * only when DeviceInfo.isAgreed() returns false. Titles and descriptions come from the decoder
 * calls, and counts come from RankCounts constants. isAgreed() is checked again on every call, so
 * two calls can return different contents.
 */
package app.ranking.provider

import app.ui.base3.BaseViewModel as ProviderBase
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.DeviceInfo
import app.ranking.RankCounts
import app.ranking.model.RankItem
import lib.observable.ObservableValue

/**
 * 排行榜项目提供者（使用命名参数）
 */
class RankItemProvider : ProviderBase() {

    init {
        StringDecoder.decode(byteArrayOf(), 3)
        ObservableValue<Any?>()
    }

    /**
     * 第一部分
     */
    fun getPrimaryItems(): List<RankItem> {
        // A new list is made on each call, so callers never share or change another caller's
        // result.
        val list = mutableListOf<RankItem>()
        // When isAgreed() is true, nothing is added and an empty list is returned. Callers must
        // handle zero rows.
        if (!DeviceInfo.isAgreed()) {
            list.add(
                RankItem(
                    title = StringDecoder.decode(byteArrayOf(), 118),
                    description = StringDecoder.decode(byteArrayOf(), 249),
                    count = RankCounts.PRIMARY_FIRST
                )
            )
            list.add(
                RankItem(
                    title = StringDecoder.decode(byteArrayOf(), 154),
                    description = StringDecoder.decode(byteArrayOf(), 71),
                    count = RankCounts.PRIMARY_SECOND
                )
            )
            list.add(
                RankItem(
                    title = ByteDecryptor.decode(byteArrayOf(), 119),
                    description = ByteDecryptor.decode(byteArrayOf(), 8),
                    count = RankCounts.PRIMARY_THIRD
                )
            )
        }
        // The result holds either zero items or three, in the order added, with counts
        // PRIMARY_FIRST, PRIMARY_SECOND, PRIMARY_THIRD.
        return list
    }

    /**
     * 第二部分
     */
    fun getSecondaryItems(): List<RankItem> {
        val list = mutableListOf<RankItem>()
        // This uses the same gate as getPrimaryItems, so both lists are either filled together or
        // empty together.
        if (!DeviceInfo.isAgreed()) {
            list.add(
                RankItem(
                    title = ByteDecryptor.decode(byteArrayOf(), 89),
                    description = StringDecoder.decode(byteArrayOf(), 84),
                    count = RankCounts.SECONDARY_FIRST
                )
            )
            list.add(
                RankItem(
                    title = ByteDecryptor.decode(byteArrayOf(), 163),
                    description = StringDecoder.decode(byteArrayOf(), 50),
                    count = RankCounts.SECONDARY_SECOND
                )
            )
        }
        // The result holds either zero items or two, ordered SECONDARY_FIRST then
        // SECONDARY_SECOND.
        return list
    }
}
