package ad.fragment.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor

/**
 * 广告位ViewModel工厂类
 * 
 * 功能：
 * - 创建 [PlaqueViewModel] 实例
 * - 请求其他类型时抛出异常
 */
class PlaqueViewModelFactory : ViewModelProvider.Factory {
    
    /**
     * 创建ViewModel实例
     * 
     * @param modelClass ViewModel类
     * @return ViewModel实例
     * @throws IllegalArgumentException 如果类型不匹配
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlaqueViewModel::class.java)) {
            return PlaqueViewModel() as T
        }
        throw IllegalArgumentException(ByteDecryptor.decryptBytes(byteArrayOf(), 36))
    }
}
