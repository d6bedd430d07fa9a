// Stand-in for the host (Minecraft 1.20.1): the transform stack used while drawing; it keeps the
// current translation and scale so drawn positions can be read back.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private record Pose(float x, float y, float scale) {}

    private final Deque<Pose> poses = new ArrayDeque<>();
    private Pose current = new Pose(0, 0, 1);

    public void pushPose() { poses.push(current); }
    public void m_85836_() { pushPose(); }
    public void popPose() { current = poses.pop(); }
    public void m_85849_() { popPose(); }

    public void translate(float x, float y, float z) {
        current = new Pose(current.x + x * current.scale, current.y + y * current.scale, current.scale);
    }
    public void m_252880_(float x, float y, float z) { translate(x, y, z); }

    public void scale(float x, float y, float z) { current = new Pose(current.x, current.y, current.scale * x); }
    public void m_85841_(float x, float y, float z) { scale(x, y, z); }

    public float mapX(float x) { return current.x + x * current.scale; }
    public float mapY(float y) { return current.y + y * current.scale; }
}
