/* Stand-in for the payment library's AlipayUtils: there is no Alipay here, so every payment answers unpaid through an AliPayEvent (written from its callers in this app). */
package apache.rio.kluas_third.alipay;

import android.app.Activity;

import apache.rio.kluas_third.alipay.event.AliPayEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {

    /** Posts the result on the default EventBus; "4000" is a failed payment (only "9000" is paid). */
    public static void ailiPay(String orderInfo, Activity activity) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝支付不可用");
        result.put("result", "");
        EventBus.getDefault().post(new AliPayEvent(result));
    }
}
