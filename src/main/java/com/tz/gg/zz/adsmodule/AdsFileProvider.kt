package com.tz.gg.zz.adsmodule

import shared.content.provider.BaseFileProvider

class AdsFileProvider : BaseFileProvider()
