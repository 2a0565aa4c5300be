/*
 * Holds a switch rule with a label and extra text, and converts them into a FlowPath.
 */
package app.fragment.state

import app.ads.config.model.NewsConfig
import com.tz.gg.appproxy.config.bean.FlowPath

data class FlowPathConfig(
    var route: NewsConfig.SwitchRule,
    var label: String,
    var extra:String = "",
    var enabled: Boolean = false
    ) {

    fun toFlowPath(): FlowPath  {
        // A null pathList is passed on as an empty list.
        return FlowPath(label, route.valueKey, route.pathList ?: emptyList(),
            extra)
    }
}
