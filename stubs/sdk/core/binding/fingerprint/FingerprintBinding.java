// Stands in for sdk.core.binding.fingerprint.FingerprintBinding, the device-fingerprint module of
// the outside SDK sdk.core.CoreSdk (not in the tree nor served). Only the members the code calls.
package sdk.core.binding.fingerprint;

public class FingerprintBinding {
}
