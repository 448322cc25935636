/*
 * Settings screen that edits the shared RadarConfig through buttons and saves after each change.
 * Two wide buttons toggle the crosshair lock and cycle the display mode, relabelling themselves
 * from the new state; four small ones nudge the offsets by 10 and have field_22763 set to whether
 * the radar is unlocked. method_25394 reads RadarConfig.get() on every frame, so the drawn offsets
 * or locked notice match the current values.
 */
package dev.radar.client;

import dev.radar.config.RadarConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RadarConfigScreen extends class_437 {
	private class_4185 lockButton;
	private class_4185 modeButton;
	private class_4185 offsetXDown;
	private class_4185 offsetXUp;
	private class_4185 offsetYDown;
	private class_4185 offsetYUp;

	public RadarConfigScreen() {
		super(class_2561.method_43470("Radar Settings"));
	}

	@Override
	protected void method_25426() {
		// Layout is anchored at half of field_22789 and a quarter of field_22790; every control
		// and label below is placed relative to these.
		int centerX = this.field_22789 / 2;
		int y = this.field_22790 / 4;

		// The lambda reads this.lockButton only when clicked, after the assignment has completed;
		// it toggles first so lockLabel and updateOffsetButtons see the new state, then saves.
		this.lockButton = this.method_37063(class_4185.method_46430(lockLabel(), button -> {
			RadarConfig.get().toggleLockToCrosshair();
			this.lockButton.method_25355(lockLabel());
			this.updateOffsetButtons();
			RadarConfig.save();
		}).method_46434(centerX - 100, y, 200, 20).method_46431());

		this.modeButton = this.method_37063(class_4185.method_46430(modeLabel(), button -> {
			RadarConfig.get().cycleDisplayMode();
			this.modeButton.method_25355(modeLabel());
			RadarConfig.save();
		}).method_46434(centerX - 100, y + 28, 200, 20).method_46431());

		// Down buttons sit at centerX-100 and up buttons at centerX+60, each 40 wide, leaving the
		// centre free for the offset text drawn at y+58 and y+86.
		this.offsetXDown = this.method_37063(class_4185.method_46430(class_2561.method_43470("X -"), button -> nudgeX(-10))
				.method_46434(centerX - 100, y + 64, 40, 20).method_46431());
		this.offsetXUp = this.method_37063(class_4185.method_46430(class_2561.method_43470("X +"), button -> nudgeX(10))
				.method_46434(centerX + 60, y + 64, 40, 20).method_46431());
		this.offsetYDown = this.method_37063(class_4185.method_46430(class_2561.method_43470("Y -"), button -> nudgeY(-10))
				.method_46434(centerX - 100, y + 92, 40, 20).method_46431());
		this.offsetYUp = this.method_37063(class_4185.method_46430(class_2561.method_43470("Y +"), button -> nudgeY(10))
				.method_46434(centerX + 60, y + 92, 40, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
				.method_46434(centerX - 50, y + 132, 100, 20).method_46431());

		// Must run after all four offset buttons are assigned, otherwise updateOffsetButtons would
		// dereference null fields.
		this.updateOffsetButtons();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
		context.method_27534(this.field_22793, class_2561.method_43470("Rebind in Controls > Radar"),
			this.field_22789 / 2, this.field_22790 / 4 - 14, 0xA0A0A0);

		if (!RadarConfig.get().lockToCrosshair) {
			context.method_27534(this.field_22793,
				class_2561.method_43470("Offset X: " + RadarConfig.get().offsetX),
				this.field_22789 / 2, this.field_22790 / 4 + 58, 0xFFFFFF);
			context.method_27534(this.field_22793,
				class_2561.method_43470("Offset Y: " + RadarConfig.get().offsetY),
				this.field_22789 / 2, this.field_22790 / 4 + 86, 0xFFFFFF);
		} else {
			context.method_27534(this.field_22793, class_2561.method_43470("Radar locked to crosshair"),
				this.field_22789 / 2, this.field_22790 / 4 + 72, 0xA0A0A0);
		}
	}

	@Override
	public void method_25419() {
		// Saving on close keeps the file in step with memory even if nothing was clicked; save
		// also clamps the offsets.
		RadarConfig.save();
		super.method_25419();
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	private void nudgeX(int delta) {
		// Saves after every press, even when the lock makes nudgeOffsetX a no-op; with offsetX at
		// 395, X + gives 400 after clamping.
		RadarConfig.get().nudgeOffsetX(delta);
		RadarConfig.save();
	}

	private void nudgeY(int delta) {
		RadarConfig.get().nudgeOffsetY(delta);
		RadarConfig.save();
	}

	private void updateOffsetButtons() {
		boolean enabled = !RadarConfig.get().lockToCrosshair;
		this.offsetXDown.field_22763 = enabled;
		this.offsetXUp.field_22763 = enabled;
		this.offsetYDown.field_22763 = enabled;
		this.offsetYUp.field_22763 = enabled;
	}

	private static class_2561 lockLabel() {
		return class_2561.method_43470("Lock to Crosshair: " + (RadarConfig.get().lockToCrosshair ? "ON" : "OFF"));
	}

	private static class_2561 modeLabel() {
		return class_2561.method_43470("Mode: " + RadarConfig.get().displayMode.label());
	}
}
