package ixtatec;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ixtatec.block.ColoredVoxelBlock;
import ixtatec.block.ColoredVoxelBlockEntity;
import ixtatec.entity.WandProjectileEntity;
import ixtatec.item.StructureWandItem;
import ixtatec.network.SpawnStructurePayload;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It registers the voxel block, its block entity type, the wand items and
 * projectile, and the spawn payload. It also caches structure JSON at startup so placement never
 * reads files.
 */
public class EnderDragonTemple implements ModInitializer {
	public static final String MOD_ID = "ender-dragon-temple-o666pthu";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	private static final Gson GSON = new Gson();

	public static class_2248 COLORED_VOXEL_BLOCK;
	public static class_2591<ColoredVoxelBlockEntity> COLORED_VOXEL_BLOCK_ENTITY;

	// Cache for loaded structure data
	public static final Map<String, JsonObject> LOADED_STRUCTURES = new HashMap<>();
	/**
	 * Holds the name of the first structure that loaded. It stays null if none loaded.
	 */
	public static String DEFAULT_STRUCTURE_NAME = null;

	// The magic wand item for spawning structures
	public static final class_1792 STRUCTURE_WAND = class_2378.method_39197(
		class_7923.field_41178,
		class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "structure_wand")),
		new StructureWandItem(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "structure_wand"))).method_7889(1))
	);

	// Wand projectile item for cosmetics
	public static final class_1792 WAND_PROJECTILE_ITEM = class_2378.method_39197(
		class_7923.field_41178,
		class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "wand_projectile")),
		new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "wand_projectile"))).method_7889(1))
	);

	// Wand projectile entity type
	public static final class_1299<WandProjectileEntity> WAND_PROJECTILE_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_60655(MOD_ID, "wand_projectile"),
		class_1299.class_1300.<WandProjectileEntity>method_5903(WandProjectileEntity::new, class_1311.field_17715)
			.method_17687(0.25f, 0.25f)
			.method_27299(4)
			.method_27300(10)
			.method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "wand_projectile")))
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Ender Dragon Temple mod...");

		// Register the colored voxel block
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "colored_voxel"));
		// The block entity type below is built from this instance, so the block must be created
		// first.
		COLORED_VOXEL_BLOCK = new ColoredVoxelBlock(
			class_4970.class_2251.method_9637()
				.method_63500(key)
				.method_9632(1.5f)
				.method_9626(class_2498.field_11544)
		);

		// Uses the same key object given to the block settings, so the settings and the registry
		// entry carry one id.
		class_2378.method_39197(class_7923.field_41175, key, COLORED_VOXEL_BLOCK);

		// Register the block entity type
		COLORED_VOXEL_BLOCK_ENTITY = class_2378.method_10230(
			class_7923.field_41181,
			class_2960.method_60655(MOD_ID, "colored_voxel"),
			FabricBlockEntityTypeBuilder.create(ColoredVoxelBlockEntity::new, COLORED_VOXEL_BLOCK).build()
		);

		// Load all structures from manifest
		loadStructures();

		// Register networking payload for structure spawning
		PayloadTypeRegistry.playS2C().register(
			SpawnStructurePayload.ID,
			SpawnStructurePayload.CODEC
		);

		// Add wand to creative inventory
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
			content.method_45421(STRUCTURE_WAND);
		});

		LOGGER.info("Ender Dragon Temple mod initialized with {} structures!", LOADED_STRUCTURES.size());
	}

	/**
	 * Expects a "structures" array of names, each resolved to
	 * /data/<MOD_ID>/structures/<name>.json. A malformed manifest or a missing array throws into
	 * the outer catch and stops all loading. A failure in one structure is caught inside
	 * loadStructure and loading continues.
	 */
	private void loadStructures() {
		// Load the manifest file first
		try (InputStream manifestStream = getClass().getResourceAsStream("/data/" + MOD_ID + "/structures/manifest.json")) {
			if (manifestStream == null) {
				LOGGER.warn("No structures manifest found at /data/" + MOD_ID + "/structures/manifest.json");
				return;
			}

			JsonObject manifest = GSON.fromJson(new InputStreamReader(manifestStream), JsonObject.class);
			JsonArray structures = manifest.getAsJsonArray("structures");

			// Load each structure listed in manifest
			for (int i = 0; i < structures.size(); i++) {
				// A name listed twice is loaded twice, and the later copy replaces the earlier map
				// entry.
				String structureName = structures.get(i).getAsString();
				loadStructure(structureName);

				// Set first loaded structure as default
				if (DEFAULT_STRUCTURE_NAME == null && LOADED_STRUCTURES.containsKey(structureName)) {
					DEFAULT_STRUCTURE_NAME = structureName;
				}
			}

		} catch (Exception e) {
			LOGGER.error("Failed to load structures manifest", e);
		}
	}

	private void loadStructure(String structureName) {
		String path = "/data/" + MOD_ID + "/structures/" + structureName + ".json";

		try (InputStream stream = getClass().getResourceAsStream(path)) {
			if (stream == null) {
				LOGGER.warn("Structure not found: {}", structureName);
				return;
			}

			JsonObject structureData = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
			// The structure is cached only once "blocks" was read. If that array is missing, the
			// exception is logged and the structure is left out.
			int blockCount = structureData.getAsJsonArray("blocks").size();
			LOADED_STRUCTURES.put(structureName, structureData);
			LOGGER.info("Loaded structure '{}' with {} blocks", structureName, blockCount);

		} catch (Exception e) {
			LOGGER.error("Failed to load structure: " + structureName, e);
		}
	}

	/**
	 * Places a structure at the given world position with the specified facing direction.
	 * @param world The world to place the structure in
	 * @param origin The origin position (e.g., block being targeted)
	 * @param structureName The name of the structure to place
	 * @param facing The direction the front of the structure should face
	 */
	public static List<class_2338> placeStructure(class_1937 world, class_2338 origin, String structureName, class_2350 facing) {
		return placeStructure(world, origin, structureName, facing, 1.0f);
	}

	/**
	 * Places a structure at the given world position with the specified facing direction and scale.
	 * @param world The world to place the structure in
	 * @param origin The origin position (e.g., block being targeted)
	 * @param structureName The name of the structure to place
	 * @param facing The direction the front of the structure should face
	 * @param scale The scale factor (1.0 = normal size, 0.5 = half size, 2.0 = double size, etc.)
	 */
	public static List<class_2338> placeStructure(class_1937 world, class_2338 origin, String structureName, class_2350 facing, float scale) {
		// Unknown or failed names are logged and nothing is placed.
		JsonObject structureData = LOADED_STRUCTURES.get(structureName);
		if (structureData == null) {
			LOGGER.warn("Structure not found: {}", structureName);
			return List.of();
		}

		JsonArray blocks = structureData.getAsJsonArray("blocks");
		class_2680 voxelState = COLORED_VOXEL_BLOCK.method_9564();

		// Get structure size for rotation calculations
		int sizeX = structureData.has("size_x") ? structureData.get("size_x").getAsInt() : 1;
		// A missing size gives 1, so sizeX / 2 is 0 and no centering offset is applied.
		int sizeZ = structureData.has("size_z") ? structureData.get("size_z").getAsInt() : 1;

		// Scaled size for positioning
		int scaledSizeX = Math.max(1, (int)(sizeX * scale));
		// Truncated, with a floor of 1. For example, sizeX 9 at scale 0.5 gives 4, so the
		// centering offset becomes 2.
		int scaledSizeZ = Math.max(1, (int)(sizeZ * scale));

		// If scale is 1.0, use the simple direct approach
		if (scale == 1.0f) {
			List<class_2338> placed = new ArrayList<>();
			// Only exactly 1.0f takes this path. Each source block maps one to one, and a later
			// block at the same position overwrites the earlier one's color.
			for (int i = 0; i < blocks.size(); i++) {
				JsonObject block = blocks.get(i).getAsJsonObject();
				JsonArray pos = block.getAsJsonArray("pos");
				int x = pos.get(0).getAsInt();
				int y = pos.get(1).getAsInt();
				int z = pos.get(2).getAsInt();
				int r = block.get("r").getAsInt();
				int g = block.get("g").getAsInt();
				int b = block.get("b").getAsInt();

				// Apply rotation based on facing direction
				class_2338 blockPos = transformBlockPos(origin, x, y, z, sizeX, sizeZ, facing);

				// Place the block
				world.method_8501(blockPos, voxelState);
				placed.add(blockPos);

				// Set color on block entity
				if (world.method_8321(blockPos) instanceof ColoredVoxelBlockEntity entity) {
					// The block entity exists only after the state is set, so color comes after
					// placement. If the block entity is another type, it is left uncolored.
					entity.setColor(r, g, b);
				}
			}

			LOGGER.info("Placed structure '{}' at {} facing {} ({} blocks)",
				structureName, origin, facing, blocks.size());
			return placed;
		} else {
			// Scaled placement: group blocks by target position and average their colors

			// Track which positions will have blocks and their colors
			Map<class_2338, List<int[]>> colorsByPos = new HashMap<>();

			// Scaling up spreads blocks apart without filling between them. At scale 2, x=0 and
			// x=1 land on 0 and 2, leaving 1 empty.
			for (int i = 0; i < blocks.size(); i++) {
				JsonObject block = blocks.get(i).getAsJsonObject();
				JsonArray pos = block.getAsJsonArray("pos");
				int x = pos.get(0).getAsInt();
				int y = pos.get(1).getAsInt();
				int z = pos.get(2).getAsInt();
				int r = block.get("r").getAsInt();
				int g = block.get("g").getAsInt();
				int b = block.get("b").getAsInt();

				// Scale the position
				int scaledX = (int)(x * scale);
				// The cast truncates toward zero, so several sources can share a target. At scale
				// 0.5, x=2 and x=3 both give 1, and x=-1 gives 0.
				int scaledY = (int)(y * scale);
				int scaledZ = (int)(z * scale);

				// Apply rotation based on facing direction using scaled positions
				class_2338 blockPos = transformBlockPos(origin, scaledX, scaledY, scaledZ, scaledSizeX, scaledSizeZ, facing);

				// Collect colors for this position
				colorsByPos.computeIfAbsent(blockPos, k -> new ArrayList<>()).add(new int[]{r, g, b});
			}

			// Now place blocks with averaged colors
			for (Map.Entry<class_2338, List<int[]>> entry : colorsByPos.entrySet()) {
				// HashMap order is unspecified, so placement order varies between runs.
				class_2338 blockPos = entry.getKey();
				List<int[]> colors = entry.getValue();

				// Average the colors
				int avgR = 0, avgG = 0, avgB = 0;
				for (int[] c : colors) {
					avgR += c[0];
					avgG += c[1];
					avgB += c[2];
				}
				// Each list has at least one entry because it is only created on add. Integer
				// division truncates: 255 and 0 average to 127.
				avgR /= colors.size();
				avgG /= colors.size();
				avgB /= colors.size();

				// Place the block
				world.method_8501(blockPos, voxelState);

				// Set color on block entity
				if (world.method_8321(blockPos) instanceof ColoredVoxelBlockEntity entity) {
					entity.setColor(avgR, avgG, avgB);
				}
			}

			LOGGER.info("Placed scaled structure '{}' at {} facing {} (scale {}, {} -> {} blocks)",
				structureName, origin, facing, scale, blocks.size(), colorsByPos.size());
			return new ArrayList<>(colorsByPos.keySet());
		}
	}

	/**
	 * Places a structure and tells every player in that world, whose client animates it.
	 */
	public static void spawnStructure(class_3218 world, class_2338 origin, String structureName, class_2350 facing) {
		SpawnStructurePayload payload = new SpawnStructurePayload(origin, structureName, facing, placeStructure(world, origin, structureName, facing));
		world.method_18456().forEach(player -> ServerPlayNetworking.send(player, payload));
	}

	/**
	 * Transforms a block position within a structure based on facing direction.
	 */
	private static class_2338 transformBlockPos(class_2338 origin, int x, int y, int z, int sizeX, int sizeZ, class_2350 facing) {
		class_2338 result;
		switch (facing) {
			case field_11043:
				// North: front faces -Z, centered on X
				result = origin.method_10069(-x + sizeX / 2, y, -z);
				break;
			case field_11035:
				// Flipped 180 degrees
				result = origin.method_10069(x - sizeX / 2, y, z);
				break;
			case field_11034:
				// Rotated 90 degrees
				result = origin.method_10069(z, y, -x + sizeX / 2);
				break;
			case field_11039:
				// Rotated 90 degrees the other way
				result = origin.method_10069(-z, y, x - sizeX / 2);
				break;
			default:
				// Vertical directions use the south layout
				result = origin.method_10069(x - sizeX / 2, y, z);
				break;
		}
		return result;
	}

	/**
	 * Falls back to "structure" when no manifest entry set a default.
	 */
	public static String getDefaultStructureName() {
		return DEFAULT_STRUCTURE_NAME != null ? DEFAULT_STRUCTURE_NAME : "structure";
	}
}
