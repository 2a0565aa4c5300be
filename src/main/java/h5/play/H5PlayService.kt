/*
 * Registers an H5Play implementation under the router path /h5/play, and its init does nothing.
 */
package h5.play

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

@Route(path = "/h5/play")
class H5PlayService: H5Play {

    override fun init(context: Context) {
        // 这里可做初始化工作.
    }

    companion object
}
