// Stand-in for Fabric Loader's API: the folders of the game that StubLauncher started.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private Path gameDir = Path.of("");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	/**
	 * Host side: StubLauncher sets the game directory before it starts the mods.
	 */
	public void setGameDir(Path gameDir) {
		this.gameDir = gameDir;
	}
}
