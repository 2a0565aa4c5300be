/*
 * Builds a list of version-related entries for the RecyclerView that AbsConsoleFragment supplies,
 * filling in each entry's shown text only when its describe() runs. loadItems reads the asset
 * versions directory and the config loader's entries on the IO dispatcher. It adds two
 * config-backed items only when entries exist, then one item per asset name, then four
 * resource-string lookups, always in that order. createView must inflate the binding before
 * recyclerView or onActivityCreated touch it.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.assets.AssetPaths
import app.props.databinding.WbVerConsoleBinding
import app.sysprop.XmlConfigLoader
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WbVerConsoleFragment : AbsConsoleFragment() {
    companion object {
        /**
         * The empty Bundle still makes arguments non-null for the new fragment.
         */
        fun newInstance(): WbVerConsoleFragment {
            val args = Bundle()
            val fragment = WbVerConsoleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reading recyclerView before createView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WbVerConsoleBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WbVerConsoleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.label = ByteDecryptor.decode(byteArrayOf(), 76)
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        // assets.list may return null, so the later uses go through safe calls.
        val assetVersions = withContext(Dispatchers.IO) {
            activity.assets.list(AssetPaths.versionsDir())
        }
        // The initial capacity counts two config items plus one per asset name, so 3 names give 5.
        // The list grows past that as the four resource items are added.
        val items = ArrayList<ConsoleItem>(2 + (assetVersions?.size ?: 0))

        val propsLoader = XmlConfigLoader.create(
            StringDecoder.decode(byteArrayOf(), 119),
            StringDecoder.decode(byteArrayOf(), 127)
        )
        val propsEntries = withContext(Dispatchers.IO) { propsLoader.entries }
        // If entries is null or empty, both config-backed items are left out.
        if (!propsEntries.isNullOrEmpty()) {
            addItem(items, DeferredTextItem(StringDecoder.decode(byteArrayOf(), 176), propsLoader, StringDecoder.decode(byteArrayOf(), 218)))
            addItem(items, DeferredTextItem(StringDecoder.decode(byteArrayOf(), 104), propsLoader, ByteDecryptor.decode(byteArrayOf(), 177)))
        }

        // Version items keep the order of the array that assets.list returned.
        assetVersions?.forEach { v ->
            addItem(items, VersionLabelSpan(v))
        }
        addItem(items, ResourceStringLookup(requireContext(), StringDecoder.decode(byteArrayOf(), 144)))
        addItem(items, ResourceStringLookup(requireContext(), ByteDecryptor.decode(byteArrayOf(), 89)))
        addItem(items, ResourceStringLookup(requireContext(), StringDecoder.decode(byteArrayOf(), 189)))
        addItem(items, ResourceStringLookup(requireContext(), StringDecoder.decode(byteArrayOf(), 244)))

        return items
    }

    class ResourceStringLookup(
        context: Context,
        title: String
    ) : AbsConsoleFragment.SimpleItem(title) {
        override suspend fun describe(): CharSequence {
            // getIdentifier returns 0 when no resource matches, and the item then shows an empty
            // string.
            val rid = context.resources.getIdentifier(getTitle().toString(), StringDecoder.decode(byteArrayOf(), 158), context.packageName)
            return if (rid != 0) context.resources.getString(rid) else ""
        }
    }

    class VersionLabelSpan(
        path: CharSequence
    ) : AbsConsoleFragment.SimpleItem(path) {
        // Splits "name-version" into the title and the shown value
        override suspend fun describe(): CharSequence {
            // Only the first '-' splits, so "a-b-c" becomes title "a" and value "b-c". After
            // setTitle, a later call on "a" finds no dash and returns the summary.
            val splitIndex = getTitle().indexOf('-')
            return if (splitIndex != -1) {
                val trimmed = getTitle().subSequence(0, splitIndex)
                val versionPart = getTitle().subSequence(splitIndex + 1, getTitle().length)
                setTitle(trimmed)
                versionPart
            } else {
                getSummary()
            }
        }
    }

    class DeferredTextItem(
        key: CharSequence,
        val loader: XmlConfigLoader,
        val column: String
    ) : AbsConsoleFragment.SimpleItem(key) {
        override suspend fun describe(): CharSequence {
            // The value comes from the loader on every call, keyed by column, and nothing is
            // cached here.
            return loader.lookup(column)
        }
    }
}
