package me.jalmeza.torchthrow;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

/**
 * Runs every server tick, turning thrown torch entities into placed torches and letting certain
 * falling blocks break ladders beside them.
 */
public class CheckTorches implements Runnable {

	TorchThrow plugin;
	/**
	 * Taken afresh from the server's world list each run, so later worlds count too.
	 */
	List<World> worlds;
	// Array of approved block ids for ladder destruction
	int[] legal = { 
		     1,   // Stone
		     2,   // Grass
		     3,   // Dirt
		     4,   // Cobble
		     5,   // Wood
		     7,   // Bedrock
		    12,   // Sand
		    13,   // Gravel
		    14,   // Gold Ore
		    15,   // Iron Ore
		    16,   // Coal Ore
		    17,   // Log
		    19,   // Sponge
		    21,   // Lapizla Ore
		    22,   // Lapizle Block
		    24,   // Sandstone
		    35,   // Wool
		    41,   // Gold Block
		    42,   // Iron Block
		    43,   // Double Slab
		    45,   // Brick Block
		    47,   // Bookshelf
		    48,   // Moss Stone
		    49,   // Obsidian
		    52,   // Mob Spawner
		    56,   // Diamond Ore
		    57,   // Diamond Block
		    60,   // Soil
		    73,   // Redstone Ore
		    74,   // Redstone Ore On
		    80,   // Snow Block
		    82,   // Clay Block
		    86,   // Pumpkin
		    87,   // Netherrack
		    88,   // Soulsand
		    89,   // Glowstone
		    91,   // Jack 'O Lantern
		    97,   // Monster Egg
		    98,   // Stone Bricks
		    99,   // Huge Mushroom
		   100,   // Huge Mushroom
		   103,   // Melon Block
		   110,   // Mycel
		   112,   // Nether Brick
		   121,   // End Stone
		   123,   // Redstone Lamp
		   124,   // Redstone Lamp On
		   125,   // Double Wood Slab
		   129,   // Emerald Ore
		   133    // Emerald Block
	      };

	public CheckTorches(TorchThrow plugin) {
		this.plugin = plugin;
		this.worlds = plugin.getServer().getWorlds();
	}

	@Override
	public void run() {
		this.worlds = this.plugin.getServer().getWorlds();
		for (World world : this.worlds) {
			if (!world.getEntities().isEmpty()) { 
				for (Entity e : world.getEntities()) {
					if (e instanceof FallingBlock) {
						FallingBlock fallingBlock = ((FallingBlock) e);
						// Id 50 is the id TorchThrow spawns, so only thrown torches take this
						// branch.
						if (fallingBlock.getBlockId() == 50) {
							// this is a torch, place it once a horizontally adjacent block is not empty
							boolean place = false;
							// Each getLocation call returns a fresh copy, so these add offsets
							// never accumulate or move the entity. Only the four horizontal
							// neighbours count; a block below alone never triggers placement.
							if (!fallingBlock.getLocation().add(1, 0, 0).getBlock().isEmpty()) {
								place = true;
							}
							if (!fallingBlock.getLocation().add(-1, 0, 0).getBlock().isEmpty()) {
								place = true;
							}
							if (!fallingBlock.getLocation().add(0, 0, 1).getBlock().isEmpty()) {
								place = true;
							}
							if (!fallingBlock.getLocation().add(0, 0, -1).getBlock().isEmpty()) {
								place = true;
							}
							if (place) {
								// The torch replaces whatever is in the entity's current block,
								// and removing the entity stops it from landing again elsewhere.
								fallingBlock.getLocation().getBlock().setType(Material.TORCH);
								fallingBlock.remove();
							}
						}

						// A linear scan of the ids for each falling block; ids not listed,
						// including 50, break nothing.
						for (int blockId : this.legal) {
							// Unlike torch placement, all six neighbours are checked. Since this
							// repeats every tick, each ladder the block passes beside is broken
							// and dropped.
							if (fallingBlock.getBlockId() == blockId) {
								// An approved block is falling, break any adjacent ladders
								if (fallingBlock.getLocation().add(1, 0, 0).getBlock().getType().equals(Material.LADDER)) {
									fallingBlock.getLocation().add(1, 0, 0).getBlock().breakNaturally();
								}
								if (fallingBlock.getLocation().add(-1, 0, 0).getBlock().getType().equals(Material.LADDER)) {
									fallingBlock.getLocation().add(-1, 0, 0).getBlock().breakNaturally();
								}
								if (fallingBlock.getLocation().add(0, 1, 0).getBlock().getType().equals(Material.LADDER)) {
									fallingBlock.getLocation().add(0, 1, 0).getBlock().breakNaturally();
								}
								if (fallingBlock.getLocation().add(0, -1, 0).getBlock().getType().equals(Material.LADDER)) {
									fallingBlock.getLocation().add(0, -1, 0).getBlock().breakNaturally();
								}
								if (fallingBlock.getLocation().add(0, 0, 1).getBlock().getType().equals(Material.LADDER)) {
									fallingBlock.getLocation().add(0, 0, 1).getBlock().breakNaturally();
								}
								if (fallingBlock.getLocation().add(0, 0, -1).getBlock().getType().equals(Material.LADDER)) {
									fallingBlock.getLocation().add(0, 0, -1).getBlock().breakNaturally();
								}
							}
						}
					}
				}
			}
		}
	}
}
