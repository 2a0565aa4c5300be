package app.core.text

import app.crypto.codec.ByteDecryptor
import com.example.app.data.model.ListItem

/**
 * Resolves a text value from an object that has a title and a path.
 */
object TextResolver
{
    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 94)
    }

    /**
     * Resolve text from a [ListItem].
     * @param item ListItem containing title and path fields.
     * @return The title if non-empty, otherwise the path.
     */
    fun resolve(item: ListItem): String?
    {
        return if (item.title.isNullOrEmpty()) item.path else item.title
    }
}
