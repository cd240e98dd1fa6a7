// Stand-in for CloudWalk's LiveInfo: the result of a passed liveness check.
package cn.cloudwalk.libproject.entity;

/** The best face image (JPEG bytes) of a passed check. */
public class LiveInfo {

    private final byte[] bestFace;

    public LiveInfo(byte[] bestFace) {
        this.bestFace = bestFace;
    }

    public byte[] getBestFace() {
        return bestFace;
    }
}
