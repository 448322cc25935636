// Stand-in for Fabric Loader's annotation that marks code of one side.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
