/*
 * Each run scans every entity of every world for falling blocks with id 50, which TorchThrow
 * spawns when a torch is thrown. Any such block with a non-empty block beside it is turned into a
 * placed torch, and the falling entity is removed. TorchThrow schedules this to repeat every tick.
 */
package me.jalmeza.torchthrow;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

public class CheckTorches implements Runnable {
	
	TorchThrow plugin;

	List<World> w;
	
	public CheckTorches(TorchThrow plugin){
		this.plugin = plugin;
		w = plugin.getServer().getWorlds();
	}

	int[] legal = {1,2,3,4,5,7,12,13,14,15,16,17,19,21,22,24,35,41,42,43,45,47,48,49,52,56,57,60,73,74,80,82,86,87,88,89,91,97,98,99,100,103,110,112,121,123,124,125,129,133};
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		// Re-reads the world list on each run, so worlds loaded after construction are also
		// scanned.
		w = plugin.getServer().getWorlds();
		for(World world:w){
			if(!(world.getEntities().isEmpty())){
				for(Entity e: world.getEntities()){
					if(e instanceof FallingBlock){
						FallingBlock t = (FallingBlock) e;
						if(t.getBlockId() == 50){
							// A thrown torch sticks once any horizontal neighbour is not air
							boolean place = false;
							
							// Each check calls getLocation afresh, so all four offsets are one
							// block from the entity's current position along X or Z; nothing is
							// checked above or below.
							if(!t.getLocation().add(1.0, 0.0, 0.0).getBlock().isEmpty()){
								place = true;
							}
							if(!t.getLocation().add(-1.0, 0.0, 0.0).getBlock().isEmpty()){
								place = true;
							}
							if(!t.getLocation().add(0.0, 0.0, 1.0).getBlock().isEmpty()){
								place = true;
							}
							if(!t.getLocation().add(0.0, 0.0, -1.0).getBlock().isEmpty()){
								place = true;
							}
							
							if(place){
								// The torch is set at the entity's own block before the entity is
								// removed, so the throw ends as one placed block.
								t.getLocation().getBlock().setType(Material.TORCH);
								t.remove();
							}
						}
						
					}
				}
			}
			
		}
	}

}
