package app.step.data.ranking

import app.ui.context.AppContextHolder
import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = AppContextHolder.instance().gson()
}
