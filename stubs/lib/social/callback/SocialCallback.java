// Stands in for the result callback of the vimedia social (sign-in) SDK, not served, which the code
// imports as lib.social.callback.SocialCallback. Only the members the code calls.
package lib.social.callback;

public interface SocialCallback {
    void onResult(SocialResult result);
}
