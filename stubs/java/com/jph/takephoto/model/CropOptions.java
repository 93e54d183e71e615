package com.jph.takephoto.model;

/** Stand-in for TakePhoto's crop settings (the stand-in does not crop). */
public class CropOptions {
    private boolean withOwnCrop;

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean own) {
            options.withOwnCrop = own;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
