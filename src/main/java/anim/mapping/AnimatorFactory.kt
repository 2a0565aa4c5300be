package anim.mapping

import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner as o0o0O0o0
import androidx.lifecycle.MutableLiveData as oo0oooo

class AnimatorFactory {
    fun createAnimator(
        life: o0o0O0o0,
        type: AnimType,
        block: ((oo0oooo<AnimState>) -> Unit)
    ):AnimationController{
        return when(type){
            AnimType.ZOOM -> PulseSetAnimator(life,block)
            AnimType.TRANSLATE -> TranslateAnimator(life,block)
            AnimType.ROTATION -> FloatAnimator(life, block)
            AnimType.VALUE -> ValueAnimationImpl(life, block)
        }
    }
}
