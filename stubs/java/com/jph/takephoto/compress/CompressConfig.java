package com.jph.takephoto.compress;

/** Stand-in for TakePhoto's compress settings: longest side (maxPixel) and file size (maxSize) of a taken photo. */
public class CompressConfig {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Longest side in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Size limit in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Keep the raw file (the stand-in always writes to the given file). */
        public Builder enableReserveRaw(boolean keepRaw) {
            return this;
        }

        /** Shrink by pixels too. */
        public Builder enablePixelCompress(boolean byPixel) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
