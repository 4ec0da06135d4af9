/*
 * Checks the plug-in in the stub server's default world named world: dropping a torch, the
 * throwtorch command, and what falling blocks do to ladders and beside walls. Each test loads the
 * plug-in afresh and puts a stone at (3,2,0), the first non-air block seen by a player at
 * (0.5,1,0.5) facing +x. Results are read back from the world's entities, its blocks and the
 * player's hand.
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
	/**
	 * Taken from the server's own world list, so it exists before load runs.
	 */
	World world = server.getWorld("world");

	@Before
	public void load() throws Exception {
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
	public void throwtorchThrowsFromTheEyeAndUsesNoTorch() {
		Player magician = player("torchthrow.magic");
		magician.setItemInHand(new ItemStack(Material.TORCH));
		server.dispatchCommand(magician, "throwtorch");
		FallingBlock torch = (FallingBlock) world.getEntities().get(1);
		// The eye sits 1.62 above feet at y 1, so the torch starts at y 2.62, where the drop
		// test's starts at y 2.
		assertEquals("(0.50, 2.62, 0.50)", torch.getLocation().toString());
		assertEquals("(0.25, -0.06, -0.05)", torch.getVelocity().toString());
		// ItemStack equality compares type and amount, so this checks the hand still holds exactly
		// one torch.
		assertEquals(new ItemStack(Material.TORCH), magician.getItemInHand());
	}

	@Test
	public void throwtorchWithoutMagicOrFromTheConsoleThrowsNothing() {
		server.dispatchCommand(player("torchthrow.throw"), "throwtorch");
		// This sender grants every permission, so nothing being thrown must come from it not being
		// a Player.
		server.dispatchCommand(permission -> true, "throwtorch");
		assertTrue(world.getEntitiesByClass(FallingBlock.class).isEmpty());
	}

	@Test
	public void fallingSandBreaksLaddersAndATorchLeavesThem() {
		world.getBlockAt(0, 1, 0).setType(Material.LADDER);
		world.getBlockAt(0, 3, 0).setType(Material.LADDER);
		// Sand at block (1,1,0) sits beside the lower ladder, and the torch at block (0,4,0) sits
		// right above the upper one.
		world.spawnFallingBlock(new Location(world, 1.5, 1.5, 0.5), 12, (byte) 0);
		world.spawnFallingBlock(new Location(world, 0.5, 4.5, 0.5), 50, (byte) 0);
		server.tick(1);
		assertEquals(Material.AIR, world.getBlockAt(0, 1, 0).getType());
		// Block.breakNaturally drops one item of the broken type, so the first Item in the world
		// is a single ladder.
		assertEquals(new ItemStack(Material.LADDER), world.getEntitiesByClass(Item.class).iterator().next().getItemStack());
		assertEquals(Material.LADDER, world.getBlockAt(0, 3, 0).getType());
	}

	@Test
	public void aTorchBesideAWallSticksAndOneInTheAirFliesOn() {
		world.spawnFallingBlock(new Location(world, 2.5, 2.5, 0.5), 50, (byte) 0);
		FallingBlock flying = world.spawnFallingBlock(new Location(world, 0.5, 4.5, 0.5), 50, (byte) 0);
		server.tick(1);
		assertEquals(Material.TORCH, world.getBlockAt(2, 2, 0).getType());
		assertEquals(Arrays.asList(flying), world.getEntities());
	}
}
