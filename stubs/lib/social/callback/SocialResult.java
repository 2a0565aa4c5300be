// Stands in for the result of the vimedia social (sign-in) SDK, not served, which the code imports
// as lib.social.callback.SocialResult: a status (1 = signed in), a message and the user's fields.
// Only the members the code calls.
package lib.social.callback;

import java.util.HashMap;
import java.util.Map;

public class SocialResult {
    private final int status;
    private final String result;
    private final Map<String, String> values = new HashMap<>();

    public SocialResult(int status, String result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public void fillMap(Map<String, String> map) {
        map.putAll(values);
    }
}
