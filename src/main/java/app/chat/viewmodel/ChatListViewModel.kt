/*
 * Holds chat list screen state as observables and runs repository calls on the host coroutine
 * scope. loadConversations moves a shared page counter, and updateMessageList turns each message
 * into a list item and publishes page 1 to messageListLiveData and later pages to
 * pinnedListLiveData. markItemRead sets read state locally before reporting it. fetchConversations
 * passes session lists to a caller-supplied consumer.
 */
package app.chat.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import api.request.params.ChatMessage
import api.request.params.ChatSession
import app.base.adapter.Identified
import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import app.chat.model.toChatItem
import app.chat.model.toConversationBean
import app.chat.model.toItemDetail
import com.android.bbctsuwm.zictsapple.R
import app.context.AppContext
import app.core.model.Consumer
import app.list.holder.DetailAdapter
import app.common.network.api.response.result.ApiResult as Resource
import app.rpg.data.RpgRepository
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import lib.observable.ObservableValue
import kotlinx.coroutines.launch

class ChatListViewModel(repository: RpgRepository) : RepositoryViewModel(repository) {

    val messageListLiveData = ObservableValue<List<Identified>>()

    private var lastToastTime: Long = 0
    /**
     * Shared by every loadConversations call, so a load-more continues from whichever page was
     * last requested.
     */
    private var pageIndex = 1
    val pinnedListLiveData = ObservableValue<List<Identified>>()

    fun onMessageSelected(
        adapter: DetailAdapter,
        message: ChatMessage,
        isBottom: Boolean,
        hasError: Boolean
    ) {
        // Default-type messages become ChatItem and all others a detail item, the same split
        // updateMessageList uses.
        val item =
            if (MsgType.DEFAULT.type == message.type) message.toChatItem() else message.toItemDetail()
        if (hasError) {
            markItemRead(item, clicked = false)
        }
        if (isBottom) {
            refreshingState.set(false)
        } else {
            refreshingState.set(true)
        }
        adapter.addData(item)
    }

    val loadingState: ObservableBoolean by lazy { ObservableBoolean(true) }

    val dataChangedState: ObservableValue<Boolean> by lazy { ObservableValue(false) }

    val refreshingState: ObservableBoolean by lazy { ObservableBoolean(false) }

    /** The page shows its review face (no reward parts). */
    val reviewMode = ObservableBoolean(false)

    fun finishRefresh() {
        refreshingState.set(false)
        dataChangedState.postValue(true)
    }

    /**
     * 更新消息为已读
     */
    fun markItemRead(item: Identified, clicked: Boolean) {
        if (item is ChatItem) {
            // Set locally first, so the value read back on the next line and sent to the
            // repository is already the read state.
            item.unreadCount.set(MsgReadState.READ.state)
            host.launch {
                repository.groupChat.fetchAmounts(item.type, item.unreadCount.get())
                    .collect { result -> }
            }
        } else if (item is MessageItemViewModel) {
            // A click records CLICK instead of READ, and this branch identifies the item to the
            // repository by position, not type.
            item.readState.set((if (clicked) MsgReadState.CLICK else MsgReadState.READ).state)
            host.launch {
                repository.groupChat.fetchAmounts(item.position, item.readState.get())
                    .collect { result -> }
            }
        }
    }

    fun search(position: String) {
        host.launch {
            repository.groupChat.checkStatus(position).collect { result ->

            }
        }
    }

    /**
     * 查询聊天记录
     */
    fun loadConversations(position: String, uType: Int = 0, loadMore: Boolean = false) {
        host.launch {
            // A fresh load restarts at page 1, and load-more advances the counter before the
            // request: after pages 1 and 2, the next load-more asks for page 3, with 30 items per
            // page.
            if (!loadMore) {
                pageIndex = 1
            } else {
                pageIndex++
            }
            repository.groupChat.fetchWithdrawHistory(position, uType, pageIndex, 30)
                .collect { result: Resource<List<ChatMessage>> ->
                    if (result.isSuccess()) {
                        // Page 1 replaces the main message list, and any later page goes to the
                        // pinned list instead.
                        if (pageIndex == 1) {
                            updateMessageList(result.data!!, false)
                        } else {
                            updateMessageList(result.data!!, true)
                        }
                    } else if (result.isError()) {
                        pageIndex
                    }
                }
        }
    }

    private fun updateMessageList(
        messages: List<ChatMessage>?,
        topOnly: Boolean = false
    ) {
        // A null or empty page leaves both lists holding their previous data.
        if (messages.isNullOrEmpty()) {
            return
        }
        val list = ArrayList<Identified>()
        for (message in messages) {
            list.add(if (MsgType.DEFAULT.type == message.type) message.toChatItem() else message.toItemDetail())
        }
        if (topOnly) {
            pinnedListLiveData.value = list
        } else {
            messageListLiveData.value = list
        }
    }

    fun fetchConversations(consumer: Consumer<List<ConversationBean>>) {
        host.launch {
            repository.groupChat.fetchQueue().collect { result: Resource<List<ChatSession>> ->
                if (result.isSuccess() && result.hasData && (result.data?.size ?: 0) > 0) {
                    val list = ArrayList<ConversationBean>()
                    result.data?.forEach { session -> list.add(session.toConversationBean()) }
                    consumer.accept(list)
                } else if (result.isError()) {
                    consumer.accept(ArrayList())
                }
            }
        }
    }

    fun showExitHint(context: Context) {
        val currentTimeMillis = System.currentTimeMillis()
        // The hint is logged only when more than 2000 ms have passed since the previous call, and
        // the timestamp updates on every call. For example, calls at t, t+1500 and t+3000 log only
        // at t.
        if (currentTimeMillis - lastToastTime > 2000) {
            AppContext.logMessage(context.getString(R.string.exit_hint))
        }
        lastToastTime = currentTimeMillis
    }
}
