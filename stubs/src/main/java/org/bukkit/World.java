// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Blocks by integer position, air where nothing is set, and the entities in the world. */
public class World {
	/** Entities add themselves when made and take themselves out when removed. */
	public final List<Entity> entities = new ArrayList<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}

	/** A copy, since callers remove entities while they iterate. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
		return entities.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	public FallingBlock spawnFallingBlock(Location location, int blockId, byte data) {
		return new FallingBlock(location, blockId);
	}

	public Item dropItem(Location location, ItemStack stack) {
		return new Item(location, stack);
	}

	/** One tick of flight for each falling block. */
	public void tick() {
		for (FallingBlock f : getEntitiesByClass(FallingBlock.class)) {
			f.tick();
		}
	}
}
