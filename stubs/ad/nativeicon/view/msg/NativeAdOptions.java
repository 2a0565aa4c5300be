// Stands in for the vimedia ad SDK's NativeAdOptions (not served): what a native message view is
// built from, the ad's data and its request. Only the members the code uses.
package ad.nativeicon.view.msg;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class NativeAdOptions {
    private final NativeData nativeData;
    private final ADParam adParam;

    public NativeAdOptions(NativeData nativeData, ADParam adParam) {
        this.nativeData = nativeData;
        this.adParam = adParam;
    }

    public NativeData getNativeData() {
        return nativeData;
    }

    public ADParam getADParam() {
        return adParam;
    }
}
