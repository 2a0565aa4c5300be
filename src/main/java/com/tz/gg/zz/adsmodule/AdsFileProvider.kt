/*
 * Subclasses androidx FileProvider without changes, so it behaves exactly like FileProvider.
 */
package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider

class AdsFileProvider : FileProvider()
