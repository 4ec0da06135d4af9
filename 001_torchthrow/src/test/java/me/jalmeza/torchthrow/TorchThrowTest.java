/*
 * Checks throwing through the stub server, which loads the plug-in from plugin.yml and feeds it
 * drop events and ticks. Before each test the first world is replaced, the plug-in loaded and a
 * stone put at (3,2,0), the first non-air block in sight of a player at (0.5,1,0.5) facing +x.
 */
package me.jalmeza.torchthrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class TorchThrowTest {
	Server server = new Server();
	// The main world need not be named "world".
	World world = new World("main");

	@Before
	public void load() throws Exception {
		server.getWorlds().set(0, world);
		server.load(getClass().getClassLoader());
		world.getBlockAt(3, 2, 0).setType(Material.STONE);
	}

	Player player(String... permissions) {
		return new Player(new Location(world, 0.5, 1, 0.5), new Vector(1, 0, 0), permissions);
	}

	@Test
	public void aDroppedTorchIsThrownAtTheTarget() {
		Player thrower = player("torchthrow.throw");
		server.drop(thrower, new ItemStack(Material.TORCH));
		// Index 1 because the player joined the world first and the dropped Item, added next, is
		// expected to be gone.
		FallingBlock torch = (FallingBlock) world.getEntities().get(1);
		assertEquals(50, torch.getBlockId());
		assertEquals("(0.50, 2.00, 0.50)", torch.getLocation().toString());
		assertEquals("(0.25, 0.00, -0.05)", torch.getVelocity().toString());
		assertEquals(Arrays.asList(thrower, torch), world.getEntities());
	}

	@Test
	public void twoTorchesAnotherItemOrNoPermissionStayAndThrowNothing() {
		Item two = server.drop(player("torchthrow.throw"), new ItemStack(Material.TORCH, 2));
		Item stone = server.drop(player("torchthrow.throw"), new ItemStack(Material.STONE));
		Item refused = server.drop(player(), new ItemStack(Material.TORCH));
		assertEquals(Arrays.asList(two, stone, refused), world.getEntitiesByClass(Item.class));
		assertTrue(world.getEntitiesByClass(FallingBlock.class).isEmpty());
	}

	@Test
	public void aTorchBesideAWallSticksAndOneInTheAirFliesOn() {
		// With zero velocity and air at (2,2,0), FallingBlock.tick alone keeps this block flying,
		// so the torch expected there must come from the plug-in acting during the tick.
		world.spawnFallingBlock(new Location(world, 2.5, 2.5, 0.5), 50, (byte) 0);
		FallingBlock flying = world.spawnFallingBlock(new Location(world, 0.5, 4.5, 0.5), 50, (byte) 0);
		server.tick(1);
		assertEquals(Material.TORCH, world.getBlockAt(2, 2, 0).getType());
		assertEquals(Arrays.asList(flying), world.getEntities());
	}
}
