// Stand-in for the Umeng analytics SDK, which is not served: it keeps what it is given and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static volatile EScenarioType scenarioType;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }
}
