package app.support.common.feature.pay.result;

import java.util.Map;

/**
 * Alipay's answer to a payment (the map PayTask.payV2 returns): its resultStatus, where "9000"
 * means paid, and its result text.
 */
public class PayResult {

    private final String resultStatus;
    private final String resultInfo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        resultInfo = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
