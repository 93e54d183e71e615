package com.jph.takephoto.model;

/** Stand-in for TakePhoto's crop settings (the stand-in does not crop). */
public class CropOptions {
    private boolean withOwnCrop;

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    /** Builder; its obfuscated name is a. */
    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean own) {
            options.withOwnCrop = own;
            return this;
        }

        public Builder a(boolean own) {
            return setWithOwnCrop(own);
        }

        public CropOptions a() {
            return options;
        }

        public CropOptions create() {
            return options;
        }
    }

    public static class a extends Builder {
    }
}
