/* Stand-in for the payment library's AliPayEvent: the EventBus event carrying an Alipay result map (written from its callers in this app). */
package apache.rio.kluas_third.alipay.event;

import java.util.Map;

public class AliPayEvent {

    private final Map<String, String> result;

    public AliPayEvent(Map<String, String> result) {
        this.result = result;
    }

    public Map<String, String> getResult() {
        return result;
    }
}
