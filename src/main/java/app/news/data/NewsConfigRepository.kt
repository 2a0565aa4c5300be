/*
 * Returns the config value for a key, using the local copy when it is non-empty and otherwise
 * fetching it remotely and saving a non-empty result locally.
 */
package app.news.data

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.baidu.impl.NewsConfigImpl

/**
 * 新闻配置仓库
 *
 * 先读本地配置，没有时请求远程配置并保存到本地
 */
class NewsConfigRepository {

    companion object {
        init { StringDecoder.decode(byteArrayOf(), 78) }
    }

    /**
     * NewsConfigImpl.getInstance() is first called on the first access to service.
     */
    val service: NewsConfigImpl by lazy { NewsConfigImpl.getInstance() }

    /**
     * 获取配置结果
     */
    suspend fun getTTConfig(key: String): String? {
        // 优先本地
        val localConfig = service.getLocalConfig(key)
        if (localConfig != null && localConfig.isNotEmpty()) {
            return localConfig
        }

        // 请求远程
        val remoteConfig = service.getRemoteConfig(key)
        if (remoteConfig != null && remoteConfig.isNotEmpty()) {
            // 保存到本地
            service.saveConfig(key, remoteConfig)
        }

        // A null or empty remote value is returned but not saved, so the next call for that key
        // asks the remote source again.
        return remoteConfig
    }

}
