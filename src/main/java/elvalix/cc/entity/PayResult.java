package elvalix.cc.entity;

import java.util.Map;

/**
 * Result map handed back by the Alipay SDK (PayTask.payV2). resultStatus "9000" means paid,
 * "8000" means the result is still being confirmed; anything else counts as not paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null.
        if (rawResult == null) {
            return;
        }
        // Map.get also gives null for a missing key, so compare as
        // "9000".equals(getResultStatus()).
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
