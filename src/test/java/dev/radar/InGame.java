package dev.radar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.StubLauncher;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Runs each test inside a new game that the loader stand-in starts in its own folder under target/games, so
 * the test sees the mod as the loader joins it: mixins applied, entrypoints called.
 */
public final class InGame implements InvocationInterceptor {
	/**
	 * Each test runs in a new game: a new class loader, so every static in net.minecraft,
	 * net.fabricmc.fabric and dev.radar starts fresh, and a new folder under target/games.
	 */
	@Override
	public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context,
			ExtensionContext extensionContext) throws Throwable {
		// JUnit requires exactly one call to proceed or skip; skipping keeps the test from also
		// running outside the game.
		invocation.skip();
		Path gameDir = Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
		// The test is loaded again by name, so its code sees the new game's classes.
		Class<?> test = StubLauncher.launch(gameDir).loadClass(context.getTargetClass().getName());
		// Only parameterless test methods are found.
		Method method = test.getDeclaredMethod(context.getExecutable().getName());
		method.setAccessible(true);
		var constructor = test.getDeclaredConstructor();
		constructor.setAccessible(true);
		try {
			method.invoke(constructor.newInstance());
		} catch (InvocationTargetException exception) {
			// Rethrowing the cause lets JUnit report the test's own failure.
			throw exception.getCause();
		}
	}
}
