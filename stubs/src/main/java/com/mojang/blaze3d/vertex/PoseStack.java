// Stand-in for Minecraft/Forge (not the real host): nothing is rendered, so the pose stack holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
