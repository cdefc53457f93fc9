// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which is not served:
// the outcome of a face detection or liveness check.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Detect_NoFace,
    Detect_FacePointOut,
    Liveness_Eye,
    Liveness_Mouth,
    Liveness_HeadUp,
    Liveness_HeadDown,
    Liveness_HeadLeft,
    Liveness_HeadRight,
    Liveness_HeadLeftRight,
    Liveness_OK,
    Liveness_Completion,
    Error_Timeout,
    Error_DetectTimeout,
    Error_LivenessTimeout
}
