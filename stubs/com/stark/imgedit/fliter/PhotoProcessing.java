package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the image edit library (not served by any registry): applies a filter to a mutable
 * bitmap's pixels, in the order of the app's filter names: 0 original, 1 cross process, 2 black and
 * white, 3 bright, 4 contrast, 5 lomo, 6 documentary, 7 fill light, 8 sepia, 9 invert, 10 cool,
 * 11 warm.
 */
public class PhotoProcessing {

    public static void filterPhoto(Bitmap bitmap, int filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        float maxDist = (float) Math.hypot(cx, cy);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = Color.red(p);
            float g = Color.green(p);
            float b = Color.blue(p);
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            switch (filter) {
                case 1: r = r * 1.1f + 10; g = g * 1.05f; b = b * 0.8f + 30; break;
                case 2: r = g = b = grey < 128 ? grey * 0.6f : 255 - (255 - grey) * 0.6f; break;
                case 3: r += 40; g += 40; b += 40; break;
                case 4: r = (r - 128) * 1.5f + 128; g = (g - 128) * 1.5f + 128; b = (b - 128) * 1.5f + 128; break;
                case 5: {
                    float d = 1 - 0.7f * (float) Math.hypot(i % width - cx, i / width - cy) / maxDist;
                    r *= d; g *= d; b *= d;
                    break;
                }
                case 6: r = grey + (r - grey) * 0.4f; g = grey + (g - grey) * 0.4f; b = grey + (b - grey) * 0.4f; break;
                case 7: r += (255 - r) * 0.3f; g += (255 - g) * 0.3f; b += (255 - b) * 0.3f; break;
                case 8: r = grey * 1.07f + 20; g = grey * 0.95f + 10; b = grey * 0.75f; break;
                case 9: r = 255 - r; g = 255 - g; b = 255 - b; break;
                case 10: r *= 0.85f; b = b * 1.15f + 15; break;
                case 11: r = r * 1.15f + 15; b *= 0.85f; break;
                default: break;
            }
            pixels[i] = Color.argb(Color.alpha(p), clamp(r), clamp(g), clamp(b));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(float v) {
        return (int) Math.max(0, Math.min(255, v));
    }
}
