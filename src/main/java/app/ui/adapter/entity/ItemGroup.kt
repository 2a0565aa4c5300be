/*
 * Holds buckets, each with an id and an ordered list of slots; a slot has an active flag and a
 * long value. Equality and hashing are structural at every level: ArrayList compares elements in
 * order through Bucket and Slot equals, so two groups match only when every bucket and slot
 * matches in sequence.
 */
package app.ui.adapter.entity

import app.cache.json.Stamped
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ItemGroup(
    val buckets : ArrayList<Bucket>
) : Stamped() {

    /**
     * Only calls the Stamped implementation and adds no behaviour of its own.
     */
    override fun refresh() {
        super.refresh()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemGroup) return false
        return buckets == other.buckets
    }

    /**
     * Uses the list hash, which depends on the order of the buckets, matching the order-sensitive
     * equals.
     */
    override fun hashCode(): Int {
        return buckets.hashCode()
    }

    override fun toString(): String {
        return ByteDecryptor.decrypt(byteArrayOf(), 197) + buckets +
                ByteDecryptor.decrypt(byteArrayOf(), 138)
    }

    class Bucket(
        val id : Long,
        val slots: ArrayList<Slot>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bucket) return false
            return id == other.id && slots == other.slots
        }

        /**
         * Starts from the id hash and folds in the slot list hash with factor 31, so reordering
         * the slots changes the result.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + slots.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 130) + id +
                    StringDecoder.decode(byteArrayOf(), 145) + slots +
                    ByteDecryptor.decrypt(byteArrayOf(), 85)
        }

        /**
         * Both fields are vars and both feed hashCode. A slot stored in a hashed collection must
         * not be changed while it is stored there.
         */
        class Slot(
            var active : Boolean,
            var value : Long
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Slot) return false
                return active == other.active && value == other.value
            }

            /**
             * Maps active to 1 or 0 and then adds the value hash. For example, active true and
             * value 5 give 1*31+5 = 36.
             */
            override fun hashCode(): Int {
                var result = if (active) 1 else 0
                result = 31 * result + value.hashCode()
                return result
            }

            override fun toString(): String {
                return ByteDecryptor.decrypt(byteArrayOf(), 179) + active +
                        ByteDecryptor.decrypt(byteArrayOf(), 183) + value +
                        StringDecoder.decode(byteArrayOf(), 197)
            }
        }

    }

}
