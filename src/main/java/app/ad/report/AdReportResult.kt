package app.ad.report

/**
 * 一次广告请求的结果
 */
class AdReportResult(val success: Boolean, val reason: String = "")
