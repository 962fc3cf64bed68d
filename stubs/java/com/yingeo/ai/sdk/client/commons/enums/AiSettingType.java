// Stand-in for the Yingeo AI SDK's AiSettingType: which settings page of the AI client to open.
package com.yingeo.ai.sdk.client.commons.enums;

public enum AiSettingType {
    SETTING
}
