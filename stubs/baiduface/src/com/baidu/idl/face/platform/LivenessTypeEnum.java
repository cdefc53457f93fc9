// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which is not served:
// the actions a liveness check asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight,
    HeadLeftOrRight
}
