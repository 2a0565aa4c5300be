/*
 * Shows a console screen with three diagnostic rows and a checkbox bound to the auto-sync
 * preference. createView inflates the binding and wires the checkbox, and loadItems supplies the
 * rows. Each row's describe loads the remote config, takes its splash config through ViewResolver,
 * and only then calls that row's resolve. A missing config or splash config returns a fixed
 * fallback text instead.
 */
package app.props.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.opentime.OpenTimeManager
import app.proxy.core.timing.DeviceInfo
import app.proxy.core.timing.databinding.CheckListBinding
import app.config.remote.RemoteConfig
import app.config.remote.RemoteConfig2
import app.ads.config.model.NewsConfig
import app.timing.abwork.TimeSyncPrefs

class CheckListFragment : AbsConsoleFragment() {

    /**
     * Reads binding, so it must not be used before createView has assigned it.
     */
    override val recyclerView: RecyclerView get() = binding.recyclerView

    object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            // One stateless listener object serves every fragment instance and writes the new
            // checked state straight into the shared preference.
            TimeSyncPrefs.isAutoSync = isChecked
        }

    }

    lateinit var binding: CheckListBinding

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = CheckListBinding.inflate(inflater, group, false)
        // Must run after binding is assigned, because setupCheckBox reads it.
        setupCheckBox()
        return binding
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val items = ArrayList<ConsoleItem>(2)
        // Rows appear in the order they are added: config, string, then object.
        items.addItem(ConfigItem())
        items.addItem(StringItem())
        items.addItem(ObjectItem())
        return items
    }

    fun setupCheckBox() {
        // The stored state is applied before the listener is attached, so this restore does not
        // write the preference back.
        binding.checkBox.isChecked = TimeSyncPrefs.isAutoSync
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener)
    }

    abstract class BaseResolver<F>(
            title: CharSequence
    ) : SimpleItem(title) {

        abstract fun extractItem(config: RemoteConfig2): F?

        abstract suspend fun resolve(config: RemoteConfig2, item: F): CharSequence

        // Falls back to a fixed text when no config or no item is available.
        override suspend fun describe(): CharSequence {
            val config = RemoteConfig.loadConfig()
                    ?: return ByteDecryptor.decrypt(byteArrayOf(), 165)
            // A null splash config also ends here, so resolve is only ever called with a non-null
            // item.
            val item = extractItem(config)
                    ?: return ByteDecoder.decrypt(byteArrayOf(), 155)
            return resolve(config, item)
        }

    }

    class ConfigItem : ViewResolver(
            ByteDecoder.decrypt(byteArrayOf(), 241)
    ) {

        override suspend fun resolve(config: RemoteConfig2, value: NewsConfig): CharSequence {
            // Ignores both arguments, yet it is still only reached when a splash config exists.
            return DeviceInfo.isAgreed().toString()
        }

    }

    abstract class ViewResolver(
            title: CharSequence
    ) : BaseResolver<NewsConfig>(title) {

        override fun extractItem(config: RemoteConfig2): NewsConfig? = config.splashConfig

    }

    class StringItem : ViewResolver(
            ByteDecryptor.decrypt(byteArrayOf(), 218)
    ) {

        override suspend fun resolve(config: RemoteConfig2, value: NewsConfig): CharSequence {
            return value.pageValue.toString()
        }

    }

    class ObjectItem : ViewResolver(
            ByteDecoder.decrypt(byteArrayOf(), 51)
    ) {

        override suspend fun resolve(config: RemoteConfig2, value: NewsConfig): CharSequence {
            val time = OpenTimeManager.getInstance().getFirstStartTime()
            // When getFirstStartTime returns null, the ?. call yields null and the outer toString
            // turns it into the text "null" instead of throwing.
            return time?.toString().toString()
        }

    }

    companion object {

        fun newInstance(): CheckListFragment {
            // Gives the fragment an empty Bundle, so arguments is non-null from the start.
            return CheckListFragment().apply { arguments = Bundle() }
        }

    }

}
