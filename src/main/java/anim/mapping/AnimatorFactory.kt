/*
 * Picks the AnimationController subclass for an AnimType, passing on the lifecycle owner and the
 * block that receives the state channel.
 */
package anim.mapping

import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class AnimatorFactory {
    fun createAnimator(
        life: LifecycleOwner,
        type: AnimType,
        block: ((MutableLiveData<AnimState>) -> Unit)
    ):AnimationController{
        // The when returns a value, so it must cover every AnimType. A new type therefore needs a
        // branch here or this fails to compile.
        return when(type){
            AnimType.ZOOM -> PulseSetAnimator(life,block)
            AnimType.TRANSLATE -> TranslateAnimator(life,block)
            AnimType.ROTATION -> FloatAnimator(life, block)
            AnimType.VALUE -> ValueAnimationImpl(life, block)
        }
    }
}
