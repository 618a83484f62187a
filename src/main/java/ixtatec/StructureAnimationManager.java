package ixtatec;

import ixtatec.util.StructureAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages all active structure animations on the client side.
 * Handles registration, ticking, and cleanup of animations.
 */
@Environment(EnvType.CLIENT)
public class StructureAnimationManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("StructureAnimationManager");

    // List of all active animations
    private static final List<StructureAnimator> activeAnimations = new ArrayList<>();

    /**
     * Creates, starts and registers a new structure animation.
     *
     * @param centerPos    The position of the structure
     * @param structureName The name of the structure being animated
     * @param facing       The facing direction of the structure
     * @param blockPositions List of block positions to animate
     */
    public static void startAnimation(class_2338 centerPos, String structureName, class_2350 facing, List<class_2338> blockPositions) {
        LOGGER.info("Starting animation for '{}' at {} with {} blocks", structureName, centerPos, blockPositions.size());

        // Create and start the animator
        StructureAnimator animator = new StructureAnimator(centerPos, structureName, facing, blockPositions);
        // Started before registration, so the first tick() it receives already follows start().
        animator.start();

        // Register it
        registerAnimation(animator);
    }

    /**
     * Registers a structure animation to be ticked.
     *
     * @param animator The animator to register
     */
    public static void registerAnimation(StructureAnimator animator) {
        // No duplicate check: registering the same animator twice ticks it twice per client tick.
        activeAnimations.add(animator);
        LOGGER.info("Registered new animation. Active animations: {}", activeAnimations.size());
    }

    /**
     * Ticks all active animations. Completed animations are automatically removed.
     * This should be called every client tick.
     */
    public static void tick() {
        if (activeAnimations.isEmpty()) {
            return;
        }

        // Use iterator to safely remove completed animations
        Iterator<StructureAnimator> iterator = activeAnimations.iterator();
        while (iterator.hasNext()) {
            StructureAnimator animator = iterator.next();
            // tick() returns true once the animation has finished; cleanup runs only after that.
            boolean isComplete = animator.tick();

            if (isComplete) {
                // Clean up and remove
                animator.cleanup();
                // Removal goes through the iterator. Removing from the list inside this loop would
                // throw ConcurrentModificationException.
                iterator.remove();
                LOGGER.info("Animation completed and removed. Remaining animations: {}", activeAnimations.size());
            }
        }
    }

    /**
     * Cleans up all active animations immediately.
     */
    public static void cleanupAll() {
        LOGGER.info("Cleaning up all {} active animations", activeAnimations.size());
        // Every animator gets cleanup() whether finished or not, and none is ticked again.
        for (StructureAnimator animator : activeAnimations) {
            animator.cleanup();
        }
        activeAnimations.clear();
    }

    /**
     * Gets the number of active animations.
     *
     * @return Number of animations currently being ticked
     */
    public static int getActiveAnimationCount() {
        return activeAnimations.size();
    }
}
