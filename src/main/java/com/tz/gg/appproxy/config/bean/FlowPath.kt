package com.tz.gg.appproxy.config.bean

import java.io.ObjectInputStream
import java.io.Serializable

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

import androidx.collection.arrayMapOf

class FlowPath(
    val from: String, val style: String, val paths: List<String>,
    val senseParams: String = ""
) : Serializable {
    @Transient
    private var cachedFlowKey = ""

    @Transient
    private var pathNames: MutableList<String> = ArrayList()

    @Transient
    private var pathHash: Map<String, PathEntry> = emptyMap()

    // Deserialization leaves the transient caches null; give them their defaults again
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        cachedFlowKey = ""
        pathNames = ArrayList()
        pathHash = emptyMap()
    }

    // Builds the path lookup tables and the flow key on first use; the transient caches are rebuilt when missing
    private fun parser() {
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val hash = HashMap<String, PathEntry>()
            pathNames.clear()
            for (it in paths) {
                val isEmpty = it?.isEmpty() != false
                val ss = if (isEmpty) PathEntry("", "") else {
                    it.split(*emptyArray<String>()).let { arr ->
                        when {
                            arr.isEmpty() -> {
                                PathEntry("", "")
                            }

                            arr.size == 1 -> {
                                PathEntry(arr[0], "")
                            }

                            arr.size > 1 -> {
                                PathEntry(arr[0], arr[1])
                            }

                            else -> PathEntry("", "")
                        }
                    }
                }
                hash[ss.name] = ss
                pathNames.add(ss.name)
            }
            pathHash = hash
        }
        if (cachedFlowKey.isNullOrEmpty()) {
            val match = senseParams.trim().takeIf { s ->
                s.isNotEmpty()
            } ?: ""
            cachedFlowKey = paths.joinToString(separator = StringDecoder.decode(byteArrayOf(), 194)) {
                it
            }.let {
                arrayOf(from, style, match).joinToString(separator = ByteDecryptor.decryptBytes(byteArrayOf(), 180)) { s ->
                    s
                } + "/$it"
            }
        }
    }

    fun containsPath(path: String): Boolean {
        parser()
        if (path.isEmpty())
            return false
        return pathHash.containsKey(path)
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != FlowPath::class.java) return false

        other as FlowPath
        parser()
        other.parser()
        return cachedFlowKey == other.cachedFlowKey
    }

    val flowKey: String
        get() {
            parser()
            return cachedFlowKey
        }

    val param: Map<String, String>
        get() = arrayMapOf(StringDecoder.decode(byteArrayOf(), 104) to flowKey)

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return ""
        }
        return pathHash[path]?.adName ?: ""
    }

    fun getStepPath(step: Int): String {
        parser()
        val i = step - 1
        return if (i in 0.until(pathNames.size)) pathNames[i] else ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    override fun hashCode(): Int {
        parser()
        return cachedFlowKey.hashCode() * 31
    }

    class PathEntry(val name: String, val adName: String) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PathEntry && name == other.name && adName == other.adName
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + adName.hashCode()
            return result
        }

        override fun toString(): String {
            return ByteDecryptor.decryptBytes(byteArrayOf(), 95) + name +
                    StringDecoder.decode(byteArrayOf(), 130) + adName +
                    StringDecoder.decode(byteArrayOf(), 67)
        }
    }
}
