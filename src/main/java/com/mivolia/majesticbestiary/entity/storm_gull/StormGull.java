package com.mivolia.majesticbestiary.entity.storm_gull;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flying animal that hovers and wanders through the air as the Veil Gargoyle does, and pecks at
 * what it chases. Unlike the gargoyle it has no dive.
 */
public class StormGull extends BestiaryAnimal {
    public StormGull(EntityType<? extends StormGull> type, Level level) {
        super(type, level, "storm_gull");
        // Maximum turn of 20; true keeps it hovering when it has no move target.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        // Idle wandering comes only from the flying goal, not from the inherited ground stroll.
        this.goalSelector.removeAllGoals(goal -> goal instanceof WaterAvoidingRandomStrollGoal);
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomFlyingGoal(this, 1.0));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FLYING_SPEED, 0.6)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        return 6;
    }

    @Override
    public void tick() {
        // Hover while airborne; once it lands, gravity holds it on the ground. Set before the
        // base tick, so this tick's movement already uses it.
        this.setNoGravity(!this.onGround());
        super.tick();
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(true);
        navigation.setCanPassDoors(true);
        return navigation;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Winged: it never takes fall damage.
    }
}
