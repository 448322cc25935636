package dev.radar.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class RadarDrawUtil {
    private RadarDrawUtil() {
    }

    public static void fillTriangle(class_332 context, int x0, int y0, int x1, int y1, int x2, int y2, int color) {
        // Sort the vertices so that y0 <= y1 <= y2.
        if (y0 > y1) {
            int swapX = x0;
            int swapY = y0;
            x0 = x1;
            y0 = y1;
            x1 = swapX;
            y1 = swapY;
        }
        if (y0 > y2) {
            int swapX = x0;
            int swapY = y0;
            x0 = x2;
            y0 = y2;
            x2 = swapX;
            y2 = swapY;
        }
        if (y1 > y2) {
            int swapX = x1;
            int swapY = y1;
            x1 = x2;
            y1 = y2;
            x2 = swapX;
            y2 = swapY;
        }

        // If all three vertices share one row the triangle has no height, and returning here also
        // keeps the slope divisions below from dividing by zero.
        if (y0 == y2) {
            return;
        }

        // A flat bottom (y1 == y2) would make the second-half slope divide by zero, so it gets its
        // own fill.
        if (y1 == y2) {
            fillFlatBottom(context, x0, y0, x1, y1, x2, y2, color);
            return;
        }

        // Fill from y0 to y1 between the long edge (v0-v2) and the short edge (v0-v1).
        float invSlopeLong = (float) (x2 - x0) / (y2 - y0);
        float invSlopeShort = (float) (x1 - x0) / (y1 - y0);
        float longX = x0;
        float shortX = x0;

        for (int y = y0; y <= y1; y++) {
            drawScanline(context, longX, shortX, y, color);
            longX += invSlopeLong;
            shortX += invSlopeShort;
        }

        // Continue from y1 to y2 between the long edge and the edge v1-v2.
        float invSlopeTop = (float) (x2 - x1) / (y2 - y1);
        // Starts at y1 + 1 because row y1 was already drawn by the first loop; longX carries on
        // from where that loop left it, and topX starts one step along the edge v1-v2.
        float topX = x1 + invSlopeTop;
        for (int y = y1 + 1; y <= y2; y++) {
            drawScanline(context, longX, topX, y, color);
            longX += invSlopeLong;
            topX += invSlopeTop;
        }
    }

    private static void fillFlatBottom(class_332 context, int x0, int y0, int x1, int y1, int x2, int y2, int color) {
        float invSlopeLeft = (float) (x1 - x0) / (y1 - y0);
        float invSlopeRight = (float) (x2 - x0) / (y2 - y0);
        float leftX = x0;
        float rightX = x0;
        for (int y = y0; y <= y2; y++) {
            drawScanline(context, leftX, rightX, y, color);
            leftX += invSlopeLeft;
            rightX += invSlopeRight;
        }
    }

    /**
     * Floor and ceil widen each span outward to whole pixels. A span with equal rounded ends, such
     * as 3.0 to 3.0, draws nothing.
     */
    private static void drawScanline(class_332 context, float xStart, float xEnd, int y, int color) {
        int left = (int) Math.floor(Math.min(xStart, xEnd));
        int right = (int) Math.ceil(Math.max(xStart, xEnd));
        if (right > left) {
            context.method_25294(left, y, right, y + 1, color);
        }
    }
}
