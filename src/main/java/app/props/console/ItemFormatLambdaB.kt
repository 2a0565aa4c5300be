/*
 * Turns a news config item into text of the form key:value, with no spaces around the colon.
 */
package app.props.console

import app.ads.config.model.NewsConfig
import kotlin.jvm.internal.Lambda

object ItemFormatLambdaB : Lambda<CharSequence>(1), Function1<NewsConfig.Item, CharSequence> {
    override fun invoke(item: NewsConfig.Item): CharSequence {
        return item.key + ":" + item.value
    }
}
