/*
 * Exposes login and session-check results through two LiveData holders, each fed by collecting a
 * repository flow inside launch and posting every emitted ApiResult in order.
 */
package app.login.viewmodel

import api.request.params.UserInfo2
import app.common.network.api.response.result.ApiResult as Resource
import app.rpg.data.RpgRepository
import app.ui.attr.map.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import androidx.lifecycle.MutableLiveData

class LoginViewModel(repository: RpgRepository) : RepositoryViewModel(repository) {

    private val loginState = MutableLiveData<Resource<UserInfo2>>()
    private val sessionState = MutableLiveData<Resource<UserInfo2>>()
    private var job: Job? = null

    fun getLoginState(): MutableLiveData<Resource<UserInfo2>> {
        return loginState
    }

    fun getSessionState(): MutableLiveData<Resource<UserInfo2>> {
        return sessionState
    }

    fun checkSession() {
        launch {
            // Posting Loading first lets observers show progress before the repository flow emits
            // anything.
            sessionState.postValue(Resource.Loading())
            getRepository().fetchUserInfo().collect {
                sessionState.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun login(headImg: String, openId: String, nickName: String) {
        launch {
            // The repository takes nickName first, so the argument order differs from login's own
            // parameter order.
            getRepository().updateUser(
                nickName,
                headImg,
                openId
            ).collect {
                // Unlike checkSession, no Loading value is posted here, so observers see only what
                // the flow emits.
                loginState.postValue(it)
            }
        }
    }

}
