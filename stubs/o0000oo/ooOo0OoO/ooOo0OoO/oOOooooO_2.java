// Stand-in for the styled-toast library the code names under the scrambled name
// o0000oo.ooOo0OoO.ooOo0OoO.oOOooooO_2 (its real name is not known here, so it can't be had): the
// four factories app.ui.support.ToastUtils calls, each making a plain Toast (the Boolean asks for
// the library's icon, which a plain Toast has not).
package o0000oo.ooOo0OoO.ooOo0OoO;

import android.content.Context;
import android.widget.Toast;

public class oOOooooO_2 {
    public static Toast oOOooooO(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast o0Ooo0oO(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast Ooo0Oo0(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast o00o0O0(Context context, int resId, int duration, boolean withIcon) {
        return Toast.makeText(context, resId, duration);
    }
}
