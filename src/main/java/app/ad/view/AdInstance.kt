/*
 * Sets up the ad rows of list screens: it registers view binders with an AdManager and picks a
 * binder per item, shapes session lists and title views, and turns ad results into listener calls.
 * bindAdCallbacks builds a single consumer and hands it to every AdPresenter binder, so each
 * binder reports its AdResult through handleAdStatus to the same LifecycleListener. For
 * SessionInfo items, AdRouteResolver picks the binder from the item type and tag count. For
 * AdPresenter items, AdTypeResolver handles adType 4 itself and sends every other item to
 * resolveAdClass, which rotates by list position.
 */
package app.ad.view

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.android.bbctsuwm.zictsapple.R
import app.ad.display.AdPresenter
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.feed.detail.CardAdapter
import app.feed.detail.DetailAdapter
import app.feed.detail.DetailAdapter as MultiImageAdapter
import app.feed.detail.SingleImageAdapter
import app.feed.detail.ThreadListAdapter
import app.feed.detail.TitleAdapter
import app.model2.Edge
import app.pages.list.AlbumAdapter
import app.pages.list.BannerAdapter
import app.pages.list.CardAdapter as FullPageAdapter
import app.pages.list.PageAdapter
import app.recycler.adapter.AdManager
import com.drakeet.multitype.ItemViewBinder
import app.resource.padding.RectPadding
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.storage.core.DensityUtils
import app.ui.binder.ViewFactory
import app.ui.holder.BannerViewHolder
import app.ui.holder.CardViewHolder
import app.ui.holder.FooterViewHolder
import app.ui.widget.ScalableTextView
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import kotlin.reflect.KClass

object AdInstance {
    /**
     * Returns the object itself, so callers written against an instance accessor reach the same
     * singleton.
     */
    val instance get() = this

    fun handleAdStatus(
        sessionManager: LifecycleListener?, activity: FragmentActivity, result: AdResult<AdRequest>
    ) {
        // Only show-success, click and error reach the listener; any other status is dropped, and
        // a null listener makes every branch a no-op. The cast of value to AdRequest throws if the
        // result carries another type.
        val status = result.status
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                sessionManager?.onSessionUpdate(activity, result.value as AdRequest)
            }
            AdStatus.CLICK -> {
                sessionManager?.onSessionStop(activity, result.value as AdRequest)
            }
            AdStatus.ERROR -> {
                sessionManager?.onSessionError(activity, result.value as AdRequest)
            }
            else -> {}
        }
    }

    fun resolveAdClass(index: Int): KClass<out ItemViewBinder<AdPresenter, *>> {
        // Rotates binders by position: index 4 gives 4 % 3 = 1, so AlbumAdapter; index 6 gives 0,
        // so PageAdapter. A negative index yields a negative remainder and falls to PageAdapter.
        return when (index % 3) {
            1 -> AlbumAdapter::class
            2 -> BannerAdapter::class
            else -> PageAdapter::class
        }
    }

    fun createAdModel(index: Int): ViewFactory {
        // The bound 2 is inclusive, so each call draws one of three holders at random, and
        // repeated calls can differ.
        val value = IntRange(0, 2).random(Random)
        return when (value) {
            1 -> CardViewHolder()
            2 -> BannerViewHolder()
            else -> FooterViewHolder()
        }
    }

    fun createTitleView(context: Context, tk: TokenPair): TextView {
        val textView = ScalableTextView(context)
        textView.text = tk.key
        // A dip unit keeps the title at the same physical size across screen densities.
        textView.setTextSizeAt(TypedValue.COMPLEX_UNIT_DIP, 18f)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.title_text
            )
        )
        return textView
    }

    fun sortAdsByType(ads: List<SessionInfo>): List<SessionInfo> {
        val itemList = ads.toMutableList()
        val sessionInfo = itemList.mapIndexed { i, v -> i to v }.firstOrNull { it.second.type == 1 }
        // Returns the copy unchanged when no item has type 1 or when it already sits first.
        // Otherwise it swaps the two items, so the old first item lands where the type-1 item was:
        // types [2,5,1,3] become [1,5,2,3]. The caller's list is never modified.
        if (sessionInfo == null || sessionInfo.first <= 0) return itemList
        val first = sessionInfo.first
        val second = sessionInfo.second
        // 将类型为1的元素移动到列表首位
        itemList[first] = itemList[0]
        itemList[0] = second
        return itemList
    }

    fun requestAd(activity: FragmentActivity, manager: AdManager, userId: String) {
        // The linker chooses the binder class for each SessionInfo from the classes registered
        // here.
        manager.registerMany(SessionInfo::class).bindTo(
            SingleImageAdapter(userId),
            MultiImageAdapter(userId),
            CardAdapter(userId),
            DetailAdapter(userId),
            TitleAdapter(userId)
        ).withLinker(AdRouteResolver::resolveAdRoute)
    }

    fun createItemDecoration(index: Int): ViewFactory {
        val verticalPx = DensityUtils.dpToPx(5f)
        val horizontalPx = DensityUtils.dpToPx(10f)
        // Rect takes left, top, right, bottom, so this gives 10dp of side padding and 5dp above
        // and below.
        return RectPadding(
            Rect(horizontalPx, verticalPx, horizontalPx, verticalPx)
        )
    }

    fun bindAdCallbacks(
        activity: FragmentActivity, manager: AdManager, sessionManager: LifecycleListener?
    ) {
        // One consumer is shared by all AdPresenter binders, so their results reach the same
        // listener.
        val notifySession = Consumer<AdResult<AdRequest>> { result ->
            handleAdStatus(sessionManager, activity, result)
        }
        manager.register(Edge::class, ThreadListAdapter(activity, notifySession))
        manager.registerMany(AdPresenter::class).bindTo(
            PageAdapter(notifySession),
            AlbumAdapter(notifySession),
            BannerAdapter(notifySession),
            FullPageAdapter(notifySession),
        ).withLinker(AdTypeResolver::resolveAdClass)
    }

    object AdRouteResolver {
        // Picks the binder by item type, then by how many entries imageUrls holds.
        @JvmStatic
        fun resolveAdRoute(index: Int, session: SessionInfo): KClass<out ItemViewBinder<SessionInfo, *>> {
            // The type check comes before the tag count, so type 3 or 4 wins even when tags are
            // present. For other types, 3 or more tags select MultiImageAdapter, 1 or 2 select
            // SingleImageAdapter, and null or empty tags select TitleAdapter.
            return when (session.type) {
                3 -> CardAdapter::class
                4 -> DetailAdapter::class
                else -> {
                    val count = session.tags?.size ?: 0
                    when {
                        count >= 3 -> MultiImageAdapter::class
                        count > 0 -> SingleImageAdapter::class
                        else -> TitleAdapter::class
                    }
                }
            }
        }
    }

    object AdTypeResolver {
        @JvmStatic
        fun resolveAdClass(index: Int, presenter: AdPresenter): KClass<out ItemViewBinder<AdPresenter, *>> {
            // For example, adType 1 at index 5 goes to resolveAdClass, where 5 % 3 = 2 selects
            // BannerAdapter.
            val type = presenter.info.adType
            return when (type) {
                4 -> FullPageAdapter::class
                else -> AdInstance.resolveAdClass(index)
            }
        }
    }
}
