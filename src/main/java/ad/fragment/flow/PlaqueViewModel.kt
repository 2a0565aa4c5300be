package ad.fragment.flow

import androidx.lifecycle.ViewModel
import app.flow.model.FlowParams

/**
 * 广告位ViewModel
 * 
 * 功能：
 * - 维护广告位的参数信息
 * - 提供参数的字符串映射表
 */
class PlaqueViewModel : ViewModel() {
    
    /**
     * 广告位参数
     * 
     * 读取前必须先设置，否则抛出异常
     */
    lateinit var params: FlowParams
    
    /**
     * 参数映射表（延迟初始化）
     * 
     * 首次访问时由 [params] 转换并缓存结果
     */
    val paramsProvider by lazy { params.toParamMap() }
}
