// Stand-in for Anko's dimension helper (org.jetbrains.anko:anko-commons, no longer served):
// Context.dip, dp to pixels as Anko computes it.
@file:JvmName("DimensionsKt")

package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
