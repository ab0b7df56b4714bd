// Stand-in for Minecraft.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
    public final ModelPart head = new ModelPart("head");
    public final ModelPart body = new ModelPart("body");
    public final ModelPart rightArm = new ModelPart("right_arm");
    public final ModelPart leftArm = new ModelPart("left_arm");
    public final ModelPart rightLeg = new ModelPart("right_leg");
    public final ModelPart leftLeg = new ModelPart("left_leg");

    /**
     * Only sets parts visible; the game's model also poses head and limbs.
     */
    @Override
    public void setupAnim(T state) { allParts().forEach(part -> part.visible = true); }
    @Override
    public List<ModelPart> allParts() { return List.of(head, body, rightArm, leftArm, rightLeg, leftLeg); }
}
