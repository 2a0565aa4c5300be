package com.tz.gg.pipe.h5

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * H5 play service, reached through its ARouter route.
 */
interface H5Play : IProvider
