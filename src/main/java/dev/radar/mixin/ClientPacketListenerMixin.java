/*
 * Hooks two methods of class_634 at HEAD, so SoundTracker.onPositionalSound is called before the
 * original handling runs. For class_2767 the four packet values are forwarded directly; for
 * class_2765 the first three arguments come from the entity that the packet's method_11883 value
 * resolves to in the method_2890 result.
 */
package dev.radar.mixin;

import dev.radar.sound.SoundTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2765;
import net.minecraft.class_2767;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {
	@Shadow
	public abstract class_638 method_2890();

	@Inject(method = "method_11146", at = @At("HEAD"))
	private void radar$handleSoundEvent(class_2767 packet, CallbackInfo ci) {
		SoundTracker.onPositionalSound(packet.method_11890(), packet.method_11889(), packet.method_11893(), packet.method_11891());
	}

	@Inject(method = "method_11125", at = @At("HEAD"))
	private void radar$handleSoundEntityEvent(class_2765 packet, CallbackInfo ci) {
		class_638 level = this.method_2890();
		// Either lookup can fail, and then nothing is forwarded to SoundTracker.
		if (level == null) {
			return;
		}

		class_1297 entity = level.method_8469(packet.method_11883());
		if (entity == null) {
			return;
		}

		SoundTracker.onPositionalSound(entity.method_23317(), entity.method_23318(), entity.method_23321(), packet.method_11885());
	}
}
